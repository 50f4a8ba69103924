/*
 * Runs two menu screens, character select and the per-character menu, as state machines called
 * once per frame. Each ...Main call runs the step chosen by stp: 0 loads images and builds
 * sprites, 1 reads touch input, and 2 waits for the fade, frees the job and switches job to
 * nextjob. It then queues that screen's sprites for drawing. The SetTouch methods register touch
 * regions under button indices, and wrk[0] keeps the highlighted index between frames, with -1
 * meaning none. The character menu adds steps 3 to 6, which run an in-app purchase through ca.am
 * and store the result in workdata.
 */
package com.d3p.menyoshi_en_appmart;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LightingColorFilter;

import com.d3p.yuukaku.NDKLib;

/**
 * ゲーム全体の制御
 */
public final class agam {

	/**
	 * 外部オブジェクト格納用
	 */
	public acmn cm;
	/**
	 * 外部オブジェクト格納用
	 */
	public cworkdata workdata;
	/**
	 * 外部オブジェクト格納用
	 */
	public acan ca;


	//ジョブナンバ移動のためのワーク
	/** 
	 * ジョブナンバ
	 */
	public int job;
	/** 
	 * 次ジョブ格納
	 */
	public int nextjob;
	/**
	 * サブジョブナンバ
	 */
	public int stp;	
	
	//イメージ格納域
	/**
	 * イメージ格納メモリ
	 */
	private Bitmap[] im;
	/**
	 * イメージ数
	 */
	private int imcnt;
	/**
	 * スプライト格納メモリ
	 */
	private adrw[] dp;
	/**
	 * スプライト数
	 */
	private int dpcnt;
	
	//バナー格納域
	/**
	 * バナー数
	 */
	public int banner_max;
	/**
	 * バナーURL
	 */
	public String[] banner_url;
	/**
	 * バナーリンクURL
	 */
	public String[] banner_link_url;
	/**
	 * バナーイメージ
	 */
	public byte[][] banner_img;
	
	/**
	 * エモートデータ読込バッファ
	 */
	public byte[][] PsbBuf;
	
	//ゲームワーク（セーブ可）
	/**
	 * ゲームワーク（セーブ対象）
	 */
	public int[] GameWork;
	
	//ローカルワーク（セーブ不可）
	/**
	 * ローカルワーク（セーブ対象外）
	 */
	private int[] wrk;
	
	
	//キャラマスク用ビットテーブル
	public static int[] ChrMaskTbl = {
		0,4,2,1,3,5
	};


	//次回開始シナリオ名
	/**
	 * 次回開始シナリオ名
	 */
	public String SceFileName;
	/**
	 * 選択キャラ
	 */
	public int SelChr;

	
	/**
	 * キャラごとのエモートファイル
	 */
	String[] ChrMenuEmoteTbl = {
		"tko_000.psb","tkh_000.psb","kgr_000.psb","kag_001.psb","irh_000.psb","irh_000.psb"
	};
	
	/**
	 * 選択ボタン用フィルタ
	 */
	LightingColorFilter BtnColFill = new LightingColorFilter(Color.rgb(128,0,0), Color.rgb(0,0,128));
	/**
	 * 無効ボタン用フィルタ
	 */
	LightingColorFilter BtnDIColFill = new LightingColorFilter(Color.rgb(128,128,128), Color.rgb(0,0,0));
	

	/**
	 * お知らせダイアログの表示
	 */
	public void Main_SetNewDialog(){
		// Language codes indexed by workdata.Lang, so Lang must be 0, 1 or 2 or the lookup throws.
		String[] tbl = {"jp","en","ch"};
		// The user ID goes into the query only as its MD5 form.
		cm.showwebdialog(cm.st[84],
				"http://info.example/bin/information_ex.php?appid=YOUR_APP_ID&xuuid="
				+ Conv_MD5(workdata.UserID) + "&lang=" + tbl[workdata.Lang]);
		// Hands control to step 4 of the caller's state machine, which waits on the dialog.
		stp = 4;
	}

	/**
	 * バナー画像のセット処理
	 */
	public void Main_SetBanner(){
		// With no banners nothing is touched, which also avoids the modulo loop below running with
		// a zero count.
		if (banner_max != 0) {
			//開始位置をランダムに決める
			wrk[1] = cm.getrand(banner_max);
			// Fills three sprite slots, 8 to 10, with consecutive banners starting at the random
			// index and wrapping. For example, with banner_max 5 and a start of 4, the indices are
			// 4, 0 and 1. With a single banner, all three slots show banner 0.
			for (int i = 0; i != 3; i++) {
				int bpos = wrk[1] + i;
				while (bpos >= banner_max) {
					bpos -= banner_max;
				}
				// A banner without image bytes leaves that slot's sprite as it was.
				if (banner_img[bpos] != null) {
					// The sprite is detached from its image before the image slot is cleared and
					// reloaded.
					dp[i + 8].m = null;
					cm.clrimg(im, i + 8);
					cm.getimgmem(im, i + 8, banner_img[bpos]);
					adrw d = dp[i + 8];
					d.m = im[i + 8];
					// Drawn at a fixed 576x90 size, while w and h keep the bitmap's own size as
					// the source area.
					d.w2 = 576;
					d.h2 = 90;
					d.t = 4;
					d.w = im[i + 8].getWidth();
					d.h = im[i + 8].getHeight();
				}
			}
		}
	}

	/**
	 * バナー情報の解放
	 */
	public void Main_ClrBanner(){
		// The arrays are nulled only when banner_max is nonzero. Setting the count to 0 then makes
		// Main_SetBanner a no-op.
		for (int i = 0; i != banner_max; i++) {
			banner_url = null;
			banner_link_url = null;
			banner_img = null;
		}
		banner_max = 0;
	}

	/**
	 * キャラクタセレクトのメイン処理
	 */
	public void ChrSel_Main(){
		
		// Image slots: 0 and 1 are shared pieces, 2 is image 15, 3 to 8 are the six character
		// images (62 to 67), and 9 is image 69.
		if (stp == 0) {		//■■■ メモリ確保 ＆ オブジェクト構築
			imcnt = 10;
			im = new Bitmap[imcnt];
			cm.getimg(im,0, 60, 0);
			cm.getimg(im,1, 61, 0);
			//キャラクタ追加		
			int i;		// 追加ループ
			for (i = 0; i != 6; i++) {
				cm.getimg(im,i+3, i + 62, 0);
			}
			cm.getimg(im,2, 15, 0);
			cm.getimg(im,9, 69, 0);	
			dpcnt = 60;
			dp = new adrw[dpcnt];
			// Each table row gives an image slot index, then six placement values for the sprite.
			for (i = 0; i != ChrSel_adrw_Tbl.length; i++) {
				dp[i] = new adrw(im[ChrSel_adrw_Tbl[i][0]],
						ChrSel_adrw_Tbl[i][1],ChrSel_adrw_Tbl[i][2],
						ChrSel_adrw_Tbl[i][3],ChrSel_adrw_Tbl[i][4],
						ChrSel_adrw_Tbl[i][5],ChrSel_adrw_Tbl[i][6],
						0,0);
			}
			wrk = new int[16];
			// Creates the portrait and four text lines for each of the six character buttons.
			for (i = 0; i != 6; i++) {
				ChrSel_SetChrSelInf(i);
			}
			
			for (i = 0; i != 6; i++) {	
				if (i >= 6) {
					int cno = ChrMaskTbl[i];
					dp[48+cno] = new adrw(dp[cno+2].x,dp[cno+2].y,0,0,dp[7].w,dp[7].h, 3,2,Color.argb(128,0,0,0));
				} else if (i == 5) {
					// For the sixth button only, when neither ending flag of character 4 is set,
					// dp[53] becomes a half-transparent black cover the size of dp[7]. A non-null
					// dp[48+i] locks button i: ChrSel_SetTouch skips its touch region and the loop
					// below never highlights it.
					if (workdata.ChkEndFlg(4,0) == 0 &&
						workdata.ChkEndFlg(4,1) == 0){
						dp[53] = new adrw(dp[7+0].x,dp[7+0].y,0,0,dp[7].w,dp[7].h, 3,2,Color.argb(128,0,0,0));
					}
				}
				
			}
			// Touch regions need the finished sprites for their positions, so they are registered
			// after sprite construction.
			ChrSel_SetTouch();
			cm.fadeinit(0,15,Color.rgb(0,0,0));
			stp = 1;
		} else if (stp == 1) {			//■■■ 本体処理
			// The back key acts like the on-screen back button and returns to job 29.
			if (cm.backkey != 0) {
				play_sysse(1);
				cm.backkey = 0;
				cm.fadeinit(1,15,Color.rgb(0,0,0));
				nextjob = 29;
				stp = 2;
			} else {
				boolean ok = false;
				// touch_id_inf 1 moves the highlight to the touched button, 2 clears it, and 3
				// confirms the current highlight.
				if (cm.touch_id_inf == 1) {
					wrk[0] = cm.touch_id_sel;
				} else if (cm.touch_id_inf == 2) {
					wrk[0] = -1;
				} else if (cm.touch_id_inf == 3) {
					ok = true;
				}
				// Touch indices 0 to 5 map to character buttons dp[2] to dp[7], 6 maps to dp[1]
				// and 7 to dp[8]. A locked button keeps whatever filter it had.
				for (int i = 0; i != ChrSel_TouchTbl.length; i++) {
					if (i == 0) {
						if(dp[2+46] == null){
							if (i == wrk[0]) 
								dp[2].setcolorfill(BtnColFill);
							else
								dp[2].setcolorfill(null);
						}
					}
					if (i == 1) {
						if(dp[2+47] == null){
							if (i == wrk[0]) 
								dp[3].setcolorfill(BtnColFill);
							else
								dp[3].setcolorfill(null);
						}
					}
					if (i == 2 ){
						if(dp[2+48] == null){
							if (i == wrk[0]) 
								dp[4].setcolorfill(BtnColFill);
							else
								dp[4].setcolorfill(null);
						}
					}
					if (i == 3 ){
						if(dp[2+49] == null){
							if (i == wrk[0]) 
								dp[5].setcolorfill(BtnColFill);
							else
								dp[5].setcolorfill(null);
						}
					}
					if (i == 4 ){
						if(dp[2+50] == null){
							if (i == wrk[0]) 
								dp[6].setcolorfill(BtnColFill);
							else
								dp[6].setcolorfill(null);
						}
					}
					if (i == 5 ){
						if(dp[2+51] == null){
							if (i == wrk[0]) 
								dp[7].setcolorfill(BtnColFill);
							else
								dp[7].setcolorfill(null);
						}
					}
					if (i == 6 ){
						if (i == wrk[0]) 
							dp[1].setcolorfill(BtnColFill);
						else
							dp[1].setcolorfill(null);
					}
					if (i == 7 ){
						if (i == wrk[0]) 
							dp[8].setcolorfill(BtnColFill);
						else
							dp[8].setcolorfill(null);
					}
				}
				// A confirm with no highlight (-1) does nothing.
				if (ok && (wrk[0] != -1)) {
					//ヒロイン選択
					if (wrk[0] >= 0 && wrk[0] <= 5) {
						play_sysse(0);
						// Indices 0 to 5 equal the character order, so the highlight index becomes
						// the chosen character for the menu at job 27.
						SelChr = wrk[0];
						cm.fadeinit(1,15,Color.rgb(0,0,0));
						nextjob = 27;
						stp = 2;
					}
					//戻る
					if (wrk[0] == 6) {
						play_sysse(1);
						cm.fadeinit(1,15,Color.rgb(0,0,0));
						nextjob = 29;
						stp = 2;
					}
					if (wrk[0] == 7) {
						play_sysse(0);
						cm.fadeinit(1,15,Color.rgb(0,0,0));
						nextjob = 31;
						stp = 2;
					}
					// Reset after any confirm, so one confirm can't trigger twice.
					wrk[0] = -1;
				}
			}
		} else if (stp == 2) {			//■■■ 終了待ち
			// The job switches only once the fade-out has finished, so sprites stay on screen
			// during the fade.
			if (cm.fadecnt == 0) {
				freejob();
				job = nextjob;
			}
		}
		// Drawing runs on every step, including the fade-out. The order sets layering: background,
		// then per character its button, portrait and four text lines, then the two other buttons,
		// and lock covers last so they sit on top.
		if(dp != null){
			cm.dl_set(dp[0]);
			for (int i = 0; i != 6; i++) {
				cm.dl_set(dp[2+i]);
				cm.dl_set(dp[10+i]);
				cm.dl_set(dp[20+i]);
				cm.dl_set(dp[26+i]);
				cm.dl_set(dp[32+i]);
				cm.dl_set(dp[38+i]);
			}
			cm.dl_set(dp[1]);
			cm.dl_set(dp[8]);
			//ロック関連
			for (int i = 0; i != 6; i++) {
				if (dp[48+i] == null) continue;
				cm.dl_set(dp[48+i]);
			}
		}
	}

	
	/**
	 * キャラクタセレクトタッチリスト
	 */
	public int[] ChrSel_TouchTbl = {
		2,3,4,5,6,7,1,8,
	};
	/**
	 * キャラクタセレクトタッチのセット処理
	 */
	public void ChrSel_SetTouch(){
		int i;
		cm.touch_list_clr();
		// Touch entries of 7 or less are checked for a lock cover at dp[48+i]. Entry 8 (index 7)
		// is always registered.
		for (i = 0; i != ChrSel_TouchTbl.length; i++) {
			adrw d = dp[ChrSel_TouchTbl[i]];
			if (ChrSel_TouchTbl[i]<=7){
				if(dp[48+i] == null){
					cm.touch_list_set(d.x,d.y,d.w,d.h,i);
				}
			}else{
				cm.touch_list_set(d.x,d.y,d.w,d.h,i);
			}
		}
		// Clears the highlight so a stale index from before the rebuild can't be confirmed.
		wrk[0] = -1;		//選択を何もない状態にする
	}
	
	/**
	 * キャラクタセレクト情報のセット処理
	 * @param pos キャラ位置
	 */
	public void ChrSel_SetChrSelInf(int pos) {
		adrw bd = dp[pos + 2];
		adrw d;
		//スプライト作成
		if (dp[pos + 10] == null) {
			int x = bd.x + 10;
			int y = bd.y + 20;
			int u = 0,v = 0,w = 112,h = 112;
			dp[pos + 10] = new adrw(
					im[pos + 3],x,y,u,v,w,h,0,0
			);
			//文字
			int j;
			for (j = 0; j != 4; j++) {
				// Text line j of character pos goes to slot m+20. Lines are 30 px apart and
				// vertically centred in a 22 px band using the small font's height and ascent.
				int m = j * 6 + pos;
				dp[m + 20] = new adrw("",
						bd.x + 112 + 10+8-4, bd.y + 20 + (22-cm.fhS) / 2 - cm.faS + j * 30, Color.rgb(0,0,0), 1);
				dp[m + 20].f = 2;
			}
		}
		//名前
		d = dp[pos + 20];
		// ChrNameTbl holds three names per character, indexed by language. Language 1 shows only
		// its own name. Others append the language-1 name in parentheses.
		if (workdata.Lang == 1){
			d.s = ChrNameTbl[pos*3+workdata.Lang];
		}else{
			d.s = ChrNameTbl[pos*3+workdata.Lang] + "(" + ChrNameTbl[pos*3+1] + ")";
		}
		d.c = Color.rgb(235,109,165);
		d = dp[pos + 26];
		// Three description strings per character start at string 62. For example, pos 1 uses
		// strings 65, 66 and 67.
		d.s = cm.st[pos * 3 + 62];
		d = dp[pos + 32];
		d.s = cm.st[pos * 3 + 63];
		d = dp[pos + 38];
		d.s = cm.st[pos * 3 + 64];
	}


	/** 
	 * キャラメニュータッチリスト
	 */
	public int[] ChrMenu_TouchTbl = {
			1,2,3,4,5,6,
	};
	/**
	 * キャラメニュータッチのセット処理
	 */
	public void ChrMenu_SetTouch() {
		int i;
		cm.touch_list_clr();
		// Only buttons that currently have an image get a touch region. When SelChr is 5, dp[6]
		// has none, so touch index 5 is never registered.
		for (i = 0; i != ChrMenu_TouchTbl.length; i++) {
			adrw d = dp[ChrMenu_TouchTbl[i]];
			if (d.m != null){
				cm.touch_list_set(d.x,d.y,d.w,d.h,i);
			}
		}
		wrk[0] = -1;		//選択を何もない状態にする
	}
	

	/**
	 * キャラクタメニューのメイン処理
	 */
	public void ChrMenu_Main() {
		// Set on every frame this screen runs and reset to 0 only when it exits.
		cm.layflg = 1;
		if (stp == 0) {		//■■■ メモリ確保 ＆ オブジェクト構築
			//画像追加
			imcnt = 20;
			im = new Bitmap[imcnt];
			//[0-4]
			cm.getimg(im,0, SelChr+70, 0);
			cm.getimg(im,1, 15, 0);
			cm.getimg(im,2, 79, 0);
			cm.getimg(im,3, 78, 0);
			cm.getimg(im,4, 83, 0);		//購入済ボタン(0)
			cm.getimg(im,5, 85, 0);		//購入済ボタン(1)
			cm.getimg(im,6, 87, 0);		//購入済ボタン(2)
			//未購入ボタン
			if (SelChr != 5){
				// Character 5 uses a different unbought image for the first purchase button.
				cm.getimg(im,11, 166, 0);
			}else{
				cm.getimg(im,11, 167, 0);
			}
			cm.getimg(im,12, 168, 0);
			cm.getimg(im,13, 169, 0);
			cm.getimg(im,7, 77, 0);
			cm.getimg(im,8, 89, 0);
			cm.getimg(im,9, 90, 0);
			cm.getimg(im,10, 91, 0);
			cm.getimg(im,14, 88, 0);
			dpcnt = 40;
			dp = new adrw[dpcnt];
			//画像情報構築
			for (int i = 0; i != ChrMenu_adrw_Tbl.length; i++) {
				dp[i] = new adrw(im[ChrMenu_adrw_Tbl[i][0]],
						ChrMenu_adrw_Tbl[i][1],ChrMenu_adrw_Tbl[i][2],
						ChrMenu_adrw_Tbl[i][3],ChrMenu_adrw_Tbl[i][4],
						ChrMenu_adrw_Tbl[i][5],ChrMenu_adrw_Tbl[i][6],
						0,0);
			}
			//能力値
			GM_MakeABLStr(SelChr, workdata.ChrABL[SelChr]);
			// The ability text built into cm.io_str is placed 140 px right of dp[7] and centred in
			// an 80 px band.
			dp[20] = new adrw(cm.io_str,
					dp[7].x+140, dp[7].y + (80-cm.fhT2)/2-cm.faT2, Color.rgb(0xFF,0xFF,0xFF), Color.rgb(0x00,0x00,0x00), 4);
			dp[20].f = 18;

			//エンディング到達済みの表示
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
			
			wrk = new int[16];
			//エンディング未到達なら追加ボタンを無効にする
			if (workdata.ChkEndFlg(SelChr,0) == 0 &&
				workdata.ChkEndFlg(SelChr,1) == 0) {
				wrk[1] = 1;
				wrk[2] = 1;	
			}
			// Button images must be set before ChrMenu_SetTouch, which registers only buttons that
			// have an image.
			ChrMenu_SetBuyBtn();
			ChrMenu_SetEmote();
			ChrMenu_SetTouch();
			cm.fadeinit(0,15,Color.rgb(0,0,0));
			
			stp = 1;
		} else if (stp == 1) {			//■■■ 本体処理
			if (cm.backkey != 0) {
				play_sysse(1);
				cm.backkey = 0;
				cm.fadeinit(1,15,Color.rgb(0,0,0));
				nextjob = 30;
				stp = 2;
			} else {
				boolean ok   = false;
				if (cm.touch_id_inf == 1) {
					wrk[0] = cm.touch_id_sel;
				} else if (cm.touch_id_inf == 2) {
					wrk[0] = -1;
				} else if (cm.touch_id_inf == 3) {
					ok = true;
				}
				for (int i = 0; i != ChrMenu_TouchTbl.length; i++) {
					if (i == 0){
						if (i == wrk[0]) 
							dp[1].setcolorfill(BtnColFill);
						else
							dp[1].setcolorfill(null);
					}
					if (i == 1){
						if (i == wrk[0]) 
							dp[2].setcolorfill(BtnColFill);
						else
							dp[2].setcolorfill(null);
					}
					if (i == 2){
						if (i == wrk[0]) 
							dp[3].setcolorfill(BtnColFill);
						else
							dp[3].setcolorfill(null);
					}					
					//INDEX[i=3]				
					if (i == 3 ){
						if (i == wrk[0]) 
							dp[4].setcolorfill(BtnColFill);
						else
							dp[4].setcolorfill(null);
					}
					//INDEX[i=4]		
					if (i == 4 ){
						if (wrk[1] != 0) {
							dp[5].setcolorfill(BtnDIColFill);
						} else {
							if (i == wrk[0]) 
								dp[5].setcolorfill(BtnColFill);
							else
								dp[5].setcolorfill(null);
						}
					}
					//INDEX[i=5]							
					if (i == 5 ){
						if ( wrk[2] != 0) {
							dp[6].setcolorfill(BtnDIColFill);
						} else {
							if (i == wrk[0]) 
								dp[6].setcolorfill(BtnColFill);
							else
								dp[6].setcolorfill(null);
						}
					}
				}
				// Confirm actions: 0 returns to job 30. 1 starts the character's first scenario at
				// job 20. 2 goes to job 26. 3 to 5 either start a purchase or use an already
				// bought item.
				if (ok && (wrk[0] != -1)) {
					//戻る
					if (wrk[0] == 0) {
						play_sysse(1);
						cm.fadeinit(1,15,Color.rgb(0,0,0));
						nextjob = 30;
						stp = 2;
					}
					if (wrk[0] == 1) {
						play_sysse(0);
						cm.fadeinit(1,15,Color.rgb(0,0,0));
						// Scenario entry 0 is started after Game_InitGameWork(4). Purchased items
						// 1 and 2 start entries 15 and 16 with Game_InitGameWork(0).
						SceFileName = StartScriptTbl[SelChr][0];
						/* ゲームワーク初期化 */
						Game_InitGameWork(4);
						nextjob = 20;
						stp = 2;
					}
					//INDEX[i=2]		
					if (wrk[0] == 2) {
						play_sysse(0);
						cm.fadeinit(1,15,Color.rgb(0,0,0));
						nextjob = 26;
						stp = 2;
					}
					//INDEX[i=3]		
					if (wrk[0] == 3){
						play_sysse(0);
						//未購入
						if (workdata.ChkBuyFlg(SelChr, 0) == 0) {
							wrk[3] = 0;
							ca.am.IABInit();
							stp = 3;
						} else {
							//購入済
							cm.fadeinit(1,15,Color.rgb(0,0,0));
							nextjob = 33;
							stp = 2;
						}
					}
					//INDEX[i=4]		
					if (wrk[0] == 4 && wrk[1] == 0) {
						play_sysse(0);
						//未購入
						if (workdata.ChkBuyFlg(SelChr, 1) == 0) {
							wrk[3] = 1;
							ca.am.IABInit();
							stp = 3;
						} else {
							//購入済
							cm.fadeinit(1,15,Color.rgb(0,0,0));
							SceFileName = StartScriptTbl[SelChr][15];
							Game_InitGameWork(0);
							nextjob = 20;
							stp = 2;
						}
					}
					//INDEX[i=5]		
					if (wrk[0] == 5 && wrk[2] == 0) {
						play_sysse(0);
						//未購入
						if (workdata.ChkBuyFlg(SelChr, 2) == 0) {
							wrk[3] = 2;
							ca.am.IABInit();
							stp = 3;
						} else {
							//購入済
							cm.fadeinit(1,15,Color.rgb(0,0,0));
							SceFileName = StartScriptTbl[SelChr][16];
							Game_InitGameWork(0);
							nextjob = 20;
							stp = 2;
						}
					}
					wrk[0] = -1;
				}
			}
		} else if (stp == 2) {			//■■■ 終了待ち
			if (cm.fadecnt == 0) {
				// A GameWork[29] value of 2 is cleared on leaving. While it is set, dp[10] is
				// drawn when item 0 is unbought.
				if (GameWork[29] == 2) GameWork[29] = 0;
				cm.layflg = 0;
				Evt_DelEmotePlayer(0);
				freejob();
				// Billing is released on every exit from this screen, whether or not a purchase
				// ran.
				ca.am.IABFree();
				job = nextjob;
			}
		} else if (stp == 3) {
			// Init states 1 and 2 both go on to buying, and 3 shows an error dialog. Any other
			// value keeps waiting on the next frame.
			if (ca.am.IABInitFlg == 1) {
				//購入処理へ
				stp = 5;
			} else if (ca.am.IABInitFlg == 2) {
				//購入処理へ
				stp = 5;
			} else if (ca.am.IABInitFlg == 3) {
				cm.showdialog(cm.st[97],cm.st[98]);
				stp = 4;
			}
		} else if (stp == 4 ) {
			// Every dialog from the purchase flow ends here: billing is released and input resumes
			// at step 1.
			if (cm.dialogok != 0) {
				ca.am.IABFree();
				stp = 1;
			}
		} else if (stp == 5) {

			wrk[4] = 0;
			ca.am.PurchaseFlg = 0;
			// The item ID table has three entries per character. For example, SelChr 2 and item 1
			// use entry 7.
			ca.am.BuyItem(ca.am.IAB3_ItemIdTbl[SelChr*3+wrk[3]]);
			stp = 6;
		} else if (stp == 6) {

			// If the store reports state 2 while no purchase result has arrived, it gives up after
			// 20 such frames and returns to step 1 without a dialog.
			if ((ca.am.AppMartBuyFlg==2) && (ca.am.PurchaseFlg == 0))
			{
				wrk[4]++;
				if (wrk[4] >= 20) {
					stp = 1;
				}
			}
			if (ca.am.PurchaseFlg != 0) {
				// Results 1 and 107 both mark the item bought, save, and swap the button image.
				// Result 1 also logs the purchase and returns straight to input. Result 107 shows
				// a notice first.
				if (ca.am.PurchaseFlg == 1 ||
					ca.am.PurchaseFlg == 107 )
					{
					workdata.OnBuyFlg(SelChr, wrk[3]);
					SaveWorkData();
					ChrMenu_SetBuyBtn();
					if (ca.am.PurchaseFlg == 1) {
						SetActLog(1,SelChr+1,wrk[3]);
						ca.am.IABFree();
						stp = 1;
					} else {
						cm.showdialog(cm.st[59],cm.st[99]);
						stp = 4;
					}
				} else {
					// Any other nonzero result shows an error dialog. Result -905 gets its own
					// message text.
					if (ca.am.PurchaseFlg == -905){
						cm.showdialog(cm.st[59],cm.st[101]);						
					}else{
						cm.showdialog(cm.st[59],cm.st[100]);
					}
					stp = 4;
				}
			}
		}
		if(dp != null){
			cm.dl_set(dp[0]);
			cm.dl_set(dp[1]);
			cm.dl_set(dp[2]);
			cm.dl_set(dp[3]);
			cm.dl_set(dp[4]);
			// Purchase buttons without an image, like dp[6] for character 5, are not drawn.
			if (dp[5].m!=null) cm.dl_set(dp[5]);
			if (dp[6].m!=null) cm.dl_set(dp[6]);
			cm.dl_set(dp[7]);
			cm.dl_set(dp[8]);
			cm.dl_set(dp[9]);
			cm.dl_set(dp[20]);
			if (GameWork[29] == 2 && workdata.ChkBuyFlg(SelChr, 0) == 0) {
				cm.dl_set(dp[10]);
			}
		}
	}
	/**
	 * キャラメニューのエモートセット処理
	 */
	public void ChrMenu_SetEmote(){
		// Any previous emote player in slot 0 is removed before the new one is created.
		Evt_DelEmotePlayer(0);
		String ss = ChrMenuEmoteTbl[SelChr];
		// The emote file is read with mode 0, and mode 1 is restored afterwards for later reads of
		// this buffer.
		cm.filebuf[1].setaes(0);
		PsbBuf[0] = cm.filebuf[1].UnZipData(ss);
		cm.filebuf[1].setaes(1);
		// If the unzip yields nothing, no player is created and the character shows without an
		// emote.
		if(PsbBuf[0] != null){
			final int fsize = PsbBuf[0].length;
			// The native player calls are queued to run on the GL view's thread. The buffer size
			// is copied into a final local for the Runnable.
			ca.am.glview.queueEvent(new Runnable(){ // GLスレッドで実行
			@Override
			public void run() {
				NDKLib.CreateEmotePlayer(0, PsbBuf[0], fsize);
				NDKLib.SetEmotePlayerQueuing(0, true);	// キュー積みON
				// Position and scale are multiplied by cm.smod, placing the player at -150, 60 at
				// scale 0.8 in base units.
				NDKLib.SetEmotePlayerPose(0, 1, (int) (-150 * cm.smod), (int) (60 * cm.smod), 0.8f * cm.smod);
				// The file bytes are dropped once the native player has been built from them.
				PsbBuf[0] = null;
				System.gc();
			}});
		}
	}
	/**
	 * 購入ボタンの表示を更新
	 */
	public void ChrMenu_SetBuyBtn() {
		// Each of the three buttons shows its bought or unbought image from that item's purchase
		// flag. The method is called at setup and again right after a successful purchase.
		if (workdata.ChkBuyFlg(SelChr, 0) == 0) {
			dp[4].m = im[11];
		} else {
			dp[4].m = im[4];
		}
		if (workdata.ChkBuyFlg(SelChr, 1) == 0) {
			dp[5].m = im[12];
		} else {
			dp[5].m = im[5];
		}
		if (SelChr != 5){
			if (workdata.ChkBuyFlg(SelChr, 2) == 0) {
				dp[6].m = im[13];
			} else {
				dp[6].m = im[6];
			}
		}else{
			// Character 5 has no third item, so the empty image removes that button from both
			// drawing and touch registration.
			dp[6].m = null;
		}
			
	}

	
	
}
