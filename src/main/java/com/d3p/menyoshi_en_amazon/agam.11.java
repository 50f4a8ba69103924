/*
 * Runs two screens as per-frame step machines: character select (ChrSel_Main) and a per-character
 * menu (ChrMenu_Main). There are also helpers that open a notice web dialog and fill banner slots.
 * Each Main method is called repeatedly and branches on stp. Step 0 loads bitmaps into im and
 * builds the draw entries in dp from a table. Step 1 reads the back key and touch input. Step 2
 * waits for cm.fadecnt to reach 0, then calls freejob and sets job to nextjob. The menu adds steps
 * 3 to 6 for a purchase through ca.am, which records the result in workdata and refreshes the buy
 * buttons. Every frame ends by passing the visible dp entries to cm.dl_set.
 */
package com.d3p.menyoshi_en_amazon;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LightingColorFilter;

import com.d3p.yuukaku.NDKLib;

//メイン画面関連
public final class agam {
	public acmn cm;
	public acan ca;
	public cworkdata workdata;

	/**
	 * job takes the value of nextjob once the step 2 wait ends; stp is the step each Main method
	 * branches on.
	 */
	public int job;
	public int stp;
	public int nextjob;

	/**
	 * Scratch ints, reallocated with 16 entries at each screen's step 0. wrk[0] is the touched id
	 * or -1. In the menu, wrk[1] and wrk[2] lock the last two buttons, wrk[3] is the chosen
	 * purchase slot and wrk[4] is a timeout counter. Main_SetBanner uses wrk[1] as its first
	 * banner index.
	 */
	private int[] wrk;

	/**
	 * Bitmaps and draw entries for the current screen, recreated at step 0 with the sizes stored
	 * in imcnt and dpcnt.
	 */
	private Bitmap[] im;
	private adrw[] dp;
	private int dpcnt;
	private int imcnt;

	public int[] GameWork;

	public byte[][] PsbBuf;

	public String SceFileName;
	public int SelChr;

	/**
	 * banner_img holds raw image bytes for each of banner_max banners; Main_SetBanner decodes them
	 * into im slots 8 to 10.
	 */
	public int banner_max;
	public String[] banner_url;
	public String[] banner_link_url;
	public byte[][] banner_img;
	//--------------------------------------------------------
	public static int[] ChrMaskTbl = {
		0,4,2,1,3,5
	};
	/**
	 * Emote file names indexed by SelChr 0 to 5; the last two entries name the same file.
	 */
	String[] ChrMenuEmoteTbl = {
		"tko_000.psb","tkh_000.psb","kgr_000.psb","kag_001.psb","irh_000.psb","irh_000.psb"
	};
	/**
	 * LightingColorFilter multiplies each channel by mul/255 and adds add. A highlighted button
	 * keeps about half its red, loses its green and gets blue 128; BtnDIColFill roughly halves
	 * every channel for locked buttons.
	 */
	LightingColorFilter BtnColFill = new LightingColorFilter(Color.rgb(128,0,0),Color.rgb(0,0,128));
	LightingColorFilter BtnDIColFill = new LightingColorFilter(Color.rgb(128,128,128),Color.rgb(0,0,0));
	//--------------------------------------------------------
	//お知らせ画面セット
	public void Main_SetNewDialog() {
		// Indexed by workdata.Lang, so Lang must be 0 to 2.
		String[] s = {
			"jp","en","ch"
		};
		// The user ID goes through Conv_MD5 before it is placed in the query, and s[workdata.Lang]
		// supplies the language parameter.
		cm.showwebdialog(cm.st[84],"http://info.example/bin/information_ex.php?appid=YOUR_APP_ID&xuuid="+Conv_MD5(workdata.UserID)+"&lang="+s[workdata.Lang]);
		stp = 4;
	}
	//--------------------------------------------------------
	//バナーセット
	public void Main_SetBanner() {
		// With no banners, the slots keep whatever they held.
		if (banner_max != 0) {
			wrk[1] = cm.getrand(banner_max);
			// Fills slots 8 to 10 with consecutive banners from a random start, wrapping around.
			// For example, banner_max 4 and start 3 give banners 3, 0, 1.
			for (int i=0;i!=3;i++) {
				int bpos = wrk[1] +i;
				// A loop rather than a single subtraction, because start+i can exceed twice
				// banner_max. For example, banner_max 1 and i 2 gives 2, then 1, then 0, so the
				// same banner repeats.
				while (bpos >= banner_max) {
					bpos -= banner_max;
				}
				// A banner with no image bytes leaves its slot untouched.
				if (banner_img[bpos] != null) {
					// The entry drops its bitmap before cm.clrimg clears the image slot.
					dp[8+i].m = null;
					cm.clrimg(im,8+i);
					cm.getimgmem(im,8+i,banner_img[bpos]);
					adrw d = dp[8+i];
					d.m = im[8+i];
					d.w2 = 576;
					d.h2 = 90;
					d.t = 4;
					d.w = im[8+i].getWidth();
					d.h = im[8+i].getHeight();
				}
			}
		}
	}
	//--------------------------------------------------------
	//バナー消去
	public void Main_ClrBanner() {
		for (int i=0;i!=banner_max;i++) {
			banner_url = null;
			banner_link_url = null;
			banner_img = null;
		}
		// With banner_max at 0, Main_SetBanner does nothing until banners are set again.
		banner_max = 0;
	}
	//--------------------------------------------------------
	public int[] ChrSel_TouchTbl = {
		2,3,4,5,6,7,1,8
	};
	/**
	 * Touch id i maps to a dp index. Here ids 0 to 5 are dp[1] to dp[6]. In ChrSel_TouchTbl above,
	 * ids 0 to 5 are the character buttons dp[2] to dp[7], 6 is dp[1] and 7 is dp[8].
	 */
	public int[] ChrMenu_TouchTbl = {
		1,2,3,4,5,6
	};
	//--------------------------------------------------------
	public void ChrSel_SetChrSelInf(int no) {
		// Every entry for character no is placed relative to its button dp[2+no].
		adrw bd = dp[2+no];
		// The portrait and four text rows are created only on the first call for a given dp array;
		// later calls only refresh their texts.
		if (dp[10+no] == null) {
			int x = bd.x +(10);
			int y = bd.y +(20);
			int u = 0;
			int v = 0;
			int w = 112;
			int h = 112;
			dp[10+no] = new adrw(im[3+no],x,y,u,v,w,h,0,0);
			for (int i=0;i!=4;i++) {
				// Row i of character no goes in dp[20+i*6+no], so the blocks start at 20, 26, 32
				// and 38. For example, no 2 and i 3 give dp[40]. Each row sits 30 px below the
				// previous one.
				int m = 20 +(i*6)+ no;
				dp[m] = new adrw("",bd.x +(112+10+8)-4,bd.y +(20+(22-cm.fhS)/2)-cm.faS +(30*i),Color.rgb(0, 0, 0),1);
				dp[m].f = 2;
			}
		}
		adrw d = dp[20 +no];
		// ChrNameTbl holds three names per character. For Lang 1 only that name is shown; other
		// languages append the Lang 1 name in brackets.
		if (workdata.Lang == 1) {
			d.s = ChrNameTbl[no*3+workdata.Lang];
		} else {
			d.s = ChrNameTbl[no*3+workdata.Lang] +"("+ChrNameTbl[no*3+1] +")";
		}
		d.c = Color.rgb(235, 109, 165);
		//
		d = dp[26 +no];
		// Three description strings per character start at cm.st[62]; for example, no 1 uses
		// st[65], st[66] and st[67].
		d.s = cm.st[62+(no*3)+0];
		//
		d = dp[32 +no];
		d.s = cm.st[62+(no*3)+1];
		//
		d = dp[38 +no];
		d.s = cm.st[62+(no*3)+2];
	}
	//--------------------------------------------------------
	public void ChrSel_SetTouch() {
		// The id registered is the table position i, not the dp index; wrk[0] and the highlight
		// loop compare against that position.
		cm.touch_list_clr();
		for (int i=0;i!=ChrSel_TouchTbl.length;i++) {
			adrw d = dp[ ChrSel_TouchTbl[i] ];
			//キャラボタンは無効マスクが無い時だけ登録
			if (ChrSel_TouchTbl[i] > 7 || dp[48+i] == null) {
				cm.touch_list_set(d.x,d.y,d.w,d.h,i);
			}
		}
		wrk[0] = -1;
	}
	//--------------------------------------------------------
	public void ChrSel_Main() {
		// Step 0 runs once per entry into this screen and must finish before step 1 reads dp and
		// wrk.
		if (stp == 0) {
			//
			imcnt = 10;
			// Slots 0, 1, 2 and 9 hold screen parts, and slots 3 to 8 hold the six character
			// images used by ChrSel_SetChrSelInf.
			im = new Bitmap[imcnt];
			cm.getimg(im,0,60,0);
			cm.getimg(im,1,61,0);
			for (int i=0;i!=6;i++) {
				cm.getimg(im,3+i,62+i,0);
			}
			cm.getimg(im,2,15,0);
			cm.getimg(im,9,69,0);
			//
			dpcnt = 60;
			dp = new adrw[dpcnt];
			// Each table row is {image slot, x, y, u, v, w, h} and becomes dp[i] in order. This
			// gives the buttons dp[2] to dp[7] and dp[1], dp[8] used below.
			for (int i=0;i!=ChrSel_adrw_Tbl.length;i++) {
				int[] ad = ChrSel_adrw_Tbl[i];
				int m = ad[0];
				int x = ad[1];
				int y = ad[2];
				int u = ad[3];
				int v = ad[4];
				int w = ad[5];
				int h = ad[6];
				dp[i] = new adrw(im[m],x,y,u,v,w,h,0,0);
			}
			//
			wrk = new int[16];
			//
			for (int i=0;i!=6;i++) {
				// Must run after the table loop because it reads the positions of dp[2+no].
				ChrSel_SetChrSelInf(i);
			}
			for (int i=0;i!=6;i++) {
				if (i >= 6) {
					int cno = ChrMaskTbl[i];
					dp[48+cno] = new adrw(
						dp[2+cno].x,dp[2+cno].y,
						0,0,dp[7].w,dp[7].h,
						3,2,
						Color.argb(128, 0, 0, 0));
				} else if (i == 5) {
					// A mask over the sixth button is made only when both end flags for character
					// 4 are 0. Its presence in dp[53] removes that button's touch area and
					// highlight, so ChrSel_SetTouch has to run after this loop.
					if ((workdata.ChkEndFlg(4,0) == 0) && (workdata.ChkEndFlg(4,1) == 0)) {
						dp[48+5] = new adrw(
								dp[7].x,dp[7].y,
								0,0,dp[7].w,dp[7].h,
								3,2,
								Color.argb(128, 0, 0, 0));
					}
				}
			}
			//
			ChrSel_SetTouch();
			//
			cm.fadeinit(0, 15,Color.rgb(0, 0, 0));
			stp = 1;
		} else if (stp == 1) {
			//
			if (cm.backkey != 0) {
				// The back key leads to job 29, the same target as touch id 6.
				play_sysse(1);
				cm.backkey = 0;

				cm.fadeinit(1, 15,Color.rgb(0, 0, 0));
				nextjob = 29;
				stp = 2;
			} else {
				//タッチ処理
				int ok = 0;
				// touch_id_inf 1 stores the touched id, 2 clears it and 3 confirms. A confirm acts
				// only if an id is still stored.
				if (cm.touch_id_inf == 1) {
					wrk[0] = cm.touch_id_sel;
				}
				if (cm.touch_id_inf == 2) {
					wrk[0] = -1;
				}
				if (cm.touch_id_inf == 3) {
					ok = 1;
				}
				//カーソル選択表示
				for (int i=0;i!=ChrSel_TouchTbl.length;i++) {
					// Masked characters are skipped, so their fill is never changed.
					if (i == 0) {
						if (dp[48+0] == null) {
							if (i == wrk[0]) {
								dp[2].setcolorfill(BtnColFill);
							} else {
								dp[2].setcolorfill(null);
							}
						}
					}
					if (i == 1) {
						if (dp[48+1] == null) {
							if (i == wrk[0]) {
								dp[3].setcolorfill(BtnColFill);
							} else {
								dp[3].setcolorfill(null);
							}
						}
					}
					if (i == 2) {
						if (dp[48+2] == null) {
							if (i == wrk[0]) {
								dp[4].setcolorfill(BtnColFill);
							} else {
								dp[4].setcolorfill(null);
							}
						}
					}
					if (i == 3) {
						if (dp[48+3] == null) {
							if (i == wrk[0]) {
								dp[5].setcolorfill(BtnColFill);
							} else {
								dp[5].setcolorfill(null);
							}
						}
					}
					if (i == 4) {
						if (dp[48+4] == null) {
							if (i == wrk[0]) {
								dp[6].setcolorfill(BtnColFill);
							} else {
								dp[6].setcolorfill(null);
							}
						}
					}
					if (i == 5) {
						if (dp[48+5] == null) {
							if (i == wrk[0]) {
								dp[7].setcolorfill(BtnColFill);
							} else {
								dp[7].setcolorfill(null);
							}
						}
					}
					if (i == 6) {
						if (i == wrk[0]) {
							dp[1].setcolorfill(BtnColFill);
						} else {
							dp[1].setcolorfill(null);
						}
					}
					if (i == 7) {
						if (i == wrk[0]) {
							dp[8].setcolorfill(BtnColFill);
						} else {
							dp[8].setcolorfill(null);
						}
					}
				}
				if (ok != 0) {
					if (wrk[0] != -1) {
						// Ids 0 to 5 store the character in SelChr for ChrMenu_Main and lead to
						// job 27; id 7 leads to job 31.
						if ((wrk[0] >= 0) && (wrk[0] <= 5)) {
							play_sysse(0);
							SelChr = wrk[0];
							cm.fadeinit(1, 15,Color.rgb(0, 0, 0));
							nextjob = 27;
							stp = 2;
						}
						if (wrk[0] == 6) {
							play_sysse(1);
							cm.fadeinit(1, 15,Color.rgb(0, 0, 0));
							nextjob = 29;
							stp = 2;
						}
						if (wrk[0] == 7) {
							play_sysse(0);
							cm.fadeinit(1, 15,Color.rgb(0, 0, 0));
							nextjob = 31;
							stp = 2;
						}
						// Cleared so that one confirm acts only once.
						wrk[0] = -1;
					}
				}
			}
		} else if (stp == 2) {
			// Input is ignored here; the screen keeps drawing until the fade count reaches 0.
			if (cm.fadecnt == 0) {
				freejob();
				job = nextjob;
			}
		}
		//
		if (dp != null) {
			// Drawing order is the background, then each character's button, portrait and four
			// rows, then dp[1] and dp[8]. The masks come last so that they cover the buttons.
			cm.dl_set(dp[0]);
			for (int i=0;i!=6;i++) {
				cm.dl_set(dp[2+i]);
				cm.dl_set(dp[10+i]);
				cm.dl_set(dp[20+i]);
				cm.dl_set(dp[26+i]);
				cm.dl_set(dp[32+i]);
				cm.dl_set(dp[38+i]);
			}
			cm.dl_set(dp[1]);
			cm.dl_set(dp[8]);
			for (int i=0;i!=6;i++) {
				if (dp[48+i] != null) {
					cm.dl_set(dp[48+i]);
				}
			}
		}
	}
	//--------------------------------------------------------
	public void ChrMenu_SetTouch() {
		cm.touch_list_clr();
		for (int i=0;i!=ChrMenu_TouchTbl.length;i++) {
			adrw d = dp[ ChrMenu_TouchTbl[i] ];
			// Buttons without a bitmap, such as dp[6] for SelChr 5, get no touch area, so this
			// must follow ChrMenu_SetBuyBtn.
			if (d.m != null) {
				cm.touch_list_set(d.x,d.y,d.w,d.h,i);
			}
		}
		wrk[0] = -1;
	}
	//--------------------------------------------------------
	public void ChrMenu_Main() {
		// Set while this screen runs and reset to 0 when step 2 leaves it.
		cm.layflg = 1;
		//
		if (stp == 0) {
			imcnt = 20;
			im = new Bitmap[imcnt];
			// Image 0 is 70+SelChr, and slot 11 uses a different image for SelChr 5.
			cm.getimg(im,0,SelChr +70,0);
			cm.getimg(im,1,15,0);
			cm.getimg(im,2,79,0);
			cm.getimg(im,3,78,0);
			cm.getimg(im,4,83,0);
			cm.getimg(im,5,85,0);
			cm.getimg(im,6,87,0);
			if (SelChr != 5) {
				cm.getimg(im,11,166,0);
			} else {
				cm.getimg(im,11,167,0);
			}
			cm.getimg(im,12,168,0);
			cm.getimg(im,13,169,0);
			//
			cm.getimg(im,7,77,0);
			cm.getimg(im,8,89,0);
			cm.getimg(im,9,90,0);
			cm.getimg(im,10,91,0);
			cm.getimg(im,14,88,0);
			//
			dpcnt = 40;
			dp = new adrw[dpcnt];
			for (int i=0;i!=ChrMenu_adrw_Tbl.length;i++) {
				int[] ad = ChrMenu_adrw_Tbl[i];
				int m = ad[0];
				int x = ad[1];
				int y = ad[2];
				int u = ad[3];
				int v = ad[4];
				int w = ad[5];
				int h = ad[6];
				dp[i] = new adrw(im[m],x,y,u,v,w,h,0,0);
			}
			//
			GM_MakeABLStr(SelChr,workdata.ChrABL[SelChr]);
			dp[20] = new adrw(
					cm.io_str,
					dp[7].x+(140),dp[7].y+(80-cm.fhT2)/2-cm.faT2,
					Color.rgb(255,255,255),Color.rgb(0,0,0),4);
			dp[20].f = 18;
			//
			if (workdata.ChkEndFlg(SelChr,0) != 0) {
				dp[8].m = im[9];
			}
			if (workdata.ChkEndFlg(SelChr,1) != 0) {
				dp[9].m = im[10];
			}
			dp[3].g = 3;
			dp[7].g = 3;
			dp[8].g = 3;
			dp[9].g = 3;
			dp[20].g = 3;
			dp[10].g = 3;
			//
			wrk = new int[16];
			//
			if (workdata.ChkEndFlg(SelChr,0) == 0) {
				if (workdata.ChkEndFlg(SelChr,1) == 0) {
					wrk[1] = 1;
					wrk[2] = 1;
				}
			}
			//
			ChrMenu_SetBuyBtn();
			//
			ChrMenu_SetEmote();
			//
			ChrMenu_SetTouch();
			//
			cm.fadeinit(0, 15,Color.rgb(0, 0, 0));
			stp = 1;
		} else if (stp == 1) {
			// The back key and touch id 0 both lead to job 30.
			if (cm.backkey != 0) {
				play_sysse(1);
				cm.backkey = 0;

				cm.fadeinit(1, 15,Color.rgb(0, 0, 0));
				nextjob = 30;
				stp = 2;
			} else {
				//タッチ処理
				int ok = 0;
				if (cm.touch_id_inf == 1) {
					wrk[0] = cm.touch_id_sel;
				}
				if (cm.touch_id_inf == 2) {
					wrk[0] = -1;
				}
				if (cm.touch_id_inf == 3) {
					ok = 1;
				}
				//カーソル選択表示
				for (int i=0;i!=ChrMenu_TouchTbl.length;i++) {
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
						if (wrk[1] != 0) {
							dp[5].setcolorfill(BtnDIColFill);
						} else {
							if (i == wrk[0]) {
								dp[5].setcolorfill(BtnColFill);
							} else {
								dp[5].setcolorfill(null);
							}
						}
					}
					if (i == 5) {
						if (wrk[2] != 0) {
							dp[6].setcolorfill(BtnDIColFill);
						} else {
							if (i == wrk[0]) {
								dp[6].setcolorfill(BtnColFill);
							} else {
								dp[6].setcolorfill(null);
							}
						}
					}
				}
				if (ok != 0) {
					if (wrk[0] != -1) {
						if (wrk[0] == 0) {
							play_sysse(1);
							cm.fadeinit(1, 15,Color.rgb(0, 0, 0));
							nextjob = 30;
							stp = 2;
						}
						// Id 1 starts column 0 of StartScriptTbl with Game_InitGameWork(4) and
						// goes to job 20.
						if (wrk[0] == 1) {
							play_sysse(0);
							cm.fadeinit(1, 15,Color.rgb(0, 0, 0));
							SceFileName = StartScriptTbl[SelChr][0];
							Game_InitGameWork(4);
							nextjob = 20;
							stp = 2;
						}
						if (wrk[0] == 2) {
							play_sysse(0);
							cm.fadeinit(1, 15,Color.rgb(0, 0, 0));
							nextjob = 26;
							stp = 2;
						}
						// Id 3 starts a purchase of slot 0 if it is not bought; otherwise it goes
						// to job 33.
						if (wrk[0] == 3) {
							play_sysse(0);
							if (workdata.ChkBuyFlg(SelChr,0) == 0) {
								wrk[3] = 0;
								ca.am.IABInit();
								stp = 3;
							} else {
								cm.fadeinit(1, 15,Color.rgb(0, 0, 0));
								nextjob = 33;
								stp = 2;
							}
						}
						if (wrk[0] == 4) {
							// Ids 4 and 5 check wrk[1] and wrk[2], so a locked button does nothing
							// on confirm. Once bought, they start columns 15 and 16 of
							// StartScriptTbl.
							if (wrk[1] == 0) {
								play_sysse(0);
								if (workdata.ChkBuyFlg(SelChr,1) == 0) {
									wrk[3] = 1;
									ca.am.IABInit();
									stp = 3;
								} else {
									cm.fadeinit(1, 15,Color.rgb(0, 0, 0));
									SceFileName = StartScriptTbl[SelChr][15];
									Game_InitGameWork(0);
									nextjob = 20;
									stp = 2;
								}
							}
						}
						if (wrk[0] == 5) {
							if (wrk[2] == 0) {
								play_sysse(0);
								if (workdata.ChkBuyFlg(SelChr,2) == 0) {
									wrk[3] = 2;
									ca.am.IABInit();
									stp = 3;
								} else {
									cm.fadeinit(1, 15,Color.rgb(0, 0, 0));
									SceFileName = StartScriptTbl[SelChr][16];
									Game_InitGameWork(0);
									nextjob = 20;
									stp = 2;
								}
							}
						}
						wrk[0] = -1;
					}
				}
			}
		} else if (stp == 2) {
			if (cm.fadecnt == 0) {
				// Both this flag and dp[10] in the draw list depend on GameWork[29] being 2.
				if (GameWork[29] == 2) {
					GameWork[29] = 0;
				}
				cm.layflg = 0;
				Evt_DelEmotePlayer(0);
				freejob();
				ca.am.IABFree();
				job = nextjob;
			}
		} else if (stp == 3) {
			// IABInitFlg values 1 and 2 both go on to buying. Value 3 shows a dialog, and step 4
			// waits for dialogok before freeing and returning to input. Any other value keeps
			// waiting.
			if (ca.am.IABInitFlg == 1) {
				stp = 5;
			} else if (ca.am.IABInitFlg == 2) {
				stp = 5;
			} else if (ca.am.IABInitFlg == 3) {
				cm.showdialog(cm.st[97],cm.st[98]);
				stp = 4;
			}
		} else if (stp == 4) {
			if (cm.dialogok != 0) {
				ca.am.IABFree();
				stp = 1;
			}
		} else if (stp == 5) {
			// PurchaseFlg is reset so that any later nonzero value belongs to this purchase.
			wrk[4] = 0;
			ca.am.PurchaseFlg = 0;
			// Item ids are stored three per character; for example, SelChr 2 with wrk[3] 1 gives
			// index 7.
			ca.am.BuyItem( ca.am.IAB3_ItemIdTbl[ (SelChr *3) +wrk[3] ] );
			stp = 6;
		} else if (stp == 6) {
			// Frames are counted only while AppMartBuyFlg is 2 and no result has arrived; after 20
			// such frames the screen returns to step 1.
			if ((ca.am.AppMartBuyFlg == 2) && (ca.am.PurchaseFlg == 0)) {
				//タイムアウト監視
				wrk[4]++;
				if (wrk[4] >= 20) {
					stp = 1;
				}
			}
			//
			if (ca.am.PurchaseFlg != 0) {
				//wrk[3] : 選択項目
				if ((ca.am.PurchaseFlg == 1) || (ca.am.PurchaseFlg == 107)) {
					// PurchaseFlg 1 and 107 both count as bought: the flag is saved, and
					// ChrMenu_SetBuyBtn swaps in the bought images. Value 1 logs the purchase and
					// returns, while 107 first shows the st[99] dialog.
					workdata.OnBuyFlg(SelChr,wrk[3]);
					SaveWorkData();
					//ロック解除
					ChrMenu_SetBuyBtn();
					//
					if (ca.am.PurchaseFlg == 1) {
						SetActLog(1,SelChr+1,wrk[3]);
						ca.am.IABFree();
						stp = 1;
					} else {
						cm.showdialog(cm.st[59],cm.st[99]);
						stp = 4;
					}
				} else {
					// Value -905 shows st[101] and any other failure shows st[100]; both wait in
					// step 4.
					if (ca.am.PurchaseFlg == -905) {
						//キャンセル
						cm.showdialog(cm.st[59],cm.st[101]);
					} else {
						//エラー
						cm.showdialog(cm.st[59],cm.st[100]);
					}
					stp = 4;
				}
			}
		}
		//
		if (dp != null) {
			cm.dl_set(dp[0]);
			//
			cm.dl_set(dp[1]);
			cm.dl_set(dp[2]);
			cm.dl_set(dp[3]);
			cm.dl_set(dp[4]);
			// dp[5] and dp[6] are skipped when ChrMenu_SetBuyBtn left them without a bitmap.
			if (dp[5].m != null) {
				cm.dl_set(dp[5]);
			}
			if (dp[6].m != null) {
				cm.dl_set(dp[6]);
			}
			cm.dl_set(dp[7]);
			cm.dl_set(dp[8]);
			cm.dl_set(dp[9]);
			//
			cm.dl_set(dp[20]);
			if (GameWork[29] == 2) {
				if (workdata.ChkBuyFlg(SelChr,0) == 0) {
					cm.dl_set(dp[10]);
				}
			}
		}
	}
	//--------------------------------------------------------
	public void ChrMenu_SetBuyBtn() {
		// An unbought slot shows image 11, 12 or 13 and a bought one shows 4, 5 or 6. SelChr 5 has
		// no third button. This needs dp and im from step 0.
		if (workdata.ChkBuyFlg(SelChr,0) == 0) {
			dp[4].m = im[11];
		} else {
			dp[4].m = im[4];
		}
		///////////////////
		if (workdata.ChkBuyFlg(SelChr,1) == 0) {
			dp[5].m = im[12];
		} else {
			dp[5].m = im[5];
		}
		///////////////////
		if (SelChr != 5) {
			if (workdata.ChkBuyFlg(SelChr,2) == 0) {
				dp[6].m = im[13];
			} else {
				dp[6].m = im[6];
			}
		} else {
			dp[6].m = null;
		}
	}
	//--------------------------------------------------------
	public void ChrMenu_SetEmote() {
		// Player 0 is deleted first, so each call replaces the previous emote.
		Evt_DelEmotePlayer(0);
		String ss;
		ss = ChrMenuEmoteTbl[SelChr];
		// setaes is set to 0 only around this UnZipData call and back to 1 afterwards.
		cm.filebuf[1].setaes(0);
		PsbBuf[0] = cm.filebuf[1].UnZipData(ss);
		cm.filebuf[1].setaes(1);
		// If UnZipData returns null, no player is created.
		if (PsbBuf[0] != null) {
			int size = PsbBuf[0].length;
			final int fsize = size;
			// The NDKLib calls run later through glview.queueEvent rather than on this thread, and
			// PsbBuf[0] is released there after CreateEmotePlayer has used it.
			ca.am.glview.queueEvent(new Runnable(){
				@Override
				public void run() {
					NDKLib.CreateEmotePlayer(0, PsbBuf[0], fsize);
					NDKLib.SetEmotePlayerQueuing(0,true);
					// The pose values scale with cm.smod; for example, smod 1.5 gives -225, 90 and
					// 1.2.
					NDKLib.SetEmotePlayerPose(0,1,(int)(-150.0f*cm.smod),(int)(60.0f*cm.smod),0.8f*cm.smod);
					PsbBuf[0] = null;
					System.gc();
				}
			});
		}
	}
	//--------------------------------------------------------
}
