/*
 * Runs the game's scenario screen as a step machine and handles the account setup and action-log
 * network calls. GetUserID registers a user ID or reuses a stored one, derives hashed credentials,
 * fetches a secret and picks the next job; on failure it sets herr_ret and job 43. Game_Main is
 * called repeatedly and branches on gm_stp. Step 0 builds the draw and image tables and loads the
 * scene script and title background; later steps handle the title fade, menu, config, save and
 * game end, then queue the layered draw entries. Game_Free drops those tables, so step 0 must run
 * again before anything is drawn.
 */
package com.d3p.menyoshi_en_appmart;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class agam {
	public acmn cm;
	public acan ca;
	
	/**
	 * Sub-step counter for GetUserID and tushierrmain; it is set back to 0 before each hand-off to
	 * Conf_Main or Save_Main.
	 */
	public int stp;

	/* 進入フラグ */
	public int	NewSaveFlg;
	public int	LoadGameFlg;	//ロードゲームフラグ
	public int	SaveFlg;		//セーブ位置を指定するときに1にして使う

	/**
	 * Next job number chosen here; the caller acts on it.
	 */
	public int	job;
	public int	SelChr;
	public int	SubStoryNo;

	public String HttpErrMsg;

	public cworkdata workdata;

	public int[]	GameWork;

	/**
	 * Step driving Game_Main; the cases below use values 0 to 16.
	 */
	public int	gm_stp;

	private int gm_dpcnt;
	/**
	 * Fixed slots: 0 title background, 1 story background, 2 to 4 sprites, 5 window shade, 6 name,
	 * 7 to 10 row images with texts in 11 to 14, 15 to 18 buttons, 20 language image, 21 dim
	 * overlay, 23 and 24 title text. Game_Free sets it to null.
	 */
	private adrw[] gm_dp;
	private int gm_imcnt;
	private Bitmap[] gm_im;
	public String BUFileName, BGFileName;
	public String[]	SPFileName;
	public String	SceFileName;
	public int	OldScrNo;//前回再生したシーンの番号を保持する
	/**
	 * Unzipped script bytes; GetStringData reads zero-terminated strings from them.
	 */
	private byte[]	BaseEvtData;
	public byte[]	SceMsgBuf;
	private int[]	EvtData;
	public int	EvtSPWCnt;

	public int[] retjob;

	public String SecretID;

	/**
	 * Action names indexed by actno in the SetActLog calls.
	 */
	String[] actstr={"start" , "buy" , "banner" , "info"};

	/**
	 * Maps cm.herr_ret to text: -1 gives the stored HTTP message, -2 and -3 give fixed strings,
	 * and any other value, 0 included, gives a generic one.
	 */
	public String GetApiErrSt(){
		String ss;
		switch(cm.herr_ret){
		case -1:
			ss = HttpErrMsg;
			break;
		case -2:
			ss=cm.st[106];
			break;
		case -3:
			ss=cm.st[107];
			break;
		default:
			ss=cm.st[108];
			break;
		}
		return ss;
	}

	/**
	 * Call once per frame: step 0 shows the error a single time, and step 1 waits for OK and then
	 * sets ca.qa to 4.
	 */
	public void tushierrmain(){
		if(stp==0){
			cm.closepdialog();
			cm.showdialog(cm.st[53], GetApiErrSt());
			stp=1;
		}else if(stp==1){
			if(cm.dialogok==1) {
				ca.qa=4;
			}
		}
	}

	public void GetUserID(){
		if(stp==0){
			// Registers only when no ID is stored yet. A reply "OK,abc" splits into ["OK","abc"]
			// and stores abc; any other shape sets herr_ret to -3.
			if(cm.java_strlength(workdata.UserID)==0){
				//アプリの個体

				String url="http://game-server.example/bin/create_user.php";
				url=url+"?appid=YOUR_APP_ID";
				cm.herr_ret=0;
				byte[] da = cm.showretryhttpdialog(url);
				if(da==null){
					cm.herr_ret=-3;
				}else{
					String ds=new String(da);
					String[] ss;
					ss = splitLine(ds, ',');
					if(ss==null){
						cm.herr_ret=-3;
					}else if(ss != null && ss.length > 1){
						// java_strequals returns 0 on a match, as in the scene lookup in
						// SetEvtRes.
						if(cm.java_strequals(ss[0],"OK")==0) {
							workdata.UserID=ss[1];
							SaveWorkData();
							stp=1;
						} else {
							cm.herr_ret=-3;
						}
					}else{
						cm.herr_ret=-3;
					}
				}

			}else{
				// Returns before the herr_ret check, so the next call goes straight to step 1.
				stp=1;
				return;
			}

		}else if(stp==1){
			//セッションのsaltとtoken処理
			String useid = Conv_MD5("YOUR_APP_ID"+workdata.UserID);
			String pass = Conv_MD5("YOUR_APP_ID"+workdata.UserID+"pass");

			ca.am.SetKillSys(useid, pass, workdata.Lang);

			SecretID=GetSecret(workdata.UserID);
			cm.closepdialog();
			if(SecretID==null){
				cm.herr_ret=-3;
			}else{
				// Job 41 normally, or 15 when a new save was requested.
				job=41;
				if(NewSaveFlg!=0) {
					job=15;
				}
				return;
			}
		}

		// A successful step 0 leaves herr_ret at 0, so the job stays and the next call runs step
		// 1.
		if(cm.herr_ret!=0) {
			job=43;
		}
	}

	/**
	 * Returns an empty string if MD5 is unavailable. The input is encoded with the platform
	 * default charset.
	 */
	public String Conv_MD5(String s){
		String ret="";
		MessageDigest md;
		try {
			md = MessageDigest.getInstance("MD5");
			md.update(s.getBytes());
			byte[] hash=md.digest();
			StringBuffer sb = new StringBuffer();
			for(int lp=0;lp<hash.length;lp++){
				// The & 0xff keeps negative bytes from sign-extending, so byte -1 gives "ff"; 16
				// bytes give 32 hex characters.
				sb.append(String.format("%02x",hash[lp]&0xff));
			}
			ret=sb.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * xuuid is the hash of UserID, and msec makes each request URL distinct.
	 */
	public void SetActLog(int actno, int param0, int param1, int param2) {
		String url = "http://game-server.example/bin/actionlog.php?appid=YOUR_APP_ID&xuuid=" + Conv_MD5(workdata.UserID) + "&action=" + actstr[actno] + "&param0=" + param0 + "&param1=" + param1 + "&param2=" + param2 + "&msec=" + System.currentTimeMillis();
		SetActLog(url);
	}

	public void SetActLog(int actno, int param0, int param1) {
		String url = "http://game-server.example/bin/actionlog.php?appid=YOUR_APP_ID&xuuid=" + Conv_MD5(workdata.UserID) + "&action=" + actstr[actno] + "&param0=" + param0 + "&param1=" + param1 + "&msec=" + System.currentTimeMillis();
		SetActLog(url);
	}

	public void SetActLogUrl(int actno, String linkurl) {
		String uurl = "";
		try {
			// Percent-encoding keeps the link's own ? and & from splitting the query; if encoding
			// fails, param0 is sent empty.
			uurl = URLEncoder.encode(linkurl, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String url = "http://game-server.example/bin/actionlog.php?appid=YOUR_APP_ID&xuuid=" + Conv_MD5(workdata.UserID) + "&action=" + actstr[actno] + "&param0=" + uurl + "&msec=" + System.currentTimeMillis();
		SetActLog(url);
	}

	/**
	 * The task is created on the UI thread because AsyncTask must be created and executed there.
	 */
	public void SetActLog(String url) {
		final String fnurl = url;
		((Activity) cm.ca.context).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				final String url = fnurl;
				AsyncTask<Void,Void,String> task = new AsyncTask<Void,Void,String>(){
					@Override
					protected void onPreExecute() {
					}
					@Override
					protected String doInBackground(Void... params) {
						//1回書き込み、ダメだったらリトライ3回まで
						int lp;
						// Up to three tries. A try succeeds only when isOK holds and the body is
						// non-null, and each failed try waits 2 s, the last one included. The
						// reply is discarded.
						for (lp = 0; lp < 3; lp++) {
							cm.http.start(url, null);
							for (; ; ) {
								if (cm.http.isDone()) {
									break;
								}
								try {Thread.yield();} catch (Exception e) {};
							}
							byte[] ret = null;
							if (cm.http.isOK()) {
								ret = cm.http.get();
							}
							if (ret != null) {
								break;
							}
							//2秒休んでリトライ
							try {Thread.sleep(2000);} catch (Exception e) {}
						}
						return null;
					}
					@Override
					protected void onPostExecute(String result) {
					}
				};
				task.execute();
			}
		});
	}

	/**
	 * layflg is cleared on every call; only steps 1, 2 and the menu return set it back to 1.
	 */
	public void Game_Main()
	{
		cm.layflg=0;
		switch(gm_stp)
		{
		case 0:
			gm_dpcnt = 128;
			gm_dp = new adrw[gm_dpcnt];
			gm_imcnt = 32;
			gm_im = new Bitmap[gm_imcnt];

			// The order matters: EvtInit needs the new arrays, and SetEvtRes may switch gm_stp to
			// 8 to show the title first.
			stopbgm();
			EvtInit();
			ClrEvtRes();
			SetEvtRes();
			if(LoadGameFlg!=0)
			{
				LoadGameFlg=0;
				// gm_stp is 8 only when SetEvtRes chose the title screen; SetLoadGame is then
				// skipped here.
				if(gm_stp==8) {
					//フェードで切り替えているのでここはセットしない（SetEvt）
				}
				else {
					SetLoadGame();
				}
			}

			/* ログのお膳立てはここの仕事 */
			cm.InitMsgLog();
			cm.MsgLogFlg=1;
			// Stays at 8 if the title screen was selected.
			if(gm_stp==0) {
				gm_stp=1;
			}
			/* フォールスルーさせないこと */
			break;

		// Title screen: once the fade-in ends, touch value 3 clears GameWork[34], plays a sound
		// and starts a fade-out. Returning early skips the story layers.
		case 8:
			// タイトル背景表示段階
			if( cm.fadecnt==0 )
			{
				if( cm.touch_id_inf==3 )
				{
					GameWork[34]=0;/* 読み込み済み */
					play_sysse(0);//決定
					cm.fadeinit(1,15,Color.rgb(0,0,0));
					gm_stp=9;
				}
			}
			Game_DrawTitleBG();

			cm.fg|=0x01;
			cm.cc=Color.rgb(0,0,0);

			return;
		// After the fade ends, frees the title image and empties slot 0 before the story resumes.
		case 9:
			// 引き（タイトル背景からの移行）
			if( cm.fadecnt==0 )
			{
				cm.clrimg(gm_im,0);
				gm_dp [0].m=null;
				SetEvtTouchDef();
				gm_stp=1;
			}
			Game_DrawTitleBG();

			return;
		// ScriptTbl rows are five wide: column 0 is the file, column 1 the title image and column
		// 2 plus Lang the scene name, here taken for the previous scene.
		case 10:
			{
				String ss = String.format(cm.st[89], ScriptTbl[OldScrNo*5+2+workdata.Lang]);
				cm.showseldialog(cm.st[59], ss);
				gm_stp = 11;
			}
			return;
		// Answer 1 enters the save flow with SaveFlg set; answer 2 fades back into the title.
		// Otherwise it keeps waiting.
		case 11:
			if(cm.dialogok==1) {
				retjob[28]=24;/* 保存明示 */
				stp=0;
				SaveFlg=1;
				gm_stp=12;
			}
			if(cm.dialogok==2) {
				gm_dp[0].m=gm_im[0];//タイトル背景を表示
				cm.fadeinit(0,15,Color.rgb(0,0,0));
				gm_stp=8;
			}
			return;
		// Save_Main returning 24 means done; the full-screen touch area is restored for the title
		// step.
		case 12:
			if( Save_Main() == 24) /* 保存 */
			{
				stp=0;
				gm_dp[0].m=gm_im[0];//タイトル背景を表示
				gm_stp=8;

				cm.touch_list_set(0,0,1080,720,0);
				cm.fadeinit(0,15,Color.rgb(0,0,0));
			}
			return;

		case 1:
			cm.layflg=1;
			// イベントチェック
			ChkEvt();
			break;

		case 4:
			// メニューを表示
			if( cm.fadecnt==0 )
			{
				Evt_ShowEmotePlayer(-1,false);/* 吹き出しを一時的に非表示 */
				stp=0;
				gm_stp=3;
			}
			break;

		// GMMenu_Main's result picks the step: 20 resumes, 23 config, 28 save, and 29 frees the
		// scene and leaves with job 29.
		case 3:
			//ゲームメニュー
			switch( GMMenu_Main() )
			{
			case 20:/* ゲームに戻る */
				cm.layflg=1;
				SetEvtTouchDef();
				Evt_ShowEmotePlayer(-1,true);/* 吹き出しを再表示 */
				cm.fadeinit(0,15,Color.rgb(0,0,0));
				gm_stp=1;
				break;
			case 23:/* コンフィグ */
				retjob[23]=24;
				cm.fadeinit(0,15,Color.rgb(0,0,0));
				stp=0;
				gm_stp=5;
				break;
			case 28:/* セーブ明示 */
				retjob[28]=24;
				cm.fadeinit(0,15,Color.rgb(0,0,0));
				stp=0;
				gm_stp=6;
				break;
			case 29:
				stopbgm();
				Game_Free();
				playbgm(0);
				job=29;
				break;
			}
			return;

		case 2:
			cm.layflg=1;
			/* バックログから復帰 */
			if(cm.dialogok==1){
				gm_stp=1;
			}
			break;

		case 5:
			// コンフィグ入出力
			if( Conf_Main() == 24)/* 終了 */
			{
				cm.fadeinit(0,15,Color.rgb(0,0,0));
				stp=0;
				gm_stp=3;
			}
			return;

		case 6:
			// セーブ入出力
			{
				// With SaveFlg 0, a result of 20 means a slot was chosen: the scene is freed and
				// step 0 rebuilds it on the next call.
				int ret = Save_Main();
				switch( ret )
				{
				case 24:/* 終了 */
					cm.fadeinit(0,15,Color.rgb(0,0,0));
					stp=0;
					gm_stp=3;
					break;
				}
				if( LoadGameFlg!=0 )
				{
					gm_stp=6;;
				}
				if (SaveFlg==0) {/* 選択したとき */
					if (ret== 20) {
						stopbgm();
						Game_Free();
						stp=0;
						gm_stp = 0;
					}
				}
			}
			return;

		// Returns right after Game_Free, because the drawing below would dereference the cleared
		// gm_dp.
		case 7:
			// ゲーム終了
			if( cm.fadecnt==0 )
			{
				stopbgm();
				Game_Free();
				job=27;
				// GameWork[27] holds the mode from Game_InitGameWork: 2 and 3 give job 30, 4 gives
				// 27 and sets GameWork[29] to 2, 1 gives 22, 5 gives 16, and any other value gives
				// 27.
				if( GameWork[27]==2 )job=30;
				if( GameWork[27]==3 )job=30;
				if( GameWork[27]==4 )
				{
					GameWork[29]=2;
					job=27;
				}
				if( GameWork[27]==1 )
				{
					job=22;
				}
				if( GameWork[27]==5 )
				{
					job=16;
				}
				playbgm(0);
				return;
			}
			break;

		// Steps 13 to 16: a closing message chosen by GameWork[0], then the save upload, a result
		// dialog, and step 7 after OK.
		case 13:
			if( cm.fadecnt==0 )
			{
				stopbgm();
				if( GameWork[0]==5 )
				{
					cm.showdialog("",cm.st[96]);
				}
				else
				{
					cm.showdialog("",cm.st[95]);
				}
				gm_stp=14;
			}
			break;
		case 14:
			if(cm.dialogok!=0)
			{
				gm_stp=15;
			}
			break;
		// A null secret and a zero SaveTusin result show the same failure dialog.
		case 15:
			// 再送
			SecretID=GetSecret(workdata.UserID);
			if(SecretID==null){
				cm.showdialog(cm.st[53],cm.st[54]);
				gm_stp=16;
			}else{
				if(SaveTusin()==0) {
					cm.showdialog(cm.st[53],cm.st[54]);
					gm_stp=16;
				}else{
					cm.showdialog(cm.st[59],cm.st[91]);//完了のお知らせ
					gm_stp=16;
				}
			}
			break;
		case 16:
			if(cm.dialogok==1) {
				gm_stp=7;
			}
			break;
		}
		// Queues only the filled image layers: title background, the three sprites, then the story
		// background.
		if( gm_dp[0].m!=null)
			cm.dl_set( gm_dp[0]);


		for(int lp=0;lp!=3;lp++)
		{
			if( gm_dp[lp+2].m!=null)cm.dl_set( gm_dp[lp+2]);
		}
		if( gm_dp[1].m!=null)cm.dl_set( gm_dp[1]);

		// Overlays are drawn only while GameWork[6] is 0. A nonzero GameWork[22] hides the window
		// and buttons but still draws the rows.
		if( GameWork[6]==0 )
		{
			if( GameWork[22]==0 )
			{
				/* 非表示でないなら */
				if( GameWork[3]!=0 )
				{
					if( GameWork[9]!=0 )
						cm.dl_set( gm_dp[6]);//名前
					gm_dp[5].c=Color.argb(workdata.MsgWindAlpha,0,0,0);
					cm.dl_set( gm_dp[5]);//半透明で後ろを消す
				}
				if( GameWork[27]!=1 )
				{

					// GameWork[4] chooses between the four buttons and the language image.
					if( GameWork[4]==0 )
					{

						cm.dl_set( gm_dp[15]);
						cm.dl_set( gm_dp[16]);
						cm.dl_set( gm_dp[17]);
						cm.dl_set( gm_dp[18]);
					}
					else
					{
						cm.dl_set( gm_dp[20]);
					}
				}
				if( GameWork[13]!=0 )
				{
					cm.dl_set( gm_dp[21]);
				}
			}

			// GameWork[13] is the number of rows; it must stay at or below 4, since EvtInit builds
			// only four image and text pairs.
			for(int lp=0;lp!=GameWork[13];lp++)
			{
				cm.dl_set( gm_dp[lp+7]);
				cm.dl_set( gm_dp[lp+11]);
			}
			{
				cm.msg_ctrl(3);
			}
		}
		cm.fg|=0x01;
		cm.cc=Color.rgb(0,0,0);
	}

	/**
	 * Safe to call twice: the counts are zeroed, so a second call skips both tables.
	 */
	public void Game_Free()
	{
		cm.fg|=0x80;

		if( gm_imcnt!=0 )
		{
			for(int lp=0;lp!=gm_imcnt;lp++)
			{
				if( gm_im[lp]!=null)
					cm.clrimg(gm_im,lp);
			}
			gm_im=null;
			gm_imcnt=0;
		}
		if( gm_dpcnt!=0 )
		{
			for(int lp=0;lp!=gm_dpcnt;lp++)
			{
				if( gm_dp [lp]!=null)
					gm_dp [lp]=null;
			}
			gm_dp =null;
			gm_dpcnt=0;
		}
		Evt_DelEmotePlayer(-1);/* 吹き出しプレイヤーも削除 */

		cm.layflg=0;
		cm.MsgLogFlg=0;
	}

	/**
	 * Creates a fresh 80-entry work array: slot 0 holds the character and slot 27 the mode.
	 * Resetting gm_stp makes the next Game_Main rebuild the scene.
	 */
	void Game_InitGameWork(int gamemode) {
		GameWork = new int[80];

		GameWork[0] = SelChr;
		GameWork[27] = gamemode;
		if (gamemode == 4) {
			GameWork[29] = 1;
		}
		gm_stp = 0;

		BUFileName = null;
		BGFileName = null;
		SPFileName = new String[3];

		if (gamemode == 5) {
			GameWork[1] = SubStoryNo;
		}
	}

	void Game_DrawTitleBG() {
		if( gm_dp[0].m!=null)
			cm.dl_set( gm_dp[0]);
		if( cm.java_strlength( gm_dp[23].s )!=0 ) {
			gm_dp[5].c=Color.argb(workdata.MsgWindAlpha,0,0,0);
			cm.dl_set( gm_dp[5]);//半透明で後ろを消す
			cm.dl_set( gm_dp[23]);//タイトル
			cm.dl_set( gm_dp[24]);
		}
	}

	private String GetStringData(int dpos)
	{
		int	len;
		byte[]  ss;
		String	s;

		// Counts bytes up to the zero terminator, so bytes 'A','B',0 give "AB". The default
		// charset decodes them.
		len=0;
		while( (BaseEvtData[dpos+len]&0xff)!=0)len++;
		if( len==0 )
		{
			s="";
		}
		else
		{
			ss=new byte[len];
			for(int lp=0;lp!=len;lp++)
				ss[lp]=(byte)(BaseEvtData[dpos+lp]&0xff);
			s=new String(ss);
		}
		return( s );
	}

	private void ClrEvtRes()
	{
		BaseEvtData=null;
		SceMsgBuf=null;
		EvtData=new int[8];

		EvtSPWCnt=0;

		cm.fg|=0x80;
	}

	/**
	 * Clears all eight event slots, then sets slot 1 to 1 and slot 3 to the capture number.
	 */
	private void SetCapEvt(int capno)
	{
		/* あたまはキャプチャイベントから */
		for(int lp=0;lp!=8;lp++)
		{
			EvtData[lp]=0;
		}
		EvtData[1]=1;
		EvtData[3]=capno;
	}

	/**
	 * Slot 20 is pointed at the reloaded bitmap so the draw uses the new image.
	 */
	public void ChgEvtModeLang()
	{
		cm.clrimg(gm_im ,12);
		cm.getimg(gm_im ,12,13,0);/* 言語設定 */
		gm_dp [20].m=gm_im[12];
	}

	/**
	 * Must run after gm_im and gm_dp are allocated. The positions assume a 1080×720 canvas.
	 */
	public void EvtInit()
	{
		cm.getimg(gm_im ,6,7,0);
		cm.getimg(gm_im ,5,6,0);
		cm.getimg(gm_im ,7,8,0);
		cm.getimg(gm_im ,8,9,0);
		cm.getimg(gm_im ,9,10,0);
		cm.getimg(gm_im ,10,11,0);
		cm.getimg(gm_im ,11,12,0);
		cm.getimg(gm_im ,12,13,0);/* 言語設定 */

		gm_dp [5]=new adrw(0, 590, 0,0, 1080,130, 3,2,
				Color.argb(workdata.MsgWindAlpha,0,0,0));//半透明で後ろを消す

		gm_dp [15]=new adrw( gm_im [7], 1008,8, 0,0, 64,64, 4,0);
		gm_dp [16]=new adrw( gm_im [8], 912,8, 0,0, 64,64, 4,0);
		gm_dp [17]=new adrw( gm_im [9], 8,8, 0,0, 64,64, 4,0);
		gm_dp [18]=new adrw( gm_im [10], 104,8, 0,0, 64,64, 4,0);
		gm_dp [20]=new adrw( gm_im [12], 390,210, 0,0, 300,200, 3,0);

		gm_dp [0]=new adrw( (Bitmap) null, 0,0,0,0, 1080,720, 0,0);//タイトル背景
		gm_dp [1]=new adrw( (Bitmap) null, 0,0,0,0, 1080,720, 1,0);//本編背景
		//レイヤ２・３はスプライト
		for(int lp=0;lp!=3;lp++)
			gm_dp [lp+2] =new adrw((Bitmap)null, 0,0,0,0,0,0,1,0);//本編

		// Name text sits 206 px right of the window and is centred in a 28-px band using the font
		// metrics fhT and faT.
		gm_dp [6]=new adrw( "",
				gm_dp [5].x+206,gm_dp [5].y+26+(28-cm.fhT)/2-cm.faT,
				Color.rgb( 255,255,255 ),Color.rgb( 0,0,0 ),0);
		gm_dp [6].f=1;
		gm_dp [6].g=4;

		for(int lp=0;lp!=4;lp++)
		{
			// Rows are 140 px apart from y 106, giving 106, 246, 386 and 526.
			gm_dp [lp+7]=new adrw( gm_im [6], 227,lp*140+106, 0,0, 626,76, 4,0);
		}
		for(int lp=0;lp!=4;lp++)
		{
			// Text is centred at x 540 and vertically within its 76-px row.
			gm_dp [lp+11]=new adrw( "", 540,gm_dp [lp+7].y+(76-cm.fhT)/2-cm.faT, Color.rgb( 255,255,255 ),4);
			gm_dp [lp+11].f=1;
			gm_dp [lp+11].g=4;
		}

		gm_dp [21]=new adrw( 0, 0, 0,0, 1080,720, 3,2,
				Color.argb(128,0,0,0) );

		cm.PcFName=workdata.PcFName;
		cm.PcLName=workdata.PcLName;

		// Two title lines are centred in the 130-px window; slot 24 sits one line height below
		// slot 23.
		gm_dp [23]=new adrw( "", 540, gm_dp [5].y+(130-cm.fhT*2)/2-cm.faT,
				Color.rgb( 255,255,255 ),0 );
		gm_dp [23].f=1;
		gm_dp [23].g=4;

		gm_dp [24]=new adrw( "", 540, gm_dp [23].y+cm.fhT,
				Color.rgb( 255,255,255 ),0 );
		gm_dp [24].f=1;
		gm_dp [24].g=4;

		cm.fg|=0x80;
	}

	private void SetEvtRes()
	{
		byte[] dat;

		// The path is built in cm.io_str, so the copy and append must come before it is read.
		cm.java_strcpy( SceFileName );cm.java_strcat( ".bin" );
		dat=cm.filebuf[1].UnZipData( "script/" + cm.io_str );
		BaseEvtData=dat;

		SetLangEvtMsg();/* スクリプトの言語の決定 */

		SetCapEvt(0);
		SetEvtTouchDef();/* 既定のＵＩ座標の準備 */

		int i;
		// Linear search ends at the first row whose column 0 is empty; if there is no match, i is
		// the index of that end row.
		for(i=0;cm.java_strlength(ScriptTbl[i*5+0])!=0;i++)
			if(cm.java_strequals(SceFileName,ScriptTbl[i*5+0])==0)break;
		// The previous scene number is kept for the step 10 message.
		OldScrNo=GameWork[20];	//OldScrNoの保存
		GameWork[20] = i; 		//GameWork[20]に今回のシーン番号を格納

		// The title shows on a fresh start, or on a load while GameWork[34] is nonzero; step 8
		// clears it after a touch.
		if(LoadGameFlg==0|| (GameWork[34]!= 0 && LoadGameFlg!=0))
		{

			String ss= ScriptTbl[i*5+1];
			if(cm.java_strlength(ss)!= 0)
			{
				String ss2 = ScriptTbl[i * 5 + 2 + workdata.Lang];
				dat=cm.filebuf[1].UnZipData( "titlebg/" + ss );
				cm.getimgmem( gm_im ,0,dat);
				gm_dp [0].m=gm_im [0];	 //そのままフェードインに引き継ぐ
				gm_dp[23].s = "";
				gm_dp[24].s = "";
				// TobiraStrTbl rows are three wide and looked up by title image name. With Lang 0
				// both lines stay empty, so only the image is drawn.
				if (workdata.Lang != 0) {
					for (i = 0; cm.java_strlength(TobiraStrTbl[i * 3 + 0]) != 0; i++) {
						if (cm.java_strequals(ss, TobiraStrTbl[i * 3 + 0]) == 0) {
							gm_dp[24].s = TobiraStrTbl[i * 3 + workdata.Lang];
							gm_dp[23].s = ss2;
							break;
						}
					}
				}
				gm_stp=8;	 //タッチで次へ進む
				cm.touch_list_clr();
				cm.touch_list_set(0,0,1080,720,0);

				cm.fadeinit(0,15,Color.rgb(0,0,0));

				if (LoadGameFlg==0)
				{

					// 始めからの場合
					if (GameWork[0] != 6) {
						// Logs action 0 for the 17 start scripts of the character. For example,
						// character 2 matching entry 0 logs 3 and 1.
						for (i = 0; i!=17; i++) {
							if (cm.java_strequals(SceFileName, StartScriptTbl[GameWork[0]][i])==0) {
								SetActLog(0, GameWork[0] + 1, i+1);
							}
						}
					}
					// 始めから かつサブストーリー
					if (GameWork[27]==5) {
						// Sub-story mode logs 100 and SubStoryNo plus 1.
						SetActLog(0, 100, SubStoryNo+1);
					}
				}


			}
		}

	}

}
