package com.d3p.menyoshi_en;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.os.Environment;

import java.io.File;

public final class agam  {

	public int[] GameWork;
	public String SceFileName;
	public int SelChr;
	private adrw[] dp;
	private int dpcnt;
	private Bitmap[] im;
	private int imcnt;
	public int nextjob;
	public int stp;
	AsyncDownloadTask task;
	private int[] wrk;
	LightingColorFilter BtnColFill = new LightingColorFilter(Color.rgb(128, 0, 0), Color.rgb(0, 0, 128));
	public acmn cm;
	public acan ca;
	public int job;
	public int[] retjob;
	public cworkdata workdata;

	public void ChrSyo_Main() {
		int i;
		int ok = 0;

		//最初だけ実行
		if (stp == 0) {
			//イメージ読み込み
			imcnt = 10;
			im = new Bitmap[imcnt];
			cm.getimg(im, 1, 15, 0);
			cm.getimg(im, 2, 47, 0);
			cm.getimg(im, 3, 46, 0);

			//イメージのデバイス依存変換
			dpcnt = 10;
			dp = new adrw[dpcnt];
			for (i = 0; i != ChrSyo_adrw_Tbl.length; i++) {
				dp[i] = new adrw(im[ChrSyo_adrw_Tbl[i][0]], ChrSyo_adrw_Tbl[i][1], ChrSyo_adrw_Tbl[i][2], ChrSyo_adrw_Tbl[i][3], ChrSyo_adrw_Tbl[i][4], ChrSyo_adrw_Tbl[i][5], ChrSyo_adrw_Tbl[i][6], 0, 0);
			}

			//処理用ワーク初期化
			wrk = new int[16];
			wrk[2] = 7;	//画像枚数

			//画像セット
			ChrSyo_SetGallImg();
			//タッチイベントセット
			ChrSyo_SetTouch();
			//フェードイン
			cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
			//次へ
			stp = 1;
		}
		//フェイダー管理
		else if (stp == 1) {
			// The back key does the same as the on-screen back button; it is cleared so one press
			// is handled once.
			if(cm.backkey != 0)
			{
				play_sysse(1);
				cm.backkey = 0;
				//フェードアウト
				cm.fadeinit(1, 15, Color.rgb(0, 0, 0));

				//設定に戻ｒｙ
				nextjob = 30;

				//次へ
				stp = 2;
			}
			else
			{
				//タッチ処理
				ok = 0;
				if (cm.touch_id_inf == 1) {
					wrk[0] = cm.touch_id_sel;
				} else if (cm.touch_id_inf == 2) {
					wrk[0] = -1;
				} else if (cm.touch_id_inf == 3) {
					ok = 1;
				}

				//選択状態
				for (i = 0; i != ChrSyo_TouchTbl.length; i++) {
					//もどる
					if (i == 0) {
						// Touch id i highlights dp[i + 1], following ChrSyo_TouchTbl.
						if (i == wrk[0]) dp[1].setcolorfill(BtnColFill);
						else dp[1].setcolorfill(null);
					}
					//左
					if (i == 1) {
						if (i == wrk[0]) dp[2].setcolorfill(BtnColFill);
						else dp[2].setcolorfill(null);
					}
					//右
					if (i == 2) {
						if (i == wrk[0]) dp[3].setcolorfill(BtnColFill);
						else dp[3].setcolorfill(null);
					}
				}

				// An action fires only on touch_id_inf 3 while a selection from an earlier state 1
				// is still held.
				if (ok != 0 && wrk[0] != -1) {
					//戻る
					if (wrk[0] == 0) {
						play_sysse(1);
						//フェードアウト
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));

						//設定に戻ｒｙ
						nextjob = 30;

						//次へ
						stp = 2;
					}

					//左
					if (wrk[0] == 1) {
						play_sysse(0);

						if (wrk[1] != 0) {
							wrk[1]--;
							ChrSyo_SetGallImg();
						}
					}
					//右
					if (wrk[0] == 2) {
						play_sysse(0);

						// wrk[2] holds the image count of 7, so wrk[1] stays within 0 to 6.
						if (wrk[1] != (wrk[2] - 1)) {
							wrk[1]++;
							ChrSyo_SetGallImg();
						}
					}

					// The selection is cleared so that one release triggers one action.
					wrk[0] = -1;
				}
			}

		}
		//ジョブ変更
		else if (stp == 2) {
			// Images are freed and the job switched only after the fade-out has ended.
			if (cm.fadecnt == 0) {
				//使用イメージ解放
				freejob();
				//次のジョブ
				job = nextjob;
			}
		}

		//表示セット
		if (dp != null) {
			cm.dl_set(dp[0]);
			cm.dl_set(dp[1]);

			//左右　スライドアニメ
			wrk[6]++;
			if (wrk[6] >= 9) wrk[6] = 0;
			int[] sttbl = new int[9];
			sttbl[0] = sttbl[1] = sttbl[2] = 2;
			sttbl[3] = sttbl[4] = sttbl[5] = 4;
			sttbl[6] = sttbl[7] = sttbl[8] = 8;

			// The left arrow is hidden on the first image and the right arrow on the last,
			// matching the bounds in the touch handling.
			if (wrk[1] != 0) {
				dp[2].x = ChrSyo_adrw_Tbl[2][1] - sttbl[wrk[6]];
				cm.dl_set(dp[2]);
			}
			if (wrk[1] != (wrk[2] - 1)) {
				dp[3].x = ChrSyo_adrw_Tbl[3][1] + sttbl[wrk[6]];
				cm.dl_set(dp[3]);
			}
		}

	}

	//ギャラリーイメージ設定
	public void ChrSyo_SetGallImg() {
		//開放処理
		cm.clrimg(im, 0);

		//イメージ読み込み
		if (wrk[1] == 0) {
			cm.getimg(im, 0, 174, 0);
		}
		else {
			// Image 0 uses 174; every other index maps to wrk[1] + 92, e.g. 3 gives 95.
			cm.getimg(im, 0, wrk[1] + 92, 0);
		}

		//イメージ再セット
		dp[0].m = im[0];

		//Xとかｒｙ　ちゃんと0にしないとバグるよ！
		wrk[3] = wrk[4] = wrk[5] = wrk[7] = 0;
	}

	//雛形用
	public int[][] ChrSyo_adrw_Tbl = {
		//Bitno,DestX,DestY,SrcX,SrcY,W,H
		{	0,	0		,0		,0		,0		,1080,	720		},	//全体
		{	1,	840		,576		,0		,0		,208,	128		},	//戻る
		{	2,	20		,310		,0		,0		,100,	100		},	//左
		{	3,	960		,310		,0		,0		,100,	100		},	//右
	};
//タッチ処理用ID
	public int[] ChrSyo_TouchTbl = {
		1,	//もどる
		2,	//左
		3,	//右
	};

	//ロード画面
	public void ResL_Main() {
		int i;

		//最初だけ実行
		if (stp == 0) {
			//イメージ読み込み
			imcnt = 20;
			im = new Bitmap[imcnt];
			cm.getimg(im, 0, 172, 0);
			cm.getimg(im, 1, 101, 0);
			cm.getimg(im, 2, 100, 0);

			//イメージのデバイス依存変換
			dpcnt = 20;
			dp = new adrw[dpcnt];
			for (i = 0; i != ResL_adrw_Tbl.length; i++) {
				dp[i] = new adrw(im[ResL_adrw_Tbl[i][0]], ResL_adrw_Tbl[i][1], ResL_adrw_Tbl[i][2], ResL_adrw_Tbl[i][3], ResL_adrw_Tbl[i][4], ResL_adrw_Tbl[i][5], ResL_adrw_Tbl[i][6], 0, 0);
			}
			// The percent text sits above the bar, offset by the font height fhT, and the caption
			// dp[10] sits one fhT line higher still.
			dp[11] = new adrw("", 540, dp[1].y - cm.fhT * 2 + cm.fhT / 2 + 4, Color.rgb(255, 255, 255), Color.rgb(0, 0, 0), 0);
			dp[11].f = 33;
			dp[10] = new adrw(cm.st[88], 540, dp[1].y - cm.fhT * 3 + cm.fhT / 2, Color.rgb(255, 255, 255), Color.rgb(0, 0, 0), 0);
			dp[10].f = 33;

			//処理用ワーク初期化
			wrk = new int[16];
			// Saved data with a DataVer other than 5 deletes the existing file, so the check below
			// sees no file and the download runs again.
			if(cm.filebuf[1].isexists() && workdata.DataVer != 5){
				cm.filebuf[1].delete();
				workdata.DataVer = 5;
				SaveWorkData();
			}

			// When the file is present no fade-in is started and the step jumps straight to 3,
			// which switches job as soon as fadecnt is 0.
			if (cm.filebuf[1].isexists()) {
				//フェードはコールしない
				//次へ
				stp = 3;
				return;
			} else {
				//ダウンロード処理開始
				ResL_SetLoad();

				//次へ
				stp = 1;
				cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
				stp = 1;
			}
		}
		//ダウンロード処理
		else if (stp == 1) {
			//エラーをチェックする
			if (task.state == 1) {
				//終了
				wrk[0] = 100;
				stp = 2;
			} else if (task.state == 2) {
				//エラー対応
				cm.showseldialog(cm.st[53], cm.st[112]);
				stp = 5;
			} else if (task.state == 3) {
				//致命的なエラー
				cm.showdialog("Error writing to file", "out of storage space");
				stp = 4;
			}

			//プログレスバーセット
			if (task != null && task.nTotalFileSize.intValue() != 0) {
				// Both byte counts are cut to KiB before the multiply by 100, which keeps the
				// product in int range; e.g. 512000 of 1024000 bytes gives 500 * 100 / 1000 = 50.
				wrk[0] = (task.nFileSizeCount.intValue() / 1024 * 100) / (task.nTotalFileSize.intValue() / 1024);
			}
		}
		//完了後の待ち時間
		else if (stp == 2) {
			wrk[1]++;
			if (wrk[1] >= 20) {
				cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
				stp = 3;
			}
		}
		//ジョブ変更
		else if (stp == 3) {
			if (cm.fadecnt == 0) {
				//使用イメージ解放
				freejob();

				//必須ファイルをダウンロード完了した印をつける！
				//ロードファイルを保存しないとまたダウンロードになっちゃう
				workdata.DataVer = 5;
				// DataVer 5 is saved only after a finished download, so an interrupted download is
				// redone on the next start.
				SaveWorkData();

				cm.setreshead(1);

				//次のジョブ
				job = 47;
				return;
			}
		}
		//ダイアログによる中止処理
		else if (stp == 4) {
			if (cm.dialogok == 1) ca.qa = 4;
		}
		//ダイアログによる再開処理
		else if (stp == 5) {
			if (cm.dialogok == 2) ca.qa = 4;
			else if (cm.dialogok == 1) {
				ResL_SetLoad();
				stp = 1;
			}
		}

		//表示セット
		if (dp != null) {
			cm.dl_set(dp[0]);
			cm.dl_set(dp[1]);
			// The bar width scales the table width by the percent; e.g. 50% of 500 gives 250.
			dp[2].w = (wrk[0] * ResL_adrw_Tbl[2][5]) / 100;
			cm.dl_set(dp[2]);
			dp[11].s = wrk[0] + "%";
			cm.dl_set(dp[10]);
			cm.dl_set(dp[11]);
		}

	}
	//ダウンロード設定
	public void ResL_SetLoad() {
		//ダウンロードオプション
		String[] urllist = {
			"yuukaku_sd.zip",
		};
		//データ種類
		cm.zpress2str(5, 3);

		//保存先
		String savepath = Environment.getExternalStorageDirectory().getPath() + "/" + ca.context.getPackageName();
		//ベースurl
		String baseurl = "https://downloads.example/appli/yuukaku_and_en/data/" + cm.io_str + "/";
		//ビルド
		task = new AsyncDownloadTask(urllist, savepath, baseurl);
		//起動
		task.execute(0);
	}

	//　sdカードに書き込み可能か
	public boolean isSdCanWrite(){
		// Returns true only when external storage is mounted and its root is writable.
		if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())){
            File dir = Environment.getExternalStorageDirectory();
            if (dir.canWrite()) return true;
        }
		return false;
	}
		//ロード画面
	public int ResL_adrw_Tbl[][] = {
		//Bitno,DestX,DestY,SrcX,SrcY,W,H
		{	0,	0		,0		,0		,0		,1080,	720		},	//全体
		{	1,	290		,280		,0		,0		,500,	50		},	//フレーム
		{	2,	290		,280		,0		,0		,500,	50		},	//バー
	};

	//タッチ処理用ID
	public int[] Conf2_TouchTbl = {
		1,	//もどる
		2,
		3,
		4,
	};


	//ジョブ　設定画面2
	public void Conf_Main2() {
		int i, ok = 0;

		//最初だけ実行
		if (stp == 0) {
			//イメージ読み込み
			Conf2_LoadImg();

			//タッチイベントセット
			Conf2_SetTouch();

			//フェードイン
			cm.fadeinit(0, 15, Color.rgb(0, 0, 0));

			//次へ
			stp = 1;
		}

		//フェイダー管理
		else if (stp == 1) {
			if (cm.backkey != 0) {
				play_sysse(1);
				cm.backkey = 0;
				cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
				//戻る
				nextjob = 29;
				//次へ
				stp = 2;
			} else {
				int wk = workdata.Lang;
				// All three language buttons use the size of dp[7]; when areas overlap, the later
				// check wins.
				int w = dp[7].w, h = dp[7].h, x = dp[6].x, y = dp[6].y;

				if (cm.touch_area_chk(1, x, y, w, h) != 0) {
					wk = 0;
				}
				x = dp[7].x;
				y = dp[7].y;
				if (cm.touch_area_chk(1, x, y, w, h) != 0) {
					wk = 1;
				}
				x = dp[8].x;
				y = dp[8].y;
				if (cm.touch_area_chk(1, x, y, w, h) != 0) {
					wk = 2;
				}

				for (i = 0; i != 3; i++) {
					// Unselected language buttons show the source row one button height down; the
					// selected one shows row 0.
					dp[i + 6].v = dp[i + 6].h;
				}
				dp[wk + 6].v = 0;

				//変更
				int langflg = 0;
				if (workdata.Lang != wk) {
					workdata.Lang = wk;
					langflg = 3;
				}

				//データ保存　言語変更時も即保存
				//リソースも変更
				if (langflg != 0) {
					play_sysse(0);

					SaveWorkData();

					if (langflg == 3) {
						cm.font_init(workdata.Lang);
						cm.word_decode(workdata.Lang);
						cm.SetResFile(workdata.Lang);

						//イメージ再読み込み
						//開放処理
						freejob();
						// Conf2_LoadImg allocates a fresh wrk and Conf2_SetTouch resets wrk[0], so
						// the topic update flag has to be set after both calls or it is lost.
						Conf2_LoadImg();
						//タッチイベントセット
						Conf2_SetTouch();
						//トピック更新フラグ
						wrk[2] = 1;
					}
				}

				//タッチ処理
				ok = 0;
				if (cm.touch_id_inf == 1) {
					wrk[0] = cm.touch_id_sel;
				} else if (cm.touch_id_inf == 2) {
					wrk[0] = -1;
				} else if (cm.touch_id_inf == 3) {
					ok = 1;
				}

				//選択状態
				for (i = 0; i != Conf2_TouchTbl.length; i++) {
					if (i == 0) {
						if (i == wrk[0]) dp[1].setcolorfill(BtnColFill);
						else dp[1].setcolorfill(null);
					}
					if (i == 1) {
						if (i == wrk[0]) dp[2].setcolorfill(BtnColFill);
						else dp[2].setcolorfill(null);
					}
					if (i == 2) {
						if (i == wrk[0]) dp[3].setcolorfill(BtnColFill);
						else dp[3].setcolorfill(null);
					}
					if (i == 3) {
						if (i == wrk[0]) dp[4].setcolorfill(BtnColFill);
						else dp[4].setcolorfill(null);
					}
				}

				if (ok != 0 && wrk[0] != -1) {
					if (wrk[0] == 0) {
						play_sysse(1);
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
						//戻る
						nextjob = 29;
						//次へ
						stp = 2;
					}
					if (wrk[0] == 1) {
						//アイテム復元の確認
						play_sysse(0);
						cm.showseldialog(cm.st[59], cm.st[102]);
						stp = 6;
					}
					if (wrk[0] == 2) {
						play_sysse(0);
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
						nextjob = 34;
						//次へ
						stp = 2;
					}
					if (wrk[0] == 3) {
						play_sysse(0);
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
						nextjob = 25;
						// retjob[25] records which job job 25 returns to.
						retjob[25] = 32;
						//次へ
						stp = 2;
					}

					wrk[0] = -1;
				}
			}

		}
		//ジョブ変更
		else if (stp == 2) {
			if (cm.fadecnt == 0) {
				if (wrk[1] != 0) SaveWorkData();
				//トピック更新
				if (wrk[2] != 0) {
					ca.am.SetTopic(workdata.Lang);
					Main_ClrBanner();
				}

				//使用イメージ解放
				freejob();
				//次のジョブ
				job = nextjob;
			}
		}
		//確認ダイアログの結果待ち
		else if (stp == 6) {
			// Dialog result 1 starts billing init and result 2 returns to the menu.
			if(cm.dialogok == 1){
				ca.am.IABInit();
				stp = 3;
			}
			if(cm.dialogok == 2){
				stp = 1;
			}
		}
		//処理完了待ち
		else if (stp == 3) {
			// Flags 1 and 2 go on to fetch purchases; flag 3 shows an error and frees billing on
			// close.
			if (ca.am.IABInitFlg == 1 || ca.am.IABInitFlg == 2) {
				//購入履歴の取得
				ca.am.GetRirekiItem();
				stp = 4;
			} else if (ca.am.IABInitFlg == 3) {
				cm.showdialog(cm.st[97], cm.st[98]);
				stp = 5;
			}
		}
		//閉じるボタンが押された処理
		else if(stp == 5)
		{
			if(cm.dialogok != 0)
			{
				ca.am.IABFree();
				stp = 1;
			}
		}
		//アイテムリスト受け取り完了
		else if (stp == 4) {
			// This waits until either an inventory arrives or flag 2 reports nothing to restore.
			if(ca.am.mInventory != null){
				Conf2_SetBuyItemList();
				cm.showdialog(cm.st[59], cm.st[103]);	//アイテムを復元しました
				stp = 5;
			}
			else if(ca.am.IABInitFlg == 2){
				cm.showdialog(cm.st[59], cm.st[104]);	//アイテム復元不要
				stp = 5;
			}
		}

		//表示セット
		if (dp != null) {
			cm.dl_set(dp[0]);
			cm.dl_set(dp[1]);
			cm.dl_set(dp[2]);
			cm.dl_set(dp[3]);
			cm.dl_set(dp[4]);

			int wk = workdata.Lang;
			for (i = 0; i != 3; i++) {
				dp[i + 6].v = dp[i + 6].h;
			}
			dp[wk + 6].v = 0;

			cm.dl_set(dp[5]);
			cm.dl_set(dp[6]);
			cm.dl_set(dp[7]);
			cm.dl_set(dp[8]);
		}

	}

	//アイテムリスト取得後完了処理
	public void Conf2_SetBuyItemList() {
		int i, m;
		String sz;

		//主アイテムチェックやるよ
		if (ca.am.mInventory != null) {
			//チェック
			for (i = 0; i != 7; i++) {
				for (m = 0; m != 3; m++) {
					// Main item ids form 7 groups of 3; e.g. i = 2, m = 1 reads entry 7. Empty ids
					// are skipped.
					sz = ca.am.IAB3_ItemIdTbl[i * 3 + m];
					if (cm.java_strlength(sz) != 0) {
						//そのアイテムを探す
						if (ca.am.mInventory.hasPurchase(sz) == true) {
							//フラグを立てる
							workdata.OnBuyFlg(i, m);
						}
					}
				}
			}

			//サブアイテム
			i = 0;
			// The index only advances on a non-empty id, so the loop ends at the first empty
			// entry; the sub-item table must end with one.
			do {
				sz = ca.am.IAB3_SubItemIdTbl[i];
				if (cm.java_strlength(sz) != 0) {
					//そのアイテムを探す
					if (ca.am.mInventory.hasPurchase(sz) == true) {
						//フラグを立てる
						workdata.OnSubBuyFlg(i);
					}
					i++;
				}
			} while (cm.java_strlength(sz) != 0);

			//データ保存
			SaveWorkData();
		}
	}


	//イメージ読み込み
	public void Conf2_LoadImg() {
		int i, m, x, y, xx, yy, ww, hh;

		//イメージ読み込み
		imcnt = 20;
		im = new Bitmap[imcnt];
		cm.getimg(im, 0, 102, 0);
		cm.getimg(im, 1, 15, 0);
		cm.getimg(im, 2, 103, 0);
		cm.getimg(im, 3, 104, 0);
		cm.getimg(im, 4, 105, 0);
		cm.getimg(im, 5, 30, 0);
		cm.getimg(im, 6, 31, 0);
		cm.getimg(im, 7, 32, 0);
		cm.getimg(im, 8, 33, 0);

		//イメージのデバイス依存変換
		dpcnt = 30;
		dp = new adrw[dpcnt];
		for (i = 0; i != Conf2_adrw_Tbl.length; i++) {
			m = Conf2_adrw_Tbl[i][0];
			x = Conf2_adrw_Tbl[i][1];
			y = Conf2_adrw_Tbl[i][2];
			xx = Conf2_adrw_Tbl[i][3];
			yy = Conf2_adrw_Tbl[i][4];
			ww = Conf2_adrw_Tbl[i][5];
			hh = Conf2_adrw_Tbl[i][6];

			//イメージ作成
			dp[i] = new adrw(im[m], x, y, xx, yy, ww, hh, 0, 0);
		}

		//処理用ワーク初期化
		wrk = new int[16];
	}

	//タッチ判定セット
	public void Conf2_SetTouch() {
		int i;
		adrw d;

		cm.touch_list_clr();

		//設定
		for (i = 0; i != Conf2_TouchTbl.length; i++) {
			// Touch ids are positions in the touch table, not dp indexes, so wrk[0] == i refers to
			// dp[Conf2_TouchTbl[i]].
			d = dp[Conf2_TouchTbl[i]];
			cm.touch_list_set(d.x, d.y, d.w, d.h, i);
		}

		//クリア
		wrk[0] = -1;
	}
	public void Syousel_SetTouch(){
		int i;
		adrw d;

		cm.touch_list_clr();

		//設定
		for (i = 0; i != Syousel_TouchTbl.length; i++) {
			d = dp[Syousel_TouchTbl[i]];

			//章は画像があり既読のものだけ
			if (i >= 1 && i <= 15) {
				// Touch id i (1 to 15) is chapter i - 1, whose read flag sits in wrk[i]; a chapter
				// is touchable only if its image loaded and it has been read.
				if (d.m == null || wrk[(i + 1) - 1] == 0)
					continue;
			}
			cm.touch_list_set(d.x, d.y, d.w, d.h, i);
		}

		//クリア
		wrk[0] = -1;

	}

	public void Syousel_Main(){
		int i, ok = 0;

		//最初だけ実行
		if (stp == 0) {
			// 20 slots, because wrk[1] to wrk[15] hold the chapter read flags.
			wrk = new int[20];

			//イメージ読み込み
			imcnt = 20;
			im = new Bitmap[imcnt];
			cm.getimg(im, 0, SelChr + 106, 0);
			cm.getimg(im, 1, 15, 0);	//もどる

			//読了フラグを立てる
			workdata.OnReadFlg(SelChr, 0);	//プロローグ
			// Prologue and chapter 1 are always flagged read, so their entries are always
			// touchable when their images exist.
			workdata.OnReadFlg(SelChr, 1);	//1章は必ず読了扱いとする

			//章
			for (i = 0; i != 15; i++) {
				if (cm.java_strlength(StartScriptTbl[SelChr][i]) != 0) {
					int ofs = 0;
					if (workdata.ChkReadFlg(SelChr, i) != 0) {
						//既に読了している
						ofs = 1;
						wrk[i + 1] = 1;
					}

					// Each chapter has two images, the read one one id above; e.g. chapter 3 read
					// loads 113 + 6 + 1 = 120.
					cm.getimg(im, i + 2, 113 + i * 2 + ofs, 0);
				}
			}

			//イメージのデバイス依存変換
			dpcnt = 30;
			dp = new adrw[dpcnt];
			for (i = 0; i != Syousel_adrw_Tbl.length; i++) {
				int[] ad = Syousel_adrw_Tbl[i];
				int m = ad[0];
				int x = ad[1];
				int y = ad[2];
				int u = ad[3];
				int v = ad[4];
				int w = ad[5];
				int h = ad[6];
				dp[i] = new adrw(im[m], x, y, u, v, w, h, 0, 0);
			}

			Syousel_SetTouch();

			cm.fadeinit(0, 15, Color.rgb(0, 0, 0));

			//次へ
			stp = 1;
		}

		//フェイダー管理
		else if (stp == 1) {
			if(cm.backkey != 0)
			{
				play_sysse(1);
				cm.backkey = 0;
				//フェードアウト
				cm.fadeinit(1, 15, Color.rgb(0, 0, 0));

				//戻る
				nextjob = 27;

				//次へ
				stp = 2;
			}
			else
			{
				//タッチ処理
				ok = 0;
				if (cm.touch_id_inf == 1) {
					wrk[0] = cm.touch_id_sel;
				} else if (cm.touch_id_inf == 2) {
					wrk[0] = -1;
				} else if (cm.touch_id_inf == 3) {
					ok = 1;
				}
				//選択状態
				for (i = 0; i != Syousel_TouchTbl.length; i++) {
					if (i == 0) {
						if (i == wrk[0]) dp[1].setcolorfill(BtnColFill);
						else dp[1].setcolorfill(null);
					}
					//章
					if (i >= 1 && i <= 15) {
						if (i == wrk[0]) dp[(i + 2) - 1].setcolorfill(BtnColFill);
						else dp[(i + 2) - 1].setcolorfill(null);
					}
				}

				if (ok != 0 && wrk[0] != -1) {
					if (wrk[0] == 0) {
						play_sysse(1);
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));

						//戻る
						nextjob = 27;

						//次へ
						stp = 2;
					}

					//選択値
					if (wrk[0] >= 1 && wrk[0] <= 15) {
						play_sysse(0);
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));

						//ファイル名セット
						SceFileName = StartScriptTbl[SelChr][wrk[0] - 1];
						//ゲーム変数など初期化
						Game_InitGameWork(0);

						// Touch id 2 is chapter 1; its status is written after
						// Game_InitGameWork(0), so it is the last write to that slot.
						if (wrk[0] == 2) {
							//1章ならステータス引継ぐ
							GameWork[55 + SelChr] = workdata.ChrABL_1Syo[SelChr];
						}

						//ゲームシーンへ
						nextjob = 20;

						//次へ
						stp = 2;
					}

					wrk[0] = -1;
				}
			}

		}
		//ジョブ変更
		else if (stp == 2) {
			if (cm.fadecnt == 0) {
				//使用イメージ解放
				freejob();
				//次のジョブ
				job = nextjob;
			}
		}

		//表示セット
		if (dp != null) {
			cm.dl_set(dp[0]);
			cm.dl_set(dp[1]);

			for (i = 0; i != 15; i++) {
				if (dp[i + 2].m != null) cm.dl_set(dp[i + 2]);
			}
		}
	}

	//タッチ処理用ID
	public int[] Syousel_TouchTbl = {
		1,	//もどる
		//選択値
		2,
		3,
		4,
		5,
		6,
		7,
		8,
		9,
		10,
		11,
		12,
		13,
		14,
		15,
		16,
	};

	//タッチ処理用ID
	public int[] Hiki0_TouchTbl = {
		1,
		2,
		3,
	};

	//タッチ判定セット
	public void Hiki0_SetTouch() {
		int i;
		adrw d;

		cm.touch_list_clr();

		//設定
		for (i = 0; i != Hiki0_TouchTbl.length; i++) {
			d = dp[Hiki0_TouchTbl[i]];
			cm.touch_list_set(d.x, d.y, d.w, d.h, i);
		}

		//クリア
		wrk[0] = -1;
	}
}
