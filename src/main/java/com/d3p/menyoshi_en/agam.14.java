package com.d3p.menyoshi_en;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LightingColorFilter;

public final class agam {

	public acan ca;
	public acmn cm;
	public int job;
	public int stp;
	public int nextjob;
	public cworkdata workdata;

	private Bitmap[] im;
	private int imcnt;
	private adrw[] dp;
	private int dpcnt;
	private int[] wrk;

	/**
	 * Pressed-button tint: each channel is multiplied by (128,0,0)/255 and then (0,0,128) is
	 * added, so white 255,255,255 becomes 128,0,128, and any colour ends with green 0 and blue
	 * 128.
	 */
	LightingColorFilter BtnColFill = new LightingColorFilter(Color.rgb(128, 0, 0), Color.rgb(0, 0, 128));

	//よく読むんだ！
	public int[][] Yoku_adrw_Tbl = {
	 {   0,    0,    0,    0,    0, 1080,  720}, // bg
	 {   1,  840,  576,    0,    0,  208,  128}, // OK Button
	 {   2,  340,  580,    0,    0,  400,  120}, // Q&A Button
	};

	public int[] Yoku_TouchTbl = {
		1, //OK Button
		2, //Q&A Button
	};

	public void Yoku_Main() {
		int w,h,x,y;
		switch(stp){

		//INIT
		case 0:
			//イメージロード
			imcnt = 20;
			im = new Bitmap[imcnt];
			cm.getimg(im, 0, 154, 0);
			cm.getimg(im, 1, 15, 0);
			cm.getimg(im, 2, 155, 0);
			//スプライト生成
			dpcnt = 30;
			dp = new adrw[dpcnt];
			// Each table row is image slot, x, y, u, v, w, h.
			for ( int i = 0;i != Yoku_adrw_Tbl.length;i++ ) {
				int m = Yoku_adrw_Tbl[i][0]; //Images Number.
				x = Yoku_adrw_Tbl[i][1]; //sprite position x.
				y = Yoku_adrw_Tbl[i][2]; //sprite position y.
				int u = Yoku_adrw_Tbl[i][3]; //sprite data set u.
				int v = Yoku_adrw_Tbl[i][4]; //sprite data set v.
				w = Yoku_adrw_Tbl[i][5]; //sprite data area w.(image source)
				h = Yoku_adrw_Tbl[i][6]; //sprite data area h.(image source)
				dp[i] = new adrw(im[m],x,y,u,v,w,h,0,0);
			}
			//ワーク領域確保
			wrk = new int[16];
			//タッチ領域設定
			Yoku_SetTouch();

			//フェードイン開始
			cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
			stp = 1;
			break;

		//MAIN
		case 1:
			if ( cm.backkey != 0 ) {
				//BackKeyが押された。
				play_sysse(1);
				cm.backkey = 0;
				//フェードアウト開始
				cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
				nextjob = 36;
				stp = 2;
			}
			else {
				//通常のボタン処理
				boolean touched = false;
				{
					// touch_id_inf 1 holds the touch id under the finger for highlighting, 2 drops
					// it, and 3 marks a release. An action fires only on release while an id is
					// still held.
					if (cm.touch_id_inf == 1) {
						wrk[0] = cm.touch_id_sel;
					}
					else if (cm.touch_id_inf == 2) {
						wrk[0] = -1;
					}
					else if (cm.touch_id_inf == 3) {
						touched = true;
					}
				}
				// Ids are positions in Yoku_TouchTbl, not sprite numbers: id 0 is dp[1] and id 1
				// is dp[2].
				for(int i = 0 ; i != Yoku_TouchTbl.length ; i++ ) {
					if ( i == 0 ) {//OK Button
						if ( i == wrk[0] ) {
							dp[1].setcolorfill(BtnColFill);
						}
						else {
							dp[1].setcolorfill(null);
						}
					}
					if ( i == 1 ) {//Q&A Button
						if ( i == wrk[0] ) {
							dp[2].setcolorfill(BtnColFill);
						}
						else {
							dp[2].setcolorfill(null);
						}
					}
				}
				if ( touched && wrk[0] != -1 ) {
					if ( wrk[0] == 0 ) {
						//OK Button
						play_sysse(1);
						//フェードアウト開始
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
						nextjob = 36;
						stp = 2;
					}
					if ( wrk[0] == 1 ) {
						//Q&A Button
						play_sysse(0);
						wrk[1] = 0;
						cm.showseldialog(cm.st[59], cm.st[105]);
						stp = 3;
					}
					// Cleared after any release, so the next action needs a fresh press.
					wrk[0] = -1;//タッチ解除
				}
			}
			break;

		//MAINEND
		case 2:
			//フェードアウト完了待ち
			if ( cm.fadecnt == 0 ) {
				freejob();
				job = nextjob;
			}
			break;

		//ダイアログ応答待ち
		case 3:
			// Only 1 and 2 leave this step; any other dialogok value keeps waiting.
			if ( cm.dialogok == 1 ) {
				gosite("http://www.publisher.example/support/qa/");
				stp = 1;
			}
			if ( cm.dialogok == 2 ) {
				stp = 1;
			}
			break;

		}//stp

		//スプライトリスト登録
		if ( dp != null ) {
			// Runs every frame after the step logic, including the init frame, and is skipped
			// while dp is null.
			cm.dl_set(dp[0]);
			cm.dl_set(dp[1]);
			cm.dl_set(dp[2]);
		}
	}

	///////////////////////////////////////////////////////////////////////////////////
	//Start of Otoi
	//おとい
	///////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////
	public int[][] Otoi_adrw_Tbl = {
	 {   0,    0,    0,    0,    0, 1080,  720}, // bg
	 {   1,  840,  576,    0,    0,  208,  128}, // OK Button
	 {   2,  340,  580,    0,    0,  400,  120}, // Q&A Button
	};

	public int[] Otoi_TouchTbl = {
		1, //OK Button
		2, //Q&A Button
	};

	/**
	 * Registers each sprite in Otoi_TouchTbl as a touch area with its table position as id, then
	 * drops any held id. dp and wrk must already be allocated.
	 */
	public void Otoi_SetTouch() {
		cm.touch_list_clr();//タッチリストクリア
		for(int i = 0 ; i != Otoi_TouchTbl.length ; i++ ) {
			adrw sp = dp[Otoi_TouchTbl[i]];
			cm.touch_list_set(sp.x, sp.y, sp.w, sp.h, i);
		}
		wrk[0] = -1;//タッチ解除
	}

	//おとい用
	public void Otoi_Main() {
		int w,h,x,y;
		switch(stp){

		//INIT
		case 0:
			//イメージロード
			imcnt = 20;
			im = new Bitmap[imcnt];
			cm.getimg(im, 0, 156, 0);
			cm.getimg(im, 1, 15, 0);
			cm.getimg(im, 2, 157, 0);
			//スプライト生成
			dpcnt = 30;
			dp = new adrw[dpcnt];
			for ( int i = 0;i != Otoi_adrw_Tbl.length;i++ ) {
				int m = Otoi_adrw_Tbl[i][0]; //Images Number.
				x = Otoi_adrw_Tbl[i][1]; //sprite position x.
				y = Otoi_adrw_Tbl[i][2]; //sprite position y.
				int u = Otoi_adrw_Tbl[i][3]; //sprite data set u.
				int v = Otoi_adrw_Tbl[i][4]; //sprite data set v.
				w = Otoi_adrw_Tbl[i][5]; //sprite data area w.(image source)
				h = Otoi_adrw_Tbl[i][6]; //sprite data area h.(image source)
				dp[i] = new adrw(im[m],x,y,u,v,w,h,0,0);
			}
			//ワーク領域確保
			wrk = new int[16];
			//タッチ領域設定
			Otoi_SetTouch();

			//フェードイン開始
			cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
			stp = 1;
			break;

		//MAIN
		case 1:
			if ( cm.backkey != 0 ) {
				//BackKeyが押された。
				play_sysse(1);
				cm.backkey = 0;
				//フェードアウト開始
				cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
				nextjob = 36;
				stp = 2;
			}
			else {
				//通常のボタン処理
				boolean touched = false;
				{
					if (cm.touch_id_inf == 1) {
						wrk[0] = cm.touch_id_sel;
					}
					else if (cm.touch_id_inf == 2) {
						wrk[0] = -1;
					}
					else if (cm.touch_id_inf == 3) {
						touched = true;
					}
				}
				for(int i = 0 ; i != Otoi_TouchTbl.length ; i++ ) {
					if ( i == 0 ) {//OK Button
						if ( i == wrk[0] ) {
							dp[1].setcolorfill(BtnColFill);
						}
						else {
							dp[1].setcolorfill(null);
						}
					}
					if ( i == 1 ) {//Q&A Button
						if ( i == wrk[0] ) {
							dp[2].setcolorfill(BtnColFill);
						}
						else {
							dp[2].setcolorfill(null);
						}
					}
				}
				if ( touched && wrk[0] != -1 ) {
					if ( wrk[0] == 0 ) {
						//OK Button
						play_sysse(1);
						//フェードアウト開始
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
						nextjob = 36;
						stp = 2;
					}
					if ( wrk[0] == 1 ) {
						//Q&A Button
						play_sysse(0);
						wrk[1] = 0;
						cm.showseldialog(cm.st[59], cm.st[105]);
						stp = 3;
					}
					wrk[0] = -1;//タッチ解除
				}
			}
			break;

		//MAINEND
		case 2:
			//フェードアウト完了待ち
			if ( cm.fadecnt == 0 ) {
				freejob();
				job = nextjob;
			}
			break;

		//ダイアログ応答待ち
		case 3:
			if ( cm.dialogok == 1 ) {
				gosite("http://www.publisher.example/s/support/");
				stp = 1;
			}
			if ( cm.dialogok == 2 ) {
				stp = 1;
			}
			break;

		}//stp

		//スプライトリスト登録
		if ( dp != null ) {
			cm.dl_set(dp[0]);
			cm.dl_set(dp[1]);
			cm.dl_set(dp[2]);
		}
	}


	/////////////////////////////////////////////////////////////////////////////////////////////
	//使い方
	/////////////////////////////////////////////////////////////////////////////////////////////
	public int[][] Asobi_B_adrw_Tbl = {
	 {   0,    0,    0,    0,    0, 1080,  720}, // Image
	 {   1,  840,  576,    0,    0,  208,  128}, // OK Button
	 {   2,   20,  310,    0,    0,  100,  100}, // L Arrow
	 {   3,  960,  310,    0,    0,  100,  100}, // R Arrow
	};

	public int[] Asobi_B_TouchTbl = {
		1, //OK Button
		2, //L Arrow
		3, //R Arrow
	};

	public void Asobi_B_SetTouch() {
		cm.touch_list_clr();//タッチリストクリア
		for(int i = 0 ; i != Asobi_B_TouchTbl.length ; i++ ) {
			adrw sp = dp[Asobi_B_TouchTbl[i]];
			cm.touch_list_set(sp.x, sp.y, sp.w, sp.h, i);
		}
		wrk[0] = -1;//タッチ解除
	}

	public void Asobi_B_Main() {
		int w,h,x,y;
		switch(stp){

		//INIT
		case 0:
			//イメージロード
			imcnt = 20;
			im = new Bitmap[imcnt];
			// Slot 0 is left empty here and filled by Asobi_B_SetMenu, so dp[0] starts with no
			// image.
			cm.getimg(im, 1, 15, 0);
			cm.getimg(im, 2, 47, 0);
			cm.getimg(im, 3, 46, 0);
			//スプライト生成
			dpcnt = 30;
			dp = new adrw[dpcnt];
			for ( int i = 0;i != Asobi_B_adrw_Tbl.length;i++ ) {
				int m = Asobi_B_adrw_Tbl[i][0]; //Images Number.
				x = Asobi_B_adrw_Tbl[i][1]; //sprite position x.
				y = Asobi_B_adrw_Tbl[i][2]; //sprite position y.
				int u = Asobi_B_adrw_Tbl[i][3]; //sprite data set u.
				int v = Asobi_B_adrw_Tbl[i][4]; //sprite data set v.
				w = Asobi_B_adrw_Tbl[i][5]; //sprite data area w.(image source)
				h = Asobi_B_adrw_Tbl[i][6]; //sprite data area h.(image source)
				dp[i] = new adrw(im[m],x,y,u,v,w,h,0,0);
			}
			//ワーク領域確保
			wrk = new int[16];
			//タッチ領域設定
			Asobi_B_SetTouch();
			// Eight pages, numbered 0 to 7. wrk[1] is the current page and starts at 0 because wrk
			// was just allocated.
			wrk[2] = 8;//ページ数
			//メニュー更新
			Asobi_B_SetMenu(wrk[1]);//page

			//フェードイン開始
			cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
			stp = 1;
			break;

		//MAIN
		case 1:
			if ( cm.backkey != 0 ) {
				//BackKeyが押された。
				play_sysse(1);
				cm.backkey = 0;
				//フェードアウト開始
				cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
				// The back key leads to job 29, while the OK button leads to job 36.
				nextjob = 29;
				stp = 2;
			}
			else {
				//通常のボタン処理
				boolean touched = false;
				{
					if (cm.touch_id_inf == 1) {
						wrk[0] = cm.touch_id_sel;
					}
					else if (cm.touch_id_inf == 2) {
						wrk[0] = -1;
					}
					else if (cm.touch_id_inf == 3) {
						touched = true;
					}
				}
				for(int i = 0 ; i != Asobi_B_TouchTbl.length ; i++ ) {
					if ( i == 0 ) {//OK Button
						if ( i == wrk[0] ) {
							dp[1].setcolorfill(BtnColFill);
						}
						else {
							dp[1].setcolorfill(null);
						}
					}
					if ( i == 1 ) {//L Arrow
						if ( i == wrk[0] ) {
							dp[2].setcolorfill(BtnColFill);
						}
						else {
							dp[2].setcolorfill(null);
						}
					}
					if ( i == 2 ) {//R Arrow
						if ( i == wrk[0] ) {
							dp[3].setcolorfill(BtnColFill);
						}
						else {
							dp[3].setcolorfill(null);
						}
					}
				}
				if ( touched && wrk[0] != -1 ) {
					if ( wrk[0] == 0 ) {
						//OK Button
						play_sysse(1);
						//フェードアウト開始
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
						nextjob = 36;
						stp = 2;
					}
					if ( wrk[0] == 1 ) {
						//L Arrow
						play_sysse(0);
						// The page stays within 0 to wrk[2] - 1, and the click sound plays even at
						// either end.
						if ( wrk[1] != 0 ) {
							wrk[1]--;
							Asobi_B_SetMenu(wrk[1]);
						}
					}
					if ( wrk[0] == 2 ) {
						//R Arrow
						play_sysse(0);
						if ( wrk[1] != wrk[2] - 1 ) {
							wrk[1]++;
							Asobi_B_SetMenu(wrk[1]);
						}
					}
					wrk[0] = -1;//タッチ解除
				}
			}
			break;

		//MAINEND
		case 2:
			//フェードアウト完了待ち
			if ( cm.fadecnt == 0 ) {
				freejob();
				job = nextjob;
			}
			break;

		}//stp

		//スプライトリスト登録
		if ( dp != null ) {
			cm.dl_set(dp[0]);
			cm.dl_set(dp[1]);
			// wrk[6] cycles 0 to 8 and pushes the arrows outward by 2, 2, 2, 4, 4, 4, 8, 8, 8
			// pixels, so each offset holds for three frames. With wrk[6] at 4, the left arrow sits
			// at x 16 and the right one at 964.
			wrk[6]++;
			if ( wrk[6] >= 9 ){
				wrk[6] = 0;
			}
			int[] tbl = new int[]{2,2,2,4,4,4,8,8,8};
			// An arrow is drawn only when a page exists in its direction. Its touch area stays
			// registered, so the page checks in the handler keep the index in range.
			if ( wrk[1] != 0 ) {
				dp[2].x = Asobi_B_adrw_Tbl[2][1] - tbl[wrk[6]];
				cm.dl_set(dp[2]);
			}
			if ( wrk[1] != wrk[2] - 1 ) {
				dp[3].x = Asobi_B_adrw_Tbl[3][1] + tbl[wrk[6]];
				cm.dl_set(dp[3]);
			}
		}
	}

	//設定表示
	public void Asobi_B_SetMenu(int page) {
		//付け解除各一応
		cm.clrimg(im,0);
		dp[0].m = null;
		//ロード
		cm.getimg(im, 0, page + 158, 0);
		dp[0].m = im[0];//付け直
	}

	////////////////////////////////////////////////////////////////////////////////////////////
	//言語設定
	////////////////////////////////////////////////////////////////////////////////////////////
	public int[] Lang_TouchTbl = {
		5, //OK Button
	};

	public void Lang_SetTouch() {
		cm.touch_list_clr();//タッチリストクリア
		for(int i = 0 ; i != Lang_TouchTbl.length ; i++ ) {
			adrw sp = dp[Lang_TouchTbl[i]];
			cm.touch_list_set(sp.x, sp.y, sp.w, sp.h, i);
		}
		wrk[0] = -1;//タッチ解除
	}

	public void Lang_Main() {
		int w,h,x,y;
		int p;
		int i;
		switch(stp){

		//INIT
		case 0:
			Lang_LoadImg();
			Lang_SetTouch();

			//フェードイン開始
			cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
			stp = 1;
			break;

		//MAIN
		case 1:
			// The back key is consumed and ignored; only the OK button leaves this screen.
			if ( cm.backkey != 0 ) {
				//BackKeyが押された。
				//戻れないよ
				cm.backkey = 0;
			}
			else {
				///////////////////////////////////////////////////////////////////////////
				//チェック/////////////////////////////////////////////////////////////////
				p = workdata.Lang;
				w = dp[3].w;
				h = dp[3].h;
				x = dp[2].x;
				y = dp[2].y;
				// All three language buttons are tested with dp[3]'s width and height. p starts at
				// the stored language, so a frame with no touch changes nothing, and if areas
				// overlap the later check wins.
				if ( cm.touch_area_chk(1,x,y,w,h) != 0 ) {
					//Japanese
					p = 0;
				}
				x = dp[3].x;
				y = dp[3].y;
				if ( cm.touch_area_chk(1,x,y,w,h) != 0 ) {
					//English
					p = 1;
				}
				x = dp[4].x;
				y = dp[4].y;
				if ( cm.touch_area_chk(1,x,y,w,h) != 0 ) {
					//ドイチ
					p = 2;
				}
				// Unselected buttons get a source offset v equal to their height and the selected
				// one gets 0, so with h 100 the idle buttons draw from v 100 and the chosen one
				// from the top of its image.
				for ( i = 0; i != 3; i++ ) {
					dp[i+2].v = dp[i+2].h;//投げとく
				}
				dp[p+2].v = 0;//デフォ位置は0
				int st = 0;
				if ( workdata.Lang != p ) {
					workdata.Lang = p;
					st = 3;//変更あり
				}
				if ( st != 0 ) {
					play_sysse(0);
					///////////////////////////////////////////////////////////////////////
					//設定保存
					///////////////////////////////////////////////////////////////////////
					//設定セーブ!!!!!!
					SaveWorkData();
					// Order matters here: the font, words and resource file switch to the new
					// language first, then the images are reloaded, and wrk[3] is set only after
					// Lang_LoadImg, which allocates a fresh wrk and would otherwise clear the
					// flag.
					if ( st == 3 ) {
						//書き込み完了後にフォント初期化
						cm.font_init(workdata.Lang);
						cm.word_decode(workdata.Lang);
						cm.SetResFile(workdata.Lang);

						//解放、コンバートのために解放
						freejob();
						//イメージロード
						Lang_LoadImg();
						//タッチ領域設定
						Lang_SetTouch();
						//言語設定変更処理
						wrk[3] = 1;
					}
				}
				///////////////////////////////////////////////////////////////////////////
				//選択ボタン処理//////////////////////////////////////////////////////////
				boolean touched = false;
				{
					if (cm.touch_id_inf == 1) {
						wrk[0] = cm.touch_id_sel;
					}
					else if (cm.touch_id_inf == 2) {
						wrk[0] = -1;
					}
					else if (cm.touch_id_inf == 3) {
						touched = true;
					}
				}
				///////////////////////////////////////////////////////////////////////////
				for(i = 0 ; i != Lang_TouchTbl.length ; i++ ) {
					if ( i == 0 ) {//OK Button
						if ( i == wrk[0] ) {
							dp[5].setcolorfill(BtnColFill);
						}
						else {
							dp[5].setcolorfill(null);
						}
					}
				}
				if ( touched && wrk[0] != -1 ) {
					if ( wrk[0] == 0 ) {
						//OK Button
						play_sysse(0);
						//フェードアウト開始
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
						stp = 2;
					}
					wrk[0] = -1;//タッチ解除
				}
			}
			break;

		//MAINEND
		case 2:
			//フェードアウト完了待ち
			if ( cm.fadecnt == 0 ) {
				if ( wrk[2] != 0 ) {
					SaveWorkData();//保存
				}
				// The topic update runs only when the language was changed on this screen.
				if ( wrk[3] != 0 ) {
					//Topic処理追加
					ca.am.SetTopic(workdata.Lang);
				}
				freejob();
				job = 41;
				// Returns right after freejob, before the sprite registration below.
				return;
			}
			break;

		}//stp

		//スプライトリスト登録
		if ( dp != null ) {
			// The offsets are rebuilt every frame from workdata.Lang, so the buttons follow the
			// stored language even on frames where the check above did not run.
			int pos = workdata.Lang;
			for ( i = 0; i != 3; i++ ) {
				dp[i+2].v = dp[i+2].h;//投げとく
			}
			dp[pos+2].v = 0;//デフォ位置は0
			cm.dl_set(dp[0]);
			cm.dl_set(dp[5]);
			cm.dl_set(dp[1]);
			cm.dl_set(dp[2]);
			cm.dl_set(dp[3]);
			cm.dl_set(dp[4]);
		}
	}

	//ロード関数
	public void Lang_LoadImg() {
		//イメージロード
		imcnt = 20;
		im = new Bitmap[imcnt];
		cm.getimg(im, 0, 21, 0);
		cm.getimg(im, 1, 30, 0);
		cm.getimg(im, 2, 31, 0);
		cm.getimg(im, 3, 32, 0);
		cm.getimg(im, 4, 33, 0);
		cm.getimg(im, 5, 40, 0);
		//スプライト生成
		int w,h,x,y;
		dpcnt = 30;
		dp = new adrw[dpcnt];
		for ( int i = 0;i != Lang_adrw_Tbl.length;i++ ) {
			int m = Lang_adrw_Tbl[i][0]; //Images Number.
			x = Lang_adrw_Tbl[i][1]; //sprite position x.
			y = Lang_adrw_Tbl[i][2]; //sprite position y.
			int u = Lang_adrw_Tbl[i][3]; //sprite data set u.
			int v = Lang_adrw_Tbl[i][4]; //sprite data set v.
			w = Lang_adrw_Tbl[i][5]; //sprite data area w.(image source)
			h = Lang_adrw_Tbl[i][6]; //sprite data area h.(image source)
			dp[i] = new adrw(im[m],x,y,u,v,w,h,0,0);
		}
		//ワーク領域確保
		wrk = new int[16];
	}

	////////////////////////////////////////////////////////////////////////////////////////////
	public int[] SubSel_TouchTbl = {
		2,3,4,5,6,7,1,8,9
	};

	public void SubSel_SetTouch() {
		cm.touch_list_clr();//タッチリストクリア
		//画像のあるスプライトと8以降の番号だけタッチ登録
		for(int i = 0 ; i != SubSel_TouchTbl.length ; i++ ) {
			adrw sp = dp[SubSel_TouchTbl[i]];
			// An entry is registered when its table value is above 7 or when dp[i + 2] holds an
			// image. Ids are table positions, so id 6 is sprite 1.
			if (SubSel_TouchTbl[i] > 7 || dp[i + 2].m != null) {
				cm.touch_list_set(sp.x, sp.y, sp.w, sp.h, i);
			}
		}
		wrk[0] = -1;//タッチ解除
	}


}
