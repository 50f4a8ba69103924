package com.d3p.menyoshi_en;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import java.util.Calendar;
import java.util.Date;

public final class agam {

	public int job;
	public int stp;
	public int nextjob;
	public cworkdata workdata;
	public acmn cm;
	public int[] GameWork;
	public int[] retjob;
	public String[] SPFileName;
	public int SelChr;
	public String SceFileName;
	public String BUFileName;
	public String BGFileName;

	public int gm_stp;

	public int LoadGameFlg;
	public int NewsViewFlg;
	public int SaveFlg;
	public int SubSelPageNo;
	public int SubStoryNo;
	private int[] EvtData;

	private adrw[] dp;
	private int dpcnt;
	private Bitmap[] im;
	private int imcnt;
	private int[] wrk;

	LightingColorFilter BtnColFill = new LightingColorFilter(Color.rgb(128, 0, 0), Color.rgb(0, 0, 128));

	// Gallery
	public void Gall_SetGallImg() {
		int i;
		for (i = 0; i != 0 + 4; i++) {
			cm.clrimg(im, 1 + i); // Image buffer
			dp[1 + i].m = null;
		}

		int chrno = SelChr;
		int m = wrk[1] * 4;
		for (i = 0; i != 0 + 4; i++, m++) {
			if (m >= wrk[5]) {
				break;
			}

			int fno = cm.java_parseInt(Gall_FileData[chrno][m * 2 + 1]);
			if (workdata.ChkGallFlg(chrno, fno) == 0) {
				cm.getimg(im, 1 + i, 44, 0);
				adrw d = dp[1 + i];
				d.m = im[1 + i];
				d.t = 0;
				d.w = 300;
				d.h = 200;

			} else {
				cm.java_strcpy(Gall_FileData[chrno][m * 2 + 0]);
				cm.java_strcat(".jpg");
				byte[] da = cm.filebuf[1].UnZipData(cm.io_str);
				cm.getimgmem(im, 1 + i, da);

				adrw d = dp[1 + i];
				d.m = im[1 + i];
				d.t = 4; // 4 = resize
				d.w = 1080;
				d.h = 720;
				d.w2 = 300;
				d.h2 = 200;
			}
		}

		dp[18].s = "" + (wrk[1] + 1) + "/" + wrk[2];
	}

	public void Gall_SetGallWorkMax(int chrno) {
		int i;
		for (i = 0; cm.java_strlength(Gall_FileData[chrno][i * 2 + 0]) != 0; i++)
			;
		wrk[5] = i;
	}

	// Save and Load
	public int[] Save_TouchTbl = { 1, 2, 3, 4, 5, 6, 7 }; // Sprite No

	public void Save_SetTouch() {
		// Reset number data
		cm.touch_list_clr();
		for (int i = 0; i != Save_TouchTbl.length; i++) {
			adrw d = dp[Save_TouchTbl[i]];
			cm.touch_list_set(d.x, d.y, d.w, d.h, i);
		}
		wrk[0] = -1; // Touch No
	}

	public int Save_Main() {

		int i, m;

		int proc = stp;

		if (proc == 0) {
			// * {Preparation process} *
			// Load image
			imcnt = 10;
			im = new Bitmap[imcnt];
			if (SaveFlg != 0) {
				cm.getimg(im, 0, 48, 0);
			} else {
				if (retjob[28] == 29) {
					cm.getimg(im, 0, 49, 0);
				} else {
					cm.getimg(im, 0, 50, 0);
				}
			}
			cm.getimg(im, 1, 51, 0);
			cm.getimg(im, 2, 15, 0);

			// Arrange sprite
			dpcnt = 50;
			dp = new adrw[dpcnt];
			for (i = 0; i != Save_adrw_Tbl.length; i++) {
				int[] ad = Save_adrw_Tbl[i];
				m = ad[0];
				int x = ad[1];
				int y = ad[2];
				int u = ad[3];
				int v = ad[4];
				int w = ad[5];
				int h = ad[6];
				dp[i] = new adrw(im[m], x, y, u, v, w, h, 0, 0);
			}

			// Work initialization
			wrk = new int[16];

			// Confirm saved game
			for (i = 0; i != 6; i++) {
				Save_SetSaveInf(i);
			}

			// Touch data setting
			Save_SetTouch();

			cm.fadeinit(0, 15, Color.rgb(0, 0, 0)); // Fade IN
			stp = 1;
		} else if (proc == 1) {
			// *** <touch process> ***
			// Go back
			if (cm.backkey != 0) {
				play_sysse(1);
				cm.backkey = 0;
				cm.fadeinit(1, 15, Color.rgb(0, 0, 0)); // Fade OUT
				wrk[1] = retjob[28];
				stp = 2;
			} else {
				boolean ok = false;
				if (cm.touch_id_inf == 1) {
					wrk[0] = cm.touch_id_sel; // Touch id
				} else if (cm.touch_id_inf == 2) {
					wrk[0] = -1;
				} else if (cm.touch_id_inf == 3) {
					ok = true;
				}
				// ---Active control of buttons --- --- --- --- --- ---
				for (i = 0; i != Save_TouchTbl.length; i++) {
					if (i == 0) {
						if (i == wrk[0]) {
							dp[1].setcolorfill(BtnColFill);
						} else {
							dp[1].setcolorfill(null);
						}
					}
					if (i == 1) {
						if (i == wrk[0]) {
							dp[2].setcolorfill(BtnColFill);
						} else {
							dp[2].setcolorfill(null);
						}
					}
					if (i == 2) {
						if (i == wrk[0]) {
							dp[3].setcolorfill(BtnColFill);
						} else {
							dp[3].setcolorfill(null);
						}
					}
					if (i == 3) {
						if (i == wrk[0]) {
							dp[4].setcolorfill(BtnColFill);
						} else {
							dp[4].setcolorfill(null);
						}
					}
					if (i == 4) {
						if (i == wrk[0]) {
							dp[5].setcolorfill(BtnColFill);
						} else {
							dp[5].setcolorfill(null);
						}
					}
					if (i == 5) {
						if (i == wrk[0]) {
							dp[6].setcolorfill(BtnColFill);
						} else {
							dp[6].setcolorfill(null);
						}
					}
					if (i == 6) {
						if (i == wrk[0]) {
							dp[7].setcolorfill(BtnColFill);
						} else {
							dp[7].setcolorfill(null);
						}
					}

				}

				if (ok && wrk[0] != -1) { // Release check
					// * {Other than touch} *
					// Save load button
					if (wrk[0] >= 0 && wrk[0] <= 5) {
						if (SaveFlg != 0) {
							play_sysse(0);
							wrk[2] = wrk[0];
							cm.showseldialog(cm.st[59], cm.st[85]); // save?
							stp = 3;
						} else {
							if (Save_LoadGameWork(wrk[0]) != 0) {
								play_sysse(0);
								cm.fadeinit(1, 15, Color.rgb(0, 0, 0)); // Fade
								wrk[1] = 20;
								stp = 2;
							}
						}
					}
					if (wrk[0] == 6) {
						// back Button
						play_sysse(1);
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0)); // Fade OUT
						wrk[1] = retjob[28];
						stp = 2;
					}
					wrk[0] = -1;
				}
			}
		} else if (proc == 2) {
			// *** {Next job preparation} ***
			// Wait for fade completion
			if (cm.fadecnt == 0) {
				int j = wrk[1];
				freejob();
				if (j != 24) {
					job = j;
				}
				return j;
			}
		} else if (proc == 3) {
			// {Game Save confirmation},
			if (cm.dialogok == 1) {
				Save_SaveGameWork(wrk[2]); // save Data
				Save_SetSaveInf(wrk[2]);
				stp = 1;
			} else if (cm.dialogok == 2) {
				stp = 1;
			}
		}

		// * {draw} *
		if (dp != null) {
			cm.dl_set(dp[0]); // Background
			for (i = 0; i != 0 + 6; i++) {
				cm.dl_set(dp[1 + i]);
				cm.dl_set(dp[20 + i]);
				cm.dl_set(dp[26 + i]);
				cm.dl_set(dp[32 + i]);
			}
			cm.dl_set(dp[7]);
		}
		return 0;
	}

	public void Save_SaveGameWork(int pos) {
		int i;
		int[] sg = workdata.SaveGameWork[pos];

		// {Save Date}
		Calendar c = Calendar.getInstance();
		c.setTime(new Date(System.currentTimeMillis()));
		GameWork[14] = c.get(Calendar.YEAR);
		GameWork[15] = c.get(Calendar.MONTH) + 1;
		GameWork[16] = c.get(Calendar.DATE);
		GameWork[17] = c.get(Calendar.HOUR_OF_DAY);
		GameWork[18] = c.get(Calendar.MINUTE);

		// Current setting value
		GameWork[30] = EvtData[0]; // event backup
		GameWork[31] = EvtData[1];
		GameWork[32] = EvtData[2];
		GameWork[33] = EvtData[3];

		// Save GameWork
		for (i = 0; i != 80; i++) {
			sg[i] = GameWork[i];
		}
		String[] sl = workdata.SaveFileName[pos];
		sl[0] = SceFileName;
		sl[1] = BUFileName;
		sl[2] = BGFileName;
		for (i = 0; i != 03; i++) {
			sl[3 + i] = SPFileName[i];
		}
		workdata.ChrABL[SelChr] = GameWork[55 + SelChr];
		SaveWorkData(); // Save Data
	}

	public int Save_LoadGameWork(int pos) {
		int ret = 0;
		String ss = workdata.SaveFileName[pos][0];
		if (cm.java_strlength(ss) != 0) {

			// Load GameWork
			int[] sg = workdata.SaveGameWork[pos];
			int i;
			for (i = 0; i != 80; i++) {
				GameWork[i] = sg[i];
			}
			String[] sl = workdata.SaveFileName[pos];
			SceFileName = sl[0];
			BUFileName = sl[1];
			BGFileName = sl[2];
			for (i = 0; i != 03; i++) {
				SPFileName[i] = sl[3 + i];
			}
			SelChr = GameWork[0];
			workdata.ChrABL[SelChr] = GameWork[55 + SelChr];
			LoadGameFlg = 1;

			// Game initialization
			gm_stp = 0;

			SubStoryNo = GameWork[1];

			ret = 1;
		}
		return ret;
	}

	public void Save_SetSaveInf(int pos) {
		String ss = workdata.SaveFileName[pos][0];

		// {Button layout processing}
		adrw bd = dp[pos + 1];

		if (dp[pos + 20] == null) {
			for (int i = 0; i != 3; i++) {
				int m = i * 6 + pos;
				dp[20 + m] = new adrw("", bd.x + 20, bd.y + 20 + (28 - cm.fhT) / 2 - cm.faT + i * 36,
						Color.rgb(0, 0, 0), 4);
				dp[20 + m].f = 2;
			}
		}

		// Bring up save information for slot
		if (cm.java_strlength(ss) != 0) {
			// {Save Data Display}
			int[] sg = workdata.SaveGameWork[pos];
			int year, mon, day, hour, min;
			String ds;

			// Name and Script title (complete version / simple version)
			adrw d = dp[pos + 20];
			cm.java_strcpy(ChrNameTbl[sg[0] * 3 + workdata.Lang]);
			cm.java_strcat("　");
			cm.java_strcat(ScriptTbl[sg[20] * 5 + 2 + workdata.Lang]); // Script title
			d.s = cm.io_str;
			// Save Date
			d = dp[pos + 26];
			year = sg[14];
			mon = sg[15];
			day = sg[16];
			hour = sg[17];
			min = sg[18];
			ds = String.format("%4d/%02d/%02d %02d:%02d", year, mon, day, hour, min);
			d.s = ds;

			if (sg[0] != 7) {
				if (sg[27] == 5) {
					// {Complete Version}
					dp[pos + 20].s = ChrNameTbl[sg[0] * 3 + workdata.Lang];
					dp[pos + 26].s = ScriptTbl[sg[20] * 5 + 2 + workdata.Lang]; // Script Title
					dp[pos + 32].s = ds; // Date

				} else {
					// {Simple Version}
					d = dp[pos + 32];
					GM_MakeABLStr(sg[0], sg[55 + sg[0]]);
					d.s = cm.io_str; // Route status Info
				}
			}
		}
	}

	public String[] banner_url;
	public String[] banner_link_url;
	public byte[][] banner_img;
	public int banner_max;

	// Main Menu Screen
	public int[] Main_TouchTbl = { 1, 2, 3, 4, 5, 7, 8, 9, 10, 11 }; // Sprite No

	public void Main_SetTouch() {
		// Reset number data
		cm.touch_list_clr();
		for (int i = 0; i != Main_TouchTbl.length; i++) {
			adrw d = dp[Main_TouchTbl[i]];
			if (workdata.ProFlg != 0 || Main_TouchTbl[i] == 2) {
				if (d.t == 4) {
					cm.touch_list_set(d.x, d.y, d.w2, d.h2, i);
				} else {
					cm.touch_list_set(d.x, d.y, d.w, d.h, i);
				}
			}
		}
		wrk[0] = -1; // Touch No
	}

	public void Main_Main() {

		int i, m;
		int proc = stp;

		if (proc == 0) {
			// * {Preparation process} *
			// Load image
			imcnt = 20;
			im = new Bitmap[imcnt];
			cm.getimg(im, 0, 171, 0); // Background
			cm.getimg(im, 1, 53, 0); // Button 1
			cm.getimg(im, 2, 54, 0); // Button 2
			cm.getimg(im, 3, 55, 0); // Button 3
			cm.getimg(im, 4, 58, 0); // Button 4
			cm.getimg(im, 5, 56, 0); // Button 5
			cm.getimg(im, 6, 59, 0); // Button 6
			cm.getimg(im, 7, 57, 0); // Button 7
			cm.getimg(im, 11, 180, 0);

			// Arrange sprite
			dpcnt = 40;
			dp = new adrw[dpcnt];
			for (i = 0; i != Main_adrw_Tbl.length; i++) {
				int[] ad = Main_adrw_Tbl[i];
				m = ad[0];
				int x = ad[1];
				int y = ad[2];
				int u = ad[3];
				int v = ad[4];
				int w = ad[5];
				int h = ad[6];
				dp[i] = new adrw(im[m], x, y, u, v, w, h, 0, 0);
			}

			// Work initialization
			wrk = new int[16];

			// Banner display
			Main_SetBanner();

			// Touch data setting
			Main_SetTouch();

			cm.fadeinit(0, 15, Color.rgb(0, 0, 0)); // Fade IN
			if (banner_max == 0) {
				stp = 8;
				return;
			}
			if (NewsViewFlg == 0 && workdata.ProFlg == 1) {
				NewsViewFlg = 1;
				Main_SetNewDialog();
			} else {
				stp = 1;
			}
		} else if (proc == 1) {
			// *** <touch process> ***
			// Return

			if (cm.backkey != 0) {
				cm.backkey = 0;
				cm.fg |= 0x400;
			} else {
				boolean ok = false;
				if (cm.touch_id_inf == 1) {
					wrk[0] = cm.touch_id_sel; // Touch id
				} else if (cm.touch_id_inf == 2) {
					wrk[0] = -1;
				} else if (cm.touch_id_inf == 3) {
					ok = true;
				}
				// ---Active control of buttons --- --- --- --- --- ---
				for (i = 0; i != Main_TouchTbl.length; i++) {
					if (i == 0) {
						if (i == wrk[0]) {
							dp[1].setcolorfill(BtnColFill);
						} else {
							dp[1].setcolorfill(null);
						}
					}
					if (i == 1) {
						if (i == wrk[0]) {
							dp[2].setcolorfill(BtnColFill);
						} else {
							dp[2].setcolorfill(null);
						}
					}
					if (i == 2) {
						if (i == wrk[0]) {
							dp[3].setcolorfill(BtnColFill);
						} else {
							dp[3].setcolorfill(null);
						}
					}
					if (i == 3) {
						if (i == wrk[0]) {
							dp[4].setcolorfill(BtnColFill);
						} else {
							dp[4].setcolorfill(null);
						}
					}
					if (i == 4) {
						if (i == wrk[0]) {
							dp[5].setcolorfill(BtnColFill);
						} else {
							dp[5].setcolorfill(null);
						}
					}
					if (i == 5) {
						if (i == wrk[0]) {
							dp[7].setcolorfill(BtnColFill);
						} else {
							dp[7].setcolorfill(null);
						}
					}
					if (i == 9) {
						if (i == wrk[0]) {
							dp[11].setcolorfill(BtnColFill);
						} else {
							dp[11].setcolorfill(null);
						}
					}
				}
				if (ok && wrk[0] != -1) { // Release check
					// * {Other than touch} *
					if (wrk[0] == 0) {
						play_sysse(0);
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0)); // Fade
						nextjob = 30;
						stp = 2;
					}

					if (wrk[0] == 1) {
						// * New Game
						play_sysse(0);
						SetActLog(0, 0, 0);
						// * {Initial settings for new games}
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0)); // Fade
						SelChr = 7;
						SceFileName = ScriptTbl[0]; // Script file name
						// Game initialization
						Game_InitGameWork(3);
						nextjob = 20;
						stp = 2;
					}
					if (wrk[0] == 2) {
						// Load
						play_sysse(0);
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0)); // Fade
						retjob[28] = 29; // Return job
						nextjob = 28;
						SaveFlg = 0;
						stp = 2;
					}

					if (wrk[0] == 3) {
						play_sysse(0);
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0)); // Fade
						nextjob = 32;
						stp = 2;
					}
					if (wrk[0] == 4) {
						play_sysse(0);
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0)); // Fade
						nextjob = 36;
						stp = 2;
					}
					if (wrk[0] == 5) {
						// News
						play_sysse(0);
						Main_SetNewDialog();
					}
					if (wrk[0] == 6) {
						// Banner
						play_sysse(0);
						wrk[3] = wrk[1];
						cm.showseldialog(cm.st[59], cm.st[105]); // Confirm opening link
						stp = 5;
					}
					if (wrk[0] == 7) {
						// Banner
						play_sysse(0);
						{
							int bpos = wrk[1] + 1;
							if (bpos >= banner_max) {
								bpos = 0;
							}
							wrk[3] = bpos;
						}
						cm.showseldialog(cm.st[59], cm.st[105]); // Confirm opening link
						stp = 5;
					}
					if (wrk[0] == 8) {
						// Banner
						play_sysse(0);
						{
							int bpos = wrk[1] + 2;
							if (bpos >= banner_max) {
								bpos -= banner_max;
							}
							wrk[3] = bpos;
						}
						cm.showseldialog(cm.st[59], cm.st[105]); // Confirm opening link
						stp = 5;
					}
					if (wrk[0] == 9) {
						play_sysse(0);
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0)); // Fade
						SubSelPageNo = 0;
						nextjob = 16;
						stp = 2;
					}

					wrk[0] = -1;
				}
			}
		} else if (proc == 2) {
			// *** {Next job preparation} ***
			// Wait for fade completion
			if (cm.fadecnt == 0) {
				workdata.ProFlg = 1; // Progress OK
				SaveWorkData();
				freejob();
				job = nextjob;
			}
		} else if (proc == 4) {
			if (cm.dialogok == -1) {
				cm.showseldialog(cm.st[59], cm.st[105]); // Confirm opening link
				stp = 6;
			}
			if (cm.dialogok == 1) {
				stp = 1;
			}
			if (cm.dialogok == 3) {
				cm.showdialog(cm.st[53], cm.st[108]);
				stp = 7;
			}
		} else if (proc == 5) {
			if (cm.dialogok == 1) {
				SetActLogUrl(2, banner_link_url[wrk[3]]);
				gosite(banner_link_url[wrk[3]]);
				stp = 1;
			}
			if (cm.dialogok == 2) {
				stp = 1;
			}
		} else if (proc == 6) {
			if (cm.dialogok == 1) {
				cm.dialogok = 0;
				SetActLogUrl(3, cm.WebLinkUrl);
				gosite(cm.WebLinkUrl);
				stp = 4;
			}
			if (cm.dialogok == 2) {
				cm.dialogok = 0;
				stp = 4;
			}
		} else if (proc == 7) {
			if (cm.dialogok == 1) {
				stp = 1;
			}
		} else if (proc == 8) {
			// Download banner address
			String[] tbl = { "jp", "en", "ch" };
			String url = "http://app-server.example/bin/banner_ex.php?appid=YOUR_APP_ID&max=8&xuuid="
					+ Conv_MD5(workdata.UserID) + "&lang=" + tbl[workdata.Lang];
			cm.pdlgmflg = 1;
			cm.herr_ret = 0;
			byte[] da = cm.showretryhttpdialog(url);
			if (da == null) {
				cm.herr_ret = -3; // Server error
			} else {
				String ds = new String(da);
				String[] ss = splitLine(ds, ',');
				if (ss == null || (ss != null && ss.length <= 1)) {
					// Loading failure
					cm.herr_ret = -3; // Server error
				} else {
					if (cm.java_strequals(ss[0], "OK") != 0) {
						cm.herr_ret = -3; // Server error
					} else {
						banner_max = (ss.length - 1) / 2;
						banner_url = new String[banner_max];
						banner_link_url = new String[banner_max];
						banner_img = new byte[banner_max][];
						for (i = 0; i != banner_max; i++) {
							banner_url[i] = ss[i * 2 + 0 + 1];
							banner_link_url[i] = ss[i * 2 + 1 + 1];
						}
						stp = 9;
						return;
					}
				}
			}
		} else if (proc == 9) {
			// Download banner image
			for (i = 0; i != banner_max; i++) {
				cm.pdlgmflg = 1;
				cm.herr_ret = 0;
				banner_img[i] = cm.showretryhttpdialog(banner_url[i]);
			}
			cm.closepdialog();
			if (banner_img[0] == null) {
				cm.herr_ret = -3; // Server error
			} else {
				Main_SetBanner();

				if (NewsViewFlg == 0 && workdata.ProFlg == 1) {
					NewsViewFlg = 1;
					Main_SetNewDialog();
				} else {
					stp = 1;
				}
			}
		}

		// * {描画バッファ指定} *
		if (dp != null) {
			cm.dl_set(dp[0]); // Background

			cm.dl_set(dp[1]);
			cm.dl_set(dp[2]);
			cm.dl_set(dp[3]);
			cm.dl_set(dp[4]);
			cm.dl_set(dp[5]);
			cm.dl_set(dp[7]);
			if (dp[8].m != null) {
				cm.dl_set(dp[8]);
			}
			if (dp[9].m != null) {
				cm.dl_set(dp[9]);
			}
			if (dp[10].m != null) {
				cm.dl_set(dp[10]);
			}
			cm.dl_set(dp[11]);

			if (workdata.ProFlg == 0) {
				cm.dl_set(dp[6]);
				cm.dl_set(dp[12]);
			}
		}

		if (cm.herr_ret != 0) {
			// Move to error screen
			job = 43;
		}
	}

	public void Main_SetNewDialog() {
		// Get News
		String[] tbl = { "jp", "en", "ch" };
		cm.showwebdialog(cm.st[84], "http://app-server.example/bin/information_ex.php?appid=YOUR_APP_ID&xuuid="
				+ Conv_MD5(workdata.UserID) + "&lang=" + tbl[workdata.Lang]);
		stp = 4;
	}

}
