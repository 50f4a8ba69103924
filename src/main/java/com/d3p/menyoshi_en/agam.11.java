package com.d3p.menyoshi_en;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LightingColorFilter;

import com.d3p.yuukaku.NDKLib;

public final class agam {

	public acan ca;
	public acmn cm;
	public cworkdata workdata;

	//ゲーム用
	public int job;
	public String SceFileName;

	//共通定数
	//キャラパターンタブル
	public static int ChrMaskTbl[] = {0, 4, 2, 1, 3, 5, 6};


	//メモリエリア読み出しデータセット
	public int[] GameWork = null;


	//パラメータ
	public int stp;
	public int nextjob;
	private int wrk[];
	public int SelChr;

	//読み込み
	private Bitmap im[];
	private int imcnt;
	private adrw dp[];
	private int dpcnt;

	//エモートデータ用
	public byte[][] PsbBuf;

	//キャラメニューのエモートファイル
	String ChrMenuEmoteTbl[] = {
			"tko_000.psb",
			"tkh_000.psb",
			"kgr_000.psb",
			"kag_001.psb",
			"irh_000.psb",
			"irh_000.psb",
			"hyb_000_s1.psb"
	};


	//バナー
	public byte[][] banner_img;
	public String[] banner_url;
	public String[] banner_link_url;
	public int banner_max;





	public void Main_SetBanner()
	{
		if(banner_max != 0)
		{
			//使うバナーをセット
			wrk[1] = cm.getrand(banner_max);
			for(int i = 0; i != 3; i++)
			{
				int bpos = wrk[1] + i;
				if(bpos >= banner_max)
					bpos -= banner_max;
				if(banner_img[bpos] != null)
				{
					dp[8 + i].m = null;
					cm.clrimg(im, 8 + i);
					cm.getimgmem(im, 8 + i, banner_img[bpos]);
					adrw d = dp[8 + i];
					d.m = im[8 + i];
					d.w2 = 576;
					d.h2 = 90;
					d.t = 4;
					d.w = im[8 + i].getWidth();
					d.h = im[8 + i].getHeight();
				}
			}
		}
	}


	public void Main_ClrBanner()
	{
		for (int i = 0; i != banner_max; i++) {
			banner_url = null;
			banner_link_url = null;
			banner_img = null;
		}
		banner_max = 0;
	}


	//タッチタブル設定
	public int[] ChrSel_TouchTbl = {2, 3, 4, 5, 6, 7, 8, 1, 9};


	public void ChrSel_SetTouch()
	{
		cm.touch_list_clr();
		for (int i = 0; i != ChrSel_TouchTbl.length; i++) {
			adrw d = dp[ChrSel_TouchTbl[i]];
			if(ChrSel_TouchTbl[i] > 8 || dp[60 + i] == null)
				cm.touch_list_set(d.x, d.y, d.w, d.h, i);
		}
		wrk[0] = -1;
	}


	public void ChrSel_Main()
	{
		if(stp == 0)
		{
			//読み込み
			imcnt = 20;
			im = new Bitmap[imcnt];

			cm.getimg(im, 0, 60, 0);	//背景
			cm.getimg(im, 1, 61, 0);

			for (int i = 0; i != 7; i++) {
				cm.getimg(im, i + 3, i + 62, 0);	//サムネ
			}
			cm.getimg(im, 2, 15, 0);
			cm.getimg(im, 10, 181, 0);

			//定数
			dpcnt = 70;
			dp = new adrw[dpcnt];

			//アドレステーブルより作成
			for (int i = 0; i != ChrSel_adrw_Tbl.length; i++) {
				int ad[] = ChrSel_adrw_Tbl[i];
				int m = ad[0];
				int x = ad[1];
				int y = ad[2];
				int u = ad[3];
				int v = ad[4];
				int w = ad[5];
				int h = ad[6];
				dp[i] = new adrw(im[m], x, y, u, v, w, h, 0, 0);
			}
			wrk = new int[16];

			for (int i = 0; i != 7; i++)
				ChrSel_SetChrSelInf(i);

			//暗転マスク
			for(int i = 0; i != 7; i++)
			{
				if(i >= 7)
				{
					int cno = ChrMaskTbl[i];
					dp[cno + 60] = new adrw(dp[cno + 2].x, dp[cno + 2].y, 0, 0, dp[7].w, dp[7].h, 3, 2, Color.argb(128, 0, 0, 0));
				}
				else if(i == 5)
				{
					if (workdata.ChkEndFlg(4, 0) == 0 && workdata.ChkEndFlg(4, 1) == 0)
					{
						dp[65] = new adrw(dp[7].x, dp[7].y, 0, 0, dp[7].w, dp[7].h, 3, 2, Color.argb(128, 0, 0, 0));
					}
				}
			}

			ChrSel_SetTouch();
			
			cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
			stp = 1;
			
		}
		else if(stp == 1)
		{
			//戻るボタン
			if (cm.backkey != 0) {
				play_sysse(1);
				cm.backkey = 0;
				cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
				nextjob = 29;
				stp = 2;
			} else {
				int ok = 0;
				if (cm.touch_id_inf == 1) {
					wrk[0] = cm.touch_id_sel;
				} else if (cm.touch_id_inf == 2) {
					wrk[0] = -1;
				} else if (cm.touch_id_inf == 3) {
					ok = 1;
				}

				for (int i = 0; i != ChrSel_TouchTbl.length; i++) {
					if (i == 0 && dp[60] == null) {
						if (i == wrk[0]) {
							dp[2].setcolorfill(BtnColFill);
						} else {
							dp[2].setcolorfill(null);
						}
					}
					if (i == 1 && dp[61] == null) {
						if (i == wrk[0]) {
							dp[3].setcolorfill(BtnColFill);
						} else {
							dp[3].setcolorfill(null);
						}
					}
					if (i == 2 && dp[62] == null) {
						if (i == wrk[0]) {
							dp[4].setcolorfill(BtnColFill);
						} else {
							dp[4].setcolorfill(null);
						}
					}
					if (i == 3 && dp[63] == null) {
						if (i == wrk[0]) {
							dp[5].setcolorfill(BtnColFill);
						} else {
							dp[5].setcolorfill(null);
						}
					}
					if (i == 4 && dp[64] == null) {
						if (i == wrk[0]) {
							dp[6].setcolorfill(BtnColFill);
						} else {
							dp[6].setcolorfill(null);
						}
					}
					if (i == 5 && dp[65] == null) {
						if (i == wrk[0]) {
							dp[7].setcolorfill(BtnColFill);
						} else {
							dp[7].setcolorfill(null);
						}
					}
					if (i == 6 && dp[66] == null) {
						if (i == wrk[0]) {
							dp[8].setcolorfill(BtnColFill);
						} else {
							dp[8].setcolorfill(null);
						}
					}
					if (i == 7) {
						if (i == wrk[0]) {
							dp[1].setcolorfill(BtnColFill);
						} else {
							dp[1].setcolorfill(null);
						}
					}
					if (i == 8) {
						if (i == wrk[0]) {
							dp[9].setcolorfill(BtnColFill);
						} else {
							dp[9].setcolorfill(null);
						}
					}
				}
				if (ok != 0 && wrk[0] != -1) {
					if (wrk[0] >= 0 && wrk[0] <= 6) {
						play_sysse(0);
						SelChr = wrk[0];
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
						nextjob = 27;	//キャラメニューへ進む
						stp = 2;
					}
					if (wrk[0] == 7) {
						//戻る
						play_sysse(1);
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
						nextjob = 29;
						stp = 2;
					}
					if (wrk[0] == 8) {
						play_sysse(0);
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
						nextjob = 31;
						stp = 2;
					}
					wrk[0] = -1;

				}
			}
		}
		else if(stp == 2)
		{
			if(cm.fadecnt == 0)
			{
				freejob();
				job = nextjob;
			}
		}
		if (dp != null) {
			cm.dl_set(dp[0]);	//背景
			for (int i = 0; i != 7; i++) {
				cm.dl_set(dp[i + 2]);	//サムネボタン
				cm.dl_set(dp[i + 10]);	//サムネ
				cm.dl_set(dp[i + 20]);	//名前
				cm.dl_set(dp[i + 30]);
				cm.dl_set(dp[i + 40]);
				cm.dl_set(dp[i + 50]);
			}
			cm.dl_set(dp[1]);	//戻るボタン
			cm.dl_set(dp[9]);

			//暗転マスク
			for (int i = 0; i != 7; i++) {
				if (dp[60 + i] != null)
					cm.dl_set(dp[60 + i]);
			}
		}
	}


	public void ChrSel_SetChrSelInf(int pos)
	{
		adrw bd = dp[2 + pos];
		if (dp[10 + pos] == null) {
			int x = bd.x + 10;
			int y = bd.y + 20;
			int u = 0;
			int v = 0;
			int w = 112;
			int h = 112;
			dp[10 + pos] = new adrw(im[3 + pos], x, y, u, v, w, h, 0, 0);

			for(int i = 0; i != 4; i++)
			{
				int m = i * 10 + pos;
				dp[20 + m] = new adrw("", bd.x + 112 + 10 + 8 - 4, bd.y + 20 + (22 - cm.fhS) / 2 - cm.faS + i * 30, Color.rgb(0, 0, 0), 1);
				dp[20 + m].f = 2;
			}

		}

		//名前
		adrw d = dp[20 + pos];
		if(workdata.Lang == 1)
			d.s = ChrNameTbl[pos * 3 + workdata.Lang];
		else
			d.s = ChrNameTbl[pos * 3 + workdata.Lang] + "(" + ChrNameTbl[pos * 3 + 1] + ")";	//日本語以外の時は日本語名を追加
		d.c = Color.rgb(235, 109, 165);

		d = dp[30 + pos];
		d.s = cm.st[62 + pos * 3];
		d = dp[40 + pos];
		d.s = cm.st[63 + pos * 3];
		d = dp[50 + pos];
		d.s = cm.st[64 + pos * 3];
	}


	public int ChrMenu_TouchTbl[] = {1, 2, 3, 4, 5, 6};

	LightingColorFilter BtnColFill = new LightingColorFilter(Color.rgb(128, 0 , 0), Color.rgb(0 , 0, 128));	//ボタンを押した際のカラーフィル
	LightingColorFilter BtnDIColFill = new LightingColorFilter(Color.rgb(128, 128 , 128), Color.rgb(0 , 0, 0));	//ボタンを無効化する際のカラーフィル

	public void ChrMenu_SetTouch()
	{
		cm.touch_list_clr();
		for (int i = 0; i != ChrMenu_TouchTbl.length; i++) {
			adrw d = dp[ChrMenu_TouchTbl[i]];
			if (d.m != null)
				cm.touch_list_set(d.x, d.y, d.w, d.h, i);
		}
		wrk[0] = -1;
	}

	//選択したキャラメニュー
	public void ChrMenu_Main() {
		int ok;
		cm.layflg = 1;

		if (stp == 0) {
			//読み込み
			imcnt = 20;
			im = new Bitmap[imcnt];

			cm.getimg(im, 0, SelChr + 70, 0);
			cm.getimg(im, 1, 15, 0);
			cm.getimg(im, 2, 79, 0);
			cm.getimg(im, 3, 78, 0);
			cm.getimg(im, 4, 83, 0);
			cm.getimg(im, 5, 85, 0);
			cm.getimg(im, 6, 87, 0);
			if (SelChr != 5) {
				cm.getimg(im, 11, 166, 0);
			} else {
				cm.getimg(im, 11, 167, 0);
			}
			cm.getimg(im, 12, 168, 0);
			cm.getimg(im, 13, 169, 0);
			cm.getimg(im, 7, 77, 0);
			cm.getimg(im, 8, 89, 0);
			cm.getimg(im, 9, 90, 0);
			cm.getimg(im, 10, 91, 0);

			cm.getimg(im, 14, 88, 0);

			dpcnt = 40;
			dp = new adrw[dpcnt];

			//アドレステーブルより作成
			for (int i = 0; i != ChrMenu_adrw_Tbl.length; i++) {
				int ad[] = ChrMenu_adrw_Tbl[i];
				int m = ad[0];
				int x = ad[1];
				int y = ad[2];
				int u = ad[3];
				int v = ad[4];
				int w = ad[5];
				int h = ad[6];
				dp[i] = new adrw(im[m], x, y, u, v, w, h, 0, 0);
			}

			GM_MakeABLStr(SelChr, workdata.ChrABL[SelChr]);
			dp[20] = new adrw(cm.io_str, dp[7].x + 140, dp[7].y + (80 - cm.fhT2) / 2 - cm.faT2, Color.rgb(255, 255, 255), Color.rgb(0, 0, 0), 4);
			dp[20].f = 18;
			if (workdata.ChkEndFlg(SelChr, 0) != 0) {
				dp[8].m = im[9];    //TB
			}
			if (workdata.ChkEndFlg(SelChr, 1) != 0) {
				dp[9].m = im[10];    //FC
			}

			//アニメーションセット
			dp[3].g = 3;
			dp[7].g = 3;
			dp[8].g = 3;
			dp[9].g = 3;
			dp[20].g = 3;
			dp[10].g = 3;

			//work
			wrk = new int[16];

			//エンド未達成ならFC・CCボタンを無効化
			if (workdata.ChkEndFlg(SelChr, 0) == 0 && workdata.ChkEndFlg(SelChr, 1) == 0) {
				wrk[1] = 1;
				wrk[2] = 1;
			}

			ChrMenu_SetBuyBtn();
			ChrMenu_SetEmote();

			ChrMenu_SetTouch();
			
			cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
			stp = 1;
		} else if (stp == 1) {
			if (cm.backkey != 0) {
				play_sysse(1);
				cm.backkey = 0;
				cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
				nextjob = 30;	//キャラ選択画面に戻る
				stp = 2;
			} else {
				ok = 0;
				if (cm.touch_id_inf == 1) {
					wrk[0] = cm.touch_id_sel;
				} else if (cm.touch_id_inf == 2) {
					wrk[0] = -1;
				} else if (cm.touch_id_inf == 3) {
					ok = 1;
				}

				for (int i = 0; i != ChrMenu_TouchTbl.length; i++) {
					//タッチ処理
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
						} else if (i == wrk[0]) {
							dp[5].setcolorfill(BtnColFill);
						} else {
							dp[5].setcolorfill(null);
						}
					}
					if (i == 5) {
						if (wrk[2] != 0) {
							dp[6].setcolorfill(BtnDIColFill);
						} else if (i == wrk[0]) {
							dp[6].setcolorfill(BtnColFill);
						} else {
							dp[6].setcolorfill(null);
						}
					}
				}
				if (ok != 0 && wrk[0] != -1) {
					if (wrk[0] == 0) {
						//戻る
						play_sysse(1);
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
						nextjob = 30;	//キャラ選択画面に戻る
						stp = 2;
					}
					if (wrk[0] == 1) {
						//ADV開始
						play_sysse(0);
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
						SceFileName = StartScriptTbl[SelChr][0];
						Game_InitGameWork(4);
						nextjob = 20;	//ゲーム実行パートに進む
						stp = 2;
					}
					if (wrk[0] == 2) {
						play_sysse(0);
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
						nextjob = 26;
						stp = 2;
					}
					if (wrk[0] == 3) {
						//TB
						play_sysse(0);
						if (workdata.ChkBuyFlg(SelChr, 0) == 0) {
							//未購入の場合は購入処理を開始
							wrk[3] = 0;
							ca.am.IABInit();
							stp = 3;
						} else {
							cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
							nextjob = 33;
							stp = 2;
						}
					}

					if (wrk[0] == 4 && wrk[1] == 0) {
						//FC
						play_sysse(0);
						if (workdata.ChkBuyFlg(SelChr, 1) == 0) {
							//未購入の場合は購入処理を開始
							wrk[3] = 1;
							ca.am.IABInit();
							stp = 3;
						} else {
							cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
							SceFileName = StartScriptTbl[SelChr][15];
							Game_InitGameWork(0);
							nextjob = 20;	//ゲーム実行パートに進む
							stp = 2;
						}
					}

					if (wrk[0] == 5 && wrk[2] == 0)	{
						//CC
						//未購入の場合は購入処理を開始
						play_sysse(0);
						if (workdata.ChkBuyFlg(SelChr, 2) == 0) {
							wrk[3] = 2;
							ca.am.IABInit();
							stp = 3;
						} else {
							cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
							SceFileName = StartScriptTbl[SelChr][16];
							Game_InitGameWork(0);
							nextjob = 20;
							stp = 2;
						}
					}
					wrk[0] = -1;
				}
			}
		} else if (stp == 2) {
			if(cm.fadecnt == 0)
			{
				if(GameWork[29] == 2)
					GameWork[29] = 0;
				cm.layflg = 0;

				Evt_DelEmotePlayer(0);
				freejob();
				ca.am.IABFree();
				job = nextjob;

			}
		}
		else if(stp == 3)
		{
			if (ca.am.IABInitFlg == 1) {
				stp = 5;
			} else if (ca.am.IABInitFlg == 2) {
				stp = 5;
			} else if (ca.am.IABInitFlg == 3) {
				cm.showdialog(cm.st[97], cm.st[98]);	//エラーメッセージ表示
				stp = 4;
			}

		}
		else if(stp == 4)
		{
			if(cm.dialogok != 0)
			{
				ca.am.IABFree();
				stp = 1;
			}
		}
		else if(stp == 5)
		{
			ca.am.PurchaseFlg = 0;
			ca.am.BuyItem(ca.am.IAB3_ItemIdTbl[SelChr * 3 + wrk[3]]);
			stp = 6;
		}
		else if(stp == 6)
		{
			if(ca.am.PurchaseFlg != 0)
			{
				if(ca.am.PurchaseFlg == 1 || ca.am.PurchaseFlg == 107)
				{
					workdata.OnBuyFlg(SelChr, wrk[3]);
					SaveWorkData();
					ChrMenu_SetBuyBtn();
					if(ca.am.PurchaseFlg == 1)
					{
						SetActLog(1, SelChr + 1, wrk[3]);

						ca.am.IABFree();
						stp = 1;
					}
					else
					{
						cm.showdialog(cm.st[59], cm.st[99]);
						stp = 4;
					}
				}
				else
				{
					if(ca.am.PurchaseFlg == -905)
						cm.showdialog(cm.st[59], cm.st[101]);
					else
						cm.showdialog(cm.st[59], cm.st[100]);

					stp = 4;
				}
			}
		}
		if (dp != null) {
			cm.dl_set(dp[0]);	//背景
			cm.dl_set(dp[1]);	//戻るボタン
			cm.dl_set(dp[2]);
			cm.dl_set(dp[3]);
			cm.dl_set(dp[4]);
			if(dp[5].m != null)
				cm.dl_set(dp[5]);

			if(dp[6].m != null)
				cm.dl_set(dp[6]);
			

			cm.dl_set(dp[7]);
			cm.dl_set(dp[8]);
			cm.dl_set(dp[9]);
			cm.dl_set(dp[20]);
			if(GameWork[29] == 2)
			{
				if(workdata.ChkBuyFlg(SelChr, 0) == 0)
					cm.dl_set(dp[10]);
			}
		}
	}

	public void ChrMenu_SetEmote()
	{
		Evt_DelEmotePlayer(0);

		String ss;
		ss = ChrMenuEmoteTbl[SelChr];
		
		cm.filebuf[1].setaes(0);
		PsbBuf[0] = cm.filebuf[1].UnZipData(ss);
		cm.filebuf[1].setaes(1);
		if (PsbBuf[0] != null) {
			final int fsize = PsbBuf[0].length;
			ca.am.glview.queueEvent(new Runnable() {
				@Override
				public void run() {
					NDKLib.CreateEmotePlayer(0, PsbBuf[0], fsize);
					NDKLib.SetEmotePlayerQueuing(0, true);
					NDKLib.SetEmotePlayerPose(0, 1, (int)(-150.0f * cm.smod), (int)(60.0f * cm.smod), 0.8f * cm.smod);	//各キャラのエモートを変える場合は第三引数以降を変える
					PsbBuf[0] = null;
					System.gc();
				}
			});
		}
		
	}


	public void ChrMenu_SetBuyBtn()
	{
		//TB
		if (workdata.ChkBuyFlg(SelChr, 0) == 0) {
			dp[4].m = im[11];
		} else {
			dp[4].m = im[4];
		}
		//FC
		if (workdata.ChkBuyFlg(SelChr, 1) == 0) {
			dp[5].m = im[12];
		} else {
			dp[5].m = im[5];
		}
		//CC
		if (SelChr != 5)
		{
			if (workdata.ChkBuyFlg(SelChr, 2) == 0) {
				dp[6].m = im[13];
			} else {
				dp[6].m = im[6];
			}
		}
		else	//CC
			dp[6].m = null;
	}


	public int[] ChrSyo_TouchTbl = {1, 2, 3};


	public void ChrSyo_SetTouch()
	{
		cm.touch_list_clr();
		for (int i = 0; i != ChrSyo_TouchTbl.length; i++) {
			adrw d = dp[ChrSyo_TouchTbl[i]];
			cm.touch_list_set(d.x, d.y, d.w, d.h, i);
		}
		wrk[0] = -1;
	}


}
