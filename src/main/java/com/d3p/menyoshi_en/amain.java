package com.d3p.menyoshi_en;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import com.d3p.stub.billing;
import com.d3p.stub.push;

/* メインアクティビティ: starts the engine and the game, and runs agam.main() once a frame on a game thread */
public final class amain extends Activity {
	public RelativeLayout layout;		// full screen; the name fields are added over the game screen
	public aview glview;			// the game screen
	public acmn cm;
	public agam game;
	private acan ca;
	private Thread thread;
	private volatile boolean run,active;

	/*------ store ------*/
	public volatile int IABInitFlg;		// 0 pending, 1 ready, 2 ready and nothing owned, 3 failed
	public volatile int PurchaseFlg;	// 1 bought, 107 owned already, -905 cancelled, others failed
	public volatile billing.inventory mInventory;
	public String[] IAB3_ItemIdTbl={	// heroine*3 + 0 chapters, 1 sequel, 2 date
		"tko_chapters","tko_sequel","tko_date","tkh_chapters","tkh_sequel","tkh_date",
		"kgr_chapters","kgr_sequel","kgr_date","kag_chapters","kag_sequel","kag_date",
		"irh_chapters","irh_sequel","irh_date","irh2_chapters","irh2_sequel","",
		"hyb_chapters","hyb_sequel","hyb_date"};
	public String[] IAB3_SubItemIdTbl={	// by SubScriptTbl row, ended by ""
		"sub01","sub02","sub03","sub04","sub05","sub06","sub07","sub08",
		"sub09","sub10","sub11","sub12","sub13","sub14","sub15","sub16",""};

	@Override protected void onCreate(Bundle b){
		super.onCreate(b);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		ca=new acan(this);
		cm=new acmn(ca);
		glview=new aview(this,cm);
		layout=new RelativeLayout(this);
		layout.addView(glview,new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
		setContentView(layout);
		cm.dat[0]=new byte[0];
		game=new agam(cm);
		run=true;
		thread=new Thread(this::loop,"game");
		thread.start();
	}

	/* the frame loop: 60 frames a second while the Activity is in front */
	private void loop(){
		while(run){
			long t=System.nanoTime();
			if(active)cm.frame(game);
			if(ca.qa==4){
				run=false;
				runOnUiThread(this::finish);
				break;
			}
			long w=16-(System.nanoTime()-t)/1000000;
			try{ if(w>0)Thread.sleep(w); }catch(InterruptedException e){ break; }
		}
	}

	@Override protected void onResume(){
		super.onResume();active=true;
	}

	@Override protected void onPause(){
		active=false;super.onPause();
	}

	@Override protected void onDestroy(){
		run=false;
		if(thread!=Thread.currentThread())thread.interrupt();
		glview.shutdown();
		super.onDestroy();
	}

	@Override public void onBackPressed(){
		cm.event(acmn.T_BACK,0,0);
	}

	/*------ store: callbacks come back on the UI thread ------*/
	public void IABInit(){
		IABInitFlg=0;mInventory=null;
		billing.connect((c,l) -> runOnUiThread(() -> IABInitFlg= c==billing.OK ? 1 : 3));
	}

	public void IABFree(){
		mInventory=null;
	}

	public void BuyItem(String sku){
		billing.purchase(sku,(c,l) -> runOnUiThread(() ->
			PurchaseFlg= c==billing.OK ? 1 : c==billing.OWNED ? 107 : c==billing.CANCELED ? -905 : -1));
	}

	/* the owned items for restore: mInventory, or IABInitFlg 2 when there are none */
	public void GetRirekiItem(){
		billing.owned((c,l) -> runOnUiThread(() -> {
			if(c==billing.OK && !l.isEmpty())mInventory=new billing.inventory(l);
			else IABInitFlg=2;
		}));
	}

	/*------ push service ------*/
	public void SetKillSys(String id,String pass,int lang){
		push.register(id,pass);
		SetTopic(lang);
	}

	public void SetTopic(int lang){
		push.subscribe(new String[]{"jp","en","ch"}[lang]);
	}
}
