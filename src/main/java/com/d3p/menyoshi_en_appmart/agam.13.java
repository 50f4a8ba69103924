/*
 * Runs the chapter-select screen, the carry-over menu and the carry-over load screen as state
 * machines that are advanced once per call. Each screen's Main starts at stp 0: it loads bitmaps
 * into im, builds draw entries in dp from a table, registers touch rectangles and starts a
 * fade-in. In stp 1 it reads cm's touch state, highlights the pressed button and, when a press is
 * triggered, fades out and stores the next job. Stp 2 waits for the fade to end, frees the screen
 * and switches job. The carry-over screens also use stp 3 to wait for a dialog to be acknowledged,
 * and they fetch, post and load save data over HTTP.
 */
package com.d3p.menyoshi_en_appmart;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.RelativeLayout;

public final class agam{

		public int[] GameWork;									// ゲーム用汎用ワーク

		public cworkdata workdata;								// ワークデータベース混載モジュール

		public String SceFileName;								// 処理中のシナリオファイル名
		LightingColorFilter BtnColFill = new LightingColorFilter(Color.rgb(128, 0, 0), Color.rgb(0, 0, 128));	// ボタン色下地

		/**
		 * stp is the step inside the current screen; nextjob holds the target job until the
		 * fade-out ends, and then it is copied into job.
		 */
		public int stp,job,nextjob;

		/**
		 * Scratch space for each screen: wrk[0] holds the touched button id or -1, Syousel stores
		 * read flags in wrk[1..15], and Hiki1 uses wrk[1] as its text-ready flag.
		 */
		private int[] wrk;

		public acmn cm;
		public acan ca;

		private int dpcnt;
		/**
		 * Draw entries; each screen uses fixed indexes into this array, so the table order and the
		 * highlight and draw code must agree.
		 */
		private adrw[] dp;

		private int imcnt;
		/**
		 * Bitmaps for the current screen, indexed by column 0 of the layout tables.
		 */
		private Bitmap[] im;


		// 章選択モジュール関連
		public int SelChr;
		/**
		 * Holds sixteen entries; the main loop treats touch id 0 as dp[1] (back) and touch id k as
		 * dp[k+1], so ids 1 to 15 are the chapter buttons.
		 */
		public int[] Syousel_TouchTbl = {
			1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16
		};

		public void Syousel_Main() {
			int k;
			switch (stp) {
			case 0:
				wrk = new int[20];
				imcnt = 20;
				int imgno;
				im = new Bitmap[imcnt];
				// Slot 0 holds the background for the selected character, chosen as image 106 +
				// SelChr.
				cm.getimg(im, 0, 106 + SelChr, 0);

				cm.getimg(im, 1, 15, 0);		// 戻るボタン

				imgno = 2;
				// imgno advances even for chapters with no script, so im[2+k] always belongs to
				// chapter k and some slots stay null.
				for(k=0; k!=15; k++) {
					if (cm.java_strlength(StartScriptTbl[SelChr][k]) != 0) {
						int nayose = 0;
						// A chapter that has been read uses the next image: for example, k=3 gives
						// image 119 when unread and 120 when read.
						if (workdata.ChkReadFlg(SelChr, k) != 0) {
							nayose = 1;
							wrk[k+1] = 1;
						}
						cm.getimg(im, imgno, 113 + nayose + k*2, 0);		// 各ボタン類
					}
					imgno++;
				}

				dpcnt = 30;
				dp = new adrw[dpcnt];
				// Each table row is unpacked as image index, x, y, u, v, w, h.
				for (k=0; k!=Syousel_adrw_Tbl.length; k++) {
					int[] ad;
					ad = Syousel_adrw_Tbl[k];
					int m = ad[0];
					int x = ad[1];
					int y = ad[2];
					int u = ad[3];
					int v = ad[4];
					int w = ad[5];
					int h = ad[6];
					dp[k] = new adrw(im[m], x, y, u, v, w, h, 0, 0);
				}

				Syousel_SetTouch();
				cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
				stp = 1;
				break;

			case 1:
				int trg = 0;
				if (cm.backkey != 0) {
					play_sysse(1);
					cm.backkey = 0;
					cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
					nextjob = 27;
					stp = 2;
					break;
				}
				// A value of 1 records the pressed id, 2 clears it, and 3 marks the press as
				// triggered; the action uses the id recorded earlier.
				if (cm.touch_id_inf == 1) {
					wrk[0] = cm.touch_id_sel;
				}
				else
				if (cm.touch_id_inf == 2) {
					wrk[0] = -1;
				}
				else
				if (cm.touch_id_inf == 3) {
					trg = 1;
				}
				for (k=0; k!=Syousel_TouchTbl.length; k++) {
					if (k == 0) {
						if (k == wrk[0]) {
							dp[1].setcolorfill(BtnColFill);
						}
						else {
							dp[1].setcolorfill(null);
						}
					}
					if (k>=1 && k<=15) {
						if (k == wrk[0]) {
							// For example, touch id 3 highlights dp[4], which is the button for
							// chapter index 2.
							dp[k+2-1].setcolorfill(BtnColFill);
						}
						else {
							dp[k+2-1].setcolorfill(null);
						}
					}
				}
				if (trg == 0)
					break;

				// A trigger with no recorded id (the touch was cleared first) does nothing.
				if (wrk[0] == -1)
					break;

				if (wrk[0] == 0) {
					play_sysse(1);
					cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
					nextjob = 27;
					stp = 2;
				}
				if (wrk[0] >= 1 && wrk[0] <=15) {
					play_sysse(0);
					cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
					// Button id n starts the script in column n-1 of the selected character's row.
					SceFileName = StartScriptTbl[SelChr][wrk[0]-1];

					Game_InitGameWork(0);

					// Only the second chapter seeds GameWork[55+SelChr] from the character's
					// first-chapter value in workdata.
					if (wrk[0] == 2) {
						GameWork[55+SelChr] = workdata.ChrABL_1Syo[SelChr];
					}

					nextjob = 20;
					stp = 2;
				}
				// Resetting the id means one trigger runs its action only once.
				wrk[0] = -1;
				break;

			case 2:
				if (cm.fadecnt == 0) {
					freejob();
					job = nextjob;
				}
				break;
			}

			// Chapter entries are queued only when their m field is set.
			if (dp != null) {
				cm.dl_set(dp[0]);
				cm.dl_set(dp[1]);
				for(k=0; k!=15; k++) {
				if (dp[k+2].m != null)
					cm.dl_set(dp[k+2]);
				}
			}
		}

		// 引き継ぎメイン関連
		public int[][] Hiki0_adrw_Tbl = {
			{0, 0, 0, 0, 0, 1080, 720},
			{1, 840, 576, 0, 0, 208, 128},
			{2, 340, 210, 0, 0, 400, 120},
			{3, 340, 590, 0, 0, 400, 120}
		};

		public int[] Hiki0_TouchTbl = {
			1, 2, 3
		};

		/**
		 * Registers one rectangle per table entry and gives it touch id k, the entry's position,
		 * so id 0 is dp[1]; wrk must already exist because wrk[0] is reset here.
		 */
		public void Hiki0_SetTouch() {
		int k;
			cm.touch_list_clr();
			for (k=0; k!=Hiki0_TouchTbl.length; k++) {
				adrw d = dp[Hiki0_TouchTbl[k]];
				cm.touch_list_set(d.x, d.y, d.w, d.h, k);
			}
			wrk[0] = -1;
		}

		public void Hiki0_Main() {
			switch (stp) {
			case 0:
				imcnt = 20;
				im = new Bitmap[imcnt];
				cm.getimg(im, 0, 143, 0);	// 背景

				cm.getimg(im, 1, 15, 0);		// 戻るボタン

				cm.getimg(im, 2, 145, 0);		// 引き継ぎロード
				cm.getimg(im, 3, 146, 0);		// 引き継ぎセーブ

				dpcnt = 20;
				dp = new adrw[dpcnt];
				for (int k=0; k!=Hiki0_adrw_Tbl.length; k++) {
					int[] ad;
					ad = Hiki0_adrw_Tbl[k];
					int m = ad[0];
					int x = ad[1];
					int y = ad[2];
					int u = ad[3];
					int v = ad[4];
					int w = ad[5];
					int h = ad[6];
					dp[k] = new adrw(im[m], x, y, u, v, w, h, 0, 0);
				}
				// The box's y works out to 590 - 60 + 4 = 534.
				dp[10] = new adrw(240, dp[3].y - 60 + 60*4/60, 0, 0, 600, 50, 3, 2, Color.rgb(0xe3, 0x2c, 0x7a));
				// The text is drawn at x 540, and its y centres the font height fhT inside the
				// 50-pixel box, then is adjusted by faT.
				dp[11] = new adrw("",
				540, dp[10].y + (50-cm.fhT)/2 - cm.faT, Color.rgb(255, 255, 255), 4);
				dp[11].f = 1;
				dp[11].g = 3;
				// java_strcpy and java_strcat build the string in cm.io_str, which is then used as
				// the label text.
				cm.java_strcpy(cm.st[90]);
				cm.java_strcat(workdata.UserID);
				dp[11].s = cm.io_str;

				// Allocated before Hiki0_SetTouch, which writes wrk[0].
				wrk = new int[16];

				Hiki0_SetTouch();
				cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
				stp = 1;
				break;

			case 1:
				int trg = 0;
				if (cm.backkey != 0) {
					play_sysse(1);
					cm.backkey = 0;
					nextjob = 32;
					cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
					stp = 2;
					break;
				}
				if (cm.touch_id_inf == 1) {
					wrk[0] = cm.touch_id_sel;
				}
				else
				if (cm.touch_id_inf == 2) {
					wrk[0] = -1;
				}
				else
				if (cm.touch_id_inf == 3) {
					trg = 1;
				}
				for (int k=0; k!=Hiki0_TouchTbl.length; k++) {
					if (k == 0) {
						if (k == wrk[0]) {
							dp[1].setcolorfill(BtnColFill);
						}
						else {
							dp[1].setcolorfill(null);
						}
					}
					if (k == 1) {
						if (k == wrk[0]) {
							dp[2].setcolorfill(BtnColFill);
						}
						else {
							dp[2].setcolorfill(null);
						}
					}
					if (k == 2) {
						if (k == wrk[0]) {
							dp[3].setcolorfill(BtnColFill);
						}
						else {
							dp[3].setcolorfill(null);
						}
					}
				}
				if (trg == 0)
					break;

				if (wrk[0] == -1)
					break;

				if (wrk[0] == 0) {
					play_sysse(1);
					nextjob = 32;
					cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
					stp = 2;
				}
				// Load goes to a separate screen, while save runs at once inside this step.
				if (wrk[0] == 1) {		// 引き継ぎロード
					play_sysse(0);
					nextjob = 35;
					cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
					stp = 2;
				}
				if (wrk[0] == 2) {		// 引き継ぎセーブ
					play_sysse(0);

					// The save needs the secret for this device's UserID first; if either request
					// fails, the failure dialog is shown.
					SecretID = GetSecret(workdata.UserID);
					if (SecretID == null) {
						cm.showdialog(cm.st[53], cm.st[54]);		// 通信に失敗しました
						stp = 3;
					}
					else {
						if (SaveTusin() == 0) {
							cm.showdialog(cm.st[53], cm.st[54]);		// 通信に失敗しました
							stp = 3;
						}
						else {
							cm.showdialog(cm.st[59], cm.st[91]);	// 処理を完了しました
							stp = 3;
						}
					}
				}
				wrk[0] = -1;
				break;

			case 2:
				if (cm.fadecnt == 0) {
					freejob();
					job = nextjob;
					// Returning skips the draw queue, because the screen has just been freed.
					return;
				}
				break;

			case 3:
				if (cm.dialogok == 1) {
					stp = 1;
				}
				break;
			}


			if (dp != null) {
				cm.dl_set(dp[0]);
				cm.dl_set(dp[1]);
				cm.dl_set(dp[2]);
				cm.dl_set(dp[3]);
				cm.dl_set(dp[10]);
				cm.dl_set(dp[11]);
			}
		}

		// 引き継ぎ処理
		public String SecretID;

		/**
		 * Requests the secret for a user ID, sending the ID's MD5 hash. The method returns the
		 * second field only when the first field is "OK". herr_ret is reset to 0 and is set to -2
		 * when a response with two or more fields is not OK, which lets callers tell a server
		 * refusal from a transport failure.
		 */
		public String GetSecret(String userid) {
			String url = "https://server.example/bin/get_secret.php?appid=your_app_id&xuuid=" + Conv_MD5(userid);
			cm.pdlgmflg = 1;
			cm.herr_ret = 0;
			byte[] da = cm.showhttpdialog(url);
			if (da != null) {
				String ds = new String(da);
				// The response is split with separator code 44; java_strequals returns 0 on a
				// match, as it does everywhere in this class.
				String[] ss = splitLine(ds, 44);
				if (ss != null && ss.length > 1) {
					if (cm.java_strequals(ss[0], "OK") == 0) {
						return ss[1];
					}
					cm.herr_ret = -2;
				}
			}
			cm.closepdialog();
			return null;
		}

		/**
		 * Posts cm.savework, keyed by the MD5 of UserID and by the MD5 of the app ID + UserID +
		 * SecretID. It returns 1 only when the first response field is "OK", and 0 on no response
		 * or any other reply.
		 */
		public int SaveTusin() {
			int ret = 0;
			cm.java_strcpy("your_app_id");
			cm.java_strcat(workdata.UserID);
			cm.java_strcat(SecretID);
			String url = "https://server.example/bin/save.php?appid=your_app_id&xuuid="
			+ Conv_MD5(workdata.UserID) + "&xsecret=" + Conv_MD5(cm.io_str);
			cm.herr_ret = 0;
			byte[] da = cm.showhttpdialog("", url, cm.savework);		// セーブデータをPOST
			cm.closepdialog();
			if (da != null) {
				String ds = new String(da);
				String[] ss = splitLine(ds, 44);
				if (ss != null && ss.length > 0 && cm.java_strequals(ss[0], "OK") == 0) {
					ret = 1;
				}
			}
			return ret;
		}

		/**
		 * Returns 1 when the body is exactly 8192 bytes, which are copied into tmpsavework; -2
		 * when a body of at least 3 bytes starts with "NG"; -1 for any other body; and 0 when
		 * there is no response. The initial -2 is overwritten on every path.
		 */
		public int LoadTusin(String olduserid) {
			int ret = -2;
			cm.java_strcpy("your_app_id");
			cm.java_strcat(olduserid);
			cm.java_strcat(SecretID);
			String url = "https://server.example/bin/load.php?appid=your_app_id&xuuid="
			+ Conv_MD5(olduserid) + "&xsecret=" + Conv_MD5(cm.io_str);
			cm.pdlgmflg = 1;
			cm.herr_ret = 0;
			byte[] da = cm.showhttpdialog(url);
			if (da != null) {
				int i;
				if (da.length == 8192) {		// ロード成功
					tmpsavework = new byte[8192];
					for (i=0; i!=da.length; i++) {
						tmpsavework[i] = da[i];
					}
					ret = 1;
				}
				else {
					if (da.length >= 3) {
						String ds = new String(da);
						String[] ss = splitLine(ds, 44);
						if (ss != null && ss.length > 0 && cm.java_strequals(ss[0], "NG") == 0) {
							ret = -2;
						}
						else {
							ret = -1;		// ロード失敗
						}
					}
					else {
						ret = -1;		// ロード失敗
					}
					cm.closepdialog();
				}
			}
			else {
				ret = 0;	// 通信失敗
			}
			return ret;
		}

		/**
		 * Holds a downloaded save until the server accepts the user change; only then is it copied
		 * into cm.savework.
		 */
		public byte[] tmpsavework;

		// 引き継ぎロード画面関連
		public int[][] Hiki1_adrw_Tbl = {
			{0, 0, 0, 0, 0, 1080, 720},
			{1, 840, 576, 0, 0, 208, 128},
			{2, 340, 470, 0, 0, 400, 120}
		};

		public int[] Hiki1_TouchTbl = {
			1, 2
		};

		public void Hiki1_SetTouch() {
		int k;
			cm.touch_list_clr();
			for (k=0; k!=Hiki1_TouchTbl.length; k++) {
				adrw d = dp[Hiki1_TouchTbl[k]];
				cm.touch_list_set(d.x, d.y, d.w, d.h, k);
			}
			wrk[0] = -1;
		}

		public EditText FirstEditText;

		/**
		 * Filled from the text field on the UI thread; it is reset to empty before the field is
		 * created, because Hiki1_MakeView copies it into the field.
		 */
		public String HikitugiUserID;

		public void Hiki1_Main() {
			switch (stp) {
			case 0:
				imcnt = 20;
				im = new Bitmap[imcnt];
				cm.getimg(im, 0, 144, 0);	// 背景

				cm.getimg(im, 1, 15, 0);		// 戻るボタン

				cm.getimg(im, 2, 147, 0);		// 決定ボタン

				dpcnt = 20;
				dp = new adrw[dpcnt];
				for (int k=0; k!=Hiki1_adrw_Tbl.length; k++) {
					int[] ad;
					ad = Hiki1_adrw_Tbl[k];
					int m = ad[0];
					int x = ad[1];
					int y = ad[2];
					int u = ad[3];
					int v = ad[4];
					int w = ad[5];
					int h = ad[6];
					dp[k] = new adrw(im[m], x, y, u, v, w, h, 0, 0);
				}

				wrk = new int[16];

				HikitugiUserID = "";

				((Activity)ca.context).runOnUiThread(new Runnable()
				{
					public void run() {
						Hiki1_MakeView();
					}
				});

				// The view creation is only posted to the UI thread, so it may not exist yet when
				// the touch areas are registered.
				Hiki1_SetTouch();
				cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
				stp = 1;
				break;

			case 1:
				int trg = 0;
				if (cm.backkey != 0) {
					play_sysse(1);
					cm.backkey = 0;
					nextjob = 34;
					cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
					stp = 2;
					break;
				}
				if (cm.touch_id_inf == 1) {
					wrk[0] = cm.touch_id_sel;
				}
				else
				if (cm.touch_id_inf == 2) {
					wrk[0] = -1;
				}
				else
				if (cm.touch_id_inf == 3) {
					trg = 1;
				}
				for (int k=0; k!=Hiki1_TouchTbl.length; k++) {
					if (k == 0) {
						if (k == wrk[0]) {
							dp[1].setcolorfill(BtnColFill);
						}
						else {
							dp[1].setcolorfill(null);
						}
					}
					if (k == 1) {
						if (k == wrk[0]) {
							dp[2].setcolorfill(BtnColFill);
						}
						else {
							dp[2].setcolorfill(null);
						}
					}
				}
				if (trg == 0)
					break;

				if (wrk[0] == -1)
					break;

				if (wrk[0] == 0) {
					play_sysse(1);
					nextjob = 34;
					cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
					stp = 2;
				}
				if (wrk[0] == 1) {
					play_sysse(0);
					// The text is read on the UI thread, so step 4 waits for wrk[1] to change.
					Hiki1_GetText();
					stp = 4;
				}
				wrk[0] = -1;
				break;

			case 2:
				if (cm.fadecnt == 0) {
					// Removing the field is posted to the UI thread before the screen data is
					// freed.
					Hiki1_FreeView();

					freejob();
					job = nextjob;
					return;
				}
				break;

			case 4:
				if (wrk[1] == 0)
					break;
				// An entry equal to this device's own ID is rejected before the empty check.
				if (cm.java_strequals(workdata.UserID, HikitugiUserID) == 0) {
					cm.showdialog(cm.st[59], cm.st[110]);		// 同じUUIDです
					stp = 3;
					break;
				}
				if (cm.java_strlength(HikitugiUserID) == 0) {
					cm.showdialog(cm.st[59], cm.st[93]);		// UUIDが入力されていません
					stp = 3;
					break;
				}
				SecretID = GetSecret(HikitugiUserID);
				if (SecretID == null) {
					// -2 from GetSecret means the server answered but refused, so the carry-over
					// failure message is used instead of the communication error.
					if (cm.herr_ret == -2) {
						cm.showdialog(cm.st[59], cm.st[94]);		// 引き継ぎに失敗しました
					}
					else {
						cm.showdialog(cm.st[53], cm.st[54]);		// 通信に失敗しました
					}
					stp = 3;
					break;
				}
				// Results 0, 1 and -2 are handled below; -1 falls through to the generic
				// carry-over failure.
				int ret = LoadTusin(HikitugiUserID);
				if (ret == 0) {		// 通信に失敗
					cm.showdialog(cm.st[53], cm.st[54]);		// 通信に失敗しました
					stp = 3;
					break;
				}
				if (ret == 1) {							// ロード成功

					// Tells the server which old ID the new ID replaces; any failure in this step
					// sets herr_ret to -3 and shows the communication error.
					String url = "http://server.example/bin/change_user.php?appid=your_app_id&xuuid="
					+ Conv_MD5(workdata.UserID) + "&xuuid_old=" + Conv_MD5(HikitugiUserID);
					cm.pdlgmflg = 1;
					cm.herr_ret = 0;
					byte[] da = cm.showhttpdialog(url);
					cm.closepdialog();

					if (da == null) {
						cm.herr_ret = -3;
					}
					else {
						String ds = new String(da);
						String[] ss = splitLine(ds, 44);
						if (ss == null || ss.length == 0) {
							cm.herr_ret = -3;
						}
						else {
							if (cm.java_strequals(ss[0], "OK") == 0) {
								int i;
								// Copies all 8192 downloaded bytes; cm.savework must be at least
								// that long.
								for (i=0; i!=tmpsavework.length; i++) {
									cm.savework[i] = tmpsavework[i];
								}
								// Whatever LoadSaveData leaves in UserID is replaced with this
								// device's ID before SaveWorkData stores the data.
								String tmpid = workdata.UserID;
								LoadSaveData();
								workdata.UserID = tmpid;
								SaveWorkData();

								cm.showdialog(cm.st[59], cm.st[92]);		// 引き継ぎ完了
								stp = 3;
							}
							else {
								cm.herr_ret = -3;
							}
						}
					}
					if (cm.herr_ret == -3) {
						cm.showdialog(cm.st[53], cm.st[54]);		// 通信に失敗しました
						stp = 3;
					}
					break;
				}
				if (ret == -2) {
					cm.showdialog(cm.st[59], cm.st[109]);		// NGの旨
					stp = 3;
					break;
				}
				cm.showdialog(cm.st[59], cm.st[94]);		// 引き継ぎに失敗しました
				stp = 3;
				break;

			case 3:
				if (cm.dialogok == 1) {
					stp = 1;
				}
				break;
			}

			if (dp != null) {
				cm.dl_set(dp[0]);
				cm.dl_set(dp[1]);
				cm.dl_set(dp[2]);
			}
		}

		/**
		 * Clears the ready flag, then posts a task that copies the field's text into
		 * HikitugiUserID and sets wrk[1] to 1.
		 */
		public void Hiki1_GetText() {
			wrk[1] = 0;
			((Activity)ca.context).runOnUiThread(new Runnable()
			{
				public void run() {
					HikitugiUserID = FirstEditText.getText().toString();
					wrk[1] = 1;
				}
			});
		}

		/**
		 * Must run on the UI thread, as Hiki1_Main arranges. It adds a single-line, transparent
		 * text field limited to 12 characters over the drawn background.
		 */
		public void Hiki1_MakeView() {
			FirstEditText = new EditText(ca.context);
			FirstEditText.setMaxLines(1);
			FirstEditText.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
			FirstEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(12) } );
			FirstEditText.setBackgroundColor(Color.TRANSPARENT);
			FirstEditText.setTextColor(Color.rgb(0, 0, 0));
			FirstEditText.setText(HikitugiUserID);
			FirstEditText.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			RelativeLayout.LayoutParams vgl3 = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
			// The margins are design units scaled by smod plus the screen offsets. Within the 1080
			// by 720 design, they leave a 500 by 64 box whose top-left corner is at (350, 220).
			vgl3.setMargins((int)(350.0F*cm.smod)+cm.dx, (int)(220.0F*cm.smod)+cm.dy, (int)(230.0F*cm.smod)+cm.dx, (int)(436.0F*cm.smod)+cm.dy);
			ca.am.layout.addView(FirstEditText, vgl3);
			SetTextViewFontSize(FirstEditText, (int)(40.0F*cm.smod));
		}

		/**
		 * The null check lets this run more than once; the field is dropped after removal.
		 */
		public void Hiki1_FreeView() {
			((Activity)ca.context).runOnUiThread(new Runnable()
			{
				public void run() {
					if (FirstEditText != null) {
						ca.am.layout.removeView(FirstEditText);
						FirstEditText = null;
					}
				}
			});
		}

		// メインゲーム画面関連
		public int[] Asobi_TouchTbl = {
			1, 2, 3, 4
		};

		/**
		 * Registers four rectangles for dp[1] to dp[4] with ids 0 to 3, and clears the recorded
		 * touch.
		 */
		public void Asobi_SetTouch() {
		int k;
			cm.touch_list_clr();
			for (k=0; k!=Asobi_TouchTbl.length; k++) {
				adrw d = dp[Asobi_TouchTbl[k]];
				cm.touch_list_set(d.x, d.y, d.w, d.h, k);
			}
			wrk[0] = -1;
		}

}
