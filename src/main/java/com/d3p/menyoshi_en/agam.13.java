package com.d3p.menyoshi_en;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.RelativeLayout;

public final class agam		// ここにはゲームに依存する変数、処理を記述します
{
	public acan ca;						// アクティビティへの参照
	public acmn cm;						// 汎用関数モジュールへの参照
		public int job;					// ジャンル共通ジョブ番号
		public int stp;					// ジョブ内ステップ番号
	private adrw dp[];					// スプライトボブデータ
		private int dpcnt;				// スプライトボブの数
	private Bitmap im[];				// キャラクタイメージ
		private int imcnt;				// キャラクタイメージの数
	private int wrk[];					// ジョブごとのワーク
		
		public String SecretID;					// サーバから取得したシークレットID
		public int nextjob;						// 進む先のジョブ番号
		
		public cworkdata workdata;				// ユーザデータ格納ワークエリア

	LightingColorFilter BtnColFill = new LightingColorFilter(Color.rgb(128, 0, 0), Color.rgb(0, 0, 128));	// 選択中ボタンの色

	public void Hiki0_Main()
	{
		if (stp == 0)	// 第１ステップでは、初期化を行います
		{
					// リソース読み込み

			imcnt = 20;
			im = new Bitmap[imcnt];
			cm.getimg(im , 0 ,143 ,0);	//背景
			cm.getimg(im , 1 ,15 ,0);	//戻る
			cm.getimg(im , 2 ,145 ,0);	//引継ぐ
			cm.getimg(im , 3 ,146 ,0);	//引渡す
			
					// スプライト初期化
			dpcnt = 20;
			dp = new adrw[dpcnt];
			for(int i=0 ; i != Hiki0_adrw_Tbl.length ; i++) {
				int[] ad = Hiki0_adrw_Tbl[i];
				int m = ad[0];	// 使用するイメージのアドレス
				int x = ad[1];	// X座標
				int y = ad[2];	// Y座標
				int u = ad[3];	// イメージ切り出しX
				int v = ad[4];	// イメージ切り出しY
				int w = ad[5];	// イメージ切り出しW
				int h = ad[6];	// イメージ切り出しH
				dp[i] = new adrw(im[m], x, y, u, v, w, h, 0 , 0);
			}
			
			dp[10] = new adrw(240 ,dp[3].y-60+4 ,0 ,0 ,600 ,50 ,3 ,2 , Color.rgb(0xE3,0x2C,0x7A));
			dp[11] = new adrw("" ,540, dp[10].y+(50-cm.fhT)/2 - cm.faT, Color.rgb(255 ,255 ,255), 4);
				dp[11].f = 1;
				dp[11].g = 3;
			cm.java_strcpy(cm.st[90]);
			cm.java_strcat(workdata.UserID);
			dp[11].s = cm.io_str;
				
					// ワークエリアの確保と初期化
			wrk = new int[16];	// ０番目はジョブ用
					
					// タッチ領域設定スイーパー作成
			Hiki0_SetTouch();
			
					// フェードイン起動
			cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
			
			stp ++;	// 次のステップへ
		}
		else if (stp == 1) {	// 第２ステップは画面操作入力を受けます
  			if(cm.backkey != 0) {
  				play_sysse(1);
				cm.backkey = 0;
				nextjob = 32;
				cm.fadeinit(1, 15, Color.rgb(0, 0, 0));	// フェードアウト起動
				stp = 2;
			}
			else {
				int trig = 0;
					// タッチ入力読み込み
				if(cm.touch_id_inf == 1) {		// タッチあり？
					wrk[0] = cm.touch_id_sel;
				}
				else if(cm.touch_id_inf == 2) {	// タッチ無し？
   					wrk[0] = -1;
				}
				else if(cm.touch_id_inf == 3) {	// ダブルタップ（決定）？
					trig = 1;
				}
				
				for(int i=0 ; i != Hiki0_TouchTbl.length ; i++) {	// 選択中のボタンに色を付けます
					if(i == 0) {
						if(i == wrk[0]) {
							dp[1].setcolorfill(BtnColFill);
						}
						else {
							dp[1].setcolorfill(null);
						}
					}
					if(i == 1) {
						if(i == wrk[0]) {
							dp[2].setcolorfill(BtnColFill);
						}
						else {
							dp[2].setcolorfill(null);
						}
					}
					if(i == 2) {
						if(i == wrk[0]) {
							dp[3].setcolorfill(BtnColFill);
						}
						else {
							dp[3].setcolorfill(null);
						}
					}
				}
				
				if(trig != 0 && wrk[0] != -1) {
					if(wrk[0] == 0) {	// 戻る
						play_sysse(1);
						nextjob = 32;
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));	// フェードアウト起動
						stp = 2;
					}
					if(wrk[0] == 1) {	// 次のユーザーに引き継ぐ
						play_sysse(0);
						nextjob = 35;
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));	// フェードアウト起動
						stp = 2;
					}
					if(wrk[0] == 2) {	// 次の端末に引き渡す
						play_sysse(0);
						
												// サーバから引継ぎ用のシークレットIDを取りに行きます
						SecretID = GetSecret(workdata.UserID);
						if(SecretID == null) {
							cm.showdialog(cm.st[53], cm.st[54]);
							stp = 3;
						}
						else {
													// シークレットIDが取れたのでセーブデータを送信
							if(SaveTusin() == 0) {
								cm.showdialog(cm.st[53], cm.st[54]);
								stp = 3;
							}
							else {
								cm.showdialog(cm.st[59], cm.st[91]);
								stp = 3;
							}
						}
					}
					
					wrk[0] = -1;
				}
			}
		}
		else if (stp == 2) {	// フェードアウト待ち
			if(cm.fadecnt == 0) {
				freejob();
				job = nextjob;
				return;
			}
		}
		else if (stp == 3) {	// ダイアログ後の処理
			if(cm.dialogok == 1) {	// OKボタンを押して消えた
				stp = 1;
			}
		}
		
					// 画面表示処理
					
		if(dp != null) {		// スプライトが存在するときのみＥＮＴＥＲできます
			cm.dl_set(dp[0]);			// 背景
			cm.dl_set(dp[1]);			// 戻る
			cm.dl_set(dp[2]);			// 引継ぐ
			cm.dl_set(dp[3]);			// 引渡す
			cm.dl_set(dp[10]);			// UserID背景
			cm.dl_set(dp[11]);			// UserID
		}
	}

	public int[][] Hiki0_adrw_Tbl = {
			{0	,	0	,	0	,	0	,	0	,	1080	,	720	}	,
			{1	,	840	,	576	,	0	,	0	,	208	,	128	}	,
			{2	,	340	,	210	,	0	,	0	,	400	,	120	}	,
			{3	,	340	,	590	,	0	,	0	,	400	,	120	}	,

	};
	public int[] Hiki0_TouchTbl = { 1,2,3 };

							// 引継ぐ
	public String GetSecret(String userid) {
		
		String url = "http://api.game-server.example/bin/get_secret.php?appid=YOUR_APP_ID&xuuid=" + this.Conv_MD5(userid);
		cm.pdlgmflg = 1;
		cm.herr_ret = 0;
		byte[] da = cm.showhttpdialog(url);
		if(da != null) {
			String ds = new String(da);
			
			String ss[] = splitLine(ds , 44);			// ','で区切る
			if(ss != null && ss.length > 1) {
				if(cm.java_strequals(ss[0], "OK") == 0) {	// OK
					return ss[1];							// シークレットID
				}
				else {
					cm.herr_ret = -2;	// 相手側の登録無し
				}
			}
		}
		cm.closepdialog();
		return null;
	}

							// 引き渡す
	public int SaveTusin()
	{
		int ret = 0;
		cm.java_strcpy("YOUR_APP_ID");
		cm.java_strcat(workdata.UserID);
		cm.java_strcat(SecretID);
		// 秘密文字列=appid＋自UserID＋シークレットID　のＭＤ５
		String url = "http://api.game-server.example/bin/save.php?appid=YOUR_APP_ID&xuuid=" + this.Conv_MD5(workdata.UserID) + "&xsecret=" + this.Conv_MD5(cm.io_str);
		cm.herr_ret = 0;
		byte[] da = cm.showhttpdialog("" ,url ,cm.savework);
		cm.closepdialog();
		if(da != null) {
			String ds = new String(da);
			
			String ss[] = splitLine(ds , 44);			// ','で区切る
			if(ss != null) {
				if(cm.java_strequals(ss[0], "OK") == 0) {	// OK
					ret = 1;
				}
			}
		}
		return ret;
	}

	
	public byte[] tmpsavework;
	public int LoadTusin(String olduserid)
	{
		int ret = 0;
		cm.java_strcpy("YOUR_APP_ID");
		cm.java_strcat(olduserid);
		cm.java_strcat(SecretID);
						// 秘密文字列=appid＋旧UserID＋シークレットID　のＭＤ５
		String url = "http://api.game-server.example/bin/load.php?appid=YOUR_APP_ID&xuuid=" + this.Conv_MD5(olduserid) + "&xsecret=" + this.Conv_MD5(cm.io_str);
		cm.pdlgmflg = 1;
		cm.herr_ret = 0;
		byte[] da = cm.showhttpdialog(url);
		if(da != null) {
			if(da.length == 8192) {	// セーブワークデータ受信
				tmpsavework = new byte[8192];
				for(int i=0 ; i != da.length ; i++) {
					tmpsavework[i] = da[i];
				}
				ret = 1;	// OK
			}
			else
			{
				if(da.length >= 3) {
					String ds = new String(da);
			
					String ss[] = splitLine(ds , 44);			// ','で区切る
					if(ss != null && cm.java_strequals(ss[0], "NG") == 0) {	// NG
						ret = -2;
					}
					else {
						ret = -1;
					}
				}
				else
				{
					ret = -1;
				}
				cm.closepdialog();
			}
		}
		return ret;
	}


	public String HikitugiUserID;
										// 引き継ぐユーザID指定
	public void Hiki1_Main()
	{
		if (stp == 0)	// 第１ステップでは、初期化を行います
		{
					// リソース読み込み

			imcnt = 20;
			im = new Bitmap[imcnt];
			cm.getimg(im , 0 ,144 ,0);	//背景
			cm.getimg(im , 1 ,15 ,0);	//戻る
			cm.getimg(im , 2 ,147 ,0);	//決定
			
					// スプライト初期化
			dpcnt = 20;
			dp = new adrw[dpcnt];
			for(int i=0 ; i != Hiki1_adrw_Tbl.length ; i++) {
				int[] ad = Hiki1_adrw_Tbl[i];
				int m = ad[0];	// 使用するイメージのアドレス
				int x = ad[1];	// X座標
				int y = ad[2];	// Y座標
				int u = ad[3];	// イメージ切り出しX
				int v = ad[4];	// イメージ切り出しY
				int w = ad[5];	// イメージ切り出しW
				int h = ad[6];	// イメージ切り出しH
				dp[i] = new adrw(im[m], x, y, u, v, w, h, 0 , 0);
			}
			
					// ワークエリアの確保と初期化
			wrk = new int[16];	// ０番目はジョブ用
			HikitugiUserID = "";
			
					// 入力欄はUIスレッドで生成します
			((Activity) ca.context).runOnUiThread(new Runnable() {
				public void run() {
					Hiki1_MakeView();
				}
			});
			
					// タッチ領域設定スイーパー作成
			Hiki1_SetTouch();
			
					// フェードイン起動
			cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
			
			stp ++;	// 次のステップへ
		}
		else if (stp == 1) {	// 第２ステップは画面操作入力を受けます
  			if(cm.backkey != 0) {
  				play_sysse(1);
				cm.backkey = 0;
				nextjob = 34;
				cm.fadeinit(1, 15, Color.rgb(0, 0, 0));	// フェードアウト起動
				stp = 2;
			}
			else {
				int trig = 0;
					// タッチ入力読み込み
				if(cm.touch_id_inf == 1) {		// タッチあり？
					wrk[0] = cm.touch_id_sel;
				}
				else if(cm.touch_id_inf == 2) {	// タッチ無し？
   					wrk[0] = -1;
				}
				else if(cm.touch_id_inf == 3) {	// ダブルタップ（決定）？
					trig = 1;
				}
				
				for(int i=0 ; i != Hiki1_TouchTbl.length ; i++) {	// 選択中のボタンに色を付けます
					if(i == 0) {
						if(i == wrk[0]) {
							dp[1].setcolorfill(BtnColFill);
						}
						else {
							dp[1].setcolorfill(null);
						}
					}
					if(i == 1) {
						if(i == wrk[0]) {
							dp[2].setcolorfill(BtnColFill);
						}
						else {
							dp[2].setcolorfill(null);
						}
					}
				}
				
				if(trig != 0 && wrk[0] != -1) {
					if(wrk[0] == 0) {	// 戻る
						play_sysse(1);
						nextjob = 34;
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));	// フェードアウト起動
						stp = 2;
					}
					if(wrk[0] == 1) {	// 決定
						play_sysse(0);
						
												// 引継ぐユーザIDを取得します
						Hiki1_GetText();
						stp = 4;
					}
					
					wrk[0] = -1;
				}
			}
		}
		else if (stp == 2) {	// フェードアウト待ち
			if(cm.fadecnt == 0) {
				Hiki1_FreeView();
				freejob();
				job = nextjob;
				return;
			}
		}
		else if (stp == 3) {	// ダイアログ後の処理
			if(cm.dialogok == 1) {	// OKボタンを押して消えた
				stp = 1;
			}
		}
		else if (stp == 4) {	// テキストエディットからの戻り待ち
			if(wrk[1] == 1) {	// 入力内容を取得して戻ってきた
									// ログイン＆ユーザデータ取得
				if(cm.java_strequals(workdata.UserID, HikitugiUserID) == 0) {
					cm.showdialog(cm.st[59], cm.st[110]);
					stp = 3;
				}
				else {
					if(cm.java_strlength(HikitugiUserID) == 0) {
						cm.showdialog(cm.st[59], cm.st[93]);
						stp = 3;
					}
					else {
						SecretID = GetSecret(HikitugiUserID);
						if(SecretID == null) {
							if(cm.herr_ret == -2) {
								cm.showdialog(cm.st[59], cm.st[94]);	// 相手のID無し
							}
							else {
								cm.showdialog(cm.st[53], cm.st[54]);	// 通信できず
							}
							stp = 3;
						}
						else {
							int ret = LoadTusin(HikitugiUserID);
							if(ret == 0) {
								cm.showdialog(cm.st[53], cm.st[54]);	// 通信できず
								stp = 3;
							}
							else if(ret == 1) {	// OK（相手先データがあった）
													// 旧ユーザIDから自分のユーザIDへの切り替えをサーバへ通知します
								String url = "http://api.game-server.example/bin/change_user.php?appid=YOUR_APP_ID&xuuid=" + this.Conv_MD5(workdata.UserID) + "&xuuid_old=" + this.Conv_MD5(HikitugiUserID);
								cm.pdlgmflg = 1;
								cm.herr_ret = 0;
								byte[] da = cm.showhttpdialog(url);
								cm.closepdialog();
								if(da == null) {
									cm.herr_ret = -3;
								}
								else {
									String ds = new String(da);
									
									String ss[] = splitLine(ds , 44);			// ','で区切る
									if(ss == null) {
										cm.herr_ret = -3;
									}
									else {
										if(cm.java_strequals(ss[0], "OK") == 0) {	// OK
											for(int i=0 ; i != tmpsavework.length ; i++) {
												cm.savework[i] = tmpsavework[i];
											}
											
											String tmpid = workdata.UserID;
											
											LoadSaveData();		// 一度読んで、一番上のところだけこの関数内で変更
											
											workdata.UserID = tmpid;
											SaveWorkData();
											
											cm.showdialog(cm.st[59], cm.st[92]);
											stp = 3;
										}
										else {	// ＯＫじゃなかった
											cm.herr_ret = -3;
										}
									}
								}
								if(cm.herr_ret == -3) {
									cm.showdialog(cm.st[53], cm.st[54]);
									stp = 3;
								}
							}
							else if(ret == -2) {	// 旧セーブワークデータ無し
								cm.showdialog(cm.st[59], cm.st[109]);
								stp = 3;
							}
							else {
								cm.showdialog(cm.st[59], cm.st[94]);	// 相手のID無し→鍵が違う
								stp = 3;
							}
						}
					}
				}
			}
		}
		
					// 画面表示処理
					
		if(dp != null) {		// スプライトが存在するときのみＥＮＴＥＲできます
			cm.dl_set(dp[0]);			// 背景
			cm.dl_set(dp[1]);			// 戻る
			cm.dl_set(dp[2]);			// 決定
		}
	}

	public EditText FirstEditText;
	public void Hiki1_GetText()
	{
		wrk[1] = 0;
		((Activity) ca.context).runOnUiThread(new Runnable() {
			public void run() {
				HikitugiUserID = FirstEditText.getText().toString();
				wrk[1] = 1;
			}
		});
		
	}
	
						// ビュー生成
	public void Hiki1_MakeView()
	{
		float smod = cm.smod;
				
		FirstEditText = new EditText(ca.context);
		FirstEditText.setMaxLines(1);		// １行だけ
		FirstEditText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		InputFilter[] fi = new InputFilter[1];
		fi[0] = new InputFilter.LengthFilter(12);	// 最大長を１２に
		FirstEditText.setFilters(fi);

		FirstEditText.setBackgroundColor(Color.TRANSPARENT);
		FirstEditText.setTextColor(Color.rgb(0 ,0 ,0));
		FirstEditText.setText(HikitugiUserID);
		
		FirstEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		
		 RelativeLayout.LayoutParams vgl3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		 vgl3.setMargins((int)(350 * smod) + cm.dx ,(int)(220 * smod) + cm.dy
		 		, (int)(230 * smod) + cm.dx ,(int)(436 * smod) + cm.dy);
		 ca.am.layout.addView(FirstEditText, vgl3);
		 
		 SetTextViewFontSize(FirstEditText, (int)(40 * smod));
	}

						// ビュー破棄
	public void Hiki1_FreeView()
	{
		((Activity)ca.context).runOnUiThread(new Runnable() {
			public void run() {
				if(FirstEditText != null) {
					ca.am.layout.removeView(FirstEditText);
					FirstEditText = null;
				}
			}
		});
	}

	public void Hiki1_SetTouch()
	{
		cm.touch_list_clr();
   			//                                              X      Y     W     H         PORT
   		for(int i=0 ; i != Hiki1_TouchTbl.length ; i++) {
   			adrw d = dp[Hiki1_TouchTbl[i]];
   			cm.touch_list_set(d.x ,d.y ,d.w ,d.h ,i);
   		}
		wrk[0] = -1;
	}
	
	public int[][] Hiki1_adrw_Tbl = {
			{0	,	0	,	0	,	0	,	0	,	1080	,	720	}	,
			{1	,	840	,	576	,	0	,	0	,	208	,	128	}	,
			{2	,	340	,	470	,	0	,	0	,	400	,	120	}	,

	};
	public int[] Hiki1_TouchTbl = { 1,2 };
	
	public void Asobi_SetTouch()
	{
		cm.touch_list_clr();
		for(int i=0 ; i != Asobi_TouchTbl.length ; i++) {
			adrw d = dp[Asobi_TouchTbl[i]];
   			cm.touch_list_set(d.x ,d.y ,d.w ,d.h ,i);
   		}
		wrk[0] = -1;
	}
	
	public void Asobi_Main()
	{
		if (stp == 0)	// 第１ステップでは、初期化を行います
		{
					// リソース読み込み

			imcnt = 20;
			im = new Bitmap[imcnt];
			cm.getimg(im , 0 ,148 ,0);	//背景
			cm.getimg(im , 1 ,15 ,0);	//戻る
			cm.getimg(im , 2 ,149 ,0);
			cm.getimg(im , 3 ,150 ,0);
			cm.getimg(im , 4 ,151 ,0);
			
					// スプライト初期化
			dpcnt = 30;
			dp = new adrw[dpcnt];
			for(int i=0 ; i != Asobi_adrw_Tbl.length ; i++) {
				int[] d = Asobi_adrw_Tbl[i];
				int m = d[0];	// 使用するイメージのアドレス
				int x = d[1];	// X座標
				int y = d[2];	// Y座標
				int u = d[3];	// イメージ切り出しX
				int v = d[4];	// イメージ切り出しY
				int w = d[5];	// イメージ切り出しW
				int h = d[6];	// イメージ切り出しH
				dp[i] = new adrw(im[m], x, y, u, v, w, h, 0 , 0);
			}
			
					// ワークエリアの確保と初期化
			wrk = new int[16];	// ０番目はジョブ用
			
					// タッチ領域設定スイーパー作成
			Asobi_SetTouch();
			
					// フェードイン起動
			cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
			
			stp ++;	// 次のステップへ
		}
		else if (stp == 1) {	// 第２ステップは画面操作入力を受けます
  			if(cm.backkey != 0) {
  				play_sysse(1);
				cm.backkey = 0;
   					// フェードアウト起動
				cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
				nextjob = 29;
				stp = 2;
			}
			else {
				int trig = 0;
					// タッチ入力読み込み
				if(cm.touch_id_inf == 1) {		// タッチあり？
					wrk[0] = cm.touch_id_sel;
				}
				else if(cm.touch_id_inf == 2) {	// タッチ無し？
   					wrk[0] = -1;
				}
				else if(cm.touch_id_inf == 3) {	// ダブルタップ（決定）？
					trig = 1;
				}
				
				for(int i=0 ; i != Asobi_TouchTbl.length ; i++) {	// 選択中のボタンに色を付けます
					if(i == 0) {
						if(i == wrk[0]) {
							dp[1].setcolorfill(BtnColFill);	// 戻る
						}
						else {
							dp[1].setcolorfill(null);
						}
					}
					if(i == 1) {
						if(i == wrk[0]) {
							dp[2].setcolorfill(BtnColFill);
						}
						else {
							dp[2].setcolorfill(null);
						}
					}
					if(i == 2) {
						if(i == wrk[0]) {
							dp[3].setcolorfill(BtnColFill);
						}
						else {
							dp[3].setcolorfill(null);
						}
					}
					if(i == 3) {
						if(i == wrk[0]) {
							dp[4].setcolorfill(BtnColFill);
						}
						else {
							dp[4].setcolorfill(null);
						}
					}
				}
				
				if(trig != 0 && wrk[0] != -1) {
					if(wrk[0] == 0) {	// 戻る
						play_sysse(1);
		   					// フェードアウト起動
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
						nextjob = 29;
						stp = 2;
					}
					if(wrk[0] == 1) {
						play_sysse(0);
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
						nextjob = 39;
						stp = 2;
					}
					if(wrk[0] == 2) {
						play_sysse(0);
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
						nextjob = 37;
						stp = 2;
					}
					if(wrk[0] == 3) {
						play_sysse(0);
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
						nextjob = 38;
						stp = 2;
					}
					
					wrk[0] = -1;
				}
			}
		}
		else if (stp == 2) {	// フェードアウト待ち
			if(cm.fadecnt == 0) {
				freejob();
				job = nextjob;
			}
		}
		else if (stp == 3) {	// ダイアログ後の処理
			if(cm.dialogok == 1) {	// OKボタンを押して消えた
				if(wrk[1] == 0) {
					gosite("http://www.support-site.example/support/qa/");
				}
				else if(wrk[1] == 1) {
					gosite("http://www.support-site.example/s/support/");
				}

				
				stp = 1;
			}
			if(cm.dialogok == 2) {	// ＮＧボタンを押して消えた
				stp = 1;
			}
		}
		
					// 画面表示処理
					
		if(dp != null) {		// スプライトが存在するときのみＥＮＴＥＲできます
			cm.dl_set(dp[0]);		// 背景
			cm.dl_set(dp[1]);		// 戻る
			cm.dl_set(dp[2]);
			cm.dl_set(dp[3]);
			cm.dl_set(dp[4]);
		}
	}

	public int[] Asobi_TouchTbl = { 1,2,3,4 };
	public int[][] Asobi_adrw_Tbl = {
			{0	,	0	,	0	,	0	,	0	,	1080	,	720	}	,
			{1	,	840	,	576	,	0	,	0	,	208	,	128	}	,
			{2	,	57	,	512	,	0	,	0	,	200	,	200	}	,
			{3	,	314	,	512	,	0	,	0	,	200	,	200	}	,
			{4	,	571	,	512	,	0	,	0	,	200	,	200	}	,
	};
	
	public int[] Yoku_TouchTbl = { 1,2 };
	public void Yoku_SetTouch()
	{
		cm.touch_list_clr();
		for(int i=0 ; i != Yoku_TouchTbl.length ; i++) {
			adrw d = dp[Yoku_TouchTbl[i]];
   			cm.touch_list_set(d.x ,d.y ,d.w ,d.h ,i);
   		}
		wrk[0] = -1;
	}

}
