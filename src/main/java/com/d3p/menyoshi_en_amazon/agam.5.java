/*
 * Runs one in-game scene as a per-frame state machine. Game_Main reads gm_stp on each call and
 * moves it between the title card, playback, menu, Conf_Main, Save_Main and prologue-end steps. It
 * builds the draw list from gm_dp entries that EvtInit lays out over images in gm_im. Setup must
 * run in order (EvtInit, ClrEvtRes, SetEvtRes), and Game_Free drops both arrays, so drawing needs
 * step 0 to rebuild them. GetUserID and tushierrmain advance through stp to get a user ID and
 * secret over HTTP and to report failures. The SetActLog family sends action-log requests on a
 * background task, tagged with an MD5 of the user ID.
 */
package com.d3p.menyoshi_en_amazon;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class agam {
	// ゲーム本体
		public acmn cm;
		public acan ca;

		public String[] SPFileName;  // スプライト名

		/**
		 * Step of Game_Main's state machine. At 0 the next call allocates and loads the scene,
		 * which is how Game_InitGameWork starts a scene.
		 */
		public int gm_stp;		// サブstep
		/**
		 * Scene slots with fixed meanings: 0 is the selected character, 13 the choice count, 20
		 * the current ScriptTbl row and 27 the game mode.
		 */
		public int[] GameWork;
		/**
		 * Sub-step shared by GetUserID, tushierrmain and the screens Game_Main hands off to;
		 * Game_Main zeroes it before each hand-off.
		 */
		public int stp;

		/**
		 * Unzipped script file; GetStringData reads zero-terminated strings out of it by offset.
		 */
		private byte[] BaseEvtData;    // ベースとなるデータ
		public byte[] SceMsgBuf;

		public String BUFileName;	// 背景英字 null可
		public String BGFileName;	// 背景英字 null可
		/**
		 * Eight ints recreated by ClrEvtRes and rewritten by SetCapEvt, so ClrEvtRes must run
		 * first.
		 */
		private int[] EvtData;
		public String SceFileName;	// ファイル名
		public int EvtSPWCnt;		// SPW
		public int SelChr;
		public int SaveFlg;			// セーブモード

		public int NewSaveFlg;


		/**
		 * Game_Main stores 24 at index 23 or 28 before entering Conf_Main or Save_Main, the same
		 * value it then waits for from them.
		 */
		public int retjob[];		// selectから
		public cworkdata workdata;

		/**
		 * Previous GameWork[20] row, kept so the back-to-title prompt can name the scene.
		 */
		public int OldScrNo;	// 会話シーンナンバー

		public int LoadGameFlg;	// ロードフラグ
		public int job;		// ジョブ
		public int SubStoryNo;	// 別遊郭Ｎｏ

		/**
		 * Built by EvtInit: 0 background, 1 overlay layer, 2 to 4 standing pictures, 5 message
		 * window, 6 window text, 7 to 14 choice plates and labels, 15 to 18 buttons, 20 telop, 21
		 * dimmer, 23 and 24 title lines.
		 */
		private adrw gm_dp[];
		/**
		 * The counts hold the allocated sizes that Game_Free walks, and they drop to 0 once freed
		 * so a second call skips both loops.
		 */
		private Bitmap gm_im[]; private int gm_imcnt;
		private int gm_dpcnt;

		public String SecretID;
		public String HttpErrMsg;

		/**
		 * Maps cm.herr_ret to text: -3 and -2 give strings 107 and 106, -1 gives HttpErrMsg, and
		 * any other value, including 0, gives string 108.
		 */
		public String GetApiErrSt() {
			String ret;

			switch(cm.herr_ret) {
			case -3:
				ret = cm.st[107];
				break;

			case -2:
				ret = cm.st[106];
				break;

			case -1:
				ret = HttpErrMsg;
				break;

			default:
				ret = cm.st[108];
				break;
			}
			return ret;
		}

		// 通信エラー
		public void tushierrmain() {

			// Step 0 closes the progress dialog and shows the error once; step 1 then polls each
			// frame until the dialog is confirmed and sets ca.qa to 4.
			if (stp==0) {
				cm.closepdialog();
				cm.showdialog(cm.st[53], GetApiErrSt());
				stp=1;
			}
			else if (stp==1) {
				if (cm.dialogok==1) ca.qa=4;
			}
		}

		// ユーザーＩＤ確認
		public void GetUserID() {
			// Runs over two calls. Step 0 reuses a stored UserID or requests one and expects a
			// comma-separated reply whose first field is OK; a zero from java_strequals counts as
			// a match. Step 1 derives SecretID and picks job 41, or 15 when NewSaveFlg is set.
			// Each failure sets herr_ret to -3, which sends control to job 43.
			byte fdata[];
			String ustr;
			String gstr[];


			if (stp==0) {
				// With an ID already stored, no request is made and the next call runs step 1.
				if (cm.java_strlength(workdata.UserID)!=0) {
					stp=1;
					return;
				}

				ustr = "http://game-api.example/bin/create_user.php?appid=YOUR_APP_ID";
				cm.herr_ret=0;
				fdata = (byte[])cm.showretryhttpdialog(ustr);
				if (fdata==null) cm.herr_ret=-3;		// 受信エラー
				else {
					ustr = new String(fdata);
					gstr = splitLine(ustr, ',');
					// Fewer than two fields, or a first field other than OK, counts as a receive
					// error.
					if (gstr!=null && gstr.length>1) {

						if (cm.java_strequals(gstr[0] ,"OK")==0) {
							workdata.UserID=gstr[1];
							SaveWorkData();
							stp = 1;

						}
						else cm.herr_ret=-3;
					}
					else cm.herr_ret=-3;
				}
			}
			else if (stp==1) {
				SecretID = GetSecret(workdata.UserID);
				cm.closepdialog();
				if (SecretID!=null) {
					job = 41;
					if (NewSaveFlg!=0) job=15;
					return;
				}
				else cm.herr_ret=-3;
			}

			// A successful step 0 leaves herr_ret at 0, so control stays here for step 1.
			if (cm.herr_ret!=0) job=43;
		}


		/**
		 * Hashes the string's bytes in the default charset into 32 lowercase hex digits, two per
		 * byte; masking with 0xff turns byte -1 into 255, printed as ff. Returns an empty string
		 * if MD5 is unavailable.
		 */
		public String Conv_MD5(String src) {
			MessageDigest md;
			StringBuffer res;
			String dest;

			dest = "";
			try {
				md = MessageDigest.getInstance("MD5");

				md.update(src.getBytes());
				byte[] md5hash = md.digest();
				res = new StringBuffer();
				// ex:<hex4f49115de709e0d4a61f5332d97e1225>
				for (int j = 0; j < md5hash.length; j++) {
					res.append(String.format("%02x", 0xff & md5hash[j]));
				}
				dest = res.toString();
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			}
			return dest;
		}

		/**
		 * Action names indexed by actno; an actno outside 0 to 3 throws.
		 */
		String actstr[] = {
			"start",	//0
			"buy",	//1
			"banner",	//2
			"info",	//3
		};

		/**
		 * Appends the hashed user ID, the action name, the numbers and a millisecond stamp, e.g.
		 * actno 0 with 3, 5, 1 gives &action=start&param0=3&param1=5&param2=1&msec=..., then
		 * queues the URL.
		 */
		public void SetActLog(int actno,int param0, int param1, int param2) {
			String url;
			String uuid;
			url = "http://game-api.example/bin/actionlog.php?appid=YOUR_APP_ID";
			uuid = Conv_MD5(workdata.UserID);
			url = url + "&xuuid=" + uuid + "&action=" + actstr[actno] + "&param0=" + param0 + "&param1=" + param1 + "&param2=" + param2;
			url = url + "&msec=" + System.currentTimeMillis();
			SetActLog(url);
		}		
		public void SetActLog(int actno,int param0, int param1) {
			String url;
			String uuid;
			url = "http://game-api.example/bin/actionlog.php?appid=YOUR_APP_ID";
			uuid = Conv_MD5(workdata.UserID);
			url = url + "&xuuid=" + uuid + "&action=" + actstr[actno] + "&param0=" + param0 + "&param1=" + param1;
			url = url + "&msec=" + System.currentTimeMillis();
			SetActLog(url);
		}		
		public void SetActLogUrl(int actno,String linkurl) {
			String url;
			String uuid;
			String uurl="";
			// The link is percent-encoded as UTF-8 to fit in param0; if encoding fails, param0
			// goes out empty.
			try {uurl = URLEncoder.encode(linkurl,"UTF-8");} catch (UnsupportedEncodingException e) {e.printStackTrace();}

			url = "http://game-api.example/bin/actionlog.php?appid=YOUR_APP_ID";
			uuid = Conv_MD5(workdata.UserID);
			url = url + "&xuuid=" + uuid + "&action=" + actstr[actno] + "&param0=" + uurl;
			url = url + "&msec=" + System.currentTimeMillis();
			SetActLog(url);
		}
		/**
		 * Returns at once; the response body is discarded and no result reaches the caller.
		 */
		public void SetActLog(final String url) {

			((Activity) cm.ca.context).runOnUiThread(new Runnable() {
				//大元のUIスレッドでタスクの作成、実行をしないと動かない
				@Override
				public void run() {
					AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
							@Override
							protected void onPreExecute() {
							//バックグラウンド処理を開始する前、UIスレッドで処理される
							}

						@Override
						protected String doInBackground(Void ... params) {
							boolean result;
							byte data[];

							// 通信 (最大3回)
							for(int t=0;t!=3;t++) {
								cm.http.start(url,null);

								//////////////////////
								//終了待ち
								while(true) {
									if (cm.http.isDone()==true) break;
									try{Thread.yield();} catch (Exception e) {}

								}

								result = cm.http.isOK();
								data=null;
								if (result==true) data=cm.http.get();	
								result = false;
								if (data!=null) result=true;
								if (result==true) break;
								try {Thread.sleep(2000);} catch (Exception e) {}
							}

							return null;
						}

						@Override
								protected void onPostExecute(String msg) {
						//バックグラウンド処理が終了した後、UIスレッドで処理される
						}
					};
					//タスク開始
					task.execute();		
				}
			});
		}

/////////////////////////////////////

		public void Game_Main() {
			// The step is copied into act, so a step changed in this call takes effect next frame
			// while this frame's branches still follow act; step 4 switches to 3 yet still draws
			// the scene. Steps 3, 5, 6, 10 to 12, and step 7 once its fade ends, draw nothing
			// here; 8 and 9 draw only the title card.
			int act;

	String qs;

			
			int i;

			act = gm_stp;
			cm.layflg=0;



			// Step 0 allocates 128 draw entries and 32 images. EvtInit must precede SetEvtRes,
			// which writes into entries 0, 23 and 24 and may set step 8 for the title card.
			if (act==0) {	// init();
				i=128;
				gm_dp=new adrw[i];
				gm_dpcnt=i;
				i=32;
				gm_im=new Bitmap[i];
	gm_imcnt=i;

	stopbgm();
	// EVT準備
	EvtInit();
	ClrEvtRes();
	SetEvtRes();

	// LoadGameFlg is cleared only after SetEvtRes has read it. When SetEvtRes moved to step 8,
	// SetLoadGame is skipped.
	if (LoadGameFlg!=0) {
		LoadGameFlg=0;
		if (gm_stp!=8) { // タイトルへ戻る
			SetLoadGame();	
		}
	}
	cm.InitMsgLog();
	cm.MsgLogFlg=1;	//ロギングオン

	if (gm_stp==0) gm_stp=1;
			}
			// タイトル画面
			if (act==8) {
				// After the fade ends, touch state 3 clears GameWork[34], plays a sound and fades
				// out into step 9.
				if (cm.fadecnt==0) {
					if (cm.touch_id_inf==3) {
						GameWork[34]=0;
						play_sysse(0);
						cm.fadeinit(1,15,Color.rgb(0,0,0));
						gm_stp=9; // フェードアウトから
					}
				}
				Game_DrawTitleBG();
				cm.fg|=1;
				cm.cc=Color.rgb(0,0,0);
			}
			else if (act==9) {
				// When the fade-out ends, the title image is released and unlinked from the
				// background, and playback starts at step 1.
				if (cm.fadecnt==0) {
					cm.clrimg(gm_im,0);
					gm_dp[0].m=null;
					SetEvtTouchDef();
					gm_stp=1;
				}
				Game_DrawTitleBG();
			}
			// タイトルに戻る
			else if (act==10) {
				// ScriptTbl rows have five columns; column 2 plus the language index holds the
				// scene title.
				qs=String.format(cm.st[89],ScriptTbl[OldScrNo*5+2+workdata.Lang]);
				cm.showseldialog(cm.st[59],qs);// Yes
				gm_stp=11; // 確認中
			}
			else if (act==11) {
				// Answer 1 enters saving at step 12 with SaveFlg set; answer 2 restores the title
				// image and fades back to step 8.
				if (cm.dialogok==1) {
					retjob[28]=24;
					stp = 0;
					SaveFlg=1;
					gm_stp=12;
				}
				if (cm.dialogok==2) {
					gm_dp[0].m=gm_im[0];
					cm.fadeinit(0,15,Color.rgb(0,0,0));
					gm_stp=8;	// taitleへ
				}
			}

			// save
			else if (act==12) {
				if (Save_Main()==24) {	// 終了 
					stp = 0;
					gm_dp[0].m=gm_im[0];
					gm_stp=8;
					cm.touch_list_set(0,0,1080,720,0);
					cm.fadeinit(0,15,Color.rgb(0,0,0));
				}
			}



			else {
				if (act==1) {
					cm.layflg=1;ChkEvt();
				}
				// Waits for the fade, hides the emote players and opens the menu at step 3.
				if (act==4 && cm.fadecnt==0) {
					Evt_ShowEmotePlayer(-1,false);
					stp = 0;
					gm_stp=3;

				}


				if (act==3) {
					// Menu results: 20 resumes play, 23 goes to Conf_Main at step 5, 28 to
					// Save_Main at step 6, and 29 frees the scene and leaves for job 29.
					i=GMMenu_Main();
					if (i==20) {	// return to game (not save)

						cm.layflg=1;
						SetEvtTouchDef();
						Evt_ShowEmotePlayer(-1,true);
						cm.fadeinit(0,15,Color.rgb(0,0,0));
						gm_stp=1;
					}
					if (i==23) {	// title
						retjob[23]=24;
						cm.fadeinit(0,15,Color.rgb(0,0,0));
						stp = 0;
						gm_stp=5;
					}
					if (i==28) { // save
						retjob[28]=24;
						cm.fadeinit(0,15,Color.rgb(0,0,0));
						stp = 0;
						gm_stp=6;
					}

					if (i==29) { 
						stopbgm();
						Game_Free();
						playbgm(0);
						job=29;
					}

				}
				else {
				if (act==2) {
					cm.layflg=1;
					if (cm.dialogok==1) gm_stp=1; // キャンセル
				}
	// タイトルへ
				if (act==5) {
					i=Conf_Main();
					if (i==24) {	// タイトルへ
						cm.fadeinit(0,15,Color.rgb(0,0,0));
						stp = 0;
						gm_stp=3;
					}				
				}

			// SAVE LOAD
			else if (act==6) {
				// 24 fades back to the menu. A set LoadGameFlg keeps step 6, but SaveFlg 0 with
				// result 20 comes later and overrides it with step 0, so the next frame rebuilds
				// the scene and step 0 sees LoadGameFlg.
				i=Save_Main();
				if (i==24) {
					cm.fadeinit(0,15,Color.rgb(0,0,0));
					stp = 0;
					gm_stp=3; // フェードイン
				}
				if (LoadGameFlg!=0) gm_stp=6; // ロード

				// セーブして終了の場合
				if (SaveFlg==0 && i==20) {
					stopbgm();
					Game_Free();
	

					stp=0;gm_stp=0;
				}

			}
	// 再開
	else if (act==7 && cm.fadecnt==0) {
			// After the fade, the next job follows GameWork[27]: 27 by default and for mode 4
			// (which sets GameWork[29] to 2), 30 for modes 2 and 3, 22 for mode 1, and 16 for mode
			// 5.
			stopbgm();
			Game_Free();
			job=27;

			if (GameWork[27]==2) job=30; // エピソード モード
			if (GameWork[27]==3) job=30; // キャラコレ モード
			if (GameWork[27]==4) {	// 別遊郭モード
				GameWork[29]=2;	//　セレクトからループ
				job=27;
			}
			if (GameWork[27]==1) job=22; // おまけモード
			if (GameWork[27]==5) job=16; // プロローグ

			playbgm(0);
	}
	else {
	// Steps 13 to 16 end the prologue: a message chosen by character, then the secret and
	// SaveTusin, showing string 54 if either fails and 91 otherwise, then step 7 once confirmed.
	if (act==13) {	// プロローグ終了
		if (cm.fadecnt==0) {
		    stopbgm();
		    if (GameWork[0]==5) cm.showdialog("",cm.st[96]);
            else cm.showdialog("",cm.st[95]);
			gm_stp=14;
		}
	}
	else if (act==14) {
		if (cm.dialogok!=0) gm_stp=15;	// 次へ
	}		
	else if (act==15) {
		SecretID = GetSecret(workdata.UserID);
		if (SecretID==null) {
			cm.showdialog(cm.st[53],cm.st[54]);
			gm_stp=16;
		}
		else {
			if (SaveTusin()==0) {
				cm.showdialog(cm.st[53],cm.st[54]);
				gm_stp=16;
			}
			else {
				cm.showdialog(cm.st[59],cm.st[91]);
				gm_stp=16;
			}
		}
	}
	else if (act==16) {
		if (cm.dialogok==1) {
			gm_stp=7;	// ゲーム終了へ
		}
	}
//////////////////////////////////////////
////////////////////////////////////////////////
			if (gm_dp[0].m!=null) cm.dl_set(gm_dp[0]);	//背景	0

			// Draw order sets stacking: background 0, standing pictures 2 to 4 over it, then layer
			// 1 on top.
			for(i=0;i!=3;i++) {
				if (gm_dp[i+2].m!=null) cm.dl_set(gm_dp[i+2]);
			}
			if (gm_dp[1].m!=null) cm.dl_set(gm_dp[1]);	//背景英字	1

///////////////////////////////////////////////////
			if (GameWork[6]==0) {

	// The window, buttons and dimmer need GameWork[22] to be 0 as well; the choices below need
	// only GameWork[6] to be 0.
	if (GameWork[22]==0) {
			if (GameWork[3]!=0) {

				if (GameWork[9]!=0) cm.dl_set(gm_dp[6]);
				gm_dp[5].c = Color.argb(workdata.MsgWindAlpha,0,0,0);
				cm.dl_set(gm_dp[5]);	// CapWind

			}
			// Mode 1 shows neither buttons nor telop; GameWork[4] chooses between the four buttons
			// and the telop.
			if (GameWork[27]!=1) {
				if (GameWork[4]==0) {
					cm.dl_set(gm_dp[15]);	//menu1
					cm.dl_set(gm_dp[16]);	//menu2
					cm.dl_set(gm_dp[17]);	//menu3
					cm.dl_set(gm_dp[18]);	//menu4
				}
				else {
					cm.dl_set(gm_dp[20]);	//テロップ
				}
			}
			if (GameWork[13]!=0) {
				cm.dl_set(gm_dp[21]);	// 選択肢の下敷き
			}
	}
	///////////////////////////
	// 選択肢
	//
	for(i=0;i!=GameWork[13];i++) {
		// Plate then label for each choice; with only slots 7 to 14 built, GameWork[13] must stay
		// within 0 to 4.
		cm.dl_set(gm_dp[7+i]);
		cm.dl_set(gm_dp[11+i]);
	}
		cm.msg_ctrl(3);

			}
	cm.fg|=1;
	cm.cc=Color.rgb(0,0,0);
	}
				}
		}
	}

		

		// 終了後の後始末
		public void Game_Free() {
			// Releases each loaded image, drops both arrays and the emote players, and turns off
			// layering and message logging; no drawing is possible until step 0 rebuilds the
			// arrays.
			int i;

			cm.fg|=0x80;

			if (gm_imcnt!=0) {
				for(i=0;i!=gm_imcnt;i++) {
					if (gm_im[i]!=null) cm.clrimg(gm_im,i);
				}
				gm_im=null;
				gm_imcnt=0;
			}
			if (gm_dpcnt!=0) {
				for(i=0;i!=gm_dpcnt;i++) {
					if (gm_dp[i]!=null) {
						gm_dp[i]=null;
					}
				}
				gm_dp=null;
				gm_dpcnt=0;
			}

			Evt_DelEmotePlayer(-1);
			cm.layflg=0;
			cm.MsgLogFlg=0;	// ロギングオフ


		}

		//　はいんゲームを初期化する
		void Game_InitGameWork(int gamemode) {

			// Gives 80 zeroed slots with the character in 0 and the mode in 27; mode 4 sets slot
			// 29 to 1 and mode 5 puts SubStoryNo in slot 1.
			GameWork=new int[80];

			GameWork[0]=SelChr;
			GameWork[27]=gamemode;
			if (gamemode==4) GameWork[29]=1;// ふるぱわーでのスタート 別遊郭はこれ

			gm_stp=0;
			BUFileName=null;
			BGFileName=null;

			SPFileName=new String[3];
			if (gamemode==5) {
				// 別遊郭準備
				GameWork[1]=SubStoryNo;
			}
		}

		///////////////////////
		// タイトルＢＧ
		void Game_DrawTitleBG() {
			// The window and both text lines appear only when SetEvtRes filled entry 23.
			if (gm_dp[0].m!=null) cm.dl_set(gm_dp[0]);	//背景	0
			if (cm.java_strlength(gm_dp[23].s)!=0) {
				gm_dp[5].c = Color.argb(workdata.MsgWindAlpha,0,0,0);
				cm.dl_set(gm_dp[5]);	// CapWindを描く
				cm.dl_set(gm_dp[23]);
				cm.dl_set(gm_dp[24]);
			}
		}
	
	////////////////////////
	// 便利系
		private String GetStringData(int dpos) {
			// Counts bytes from dpos up to the first 0, then copies and decodes them; a 0 at dpos
			// gives an empty string. Three non-zero bytes before a 0 give i = 3 and a three-byte
			// string.
			int i,i2;
			byte sbuf[];
			String ss;
			i=0;
			while(true) {
				i2=(int)((int)(BaseEvtData[dpos+i])&255);
				if (i2==0) break;
				i++;
			}

			if (i==0) ss="";
			else {
				sbuf=new byte[i];
	for(i2=0;i2!=i;i2++) { sbuf[i2]=(byte)((int)(BaseEvtData[dpos+i2])&255); }
			ss=new String(sbuf);
		}
		return ss;
	}


	// データをクリアする。(アジの素と一緒に) 
	private void ClrEvtRes() {
	// Drops the script data and message buffer and gives EvtData eight fresh zeros for SetCapEvt.
	BaseEvtData=null;
	SceMsgBuf=null;
	EvtData=new int[8];
	EvtSPWCnt=0;
	cm.fg|=0x80;
	}

	// 会話１セットを準備する
	//
	private void SetCapEvt(int capno) {
	// Zeroes all eight entries, marks entry 1 and stores the number in entry 3; SetEvtRes passes
	// 0.
	int i;

	for(i=0;i!=8;i++) EvtData[i]=0;
	EvtData[1]=1;
	EvtData[3]=capno;
	}

	// 言語用スクリプト表記変更
	public void ChgEvtModeLang() {
	// Reloads image slot 12 from resource 13 and reattaches it to the telop entry.
	cm.clrimg(gm_im,12);
	cm.getimg(gm_im, 12, 13, 0); // 言語基本操作

	gm_dp[20].m=gm_im[12];
}

// あじのもとの利用準備
//
	public void EvtInit() {
	// Loads image slots 5 to 12 from resources 6 to 13 before the entries that use them are built
	// on a 1080 by 720 layout.
	cm.getimg(gm_im, 6, 7, 0);
	cm.getimg(gm_im, 5, 6, 0);
	cm.getimg(gm_im, 7, 8, 0);
	cm.getimg(gm_im, 8, 9, 0);
	cm.getimg(gm_im, 9, 10, 0);
	cm.getimg(gm_im, 10, 11, 0);
	cm.getimg(gm_im, 11, 12, 0); // 言語基本
	cm.getimg(gm_im, 12, 13, 0); // 言語基本操作
        
	// あじの素の構築
	gm_dp[5]=new adrw(0, 590, 0, 0,	1080, 130, 3,2,Color.argb(workdata.MsgWindAlpha,0,0,0));
	// The window spans y 590 to 720, the bottom 130 rows. The 64-pixel buttons sit at y 8, two on
	// the right at x 1008 and 912 and two on the left at 8 and 104.
	gm_dp[15]=new adrw(gm_im[7], 1008, 8, 0,	0, 64, 64, 4,0);
	gm_dp[16]=new adrw(gm_im[8], 912, 8, 0,	0, 64, 64, 4,0);
	gm_dp[17]=new adrw(gm_im[9], 8, 8, 0,	0, 64, 64, 4,0);
	gm_dp[18]=new adrw(gm_im[10], 104, 8, 0,	0, 64, 64, 4,0);
	/////////////////////////////////////////////
	// エミュテロップ
	gm_dp[20]=new adrw(gm_im[12], 390, 210, 0,	0, 300,200, 3,0);



	/////////////////////////////////////
	gm_dp[0]=new adrw((Bitmap)null, 0, 0, 0,	0, 1080, 720, 0,0); // 背景
	// The standing-picture entries start with no image and size 0.
	gm_dp[1]=new adrw((Bitmap)null, 0, 0, 0,	0, 1080, 720, 1,0); // 背景
	for(int i=0;i!=3;i++) {
		gm_dp[i+2]=new adrw((Bitmap)null, 0, 0, 0,	0, 0, 0, 1,0); // 立ち絵
	}

	// Text starts 206 pixels into the window and is centred in a 28-pixel band 26 pixels down,
	// using fhT and faT.
	gm_dp[6]=new adrw("", gm_dp[5].x+206,
			gm_dp[5].y+26+(28-cm.fhT)/2-cm.faT,
			Color.rgb(255,255,255),Color.rgb(0,0,0), 0);
	gm_dp[6].f=1;gm_dp[6].g=4;

	// 選択肢
	for(int i=0;i!=4;i++) {
		// Plates are 626 by 76 at x 227, centred on 540, at y 106, 246, 386 and 526; each label is
		// centred on x 540 and vertically in its plate.
		gm_dp[i+7]=new adrw(gm_im[6], 227, i*140+106,
			0, 0, 626, 76, 4,0);
		gm_dp[i+11]=new adrw("", 540, gm_dp[i+7].y+ (76-cm.fhT)/2-cm.faT,
			Color.rgb(255,255,255), 4);	// reg色
		gm_dp[i+11].f=1;gm_dp[i+11].g=4;
	}

	/////////////////////////////////
	// 選択肢の下敷き
	gm_dp[21]=new adrw(0, 0, 0, 0,	1080,720, 3,2, Color.argb(128,0,0,0));

	cm.PcFName=workdata.PcFName;	// プレイヤー情報連動
	cm.PcLName=workdata.PcLName;
	// Both title lines are centred in the window: with fhT 40 the first starts (130-80)/2 = 25
	// below 590, less faT, and the second one line lower.
	gm_dp[23] = new adrw("", 540, gm_dp[5].y+(130-cm.fhT*2)/2-cm.faT, Color.rgb(255,255,255), 0);
	gm_dp[23].f=1;gm_dp[23].g=4;
	gm_dp[24] = new adrw("", 540, gm_dp[23].y+cm.fhT, Color.rgb(255,255,255), 0);
	gm_dp[24].f=1;gm_dp[24].g=4;

	cm.fg|=0x80;
}

		//
		// スクリプトファイルを読み込み
		// 
		private void SetEvtRes() {
			int i,i2;
			String ss,ss2;
			byte tmpb[];

			// The name is built in cm.io_str and read from the script folder of archive buffer 1.
			cm.java_strcpy(SceFileName);
			cm.java_strcat(".bin");
		BaseEvtData=cm.filebuf[1].UnZipData((String)("script/" + cm.io_str));



			SetLangEvtMsg();
			SetCapEvt(0);
			SetEvtTouchDef();	// タッチリスト
			// The scan stops at a matching row or at the first empty name, leaving i on that row.
			for(i=0;;i++) { // タイトル
				if (cm.java_strlength(ScriptTbl[i*5+0])==0) break;
				if (cm.java_strequals(SceFileName, ScriptTbl[i*5+0])!=0) continue;
				break;
			}


			OldScrNo=GameWork[20]; // For backto Title
			GameWork[20]=i;


	// The title card is built on a fresh start, or on a load while GameWork[34] is nonzero, and
	// only if the row names a background.
	if (LoadGameFlg==0 || (GameWork[34]!=0 && LoadGameFlg!=0)) {
	ss=ScriptTbl[i*5+1];
		if (cm.java_strlength(ss)!=0) {	// bggif

			ss2=ScriptTbl[i*5+2+workdata.Lang];

			tmpb=cm.filebuf[1].UnZipData((String)("titlebg/" + ss));
			cm.getimgmem(gm_im, 0, tmpb);
			gm_dp[0].m=gm_im[0];	// タイトルBG
			gm_dp[23].s="";
			gm_dp[24].s="";
			// Language 0 leaves both lines empty, so no window is drawn; other languages fill them
			// only when TobiraStrTbl, three columns ended by an empty name, lists this background.
			if (workdata.Lang!=0) {
				for(i2=0;;i2++) {
					if (cm.java_strlength(TobiraStrTbl[i2*3+0])==0) break;
					if (cm.java_strequals(ss,TobiraStrTbl[i2*3+0])==0) {	// ある
						gm_dp[24].s=TobiraStrTbl[i2*3+workdata.Lang];
						gm_dp[23].s=ss2;
						break;
					}
				}
			}

			// ここから初期化
	gm_stp=8;

	cm.touch_list_clr();
	cm.touch_list_set(0,0,1080,720,0);
	cm.fadeinit(0,15,Color.rgb(0,0,0));
	// Only fresh starts log: a match among the 17 start scripts of character GameWork[0] (not 6)
	// logs start, e.g. character 2 at index 4 sends 3 and 5; mode 5 also sends 100 and
	// SubStoryNo+1.
	if (LoadGameFlg==0) {

		if (GameWork[0]!=6) {
			for(i2=0;i2!=17;i2++) {	// 次のシーンﾍﾝで
				if (cm.java_strequals(SceFileName,StartScriptTbl[GameWork[0]][i2])==0) {
					SetActLog(0,GameWork[0]+1,i2+1);
				}
			}			
		}

		// 別遊郭
		if (GameWork[27]==5) {
			SetActLog(0,100,SubStoryNo+1);
		}
	}

			}
		}
	}
			
////////////////////////////////////



	}
