/*
 * Runs three menu screens as step machines that the caller invokes once per frame: scenario
 * selection, upload of the save data to a server, and restore of save data from another user ID.
 * Each *_Main switches on stp. Step 0 loads images into im, builds the adrw entries in dp from a
 * table, registers touch areas and calls cm.fadeinit. Step 1 reads the back key and touch state.
 * Step 2 waits until cm.fadecnt is 0, then calls freejob and sets job to nextjob. Steps 3 and 4
 * wait for a dialog or for text input. All screens share wrk, dp, im and stp, so a job must
 * rebuild them in its own step 0.
 */
package com.d3p.menyoshi_en_amazon;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

public final class agam {
	public acan		ca;
	public acmn		cm;
	public cworkdata	workdata;
	public int		GameWork[];
	public int		job,stp;

	// ワーク
	private Bitmap	im[];
	private int		imcnt;
	private adrw	dp[];
	private int		dpcnt;
	/**
	 * Scratch area for each job. wrk[0] holds the touch id that is highlighted, or -1 when none
	 * is. Syousel keeps read flags in wrk[1..15], and Hiki1 uses wrk[1] as its flag for finished
	 * text input.
	 */
	private int		wrk[];

	// シナリオ・ファイル名
	public String	SceFileName;

	// 共通ワーク
	public int		nextjob;		// 次のジョブ番号

	// ボタン押下中の色
	LightingColorFilter	BtnColFill			= new LightingColorFilter(Color.rgb(128, 0, 0), Color.rgb(0, 0, 128));

	// 選択中のキャラ
	public int		SelChr;

	// 引き継ぎ時に受信したセーブデータ
	public byte	[]tmpsavework;

	// 引き継ぎ用の秘密ＩＤ
	public String SecretID;

	// ===========================================================
	// ＪＯＢ＝シナリオ選択
	// ===========================================================
	public int		Syousel_TouchTbl[]	= { 1,2 ,3,4,5,6,7,8,9,10,11,12,13,14,15,16};

	/**
	 * Builds the chapter list for SelChr. Only chapters whose StartScriptTbl entry is non-empty
	 * get an image, and read chapters get the alternate image. Confirming back goes to job 27, and
	 * confirming a chapter goes to job 20.
	 */
	public void Syousel_Main()
	{
		int		c;
		
			//---------------------------------------------------------
		if (stp==0) {

			wrk= new int[20];
			imcnt= 20;
			im= new Bitmap[imcnt];
			cm.getimg(im,0,SelChr+106,0);

			cm.getimg(im,1,15,0);

			for (c=0;c!=15;c++){
				if (cm.java_strlength(StartScriptTbl[SelChr][c])!=0) {
					// 既読なら既読用の画像
					int o= workdata.ChkReadFlg(SelChr,c)!=0?1:0;
					// The image number is 113+c*2+o. For example, chapter c=2 gives image 117 when
					// unread and image 118 when read. It is stored in im[c+2].
					wrk[c+1]=o;
					cm.getimg(im,c+2,113+c*2+o,0);
				}
			}	
				
			dpcnt= 30;
			dp= new adrw[dpcnt];
			// The dp array has room for 30 entries, but only the first Syousel_adrw_Tbl.length are
			// filled. The draw loop below skips any dp[2+c] whose m is null.
			for (c=0;c!=Syousel_adrw_Tbl.length;c++) {
				int ma[]= Syousel_adrw_Tbl[c];
				int m=ma[0],adx=ma[1],ady=ma[2],adw=ma[3],adh=ma[4],inw=ma[5],inh=ma[6];
				dp[c]= new adrw(im[m],adx,ady,adw,adh,inw,inh,0,0);
			}

			// ===============================
			// タッチ動作設定
			// ===============================
			Syousel_SetTouch();
			
			cm.fadeinit(0,15,Color.rgb(0,0,0));

			stp=1;
			//---------------------------------------------------------
		} else if (stp==1) {
			boolean ok= false;

			// The back key does the same as the on-screen back button: it plays play_sysse(1),
			// sets nextjob 27 and moves to stp 2.
			if (cm.backkey!=0) {
				play_sysse(1);
				cm.backkey=0;
				cm.fadeinit(1,15,Color.rgb(0,0,0));
				nextjob= 27;
				stp=2;
			} else {
				// タッチ入力チェック
				if (cm.touch_id_inf==1) { wrk[0]=cm.touch_id_sel; }
				else
					if (cm.touch_id_inf==2) { wrk[0]=-1; }
				else 
					if (cm.touch_id_inf==3) { ok=true;}

				// 各タッチ表示
				for (int i=0;i!=Syousel_TouchTbl.length;i++) {
					// Touch id i lights dp[i+1]. BtnColFill multiplies each colour by (128,0,0)
					// and adds (0,0,128), so a white pixel under the pressed button becomes
					// (128,0,128).
					if (i==0) { if (i==wrk[0]) dp[1].setcolorfill(BtnColFill);
						else dp[1].setcolorfill(null); }
					if (i>=1 && i<=15) {
						if (i==wrk[0]) dp[i+2-1].setcolorfill(BtnColFill);
						else dp[i+2-1].setcolorfill(null);
					}
				}
	
				// ボタン操作
				if (ok && wrk[0]!=-1) {
					// 戻る
					if (wrk[0]==0) {
						play_sysse(1);
						cm.fadeinit(1,15,Color.rgb(0,0,0));
						nextjob= 27;
						stp=2;
					}
					if (wrk[0]>=1 && wrk[0]<=15){
							// 決定処理
							play_sysse(0);
							cm.fadeinit(1,15,Color.rgb(0,0,0));
							// Touch id k selects script k-1. For example, wrk[0]=3 loads
							// StartScriptTbl[SelChr][2].
							SceFileName=StartScriptTbl[SelChr][wrk[0]-1];
							Game_InitGameWork(0);
							
							// Only the second chapter copies workdata.ChrABL_1Syo[SelChr] into
							// GameWork[55+SelChr]. This happens after Game_InitGameWork(0) has
							// run.
							if (wrk[0]==2) {
								GameWork[55+SelChr]=(workdata.ChrABL_1Syo[SelChr]);
							}

							nextjob= 20;	// シナリオJOB
							stp=2;
					}
	
					wrk[0]=-1;
				}
			}
			//---------------------------------------------------------
		} else if (stp==2) {
			// ジョブ遷移
			if (cm.fadecnt==0) {
				// This step is reached only when cm.fadecnt is 0, after the cm.fadeinit(1,...)
				// call made on leaving.
				freejob();
				job= nextjob;
			}
		}
	

		// ===============================
		// 表示リスト登録
		// ===============================
		if (dp!=null) {
			cm.dl_set(dp[0]);
			cm.dl_set(dp[1]);
			// dp[0] and dp[1] are always queued. Chapter entries are queued only if they got an
			// image in step 0.
			for (c=0;c!=15;c++)
				if (dp[2+c].m!=null)
					cm.dl_set(dp[2+c]);
		}
	}
		
	// ===========================================================
	// ＪＯＢ＝データ引き継ぎ（保存）
	// ===========================================================

	public int [][]Hiki0_adrw_Tbl={
			// { 画像番号, x, y, u, v, w, h }
			{0,0,0,0,0,1080,720},
			{1,840,576,0,0,208,128},
			{2,340,210,0,0,400,120},
			{3,340,590,0,0,400,120}
	};
	public int Hiki0_TouchTbl[]={1,2,3};


	/**
	 * Registers the rectangle of dp[Hiki0_TouchTbl[i]] under touch id i, so id 0 maps to dp[1]. It
	 * then clears wrk[0], so wrk and dp must already exist when this is called.
	 */
	public void Hiki0_SetTouch()
	{
		cm.touch_list_clr();
		for (int i=0;i!=Hiki0_TouchTbl.length;i++) {
			adrw d=dp[Hiki0_TouchTbl[i]];
			cm.touch_list_set(d.x,d.y,d.w,d.h,i);
		}
		wrk[0]=-1;
	}

	public void Hiki0_Main()
	{	
		if (stp==0) {

			imcnt= 20;
			im= new Bitmap[imcnt];
			cm.getimg(im,0,143,0);
			cm.getimg(im,1,15,0);
			cm.getimg(im,2,145,0);
			cm.getimg(im,3,146,0);
			
			dpcnt= 20;
			dp= new adrw[dpcnt];
			for (int i=0;i!=Hiki0_adrw_Tbl.length;i++) {
				int ma[]= Hiki0_adrw_Tbl[i];
				int m=ma[0],adx=ma[1],ady=ma[2],adw=ma[3],adh=ma[4],inw=ma[5],inh=ma[6];
				dp[i]= new adrw(im[m],adx,ady,adw,adh,inw,inh,0,0);
			}
			
			// 現在のユーザＩＤ表示
			dp[10]= new adrw(240,dp[3].y-(50+10)+4,0,0,600,50,3,2,Color.rgb(227,44,122));
			// This text sits on the 50-high bar in dp[10], which is placed at dp[3].y-56. The
			// cm.fhT and cm.faT terms centre the text vertically in that bar.
			dp[11]= new adrw("",540,dp[10].y+((50-cm.fhT)/2)-cm.faT,Color.rgb(255,255,255),4);
			dp[11].f=1;
			dp[11].g=3;
			// The label is cm.st[90] followed by the current UserID, built in cm.io_str.
			cm.java_strcpy(cm.st[90]);
			cm.java_strcat(workdata.UserID);
			dp[11].s=cm.io_str;
			
			// wrk must be allocated here because Hiki0_SetTouch writes wrk[0] right after.
			wrk= new int[16];
			// ===============================
			// タッチ動作設定
			// ===============================
			Hiki0_SetTouch();
			cm.fadeinit(0,15,Color.rgb(0,0,0));
			stp=1;
			//---------------------------------------------------------
		} else if (stp==1) {
			boolean ok= false;

			// Touch id 0 and the back key lead to job 32, touch id 1 leads to job 35, and touch id
			// 2 uploads the save data.
			if (cm.backkey!=0) {
				play_sysse(1);
				cm.backkey=0;
				nextjob= 32;
				cm.fadeinit(1,15,Color.rgb(0,0,0));
				stp=2;
			} else {
				// タッチ入力チェック
				if (cm.touch_id_inf==1) { wrk[0]=cm.touch_id_sel; }
				else
					if (cm.touch_id_inf==2) { wrk[0]=-1; }
				else
					if (cm.touch_id_inf==3) { ok=true;}
	
				// 各タッチ表示
				for (int i=0;i!=Hiki0_TouchTbl.length;i++) {
					if (i==0) { if (i==wrk[0]) dp[1].setcolorfill(BtnColFill);
						else dp[1].setcolorfill(null); }
					if (i==1) { if (i==wrk[0]) dp[2].setcolorfill(BtnColFill);
						else dp[2].setcolorfill(null); }
					if (i==2) { if (i==wrk[0]) dp[3].setcolorfill(BtnColFill);
						else dp[3].setcolorfill(null); }
				}
	
				// ボタン操作
				if (ok && wrk[0]!=-1) {
					// 戻る
					if (wrk[0]==0) {
						play_sysse(1);
						nextjob= 32;
						cm.fadeinit(1,15,Color.rgb(0,0,0));
						stp=2;
					}
					if (wrk[0]==1) {
						play_sysse(0);
						nextjob= 35;
						cm.fadeinit(1,15,Color.rgb(0,0,0));
						stp=2;
					}
					// データをサーバーに保存
					if (wrk[0]==2){
						play_sysse(0);
						// 秘密のＩＤ取得
						SecretID=GetSecret(workdata.UserID);
						// If the secret cannot be obtained, the code skips the upload and shows
						// the error dialog cm.st[53]/cm.st[54]. Every branch ends in stp 3, which
						// returns to stp 1 once cm.dialogok is 1.
						if (SecretID==null) {
							cm.showdialog(cm.st[53],cm.st[54]);
							stp= 3;
						} else {
							// SaveTusin returns 0 on any failure. A return of 1 shows the
							// cm.st[59]/cm.st[91] dialog.
							if (SaveTusin()==0) {
								cm.showdialog(cm.st[53],cm.st[54]);
								stp= 3;
							} else {
								cm.showdialog(cm.st[59],cm.st[91]);
								stp= 3;
							}
						}
					}
	
					wrk[0]=-1;
				}
			}
			//---------------------------------------------------------
		} else if (stp==2) {
			// ジョブ遷移
			if (cm.fadecnt==0) {
				freejob();
				job= nextjob;
				// Returning here skips the draw registration below once freejob has run.
				return;
			}
			//---------------------------------------------------------
		} else if (stp==3) {
			// ダイアログ終了待ち
			if (cm.dialogok==1) {
				stp= 1;
			}
		}

		// ===============================
		// 表示リスト登録
		// ===============================
		if (dp!=null) {
			cm.dl_set(dp[0]);
			cm.dl_set(dp[1]);
			cm.dl_set(dp[2]);
			cm.dl_set(dp[3]);
			cm.dl_set(dp[10]);
			cm.dl_set(dp[11]);
		}
	}

	// 秘密のＩＤ取得
	public String GetSecret(String userid)
	{
		// The server sees only the MD5 of the user ID. A reply is accepted only when it has at
		// least two comma fields and java_strequals gives 0 for the first field against "OK"; the
		// second field is then returned as the secret. Any other first field sets herr_ret to -2,
		// while no reply or a single field leaves herr_ret at 0.
		String wk= "https://game-server.example/bin/get_secret.php?appid=YOUR_APP_ID&xuuid="+Conv_MD5(userid);
		cm.pdlgmflg=1;
		cm.herr_ret=0;
		byte	da[]= cm.showhttpdialog(wk);
		if (da!=null) {
			wk= new String(da);
			String ss[]=splitLine(wk,44);				// ','で分割
			if (ss!=null && (ss==null || ss.length>1))
				if (cm.java_strequals(ss[0],"OK")==0) return(ss[1]);
				else cm.herr_ret=-2;
		}
		// cm.closepdialog is reached only on failure. On success, the later SaveTusin or
		// change_user request calls it instead.
		cm.closepdialog();
		return(null);
	}

	// セーブデータ送信
	public int SaveTusin()
	{
		int ret=0;
		String wk;
		wk= "YOUR_APP_ID";
		// The secret hash is taken over the app id, the user ID and SecretID joined in cm.io_str.
		// SecretID must therefore be set first, by GetSecret.
		cm.java_strcpy(wk);
		cm.java_strcat(workdata.UserID);
		cm.java_strcat(SecretID);	
		wk= "https://game-server.example/bin/save.php?appid=YOUR_APP_ID&xuuid="+Conv_MD5(workdata.UserID)+"&xsecret="+Conv_MD5(cm.io_str);
		cm.herr_ret=0;
		// cm.savework is passed as the third argument of this request.
		byte	da[]= cm.showhttpdialog("",wk,cm.savework);
		cm.closepdialog();
		if (da!=null) {
			wk= new String(da);
			String ss[]=splitLine(wk,44);					// ','で分割
			// The result is 1 only when the first comma field compares equal to "OK". An empty
			// reply, a missing reply or any other text yields 0.
			if (ss!=null && ss.length>0 && cm.java_strequals(ss[0],"OK")==0) ret=1;
		}
		return(ret);
	}

	// セーブデータ受信
	public int LoadTusin(String olduserid)
	{
		// Returns 1 when an 8192-byte body has been copied into tmpsavework, 0 when there is no
		// reply, -2 when the first field is "NG", and -1 otherwise. For example, a reply of "NG,x"
		// gives -2, while "ERR" gives -1.
		int i,ret=1;
		String wk;

		wk= "YOUR_APP_ID";
		cm.java_strcpy(wk);
		cm.java_strcat(olduserid);
		cm.java_strcat(SecretID);
		wk= "https://game-server.example/bin/load.php?appid=YOUR_APP_ID&xuuid="+Conv_MD5(olduserid)+"&xsecret="+Conv_MD5(cm.io_str);
		cm.pdlgmflg=1;
		cm.herr_ret=0;
		byte	da[]= cm.showhttpdialog(wk);
		if (da!=null) {
			// A body of exactly 8192 bytes is taken as the save data itself. In that case
			// cm.closepdialog is not called here, and the change_user request closes it later.
			if (da.length==8192) {
				tmpsavework=new byte[8192];
				for (i=0;i!=da.length;i++) tmpsavework[i]=da[i];
			} else {
				// Replies shorter than 3 bytes cannot hold "NG" plus a separator, so they count as
				// -1 without parsing.
				if (da.length<3) ret=-1;
				else {
					wk= new String(da);
					String ss[]=splitLine(wk,44);					// ','で分割
					if (ss!=null && ss.length>0 && cm.java_strequals(ss[0],"NG")==0) ret=-2;
					else ret=-1;
				}
				cm.closepdialog();
			}
		} else ret=0;
		return(ret);
	}

	// ===========================================================
	// ＪＯＢ＝データ引き継ぎ（復元）
	// ===========================================================

	public int Hiki1_adrw_Tbl[][]={
			// { 画像番号, x, y, u, v, w, h }
			{0,0,0,0,0,1080,720},
			{1,840,576,0,0,208,128},
			{2,340,470,0,0,400,120},
	};
	public int Hiki1_TouchTbl[]={1,2};

	public String HikitugiUserID;

	/**
	 * Maps touch id 0 to dp[1] (back) and touch id 1 to dp[2] (take over).
	 */
	public void Hiki1_SetTouch()
	{
		cm.touch_list_clr();
		for (int i=0;i!=Hiki1_TouchTbl.length;i++) {
			adrw d=dp[Hiki1_TouchTbl[i]];
			cm.touch_list_set(d.x,d.y,d.w,d.h,i);
		}
		wrk[0]=-1;
	}

	public void Hiki1_Main()
	{
		if (stp==0) {

			imcnt= 20;
			im= new Bitmap[imcnt];
			cm.getimg(im,0,144,0);
			cm.getimg(im,1,15,0);
			cm.getimg(im,2,147,0);
			
			dpcnt= 20;
			dp= new adrw[dpcnt];
			for (int i=0;i!=Hiki1_adrw_Tbl.length;i++) {
				int ma[]= Hiki1_adrw_Tbl[i];
				int m=ma[0],adx=ma[1],ady=ma[2],adw=ma[3],adh=ma[4],inw=ma[5],inh=ma[6];
				dp[i]= new adrw(im[m],adx,ady,adw,adh,inw,inh,0,0);
			}
			
			wrk= new int[16];
			HikitugiUserID= "";

			((Activity)ca.context).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The EditText is created on the UI thread, so FirstEditText may still be null
					// for a few frames after step 0.
					Hiki1_MakeView();
				}
			});
			
			// ===============================
			// タッチ動作設定
			// ===============================

			Hiki1_SetTouch();
			cm.fadeinit(0,15,Color.rgb(0,0,0));
			stp=1;
			//---------------------------------------------------------
		} else if (stp==1) {
			boolean ok= false;

			if (cm.backkey!=0) {
				play_sysse(1);
				cm.backkey=0;
				nextjob= 34;
				cm.fadeinit(1,15,Color.rgb(0,0,0));
				stp=2;
			} else {
				// タッチ入力チェック
				if (cm.touch_id_inf==1) { wrk[0]=cm.touch_id_sel; }
				else
					if (cm.touch_id_inf==2) { wrk[0]=-1; }
				else
					if (cm.touch_id_inf==3) { ok=true;}
	
				// 各タッチ表示
				for (int i=0;i!=Hiki1_TouchTbl.length;i++) {
					if (i==0) { if (i==wrk[0]) dp[1].setcolorfill(BtnColFill);
						else dp[1].setcolorfill(null); }
					if (i==1) { if (i==wrk[0]) dp[2].setcolorfill(BtnColFill);
						else dp[2].setcolorfill(null); }
				}
	
				// ボタン操作
				if (ok && wrk[0]!=-1) {
					// 戻る
					if (wrk[0]==0) {
						play_sysse(1);
						nextjob= 34;
						cm.fadeinit(1,15,Color.rgb(0,0,0));
						stp=2;
					}
					// 入力されたＩＤでデータを引き継ぐ
					if (wrk[0]==1) {
						play_sysse(0);
						// Reading the text is handed to the UI thread. Step 4 polls wrk[1] until
						// the runnable has copied it into HikitugiUserID.
						Hiki1_GetText();
						stp=4;
					}
	
					wrk[0]=-1;
				}
			}
			//---------------------------------------------------------
		} else if (stp==2) {
			// ジョブ遷移
			if (cm.fadecnt==0) {
				Hiki1_FreeView();
				freejob();
				job= nextjob;
				return;
			}
			//---------------------------------------------------------
		} else if (stp==4) {
			// 入力文字列の取得待ち
			if (wrk[1]==1) {
				// The checks run in order: the entered ID matching the current UserID gives
				// cm.st[110], an empty ID gives cm.st[93], then come the secret lookup, the
				// download and the user change.
				int ret;
				if (cm.java_strequals(workdata.UserID,HikitugiUserID)==0) {
					cm.showdialog(cm.st[59],cm.st[110]);
					stp=3;
				} else {
					if (cm.java_strlength(HikitugiUserID)==0) {
						cm.showdialog(cm.st[59],cm.st[93]);
						stp=3;
					} else {
						// 秘密のＩＤ取得
						SecretID=GetSecret(HikitugiUserID);
						// herr_ret -2 means the server answered with something other than OK, so
						// the entered ID is reported with cm.st[94]. Anything else is treated as a
						// connection error.
						if (SecretID==null) {
							if (cm.herr_ret==-2) cm.showdialog(cm.st[59],cm.st[94]);
							else cm.showdialog(cm.st[53],cm.st[54]);
							stp=3;
						} else {
							// A result of 1 guarantees that tmpsavework was filled by this same
							// call, which the copy below relies on.
							ret=LoadTusin(HikitugiUserID);
							if (ret==0) {
								cm.showdialog(cm.st[53],cm.st[54]);
								stp=3;
							} else if (ret==1) {
								// ユーザＩＤ変更
								String wk="http://game-server.example/bin/change_user.php?appid=YOUR_APP_ID&xuuid="+Conv_MD5(workdata.UserID)+"&xuuid_old="+Conv_MD5(HikitugiUserID);
								cm.pdlgmflg=1;
								cm.herr_ret=0;
								byte	da[]= cm.showhttpdialog(wk);
								cm.closepdialog();
								if (da==null) cm.herr_ret=-3;
								else {
									wk= new String(da);
									String ss[]=splitLine(wk,44);					// ','で分割
									if (ss==null || ss.length==0) cm.herr_ret=-3;
									else if (cm.java_strequals(ss[0],"OK")==0) {
										// cm.savework must hold at least tmpsavework.length, which
										// is 8192 bytes, for this copy.
										int c;
										// セーブワークを戻す
										for (c=0;c!=tmpsavework.length;c++) cm.savework[c]=tmpsavework[c];
										// 現在のユーザＩＤを残す
										String s= workdata.UserID;
										// LoadSaveData overwrites workdata.UserID with the
										// restored value, so the device's own ID is saved in s and
										// put back before SaveWorkData.
										LoadSaveData();
										workdata.UserID= s;
										SaveWorkData();
										cm.showdialog(cm.st[59],cm.st[92]);
										stp=3;
									} else cm.herr_ret=-3;
								}
								if (cm.herr_ret==-3) {
									cm.showdialog(cm.st[53],cm.st[54]);
									stp=3;
								}
							} else if (ret==-2) {
								cm.showdialog(cm.st[59],cm.st[109]);
								stp=3;
							} else {
								cm.showdialog(cm.st[59],cm.st[94]);
								stp=3;
							}
						}
					}
				}
			}
			//---------------------------------------------------------
		} else if (stp==3) {
			// ダイアログ終了待ち
			if (cm.dialogok==1) {
				stp= 1;
			}
		}

		// ===============================
		// 表示リスト登録
		// ===============================
		if (dp!=null) {
			cm.dl_set(dp[0]);
			cm.dl_set(dp[1]);
			cm.dl_set(dp[2]);
		}
	}
	
	public void Hiki1_GetText()
	{
		// wrk[1] is cleared before the runnable is posted, so step 4 cannot act on a flag left
		// over from an earlier read.
		wrk[1]=0;
		((Activity)ca.context).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// This runs on the UI thread, and its write to wrk[1] is what releases step 4 on
				// the game side.
				HikitugiUserID= FirstEditText.getText().toString();
				wrk[1]=1;
			}
		});
	}

	public EditText FirstEditText;

	public void Hiki1_MakeView()
	{
		RelativeLayout.LayoutParams vgl;
		
		// 表示オブジェクト
		FirstEditText=new EditText(ca.context);
		FirstEditText.setMaxLines(1);
		FirstEditText.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		// The input is limited to 12 characters on a single line.
		FirstEditText.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(12) });
		FirstEditText.setBackgroundColor(Color.TRANSPARENT);
		FirstEditText.setTextColor(Color.rgb(0,0,0));
		FirstEditText.setText(HikitugiUserID);
		
		// The input type is plain text with the visible-password variation.
		FirstEditText.setInputType(
				  InputType.TYPE_CLASS_TEXT
				| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
				);
		
		vgl= new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		// Each margin is a layout coordinate scaled by cm.smod and shifted by cm.dx or cm.dy. With
		// smod 1.0 and no offset, the 1080x720 background leaves a field 500 wide and 64 high,
		// starting at (350,220).
		vgl.setMargins( (int)(350.0F*cm.smod)+cm.dx,(int)(220.0F*cm.smod)+cm.dy,(int)(230.0F*cm.smod)+cm.dx,(int)(436.0F*cm.smod)+cm.dy);
		ca.am.layout.addView(FirstEditText,vgl);
		SetTextViewFontSize(FirstEditText,(int)(40.0F*cm.smod));
	}
	
	public void Hiki1_FreeView()
	{
		((Activity)ca.context).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The null check and reset let this run safely more than once. Step 2 calls it
				// before freejob.
				if (FirstEditText!=null) {
					ca.am.layout.removeView(FirstEditText);
					FirstEditText= null;
				}
			}
		});
	}
	
	// ===========================================================
	// ＪＯＢ＝アソビ処理
	// ===========================================================

	public int Asobi_TouchTbl[]={1,2,3,4};

	public void Asobi_SetTouch()
	{
		cm.touch_list_clr();
		// Touch id i is bound to dp[i+1] for four entries, so dp[1] to dp[4] must exist before
		// this call.
		for (int i=0;i!=Asobi_TouchTbl.length;i++) {
			adrw d=dp[Asobi_TouchTbl[i]];
			cm.touch_list_set(d.x,d.y,d.w,d.h,i);
		}
		wrk[0]=-1;
	}

}
