/*
 * Runs two frame-stepped screens: a paged picker of side stories, and a menu for one story that
 * can buy it, play it or show its gallery image. Each Main method is called once per frame and
 * branches on stp. Step 0 loads bitmaps into im and builds the draw list dp, the middle steps read
 * touch and purchase state, and the exit step waits for cm.fadecnt to reach 0 before it frees the
 * screen and copies nextjob into job. Both screens use the scratch array wrk, where wrk[0] holds
 * the highlighted touch id, or -1 for none.
 */
package com.d3p.menyoshi_en_appmart;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LightingColorFilter;

import com.d3p.yuukaku.NDKLib;

public final class agam {
	// common value
	public acmn cm;
	public acan ca;
	public int	job;
	public int	nextjob;
	public int	stp;
	/**
	 * Draw list owned by whichever screen is running; each screen gives its slots fixed meanings,
	 * and the draw code reads them by index.
	 */
	private adrw[] dp;
	private int dpcnt;
	private Bitmap[] im;
	private int imcnt;
	/**
	 * Picker use: [0] highlighted id, [1] current page, [2] page count, [3] arrow animation phase,
	 * [4] story count. Menu use: [4] is 1 while the gallery image is shown, and [5] is the
	 * purchase wait timer.
	 */
	private int[] wrk;
	public byte[][] PsbBuf;

	// common value
	public cworkdata workdata;

	// res info
	String[] ChrMenuEmoteTbl = {	// メニューで表示するキャラ
			"tko_000.psb","tkh_000.psb","kgr_000.psb",
			"kag_001.psb","irh_000.psb","irh_000.psb"
	};

	// colfill info
	LightingColorFilter BtnColFill = new LightingColorFilter(Color.rgb( 128, 0, 0 ), Color.rgb( 0, 0, 128 ));
	/**
	 * Gray multiply filter that dims the gallery button while that story's gallery is locked.
	 */
	LightingColorFilter BtnDIColFill = new LightingColorFilter(Color.rgb( 128, 128, 128 ), Color.rgb( 0, 0, 0 ));

	// touch inf
	public	int[] SubSel_TouchTbl = { 2,3,4,5,6,7,1,8,9 };
	/**
	 * Touch id i registers the button at dp[SubMenu_TouchTbl[i]], so a touch id is a table index,
	 * not a dp index.
	 */
	public	int[] SubMenu_TouchTbl = { 1,2,3 };

	// SubStoryParam2(for ActLog)
	public	int[] SubMenu_SubStoryParam2 = { 200, 200, 100, 100, 100, 200, 200, 200, 200, 200, 100 };

	// data inf
	public String SceFileName;
	/**
	 * Read from column 1 of the chosen script row; SubMenu_Main uses it to pick the portrait image
	 * and the ChrMenuEmoteTbl entry.
	 */
	public int SelChr;
	/**
	 * Copied into wrk[1] on entry and written back on exit, so returning to the picker opens the
	 * same page.
	 */
	public int SubSelPageNo;
	public int SubStoryNo;

	public void SubSel_Main()
	{
		// init
		if(stp == 0){
			imcnt = 16;
			im = new Bitmap[imcnt];
			cm.getimg(im, 0, 178, 0);		// sel chr cursor
			cm.getimg(im, 1, 61, 0);		// pt bod
			cm.getimg(im, 9, 47, 0);		// lock
			cm.getimg(im, 10, 46, 0);		// page btn
			for( int i = 0; i != 6; i++ ){
				cm.getimg(im, 3+i, i+62, 0);
			}
			cm.getimg(im, 2, 15, 0);		// タイトル
			cm.getimg(im, 11, 175, 0);		// ハートマーク
			cm.getimg(im, 12, 170, 0);		// 購入済みマーク
			// Slots 0-9 come from the layout table, 10 is the page text, 12-17 are portraits,
			// 20-43 are four text lines per panel at a stride of 6, 54-59 are heart marks and
			// 60-65 are bought marks.
			dpcnt = 70;
			dp = new adrw[dpcnt];
			for( int i = 0; i != SubSel_adrw_Tbl.length; i++ ){
				int[] ad = SubSel_adrw_Tbl[i];
				int m = ad[0];
				int x=ad[1]; int y=ad[2]; int u=ad[3];int v=ad[4];int w=ad[5];int h=ad[6];
				dp[i] = new adrw(im[m],x,y,u,v,w,h,0,0);
			}
			dp[10] = new adrw("", 540, 660,
					Color.rgb(255, 255, 255),Color.rgb(0, 0, 0),2);		// page str
			dp[10].f = 33;
			dp[10].g = 3;
			wrk = new int[16];
			// Must run before the panel setup and SubSel_PageInit, because both read the page and
			// count it writes into wrk.
			SubSel_SetSubWorkMax();
			for( int i = 0; i != 6; i++ ){
				SubSel_SetSubSelInf( i );
			}
			SubSel_SetTouch();
			SubSel_PageInit();
			cm.fadeinit( 0, 15, Color.rgb( 0, 0, 0 ) );
			stp++;
		// touch cont
		} else if( stp == 1 ){
			if( cm.backkey != 0 ){
				play_sysse( 1 );
				cm.backkey = 0;
				cm.fadeinit( 1, 15, Color.rgb( 0, 0, 0 ) );
				nextjob = 29;
				stp++;
			} else {
				boolean uflg = false;
				// 1 moves the highlight to the touched id, 2 clears it, and 3 is a release; an
				// action fires only on a release while an id is still highlighted.
				if( cm.touch_id_inf == 1 ){
					wrk[0] = cm.touch_id_sel;
				} else if( cm.touch_id_inf == 2 ){
					wrk[0] = -1;
				} else if( cm.touch_id_inf == 3 ){
					uflg = true;
				}
				for( int i = 0; i != SubSel_TouchTbl.length; i++ ){
					if( i == 0 && dp[12+6*6] == null ){
						if( i == wrk[0] ){
							dp[2].setcolorfill(BtnColFill);
						} else {
							dp[2].setcolorfill(null);
						}
					}
					if( i == 1 && dp[12+6*6+1] == null ){
						if( i == wrk[0] ){
							dp[3].setcolorfill(BtnColFill);
						} else {
							dp[3].setcolorfill(null);
						}
					}
					if( i == 2 && dp[12+6*6+2] == null ){
						if( i == wrk[0] ){
							dp[4].setcolorfill(BtnColFill);
						} else {
							dp[4].setcolorfill(null);
						}
					}
					if( i == 3 && dp[12+6*6+3] == null ){
						if( i == wrk[0] ){
							dp[5].setcolorfill(BtnColFill);
						} else {
							dp[5].setcolorfill(null);
						}
					}
					if( i == 4 && dp[12+6*6+4] == null ){
						if( i == wrk[0] ){
							dp[6].setcolorfill(BtnColFill);
						} else {
							dp[6].setcolorfill(null);
						}
					}
					if( i == 5 && dp[12+6*6+5] == null ){
						if( i == wrk[0] ){
							dp[7].setcolorfill(BtnColFill);
						} else {
							dp[7].setcolorfill(null);
						}
					}
					if( i == 6 ){
						if( i == wrk[0] ){
							dp[1].setcolorfill(BtnColFill);
						} else {
							dp[1].setcolorfill(null);
						}
					}
					if( i == 7 ){
						if( i == wrk[0] ){
							dp[8].setcolorfill(BtnColFill);
						} else {
							dp[8].setcolorfill(null);
						}
					}
					if( i == 8 ){
						if( i == wrk[0] ){
							dp[9].setcolorfill(BtnColFill);
						} else {
							dp[9].setcolorfill(null);
						}
					}
				}
				if( uflg != false && wrk[0] != -1 ){
					if( wrk[0] >= 0 && wrk[0] <= 5 ){
						play_sysse( 0 );
						// The global story index is page*6+slot; for example, page 1 and slot 2
						// give 8, which is then mapped to its script row.
						SubStoryNo = SubSel_GetSubScriptNo(wrk[1]*6+wrk[0]);
						SelChr = cm.java_parseInt(SubScriptTbl[SubStoryNo*5+1]);
						cm.fadeinit( 1, 15, Color.rgb( 0, 0, 0 ) );
						nextjob = 17;
						stp++;
					}
					if( wrk[0] == 6 ){
						play_sysse( 1 );
						cm.fadeinit( 1, 15, Color.rgb( 0, 0, 0 ) );
						nextjob = 29;
						stp++;
					}
					// The page arrows act only when there is a page in that direction; afterwards
					// they rebuild all six panels and the touch list for the new page.
					if( wrk[0] == 7 && wrk[1] != 0 ){
						play_sysse( 0 );
						wrk[1]--;
						SubSel_PageInit();
						for( int i = 0; i != 6; i++ ){
							SubSel_SetSubSelInf( i );
						}
						SubSel_SetTouch();
					}
					if( wrk[0] == 8 && wrk[1] != wrk[2]-1 ){
						play_sysse( 0 );
						wrk[1]++;
						SubSel_PageInit();
						for( int i = 0; i != 6; i++ ){
							SubSel_SetSubSelInf( i );
						}
						SubSel_SetTouch();
					}
					wrk[0] = -1;
				}
			}
		// exit
		} else if( stp == 2 ){
			if( cm.fadecnt == 0 ){
				SubSelPageNo = wrk[1];
				freejob();
				job = nextjob;
			}
		}
		// draw
		if( dp != null ){
			cm.dl_set(dp[0]);
			for( int i = 0; i != 6; i++ ){
				// A panel with no story (m is null) skips its portrait, text and marks, whose
				// slots may never have been created.
				if( dp[i+2].m != null ){
					cm.dl_set(dp[i+2]);
					cm.dl_set(dp[i+12]);
					cm.dl_set(dp[i+12+8]);
					cm.dl_set(dp[i+18+8]);
					cm.dl_set(dp[i+24+8]);
					cm.dl_set(dp[i+30+8]);
					if( dp[i+48+6].m != null ){
						cm.dl_set(dp[i+48+6]);
					}
					if( dp[i+48+12].m != null ){
						cm.dl_set(dp[i+48+12]);
					}
				}
			}
			cm.dl_set(dp[ 1]);
			// wrk[3] cycles 0..8, and tbl pushes each arrow outward by 2, 4, then 8 pixels for
			// three frames apiece, measured from its table x position.
			wrk[3]++;
			if( wrk[3] >= 9 ){
				wrk[3] = 0;
			}
			int[] tbl = new int[9];
			tbl[0] = 2;
			tbl[1] = 2;
			tbl[2] = 2;
			tbl[3] = 4;
			tbl[4] = 4;
			tbl[5] = 4;
			tbl[6] = 8;
			tbl[7] = 8;
			tbl[8] = 8;
			if( wrk[1] != 0 ){
				dp[8].x = SubSel_adrw_Tbl[8][1] - tbl[wrk[3]];
				cm.dl_set(dp[8]);
			}
			if( wrk[1] != wrk[2]-1 ){
				dp[9].x = SubSel_adrw_Tbl[9][1] + tbl[wrk[3]];
				cm.dl_set(dp[9]);
			}
			cm.dl_set(dp[10]);
		}
	}

	/**
	 * Fills panel slot pos for the current page; with 11 stories, page 1 slot 4 (index 10) is
	 * shown, while slot 5 (index 11) gets m = null and is hidden.
	 */
	public void SubSel_SetSubSelInf(int pos)
	{
		adrw bd = dp[pos+2];
		int spos = wrk[1]*6+pos;
		if( spos >= wrk[4] ){
			bd.m = null;
		} else {
			spos = SubSel_GetSubScriptNo(spos);
			bd.m = im[1];
			int chrno = cm.java_parseInt(SubScriptTbl[spos*5+1]);
			// The portrait, text lines and marks are created once per slot, placed right of the
			// 112-pixel portrait at 30-pixel line spacing; later page flips only swap their
			// bitmaps and strings.
			if( dp[pos+12] == null ){
				dp[pos+12] = new adrw(im[3+chrno],bd.x+10,bd.y + 20,0,0,112,112,0,0);
				for( int i = 0; i != 4; i++ ){
					int m = i*6+pos;
					dp[m+12+8] = new adrw("",bd.x+112+10+8-4,bd.y + 20 + (22-cm.fhS)/2 - cm.faS + i*30,
							Color.rgb(0,0,0),1);
					dp[m+12+8].f = 2;
				}
				dp[pos+48+6] = new adrw(im[11],dp[pos+12].x,dp[pos+12].y-10,0,0,60,22,0,0);
				dp[pos+48+12] = new adrw(im[12],dp[pos+12].x+112-40,dp[pos+12].y+112-25,
						0,0,60,60,40,40,0,4);
			}
			dp[pos+12].m = im[3+chrno];
			// The heart mark shows only when column 2 of the script row is non-empty.
			if( cm.java_strlength(SubScriptTbl[spos*5+2]) != 0 ){
				dp[pos+48+6].m = im[11];
			} else {
				dp[pos+48+6].m = null;
			}
			if( workdata.ChkSubBuyFlg(spos) == 0 ){							// 購入済みではない
				dp[pos+48+12].m = null;
			} else {
				dp[pos+48+12].m = im[12];									// 購入済みを表示
			}
			adrw d = dp[pos+18+8];
			d.c = Color.rgb(235,109,165);
			// ChrNameTbl holds three columns per character; for Lang 1 the name stands alone,
			// otherwise column 1 is appended in parentheses.
			if( workdata.Lang == 1 ){
				d.s = ChrNameTbl[chrno*3+workdata.Lang];
			} else {
				d.s = ChrNameTbl[chrno*3+workdata.Lang]+"("+ChrNameTbl[chrno*3+1]+")";
			}
			d = dp[pos+12+8];
			// Reads offsets 0-2 of a six-string block per story, starting at cm.st[120]; the story
			// menu reads offsets 0 and 3-5 of the same block.
			d.s = cm.st[spos*6+120];
			d.c = Color.rgb(235,109,165);
			d = dp[pos+24+8];
			d.s = cm.st[spos*6+121];
			d = dp[pos+30+8];
			d.s = cm.st[spos*6+122];
		}
	}

	/**
	 * With 11 stories, the page count is 1 plus 1 because 11 % 6 is 5, giving 2 pages.
	 */
	public void SubSel_SetSubWorkMax()
	{
		wrk[4] = 11;										// sub script count
		wrk[1] = SubSelPageNo;						// page
		wrk[2] = 1;										// max page
		if( (wrk[4] % 6) != 0 ){
			wrk[2]++;
		}
	}

	public void SubSel_PageInit()
	{
		dp[10].s = (wrk[1]+1)+"/"+wrk[2];
	}

	/**
	 * Scans the five-column rows for one whose column 0 parses to spos, stopping at the first row
	 * with an empty column 1; if no row matches, it returns row 0.
	 */
	public int SubSel_GetSubScriptNo( int spos )
	{
		int i = 0;
		spos = 0+spos;
		while(true){
			if( cm.java_strlength( SubScriptTbl[i*5+1] ) == 0 ){
				i = 0;
				break;
			}
			int no = cm.java_parseInt(SubScriptTbl[i*5+0]);
			if( no == spos ){
				break;
			}
			i++;
		}
		return i;
	}

	/**
	 * Registers only buttons that have a bitmap, so a hidden gallery button leaves touch id 2
	 * unregistered.
	 */
	public void SubMenu_SetTouch(){
		cm.touch_list_clr();
		for( int i = 0; i != SubMenu_TouchTbl.length; i++ ){
			adrw d = dp[SubMenu_TouchTbl[i]];
			// action touch setting
			if( d.m != null ){
				cm.touch_list_set(d.x,d.y,d.w,d.h,i);
			}
		}
		wrk[0] = -1;
	}

	public void SubMenu_Main()
	{
		// init
		cm.layflg = 1;
		if( stp == 0 ){
			imcnt = 20;
			im = new Bitmap[imcnt];
			cm.getimg(im, 0, SelChr+70, 0);						// chrs
			cm.getimg(im, 1, 15, 0);									// titie
			cm.getimg(im, 2, 176, 0);									// buy dl
			cm.getimg(im, 3, 78, 0);									// gall dl
			cm.getimg(im, 4, 177, 0);									// free btn
			cm.getimg(im, 5, 179, 0);									// gall close btn
			dpcnt = 40;
			dp = new adrw[dpcnt];
			for( int i = 0; i != SubMenu_adrw_Tbl.length; i++ ){
				int[] ad = SubMenu_adrw_Tbl[i];
				int m = ad[0];
				int x=ad[1]; int y=ad[2]; int u=ad[3];int v=ad[4];int w=ad[5];int h=ad[6];
				dp[i] = new adrw(im[m],x,y,u,v,w,h,0,0);
			}
			// An empty column 4 means there is no gallery file, so the gallery button is hidden;
			// that column also names the gallery image loaded in step 7.
			if( cm.java_strlength(SubScriptTbl[SubStoryNo*5+4]) == 0 ){			// no file
				dp[3].m = null;
			}
			dp[3].g = 3;
			wrk = new int[16];
			// SubMenu_SetSubInf reads dp[3].m, so it must follow the hide above, and
			// SubMenu_SetTouch goes last so it sees the final button bitmaps.
			SubMenu_SetSubInf();
			SubMenu_SetBuyBtn();
			SubMenu_SetEmote();
			SubMenu_SetTouch();
			cm.fadeinit(0,15,Color.rgb(0,0,0));
			stp++;
		// touch cont
		} else if( stp == 1 ){
			if( cm.backkey != 0 ){
				play_sysse(1);
				cm.backkey = 0;
				cm.fadeinit(1,15,Color.rgb(0,0,0));
				nextjob = 16;
				stp++;
			} else {
				boolean uflg = false;
				if( cm.touch_id_inf == 1 ){
					wrk[0] = cm.touch_id_sel;
				} else if( cm.touch_id_inf == 2 ){
					wrk[0] = -1;
				} else if( cm.touch_id_inf == 3 ){
					uflg = true;
				}
				for( int i = 0; i != SubMenu_TouchTbl.length; i++ ){
					if( i == 0 ){					// menu
						if( i == wrk[0] ){
							dp[1].setcolorfill(BtnColFill);
						} else {
							dp[1].setcolorfill(null);
						}
					}
					if( i == 1 ){										// buy / play
						if( i == wrk[0] ){
							dp[2].setcolorfill(BtnColFill);
						} else {
							dp[2].setcolorfill(null);
						}
					}
					if( i == 2 ){									// gall
						// A locked gallery is drawn dimmed and never highlighted, and the release
						// check below also ignores it.
						if( workdata.ChkSubGallFlg( SubStoryNo ) == 0 ){
							dp[3].setcolorfill(BtnDIColFill);
						} else {
							if( i == wrk[0] ){
								dp[3].setcolorfill(BtnColFill);
							} else {
								dp[3].setcolorfill(null);
							}
						}
					}
				}
				if( uflg != false && wrk[0] != -1 ){
					if( wrk[0] == 0 ){						// menu
						play_sysse(1);
						cm.fadeinit(1,15,Color.rgb(0,0,0));
						nextjob = 16;
						stp++;
					}
					if( wrk[0] == 2 && workdata.ChkSubGallFlg( SubStoryNo ) != 0 ){			// gall disp
						play_sysse( 0 );
						cm.fadeinit( 1, 15, Color.rgb( 0, 0, 0 ) );
						stp = 7;
					}
					// An unbought story starts billing setup and polls it in step 3; a bought one
					// takes its scene file from column 3 and fades out toward the game.
					if( wrk[0] == 1 ){						// buy / play
						play_sysse(0);
						if( workdata.ChkSubBuyFlg(SubStoryNo) == 0 ){						// 未購入
							ca.am.IABInit();
							stp = 3;
						} else {
							cm.fadeinit(1,15,Color.rgb(0,0,0));
							SceFileName = SubScriptTbl[SubStoryNo*5+3];
							Game_InitGameWork(5);
							nextjob = 20;
							stp = 2;
						}
					}
					wrk[0] = -1;
				}
			}
		// exit
		} else if( stp == 2 ){
			if( cm.fadecnt == 0 ){
				cm.layflg = 0;
				Evt_DelEmotePlayer(0);
				freejob();
				ca.am.IABFree();
				job = nextjob;
			}
		// buy check
		} else if( stp == 3 ){
			// Both 1 and 2 go on to the purchase, 3 shows an error dialog, and any other value
			// keeps polling on the next frame.
			if( ca.am.IABInitFlg == 1 ){											// init ok
				stp = 5;
			} else if( ca.am.IABInitFlg == 2 ){								// not support
				stp = 5;
			} else if( ca.am.IABInitFlg == 3 ){								// error
				cm.showdialog( cm.st[97], cm.st[98] );				// unable use
				stp = 4;
			}
		// dialog wait
		} else if( stp == 4 ){
			if( cm.dialogok != 0 ){
				ca.am.IABFree();
				stp = 1;
			}
		// start buy
		} else if( stp == 5 ){
			wrk[5] = 0;															// timer
			ca.am.PurchaseFlg = 0;
			ca.am.BuyItem(ca.am.IAB3_SubItemIdTbl[SubStoryNo]);						// buy start
			stp++;
		// wait buy
		} else if( stp == 6 ){
			// When the buy flag is 2 and no result has arrived, the screen gives up after 20
			// frames and returns to step 1 without a dialog.
			if( ca.am.AppMartBuyFlg == 2 && ca.am.PurchaseFlg == 0 ){
				wrk[5]++;
				if( wrk[5] >= 20 ){
					stp = 1;
				}
			}
			if( ca.am.PurchaseFlg != 0 ){
				// Both codes mark the story bought and save it, but only 1 writes the action log;
				// 107 instead shows the cm.st[99] dialog.
				if( ca.am.PurchaseFlg == 1 || ca.am.PurchaseFlg == 107 ){						// purchase ok
					workdata.OnSubBuyFlg(SubStoryNo);
					SaveWorkData();																							// 購入フラグを保存
					SubMenu_SetBuyBtn();
					if( ca.am.PurchaseFlg == 1 ){										// 通常の購入時
						SetActLog(0x01,0x64,SubStoryNo+1,SubMenu_SubStoryParam2[SubStoryNo]);		// 購入を記録
						ca.am.IABFree();
						stp = 1;
					} else {

						cm.showdialog( cm.st[59], cm.st[99] );			// 購入済み
						stp = 4;
					}
				} else {
					// -905 picks the cm.st[101] message, and every other failure code picks
					// cm.st[100].
					if( ca.am.PurchaseFlg == -905 ){
						cm.showdialog(cm.st[59], cm.st[101]);
					} else {
						cm.showdialog(cm.st[59], cm.st[100]);
					}
					stp = 4;
				}
			}
		// gallery
		} else if( stp == 7 ){
			if( cm.fadecnt == 0 ){
				Evt_ShowEmotePlayer(0, false);
				cm.touch_list_clr();
				cm.touch_list_set( 0,0,1080,720,0 );
				// The file name is column 4 plus "B.jpg", built in cm.io_str and unzipped from
				// filebuf[1]; the full-screen touch area lets any release close the image.
				cm.java_strcpy( SubScriptTbl[SubStoryNo*5+4] );
				cm.java_strcat( "B.jpg" );
				byte[] da = cm.filebuf[1].UnZipData( cm.io_str );				// 特別にそなえつけのファイルからひく
				cm.getimgmem( im, 6, da );
				adrw	d = dp[5];
				d.m = im[6];
				wrk[4] = 1;
				cm.fadeinit( 0, 15, Color.rgb( 0, 0, 0 ) );
				stp++;
			}
		// gallery cnt
		} else if( stp == 8 ){
			if( cm.touch_id_inf == 3 ){
				cm.fadeinit( 1, 15, Color.rgb( 0, 0, 0 ) );
				stp++;
			}
		// gallery exit
		} else if( stp == 9 ){
			if( cm.fadecnt == 0 ){
				// Restores the emote player, frees bitmap slot 6 and rebuilds the menu touch list
				// before fading back into step 1.
				Evt_ShowEmotePlayer(0, true);
				cm.clrimg(im,6);
				dp[5].m = null;
				wrk[4] = 0;
				SubMenu_SetTouch();
				cm.fadeinit( 0, 15, Color.rgb( 0, 0, 0 ) );
				stp = 1;
			}
		}
		// draw
		if( dp != null ){
			// wrk[4] picks between the menu layout (0) and the lone gallery image (1).
			if( wrk[4] == 0 ){
				cm.dl_set(dp[0]);
				cm.dl_set(dp[1]);
				cm.dl_set(dp[2]);
				cm.dl_set(dp[4]);
				for( int i = 0; i != 6; i++ ){
					cm.dl_set(dp[i+10]);
				}
				if( dp[3].m != null ){
					cm.dl_set(dp[3]);
				}
			} else {
				cm.dl_set(dp[5]);
			}
		}
	}

	/**
	 * Removes any existing player 0, then unzips the character's psb file with aes mode 0 and
	 * restores mode 1 for later reads. Player creation is queued on the GL thread, which clears
	 * PsbBuf[0] only after the native side has received it, and the pose offsets are scaled by
	 * cm.smod.
	 */
	public void SubMenu_SetEmote()
	{
		Evt_DelEmotePlayer(0);
		String ss = ChrMenuEmoteTbl[SelChr];
		cm.filebuf[1].setaes(0);								// only res file aes 0
		PsbBuf[0] = cm.filebuf[1].UnZipData(ss);
		cm.filebuf[1].setaes( 1 );
		if( PsbBuf[0] != null ){
			final int size = PsbBuf[0].length;
			final int fsize = size;
			ca.am.glview.queueEvent(new Runnable() {
				@Override
				public void run() {
					NDKLib.CreateEmotePlayer(0, PsbBuf[0],fsize );
					NDKLib.SetEmotePlayerQueuing(0, true);
					NDKLib.SetEmotePlayerPose(0,1,(int)(-150.0f * cm.smod),
					                              (int)(60.0f * cm.smod),0.8f*cm.smod);
					PsbBuf[0] = null;
					System.gc();
				}
			});
		}
	}

	/**
	 * Unbought stories show the im[4] button, and bought ones show im[2].
	 */
	public void SubMenu_SetBuyBtn()
	{
		if( workdata.ChkSubBuyFlg(SubStoryNo) == 0 ){
			dp[2].m = im[4];
		} else {
			dp[2].m = im[2];
		}
	}

	public void SubMenu_SetSubInf()
	{
		adrw	bd = dp[4];
		if( dp[10] == null ){
			for( int i = 0; i != 6; i++ ){
				dp[i+10] = new adrw("",bd.x+10,bd.y + 30 + (22-cm.fhS)/2 - cm.faS + i*30,
						Color.rgb(0,0,0),1);
				dp[i+10].f = 2;
				dp[i+10].g = 3;
			}
		}

		adrw d = dp[10];
		d.s = cm.st[SubStoryNo*6+120];
		d.c = Color.rgb(235,109,165);
		d = dp[11];
		if( dp[3].m != null ){
			cm.java_strcpy(cm.st[119]);
			cm.java_strcat(":1");
			if( workdata.Lang == 0 ){
				cm.java_strcat("枚");
			}
			d.s = cm.io_str;
			d.c = Color.rgb(235,109,165);
		}
		for( int i = 0; i != 3; i++ ){
			d = dp[13+i];
			d.s = cm.st[SubStoryNo*6+123+i];
		}
	}

}
