/*
 * Drives several full-screen app states (a data download screen, a paged image viewer, and a
 * settings screen with language choice and purchase restore) as per-frame step machines. Each
 * *_Main method is called once per frame, switches on stp, then queues its sprites with cm.dl_set.
 * Screens share the im and dp arrays and the wrk scratch ints, which each screen reallocates in
 * its first step. They leave by fading out, waiting until cm.fadecnt reaches 0, calling freejob
 * and writing the next screen id into job.
 */
package com.d3p.menyoshi_en_appmart;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.os.Environment;

import java.io.File;

/**
 * The state in stp, im, dp and wrk belongs to whichever screen is running, so only one screen's
 * Main should run at a time.
 */
public final class agam {

public acmn	cm;						//共通データ
public acan	ca;						//アプリケーション

public cworkdata		workdata;
/**
 * job holds the id of the screen to run next; nextjob holds the target chosen before a fade-out
 * and is copied into job when the fade ends.
 */
public int				job=0, nextjob=0;
/**
 * Indexed by screen id; Conf_Main2 stores 0x20 at index 0x19 before jumping to screen 0x19.
 */
public int				retjob[]=null;


/**
 * Step within the current screen; each screen starts at 0, and the meaning of the other values
 * differs per screen.
 */
public int 			stp=0;				//処理のステップ
private Bitmap			im[]=null;	//イメージオブジェクト
private int				imcnt=0;
private adrw			dp[]=null;	//スプライトオブジェクト
private int				dpcnt=0;	
/**
 * Scratch ints whose meaning depends on the screen, e.g. wrk[0] is the progress percent in
 * ResL_Main but the highlighted touch id (-1 for none) in the other screens.
 */
private int 			wrk[]=null;					//作業用ワーク

/**
 * Multiplies the colour by (128,0,0) and adds (0,0,128); applied to the button under the finger as
 * a press highlight.
 */
LightingColorFilter BtnColFill=new LightingColorFilter(Color.rgb(128, 0, 0), Color.rgb(0, 0, 128));

/**
 * Each row is image index, x, y, u, v, w, h, passed in that order to the adrw constructor; row 0
 * references im[0], which is loaded later by ChrSyo_SetGallImg.
 */
public int ChrSyo_adrw_Tbl[][]={
{0,0,0,0				,0				,1080,720},		//スプライト０
{1,840,576,0			,0				,208*1,128*1},	//スプライト１
{2,20	,310,0			,0				,100*1,100*1},	//スプライト２
{3,960	,310,0			,0				,100*1,100*1},	//スプライト3
};
/**
 * Touch id k maps to sprite dp[ChrSyo_TouchTbl[k]], so ids 0, 1 and 2 are the back, previous and
 * next buttons.
 */
public int ChrSyo_TouchTbl[]={1,2,3};

//リソース読み込みタスク
AsyncDownloadTask task;
public void ResL_Main(){
	switch(stp){
	case 0:
		{
		//イメージオブジェクトセットアップ
		imcnt=20;
		im=new Bitmap[imcnt];
		cm.getimg(im, 0, 172,0);
		cm.getimg(im, 1, 101,0);
		cm.getimg(im, 2, 100,0);
		//スプライトセット
		dpcnt=20;
		dp=new adrw[dpcnt];	
		for (int adrwct=0;adrwct!=ResL_adrw_Tbl.length;adrwct++){
			int m=ResL_adrw_Tbl[adrwct][0];
			int x=ResL_adrw_Tbl[adrwct][1];
			int y=ResL_adrw_Tbl[adrwct][2];
			int u=ResL_adrw_Tbl[adrwct][3];
			int v=ResL_adrw_Tbl[adrwct][4];
			int w=ResL_adrw_Tbl[adrwct][5];
			int h=ResL_adrw_Tbl[adrwct][6];
			// The table has 3 rows, so only dp[0..2] come from it; dp[10] and dp[11] are added
			// below and the remaining slots of the 20 stay null.
			dp[adrwct]=new adrw(im[m],x,y,u,v,w,h,0,0);
		}

		//進捗率とメッセージのテキスト
		dp[11]=new adrw("",		540,dp[1].y-cm.fhT*2+(cm.fhT/2)+4,	Color.rgb(255,255,255),Color.rgb(0,0,0),0);	dp[11].f=0x21;
		dp[10]=new adrw(cm.st[88],	540,dp[1].y-cm.fhT*3+(cm.fhT/2),		Color.rgb(255,255,255),Color.rgb(0,0,0),0);	dp[10].f=0x21;

		wrk=new int[16];

		//バージョン１以外のデータは削除し、既にダウンロード済みなら次へ
		if (cm.filebuf[1].isexists() && workdata.DataVer!=1){
			cm.filebuf[1].delete();
			workdata.DataVer=1;
			SaveWorkData();
		}
		if (cm.filebuf[1].isexists()){
			// The download and fade-in are skipped; step 3 then leaves at once because no fade is
			// running.
			stp=3;
			return;
		}
		
		ResL_SetLoad();

		stp=1;
		cm.fadeinit(0,15,Color.rgb(0, 0, 0));
		stp=1;
		}break;

	case 1:
		//ロード処理
		if (task.state==1){		//ＯＫ？
			wrk[0] = 100;
			stp=2;
		}else if (task.state==2){
			// On a download failure the user picks retry (dialogok 1) or quit (dialogok 2) in step
			// 5.
			cm.showseldialog(cm.st[53], cm.st[112]);
			stp=5;
		}else if (task.state==3){	//書き込みエラー？
			cm.showdialog("Error writing to file", "out of storage space");
			stp=4;
		}
		//進捗率（％）
		if (task!=null && task.nTotalFileSize.intValue()!=0) {
			// The sizes are reduced to KB before multiplying by 100, keeping the product smaller
			// than bytes*100; e.g. 512000 of 1024000 bytes gives 500*100/1000 = 50.
			wrk[0] = task.nFileSizeCount.intValue() / 1024 * 100 / (task.nTotalFileSize.intValue() / 1024);
		}
		break;
						
	case 2:
		//少し待ってからフェードアウト
		
		wrk[1]=wrk[1]+1;
		// wrk[1] counts frames, so the completed bar stays visible for 20 frames before the
		// fade-out begins.
		if (wrk[1]>=20){
			cm.fadeinit(1,15,Color.rgb(0, 0, 0));
			stp=3;
		}
		break;
		
	case 3:
		//フェードアウト待ち
		if (cm.fadecnt==0){
			freejob();
			
			workdata.DataVer=1;
			SaveWorkData();
	
			cm.setreshead(1);
			job=0x2f;
			return;
		}
		break;
		
	//エラー時の処理
	case 4:
		if (cm.dialogok==1){
			ca.qa=4;
		}
		break;
	case 5:
		if (cm.dialogok==2){
			ca.qa=4;
		}else if (cm.dialogok==1){
			ResL_SetLoad();
			stp=1;
		}
		break;
	}
	
	//描画
	if (dp!=null){
		cm.dl_set(dp[0]);
		cm.dl_set(dp[1]);
		// The bar is 500 pixels wide at 100%, so 50% draws it 250 pixels wide over the frame
		// dp[1].
		dp[2].w=(wrk[0])*500/100;
		cm.dl_set(dp[2]);
		dp[11].s=wrk[0]+"%";
		cm.dl_set(dp[10]);
		cm.dl_set(dp[11]);
	}
}
/**
 * Starts an asynchronous download of one archive into a directory named after the package on
 * external storage; ResL_Main polls task.state afterwards.
 */
public void ResL_SetLoad(){
	String srcFiles[]={"yuukaku_sd.zip"};
	//ダウンロード元と保存先の作成
	cm.zpress2str(1,3);
	String tmp=android.os.Environment.getExternalStorageDirectory().getPath()+"/"+ca.context.getPackageName();
	//Asyncタスク生成と実行
	task=new AsyncDownloadTask(srcFiles, tmp, "https://downloads.example/appli/yuukaku_and_en_appmart/data/"+cm.io_str+"/");
	task.execute(0);
}
/**
 * Returns true only when external storage is mounted and its root directory reports that it can be
 * written.
 */
public boolean  isSdCanWrite(){
	boolean canWrite=false;
	 
	String storageState = android.os.Environment.getExternalStorageState();
	 
	if (storageState.equals(android.os.Environment.MEDIA_MOUNTED)) {
	 
	    // SDカードのディレクトリ
	    File sdcard = android.os.Environment.getExternalStorageDirectory();
	 
	    // 書き込み権限の確認
	    if(sdcard.canWrite()) {
	        canWrite = true;
	    }
	}

	return canWrite;
}

public int ResL_adrw_Tbl[][]={
{0,		0,0,0				,0				,1080,720},				//スプライト０
{1,		290,450-170,0			,0				,500,50},	//スプライト1
{2,		290,450-170,0			,0				,500,50},	//スプライト2
};




/**
 * Swaps the background for page wrk[1]: page 0 loads image 174 and page n loads 92+n, e.g. page 3
 * loads 95; it must run after dp[0] exists because it sets dp[0].m.
 */
public void ChrSyo_SetGallImg(){
	
	//イメージの更新
	cm.clrimg(im, 0);
	if (wrk[1]==0){
		cm.getimg(im, 0, 174,0);
	}else{
		cm.getimg(im, 0, 92+wrk[1],0);
	}
	dp[0].m=im[0];
	
	//スクロールオフセット初期化
	wrk[3] = 0;
	wrk[4] = 0;
	wrk[5] = 0;
}
/**
 * Registers one touch area per button with the table position as its id, and clears the highlight.
 */
public void ChrSyo_SetTouch(){
	//タッチ設定
	cm.touch_list_clr();
	for (int k=0; k!=ChrSyo_TouchTbl.length; k++){
		adrw d=dp[ChrSyo_TouchTbl[k]];
		cm.touch_list_set(d.x, d.y, d.w, d.h, k);
	}
	wrk[0]=-1;
}
public void ChrSyo_Main(){
	switch(stp){
	case 0:			//初期設定
	{
		//イメージオブジェクトセットアップ
		imcnt=10;
		im=new Bitmap[imcnt];
		cm.getimg(im, 1, 15,0);
		cm.getimg(im, 2, 47,0);
		cm.getimg(im, 3, 46,0);
		//スプライトオブジェクトセットアップ
		dpcnt=10;
		dp=new adrw[dpcnt];	
		for (int adrwct=0;adrwct!=ChrSyo_adrw_Tbl.length;adrwct++){
			int m=ChrSyo_adrw_Tbl[adrwct][0];
			int x=ChrSyo_adrw_Tbl[adrwct][1];
			int y=ChrSyo_adrw_Tbl[adrwct][2];
			int u=ChrSyo_adrw_Tbl[adrwct][3];
			int v=ChrSyo_adrw_Tbl[adrwct][4];
			int w=ChrSyo_adrw_Tbl[adrwct][5];
			int h=ChrSyo_adrw_Tbl[adrwct][6];
			dp[adrwct]=new adrw(im[m],x,y,u,v,w,h,0,0);
		}

	
		
		wrk=new int[16];
		wrk[1] = 0;		//カレントページ
		// Pages run from 0 to wrk[2]-1, i.e. 0 to 5.
		wrk[2] = 6;		//最大ページ	
		// まず、イメージをセットする
		ChrSyo_SetGallImg();
		ChrSyo_SetTouch();

		//フェードイン
		cm.fadeinit(0,15,Color.rgb(0, 0, 0));

		stp = 1; 
	}
	break;
							
	case 1:			//タッチまち
	{
		if (cm.backkey!=0){
			play_sysse(1);
			cm.backkey=0;
			//フェードアウト
			cm.fadeinit(1,15,Color.rgb(0, 0, 0));
			nextjob=0x1e;
			stp=2;
			break;
		}

		boolean ok=false;
		//タッチチェック
		if (cm.touch_id_inf==1){
			// touch_id_inf 1 highlights the area under the finger, 2 clears it, and 3 commits the
			// highlighted area on release.
			wrk[0]=cm.touch_id_sel;
		}else if(cm.touch_id_inf==2){
			wrk[0]=-1;
		}else if(cm.touch_id_inf==3){
			ok=true;
		}
		//タッチオブジェクト処理
		for (int k=0; k!=ChrSyo_TouchTbl.length; k++){
			if (k==0) {if (k==wrk[0]) dp[1].setcolorfill(BtnColFill); else dp[1].setcolorfill(null); }
			if (k==1) {if (k==wrk[0]) dp[2].setcolorfill(BtnColFill); else dp[2].setcolorfill(null); }
			if (k==2) {if (k==wrk[0]) dp[3].setcolorfill(BtnColFill); else dp[3].setcolorfill(null); }
		}
		if (ok==true && wrk[0]!=-1){
			//タッチ処理を行う
			if (wrk[0]==0){
				//前の画面に戻る
				play_sysse(1);
				//フェードアウト
				cm.fadeinit(1,15,Color.rgb(0, 0, 0));
				nextjob=0x1e;
				stp=2;
			}
			if (wrk[0]==1){
				//１ページ戻る
				play_sysse(0);
				// Page moves are clamped to 0..wrk[2]-1, and the image reloads only when the page
				// actually changes.
				if (wrk[1]!=0){
					wrk[1]=wrk[1]-1;
					ChrSyo_SetGallImg();
				}
			}
			if (wrk[0]==2){
				//１ページ進む
				play_sysse(0);
				if (wrk[1]!=wrk[2]-1){
					wrk[1]=wrk[1]+1;
					ChrSyo_SetGallImg();
				}
			}
			// Resetting the id keeps a single release from firing twice.
			wrk[0]=-1;
		}
		
		
		}		
		break;


	case 2:		//フェードアウト待ち
	{
		if (cm.fadecnt==0){
			freejob();
			job=nextjob;
		}
	}
	break;
	
	}
	
	
	
	//スプライトを表示...
	if (dp!=null){
		cm.dl_set(dp[0]);			//背景画像
		cm.dl_set(dp[1]);
		wrk[6] = wrk[6] + 1;													
		// wrk[6] cycles 0..8 and indexes the offsets below, so the arrows move 2, 4, then 8 pixels
		// away from their table x, three frames each.
		if (wrk[6] >= 9) {							//スクロールウェイト
			wrk[6] = 0;
		}
		int[] w = new int[9];
		w[0] = 2;
		w[1] = 2;
		w[2] = 2;
		w[3] = 4;
		w[4] = 4;
		w[5] = 4;
		w[6] = 8;
		w[7] = 8;
		w[8] = 8;
		
		//左ボタン
		if (wrk[1]!=0){
			dp[2].x = ChrSyo_adrw_Tbl[2][1] - w[wrk[6]];
			cm.dl_set(dp[2]);
		}
		//右ボタン
		if (wrk[1]!=wrk[2]-1){
			dp[3].x = ChrSyo_adrw_Tbl[3][1] + w[wrk[6]];
			cm.dl_set(dp[3]);
		}
	}
}


public int Conf2_TouchTbl[]={1,2,3,4};

/**
 * Reallocates im, dp and wrk, so any wrk values set before a call are lost.
 */
public void Conf2_LoadImg(){
	
	//イメージオブジェクトセットアップ
	imcnt=20;
	im=new Bitmap[imcnt];
	cm.getimg(im, 0, 102,0);		//背景
	cm.getimg(im, 1, 15,0);
	cm.getimg(im, 2, 103,0);
	cm.getimg(im, 3, 104,0);
	cm.getimg(im, 4, 105,0);
	cm.getimg(im, 5, 30,0);
	cm.getimg(im, 6, 31,0);
	cm.getimg(im, 7, 32,0);
	cm.getimg(im, 8, 33,0);
	//スプライトオブジェクトセットアップ
	dpcnt=30;
	dp=new adrw[dpcnt];	
	for (int adrwct=0;adrwct!=Conf2_adrw_Tbl.length;adrwct++){
		int m=Conf2_adrw_Tbl[adrwct][0];
		int x=Conf2_adrw_Tbl[adrwct][1];
		int y=Conf2_adrw_Tbl[adrwct][2];
		int u=Conf2_adrw_Tbl[adrwct][3];
		int v=Conf2_adrw_Tbl[adrwct][4];
		int w=Conf2_adrw_Tbl[adrwct][5];
		int h=Conf2_adrw_Tbl[adrwct][6];
		dp[adrwct]=new adrw(im[m],x,y,u,v,w,h,0,0);
	}
	wrk=new int[16];
}
public void Conf2_SetTouch(){
	//タッチ設定
	cm.touch_list_clr();
	for (int k=0; k!=Conf2_TouchTbl.length; k++){
		adrw d=dp[Conf2_TouchTbl[k]];
			cm.touch_list_set(d.x, d.y, d.w, d.h, k);
	}
	wrk[0]=-1;
}
public void Conf_Main2(){
	switch(stp){
	case 0:			//初期設定
	{
		//リソースロード　スプライトセット
		Conf2_LoadImg();
		//タッチエリア設定
		Conf2_SetTouch();
		//フェードイン
		cm.fadeinit(0,15,Color.rgb(0, 0, 0));
		stp=1;
	}
	break;						
	case 1:			//タッチ待ち

		if (cm.backkey!=0){
			play_sysse(1);
			cm.backkey=0;
			//フェードアウト
			cm.fadeinit(1,15,Color.rgb(0, 0, 0));
			nextjob=0x1d;
			stp=2;
			break;
		}

		boolean ok=false;
		int chg = 0;
		//言語選択
		int nl=workdata.Lang;
		int w=dp[7].w;
		int h=dp[7].h;
		int x=dp[6].x;
		int y=dp[6].y;
		// All three language areas use dp[7]'s size; if areas overlap, the last match wins.
		if (cm.touch_area_chk(1,x,y,w,h)!=0)nl=0;
		x=dp[7].x;		y=dp[7].y;
		if (cm.touch_area_chk(1,x,y,w,h)!=0)nl=1;
		x=dp[8].x;		y=dp[8].y;
		if (cm.touch_area_chk(1,x,y,w,h)!=0)nl=2;
		// Every language button shows the row at v=h, and the selected one shows the row at v=0.
		for (int cc=0;cc!=3;cc++)dp[cc+6].v=dp[cc+6].h;
		dp[6+nl].v=0;
		if (workdata.Lang!=nl){
			workdata.Lang=nl;
			chg=3;
		}
		if (chg!=0){
			play_sysse(0);
			SaveWorkData();
			//言語を切り替える場合の再読み込み
			if (chg==3){
				cm.font_init(workdata.Lang);
				cm.word_decode(workdata.Lang);
				cm.SetResFile(workdata.Lang);
				freejob();						//一回メモリ解放
				Conf2_LoadImg();				//リソースロード　スプライトセット
				Conf2_SetTouch();				//タッチエリア設定
				// Set after Conf2_LoadImg because that call reallocates wrk; on exit this flag
				// makes step 2 pass the language to SetTopic.
				wrk[2]=1;
			}
		}
		//タッチチェック
		if (cm.touch_id_inf==1){
			wrk[0]=cm.touch_id_sel;
		}else if(cm.touch_id_inf==2){
			wrk[0]=-1;
		}else if(cm.touch_id_inf==3){
			ok=true;
		}
		//タッチオブジェクト処理
		for (int k=0; k!=Conf2_TouchTbl.length; k++){
			if (k==0) {if (k==wrk[0]) dp[1].setcolorfill(BtnColFill); else dp[1].setcolorfill(null); }
			if (k==1) {if (k==wrk[0]) dp[2].setcolorfill(BtnColFill); else dp[2].setcolorfill(null); }
			if (k==2) {if (k==wrk[0]) dp[3].setcolorfill(BtnColFill); else dp[3].setcolorfill(null); }
			if (k==3) {if (k==wrk[0]) dp[4].setcolorfill(BtnColFill); else dp[4].setcolorfill(null); }
		}
		if (ok==true && wrk[0]!=-1){
			//タッチ処理を行う
			if (wrk[0]==0){
				//前の画面に戻る
				play_sysse(1);
				//フェードアウト
				cm.fadeinit(1,15,Color.rgb(0, 0, 0));
				nextjob=0x1d;
				stp=2;
			}
			if (wrk[0]==1){
				//購入復元
				play_sysse(0);
				cm.showseldialog(cm.st[59], cm.st[102]);
				stp=6;
			}
			if (wrk[0]==2){
				play_sysse(0);
				cm.fadeinit(1,15,Color.rgb(0, 0, 0));
				nextjob=0x22;
				stp=2;
			}
			if (wrk[0]==3){
				play_sysse(0);
				cm.fadeinit(1,15,Color.rgb(0, 0, 0));
				nextjob=0x19;
				// Records 0x20 as the return screen for screen 0x19.
				retjob[0x19]=0x20;
				stp=2;
			}
			wrk[0]=-1;
		}
		break;

	case 2:		//フェードアウト待ち
	{
		if (cm.fadecnt==0){
			if (wrk[1]!=0){
				SaveWorkData();
			}
			if (wrk[2]!=0){
				ca.am.SetTopic(workdata.Lang);	//言語の変更を反映
				Main_ClrBanner();
			}
			freejob();
			job=nextjob;
		}
	}
	break;
	
	
	//復元
	case 6:

		if (cm.dialogok==1){
			ca.am.IABInit();
			// Restore goes to step 7 (the per-item history query) right after IABInit.
			stp=7;
		}
		if (cm.dialogok==2){
			stp=1;
		}
		break;
	
	//ＩＡＢ復元処理
	case 3:
		// IABInitFlg 1 or 2 starts the inventory fetch, and 3 reports a connection failure.
		if (ca.am.IABInitFlg==1 || ca.am.IABInitFlg==2){	//接続成功
			ca.am.GetRirekiItem();	//非同期購入アイテムリスト取得
			stp=4;
		}else if (ca.am.IABInitFlg==3){
			cm.showdialog(cm.st[97], cm.st[98]);
			stp=5;
		}
		break;
	case 5:
		//ＯＫボタン待ち
		if (cm.dialogok==0)break;
		ca.am.IABFree();
		stp=1;
		break;
	case 4:
		//復元する項目数調べ
		if (ca.am.mInventory!=null){	//購入アイテム済みリスト
			Conf2_SetBuyItemList();
			cm.showdialog(cm.st[59], cm.st[103]);	//完了
			stp=5;
		}else{
			//購入情報取得ミスった場合
			if (ca.am.IABInitFlg==2){
				cm.showdialog(cm.st[59], cm.st[104]);
				stp=5;
			}
		}
		break;

	case 7:
		Conf2_SetBuyItemListAppmart();
		// Conf2_SetBuyItemListAppmart sets stp to 5 only after showing its own error dialog, so
		// any other value means success.
		if (stp!=5){
			cm.showdialog(cm.st[59], cm.st[103]);
			stp=5;
		}
		break;



	}

	//スプライトを表示...
	if (dp!=null){
		cm.dl_set(dp[0]);			//背景
		cm.dl_set(dp[1]);
		cm.dl_set(dp[2]);
		cm.dl_set(dp[3]);
		cm.dl_set(dp[4]);
		int nl=workdata.Lang;
		for (int cc=0;cc!=3;cc++)dp[cc+6].v=dp[cc+6].h;
		dp[6+nl].v=0;
		cm.dl_set(dp[5]);
		cm.dl_set(dp[6]);			//言語ボタン
		cm.dl_set(dp[7]);
		cm.dl_set(dp[8]);
	}
}


//購入状態の再セット
public void Conf2_SetBuyItemList(){
	int i,m;
	String sid;
	if (ca.am.mInventory!=null){			//購入済みインベントリ
		// Six groups of three ids are read at index i*3+m, e.g. group 2 item 1 is entry 7;
		// zero-length ids are skipped.
		for (i=0;i!=6;i++){
			for (m=0;m!=3;m++){
				sid=ca.am.IAB3_ItemIdTbl[i*3+m];
				if (cm.java_strlength(sid)!=0){
					//購入済みかチェック
					if (ca.am.mInventory.hasPurchase(sid)==true)workdata.OnBuyFlg(i, m);
				}
			}
		}
		//サブアイテム
		i=0;
		// The sub-item table is read until the first id whose cm.java_strlength is 0, so it needs
		// such an entry to end the loop.
		while (true){
			sid=ca.am.IAB3_SubItemIdTbl[i];
			if (cm.java_strlength(sid)==0)break;
			if (ca.am.mInventory.hasPurchase(sid)==true){
				workdata.OnSubBuyFlg(i);
			}
			i=i+1;
		}
		SaveWorkData();
	}
}





//AppMartの購入履歴から購入状態を再セット（エラー時はセーブしない）
public void Conf2_SetBuyItemListAppmart(){
	int i,m;
	String sid;
	for (i=0;i!=6;i++){
		for (m=0;m!=3;m++){
			ca.am.AppMartBuyFlg=0;
			ca.am.PurchaseFlg=0;
			sid=ca.am.IAB3_ItemIdTbl[i*3+m];
			if (cm.java_strlength(sid)!=0){
				ca.am.appmart_getrireki(sid);
				// Busy-waits with Thread.yield, blocking the calling thread until something else
				// sets PurchaseFlg nonzero.
				while (ca.am.PurchaseFlg==0){try {Thread.yield();} catch(Exception e){}}
				if (ca.am.PurchaseFlg<1){
					cm.showdialog(cm.st[59], cm.st[104]);
					stp=5;
					return;
				}
				if (ca.am.PurchaseFlg==107) workdata.OnBuyFlg(i, m);
			}
		}
	}
	//サブアイテム
	i=0;
	while (true){
		sid=ca.am.IAB3_SubItemIdTbl[i];
		if (cm.java_strlength(sid)==0)break;
		ca.am.AppMartBuyFlg=0;
		ca.am.PurchaseFlg=0;
		ca.am.appmart_getrireki(sid);
		while (ca.am.PurchaseFlg==0){try {Thread.yield();} catch(Exception e){}}
		if (ca.am.PurchaseFlg<1){
			cm.showdialog(cm.st[59], cm.st[104]);
			stp=5;
			return;
		}
		if (ca.am.PurchaseFlg==107) wrkdataOnSub(i);
		i=i+1;
	}
	SaveWorkData();
}

private void wrkdataOnSub(int i){
	workdata.OnSubBuyFlg(i);
}

/**
 * Ids 1 to 15 are skipped when their sprite has no image or wrk[k] is 0; id 0 is always
 * registered.
 */
public void Syousel_SetTouch(){
	//タッチ設定（画像が無いか、フラグが0の項目はタッチ対象外）
	cm.touch_list_clr();
	for (int k=0; k!=Syousel_TouchTbl.length; k++){
		adrw     d=dp[Syousel_TouchTbl[k]];
		if (k>=1 && k<=15){
			if (d.m==null || wrk[k+1-1]==0){
				continue;
			}
		}
		// Skipped entries leave gaps, but each registered area keeps its table position k as its
		// id.
		cm.touch_list_set(d.x, d.y, d.w, d.h, k);
	}
	wrk[0]=-1;
}

public int Syousel_TouchTbl[]={1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16};
}
