package com.d3p.menyoshi_en;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

/**
 * Mode handlers for config, name entry, title and CG gallery. Each *_Main advances its mode by stp
 * on every call, and wrk is reallocated per mode, so its slots mean different things in each mode.
 */
public final class agam {

	public String SceFileName;		// シナリオファイル名

	public int stp;					// ジョブの処理段階
	public int nextjob;				// 次のジョブ

	public int SelChr;				// 選択キャラクター

	private Bitmap[] im;						// 画像
	private int imcnt;							// 画像の数
	private adrw[] dp;							// スプライト
	private int dpcnt;							// スプライトの数
	private int[] wrk;							// ワーク
	public int[] retjob;						// 戻りジョブ
	
	public int SubStoryNo;						// サブストーリー番号

	public int[] GameWork;
	public cworkdata workdata;

	public int job;

	// デモスクリプト
	public String DemoScript = "op";

	// 色フィルタ
	LightingColorFilter BtnColFill = new LightingColorFilter(Color.rgb(128,0,0),Color.rgb(0,0,128));

	public acan ca;
	public acmn cm;

	// ====================================================================================================
	// ＣＦＧモード

	public void Conf_LoadImg(){
	
		// 画像を読み込む
		imcnt = 20;
		im = new Bitmap[imcnt];
		cm.getimg(im,0,21,0);
		cm.getimg(im,1,22,0);
		cm.getimg(im,2,25,0);
		cm.getimg(im,3,24,0);
		cm.getimg(im,4,23,0);
		cm.getimg(im,5,26,0);
		cm.getimg(im,6,27,0);
		cm.getimg(im,7,28,0);
		cm.getimg(im,8,29,0);
		cm.getimg(im,9,15,0);
		cm.getimg(im,10,30,0);
		cm.getimg(im,11,31,0);
		cm.getimg(im,12,32,0);
		cm.getimg(im,13,33,0);
		cm.getimg(im,14,34,0);
		cm.getimg(im,15,36,0);
		cm.getimg(im,16,35,0);
		cm.getimg(im,17,37,0);
		cm.getimg(im,18,38,0);
		
		// スプライトを初期化
		dpcnt = 30;
		dp = new adrw[dpcnt];
		// The table may hold at most dpcnt rows. Each row is image index, x, y, u, v, w, h.
		for(int i1=0;i1!=Conf_adrw_Tbl.length;i1++) {
			int _m = Conf_adrw_Tbl[i1][0];
			int _x = Conf_adrw_Tbl[i1][1];
			int _y = Conf_adrw_Tbl[i1][2];
			int _u = Conf_adrw_Tbl[i1][3];
			int _v = Conf_adrw_Tbl[i1][4];
			int _w = Conf_adrw_Tbl[i1][5];
			int _h = Conf_adrw_Tbl[i1][6];
			dp[i1] = new adrw(im[_m],_x,_y,_u,_v,_w,_h,0,0);
		}

		// 文字表示スプライト
		dp[25] = new adrw("",dp[15].x+dp[15].w+cm.fwT*6,dp[15].y+(50-cm.fhT)/2-cm.faT,Color.rgb(255,255,255),Color.rgb(0,0,0),0);
		dp[25].f = 20;

		dp[23] = new adrw(dp[17].x+25,dp[17].y+35,0,0,200,80,3,2,Color.rgb(255,255,255));

		// スライダー位置設定
		dp[16].x = dp[15].x+workdata.MsgWindAlpha*(dp[15].w-dp[16].w)/255;
		// Just above, dp[16] is placed by scaling knob travel (track width minus knob width) by
		// alpha over 255 with integer division: track 400, knob 40, alpha 128 gives 128*360/255 =
		// 180.
		Conf_SetMsgWindAlpha();
		
		// ワーク初期化
		wrk = new int[16];
	}	

	// ====================================================================================================
	// 名前入力モード

	public void Name_SetTouch() {
		cm.touch_list_clr();
		for(int i=0;i!=Name_TouchTbl.length;i++) {
			adrw d = dp[Name_TouchTbl[i]];
			cm.touch_list_set(d.x,d.y,d.w,d.h,i);
		}
		wrk[0] = -1;
	}
	
	public void Name_Main() {
		
		switch(stp) {
		
		// 初期化
		case 0:
			// 画像を読み込む
			imcnt = 20;
			im = new Bitmap[imcnt];
			cm.getimg(im,0,39,0);
			cm.getimg(im,1,40,0);
			// スプライトを初期化
			dpcnt = 20;
			dp = new adrw[dpcnt];
			for(int i=0;i!=Name_adrw_Tbl.length;i++) {
				int _m = Name_adrw_Tbl[i][0];
				int _x = Name_adrw_Tbl[i][1];
				int _y = Name_adrw_Tbl[i][2];
				int _u = Name_adrw_Tbl[i][3];
				int _v = Name_adrw_Tbl[i][4];
				int _w = Name_adrw_Tbl[i][5];
				int _h = Name_adrw_Tbl[i][6];
				dp[i] = new adrw(im[_m],_x,_y,_u,_v,_w,_h,0,0);
			}
			// ワーク初期化
			wrk = new int[16];
			// Defaults are filled in before Name_MakeView runs on the UI thread, which loads them
			// into the fields.
			if(cm.java_strlength(workdata.PcFName)==0) {
				workdata.PcFName = cm.st[60];
				workdata.PcLName = cm.st[61];
			}
			((Activity) ca.context).runOnUiThread
			(
					new Runnable() {
						public void run(){
							Name_MakeView();
						}
					}
			);
			Name_SetTouch();
			cm.fadeinit(0,15,Color.rgb(0,0,0));
			stp = 1;
			break;

		// メイン
		case 1:
			// タッチチェック
			boolean  CnfUp = false;
			if(cm.touch_id_inf==1)      wrk[0] = cm.touch_id_sel;	// タッチリストから離れた
			else if(cm.touch_id_inf==2) wrk[0] = -1;					// タッチリストに無くなった
			else if(cm.touch_id_inf==3) CnfUp = true;					// タッチ
			// Only entry 0, sprite dp[1], is highlighted while it is the selected touch.
			for(int i=0;i!=Name_TouchTbl.length;i++) {
				if(i==0) {
					if(i==wrk[0])	dp[1].setcolorfill(BtnColFill);
					else			dp[1].setcolorfill(null);
				}
			}
			// A release acts only on a selection held from an earlier state 1 report, and the
			// selection is cleared afterwards.
			if(CnfUp) {
				if(wrk[0]!=-1) {
					if(wrk[0]==0) {
						Name_GetText();
						stp = 3;
					}
					wrk[0] = -1;
				}
			}
			break;

		// フェードアウト
		case 2:
			if(cm.fadecnt==0) {
				// The views are removed on the UI thread. Returning skips display registration
				// once job has moved to retjob[25].
				Name_FreeView(); 
				freejob();
				job = retjob[25];
				return;
			}
			break;

		// 入力内容の確認
		case 3:
			// Stays in this step until the UI-thread copy from Name_GetText has finished.
			if(wrk[1]!=0) {
				if(cm.java_strlength(workdata.PcFName)==0) {
					cm.showdialog(cm.st[56],cm.st[57]);
					stp = 4;
				}
				else if(cm.java_strlength(workdata.PcLName)==0) {
					cm.showdialog(cm.st[56],cm.st[58]);
					stp = 4;
				}
				else {
					play_sysse(0);
					SaveWorkData();
					cm.fadeinit(1,15,Color.rgb(0,0,0));	// フェードアウト開始
					stp = 2;
				}
			}
			break;

		case 4:
			// After the empty-name dialog is acknowledged, input resumes at step 1 so the names
			// can be edited again.
			if(cm.dialogok==1) stp = 1;
			break;
		
		}

		// 表示リスト登録
		if(dp!=null) {
			cm.dl_set(dp[0]);
			cm.dl_set(dp[1]);
		}

	}

	public int[][] Name_adrw_Tbl = {
			{ 0,   0,  0,0,0,1080,720},	// 背景
			{ 1, 390,552,0,0, 300,128}	// 決定
	};

	public int[] Name_TouchTbl = {
		1
	};

	// 文字内容を取得する
	public void Name_GetText() {
		// Cleared before posting, so step 3 of Name_Main waits until the UI thread has copied both
		// fields and set wrk[1] to 1.
		wrk[1] = 0;
		((Activity) ca.context).runOnUiThread
		(
				new Runnable() {
					public void run(){
						workdata.PcFName = FirstEditText.getText().toString();
						workdata.PcLName = LastEditText.getText().toString();
						wrk[1] = 1;
					}
				}
		);
	}
		
	// EditText生成
	public EditText FirstEditText;
	public EditText LastEditText;
	public void Name_MakeView() {
		
		RelativeLayout.LayoutParams vgl1,vgl2;

		// 名字EditText
		FirstEditText = new EditText(ca.context);
		FirstEditText.setMaxLines(1);
		FirstEditText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);								// 左寄せ・上下中央よせ
		// LengthFilter counts characters, while Name_TrimName in the listener also caps the byte
		// length, so both limits apply.
		FirstEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });	// 10文字までに制限
		FirstEditText.setBackgroundColor(Color.TRANSPARENT);		// 背景色を透明に設定
		FirstEditText.setTextColor(Color.rgb(0,0,0));					// 色を黒に設定
		FirstEditText.setText(workdata.PcFName);							// 文字を設定
		FirstEditText.setInputType(InputType.TYPE_CLASS_TEXT);			// 文字入力タイプを設定
		FirstEditText.addTextChangedListener(new TextWatcher(){			// リスナ設定
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				if(s!=null) {
				    String ss = s.toString();
				    String ds = Name_TrimName(ss);
				    // setText below fires this listener again. The second pass finds the text
				    // already trimmed, so this comparison is what ends the re-entry. The cursor is
				    // moved to the end because setText resets it.
				    if(cm.java_strequals(ss,ds)!=0) {
				    	FirstEditText.setText(ds);
				    	FirstEditText.setSelection(ds.length());		// 指定した位置にカーソルを移動する
				    }
				}
			}
		});
		vgl1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		// Margins are in 1080x720 units scaled by smod: this field spans x 170 to 435 (1080-645)
		// and y 214 to 280 (720-440).
		vgl1.setMargins(
			(int)(cm.smod*170)+cm.dx,(int)(cm.smod*214)+cm.dy,
			(int)(cm.smod*645)+cm.dx,(int)(cm.smod*440)+cm.dy
		);
		ca.am.layout.addView(FirstEditText,vgl1);
		SetTextViewFontSize(FirstEditText,(int)(cm.smod*40));

		// 名前EditText
		LastEditText = new EditText(ca.context);
		LastEditText.setMaxLines(1);
		LastEditText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);								// 左寄せ・上下中央よせ
		LastEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });	// 10文字までに制限
		LastEditText.setBackgroundColor(Color.TRANSPARENT);		// 背景色を透明に設定
		LastEditText.setTextColor(Color.rgb(0,0,0));					// 色を黒に設定
		LastEditText.setText(workdata.PcLName);							// 文字を設定
		LastEditText.setInputType(InputType.TYPE_CLASS_TEXT);			// 文字入力タイプを設定
		LastEditText.addTextChangedListener(new TextWatcher(){			// リスナ設定
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				if(s!=null) {
				    String ss = s.toString();
				    String ds = Name_TrimName(ss);
				    // As in the first field, this comparison stops the re-entry caused by setText.
				    if(cm.java_strequals(ss,ds)!=0) {
				    	LastEditText.setText(ds);
				    	LastEditText.setSelection(ds.length());		// 指定した位置にカーソルを移動する
				    }
				}
			}
		});
		vgl2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		// Spans x 640 to 910 (1080-170) at the same height as the first field.
		vgl2.setMargins(
			(int)(cm.smod*640)+cm.dx,(int)(cm.smod*214)+cm.dy,
			(int)(cm.smod*170)+cm.dx,(int)(cm.smod*440)+cm.dy
		);
		ca.am.layout.addView(LastEditText,vgl2);
		SetTextViewFontSize(LastEditText,(int)(cm.smod*40));

	}
	
	// ＳＪＩＳで１０バイト以内に切り詰める
	public String Name_TrimName(String ss) {
	    // Null and empty input come back unchanged. Otherwise one trailing character is dropped
	    // per pass until java_ByteLength_sjis reports 10 or less; if six characters count as 12
	    // bytes, one pass leaves five at 10.
	    if(ss==null || ss.length()<1) return(ss);
	    while(cm.java_ByteLength_sjis(ss)>10) ss = ss.substring(0,ss.length()-1);
	    return(ss);
	}
	
	// 名前入力解除
	public void Name_FreeView() {
		((Activity) ca.context).runOnUiThread
		(
				new Runnable() {
					public void run(){
						if(FirstEditText!=null) {
							ca.am.layout.removeView(FirstEditText);
							FirstEditText = null;
						}
						if(LastEditText!=null) {
							ca.am.layout.removeView(LastEditText);
							LastEditText = null;
						}
					}
				}
		);
	}
	
	// フォントサイズ修正
	private void SetTextViewFontSize(EditText ev,int viewHeight) {
		// Steps the pixel size down by one until top plus descent fits viewHeight, never below 10.
		// The result is set in pixels, so it is not rescaled.
		float textSize = ev.getTextSize();
		Paint paint = new Paint();
		paint.setTextSize(textSize);
		Paint.FontMetrics fm = paint.getFontMetrics();
		float textHeight = Math.abs(fm.top) + Math.abs(fm.descent);
		while(viewHeight < textHeight){
			if(10 >= textSize) {
				textSize = 10;
				break;
			}
			textSize--;
			paint.setTextSize(textSize);
			fm = paint.getFontMetrics();
			textHeight = Math.abs(fm.top) + Math.abs(fm.descent);
		}
		ev.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
	}

	// ====================================================================================================
	// ＴＴＬモード

	public void Title_SetTouch() {
		cm.touch_list_clr();
		cm.touch_list_set(0,0, 1080,720, 0);				// 全域
		wrk[0] = -1;
	}
	
	public void Title_Main() {
		
		switch(stp) {
		
		// 初期化
		case 0:
			// 画像を読み込む
			imcnt = 20;
			im = new Bitmap[imcnt];
			cm.getimg(im,0,173,0);
			cm.getimg(im,1,43,0);
			// スプライトを初期化
			dpcnt = 20;
			dp = new adrw[dpcnt];
			for(int i=0;i!=Title_adrw_Tbl.length;i++) {
				int _m = Title_adrw_Tbl[i][0];
				int _x = Title_adrw_Tbl[i][1];
				int _y = Title_adrw_Tbl[i][2];
				int _u = Title_adrw_Tbl[i][3];
				int _v = Title_adrw_Tbl[i][4];
				int _w = Title_adrw_Tbl[i][5];
				int _h = Title_adrw_Tbl[i][6];
				dp[i] = new adrw(im[_m],_x,_y,_u,_v,_w,_h,0,0);
			}
			// ワーク初期化
			wrk = new int[16];
			Title_SetTouch();
			playbgm(0);
			cm.fadeinit(0,15,Color.rgb(0,0,0));
			stp = 1;
			break;

		// メイン
		case 1:
			// wrk[2] counts calls since the title started and no touch resets it, so the demo
			// starts 160 calls in regardless of input.
			wrk[2]++;
			if(wrk[2]>=160) {
				cm.fadeinit(1,15,Color.rgb(0,0,0));
				SelChr = 7;
				this.SceFileName = DemoScript;
				Game_InitGameWork(1);
				nextjob = 20;
				stp = 2;
				// Returns so this call registers no sprites.
				return;
			}
			// バックキーチェック
			if(cm.backkey!=0) {
				cm.backkey = 0;
				cm.fg |= 0x400;
				break;
			}
			// タッチチェック
			boolean CnfUp = false;
			if(cm.touch_id_inf==1)      wrk[0] = cm.touch_id_sel;	// タッチリストから離れた
			else if(cm.touch_id_inf==2) wrk[0] = -1;					// タッチリストに無くなった
			else if(cm.touch_id_inf==3) CnfUp = true;					// タッチ
			if(CnfUp) {
				if(wrk[0]!=-1) {
					if(cm.java_strlength(workdata.PcFName)==0) {
						nextjob = 25;
						// With no first name yet, job 25 runs first, and its finish goes through
						// retjob[25] to job 29.
						retjob[25] = 29;
					}
					else nextjob = 29;
					play_sysse(0);
					stp = 2;
					cm.fadeinit(1,15,Color.rgb(0,0,0));
				}
			}
			break;

		// フェードアウト
		case 2:
			if(cm.fadecnt==0) {
				freejob();
				job = nextjob;
			}
			break;
		
		}

		// 表示リスト登録
		if(dp!=null) {
			cm.dl_set(dp[0]);
			wrk[1]++;
			// 23 keeps bits 0, 1, 2 and 4, so the value is 7 or less exactly when bit 4 is clear:
			// counts 0 to 15 show the sprite, 16 to 31 hide it.
			if((wrk[1]&23)<=7) cm.dl_set(dp[1]);
		}

	}

	public int[][] Title_adrw_Tbl = {
			{ 0,   0,  0,0,0,1080,720},	// 背景
			{ 1, 182,620,0,0, 276,64},	// ストーリー
	};

	// ====================================================================================================
	// ＣＧギャラリーモード

	// ギャラリーフラグを立てる
	public int Gall_SetGallFlg(int chrno,String filename) {
		
		// サブストーリーフラグ
		if(GameWork[27]==5) {
			// サブストーリーのファイルかチェック
			if(cm.java_strequals(this.SubScriptTbl[this.SubStoryNo*5+4],filename)==0) {
				// Only the file at column 4 of the five-wide SubScriptTbl row for SubStoryNo gets
				// here while GameWork[27] is 5. Any other file returns 0.
				workdata.OnSubGallFlg(this.SubStoryNo);
				SaveWorkData();
				return(1);
			}
			return(0);
		}

		// キャラクター
		if(chrno>=7) chrno = 0;
		
		// ファイル名からインデックスを取得する
		for(int i2=0;cm.java_strlength(Gall_FileData[chrno][i2*2+0])!=0;i2++) {
			// Rows alternate file name and number, and the scan stops at the first empty name, so
			// each Gall_FileData row needs an empty-name end marker. The flag is saved either way,
			// but 0 is returned when GameWork[0] is 6.
			if(cm.java_strequals(Gall_FileData[chrno][i2*2+0],filename)==0) {
				int fno = cm.java_parseInt(Gall_FileData[chrno][i2*2+1]);
				workdata.OnGallFlg(chrno,fno);
				SaveWorkData();
				if(GameWork[0]!=6) return(1);
				return(0);
			}
		}
		return(0);
		
	}

	// ワーク
	// ０選択
	// １ページ
	// ２ページ最大
	// ３ＣＧ表示中
	// ４矢印アニメ

	public void Gall_SetTouch() {
		cm.touch_list_clr();
		for(int i2=0;i2!=Gall_TouchTbl.length;i2++) {
			adrw d = dp[Gall_TouchTbl[i2]];
			int w,h;
			if(Gall_TouchTbl[i2]>=1&&Gall_TouchTbl[i2]<=4) {
				// Empty CG slots get no touch area. The id passed is the table index, so the
				// remaining slots keep their ids.
				if(d.m==null) continue;
				// Type 4 sprites are hit-tested with w2 and h2 instead of w and h.
				if(d.t==4) {
					w = d.w2;
					h = d.h2;
				}
				else {
					w = d.w;
					h = d.h;
				}
			}
			else {
				w = d.w;
				h = d.h;
			}
			cm.touch_list_set(d.x,d.y,w,h,i2);
		}
		wrk[0] = -1;
	}

	public int Gall_Main() {

		switch(stp) {
		
		// 初期化
		case 0:
			// 画像を読み込む
			imcnt = 20;
			im = new Bitmap[imcnt];
			cm.getimg(im,0,45,0);
			cm.getimg(im,5,15,0);
			cm.getimg(im,6,47,0);
			cm.getimg(im,7,46,0);
			// スプライトを初期化
			dpcnt = 20;
			dp = new adrw[dpcnt];
			for(int i1=0;i1!=Gall_adrw_Tbl.length;i1++) {
				int _m = Gall_adrw_Tbl[i1][0];
				int _x = Gall_adrw_Tbl[i1][1];
				int _y = Gall_adrw_Tbl[i1][2];
				int _u = Gall_adrw_Tbl[i1][3];
				int _v = Gall_adrw_Tbl[i1][4];
				int _w = Gall_adrw_Tbl[i1][5];
				int _h = Gall_adrw_Tbl[i1][6];
				dp[i1] = new adrw(im[_m],_x,_y,_u,_v,_w,_h,0,0);
			}
			// ワーク初期化
			wrk = new int[16];
			Gall_SetGallWorkMax(SelChr);
			// The page count is wrk[5] over 4, rounded up: 9 entries give 2 plus 1, so 3 pages.
			wrk[2] = wrk[5]/4;
			if((wrk[5]%4)!=0) wrk[2]++;
			dp[18] = new adrw("",540,660,Color.rgb(255,255,255),Color.rgb(0,0,0),2);
			dp[18].f = 33;
			dp[18].g = 3;
			Gall_SetGallImg();
			Gall_SetTouch();
			cm.fadeinit(0,15,Color.rgb(0,0,0));
			stp = 1;
			break;

		// メイン
		case 1:
			// バックキーチェック
			if(cm.backkey!=0) {
				play_sysse(1);				// キャンセル音
				cm.backkey = 0;
				cm.fadeinit(1,15,Color.rgb(0,0,0));
				nextjob = 27;
				stp = 2;
				break;
			}
			// タッチチェック
			boolean CnfUp = false;
			if(cm.touch_id_inf==1)      wrk[0] = cm.touch_id_sel;	// タッチリストから離れた
			else if(cm.touch_id_inf==2) wrk[0] = -1;					// タッチリストに無くなった
			else if(cm.touch_id_inf==3) CnfUp = true;					// タッチ
			for(int i2=0;i2!=Gall_TouchTbl.length;i2++) {
				if(i2==0) {
					// ＣＧ１
					if(i2==wrk[0])	dp[1].setcolorfill(BtnColFill);
					else			dp[1].setcolorfill(null);
				}
				if(i2==1) {
					// ＣＧ２
					if(i2==wrk[0])	dp[2].setcolorfill(BtnColFill);
					else			dp[2].setcolorfill(null);
				}
				if(i2==2) {
					// ＣＧ３
					if(i2==wrk[0])	dp[3].setcolorfill(BtnColFill);
					else			dp[3].setcolorfill(null);
				}
				if(i2==3) {
					// ＣＧ４
					if(i2==wrk[0])	dp[4].setcolorfill(BtnColFill);
					else			dp[4].setcolorfill(null);
				}
				if(i2==4) {
					// 戻るボタン
					if(i2==wrk[0])	dp[5].setcolorfill(BtnColFill);
					else			dp[5].setcolorfill(null);
				}
				if(i2==5) {
					// ←ボタン
					if(i2==wrk[0])	dp[6].setcolorfill(BtnColFill);
					else			dp[6].setcolorfill(null);
				}
				if(i2==6) {
					// →ボタン
					if(i2==wrk[0])	dp[7].setcolorfill(BtnColFill);
					else			dp[7].setcolorfill(null);
				}
			}
			//　（0〜6）タッチされた
			if(CnfUp && wrk[0]!=-1) {
				// Only a slot holding a type 4 sprite opens. The branches below test wrk[0] on
				// their own.
				if(wrk[0]>=0&&wrk[0]<=3&&dp[wrk[0]+1].m!=null&&dp[wrk[0]+1].t==4) {
					play_sysse(0);
					cm.touch_list_clr();
					// One full-screen area replaces the list, so any touch in step 3 closes the
					// picture.
					cm.touch_list_set(0,0,1080, 720,0);
					// The index is (page*4+slot)*2, the name column of the pair; page 1, slot 2
					// gives 12. The "B.jpg" variant is tried first, then ".jpg".
					cm.java_strcpy(Gall_FileData[SelChr][(wrk[1]*4+wrk[0])*2+0]);
					cm.java_strcat("B.jpg");
					byte[] da = cm.filebuf[1].UnZipData(cm.io_str);
					if(da==null) {
						cm.java_strcpy(Gall_FileData[SelChr][(wrk[1]*4+wrk[0])*2+0]);
						cm.java_strcat(".jpg");
						da = cm.filebuf[1].UnZipData(cm.io_str);
					}
					cm.getimgmem(im,8,da);
					adrw d = dp[8];
					d.m = im[8];
					wrk[3] = 1;
					stp = 3;
				}
				if(wrk[0]==4) {
					// 戻るボタン
					play_sysse(1);
					cm.fadeinit(1,15,Color.rgb(0,0,0));
					nextjob = 27;
					stp = 2;
				}
				if(wrk[0]==5&&wrk[1]!=0) {
					// ←ボタン
					play_sysse(0);
					wrk[1]--;
					Gall_SetGallImg();
					Gall_SetTouch();
				}
				if(wrk[0]==6&&wrk[1]!=wrk[2]-1) {
					// →ボタン
					play_sysse(0);
					wrk[1]++;
					Gall_SetGallImg();
					Gall_SetTouch();
				}
				wrk[0] = -1;
			}
			break;

		// フェードアウト
		case 2:
			if(cm.fadecnt==0) {
				freejob();
				job = nextjob;
			}
			break;
		
		// ＣＧ表示中
		case 3:
			if(cm.touch_id_inf==3) {
				// Frees the enlarged picture and restores the page's touch areas before returning
				// to step 1.
				cm.clrimg(im,8);
				dp[8].m = null;
				wrk[3] = 0;
				Gall_SetTouch();
				stp = 1;
			}
			break;
		
		}

		// 表示リスト登録
		if(dp!=null) {
			cm.dl_set(dp[0]);
			// 一覧表示
			if(wrk[3]==0) {
				for(int i2=0;i2!=4;i2++) {
					if(dp[i2+1].m!=null) cm.dl_set(dp[i2+1]);
				}
				// 戻るボタンの表示
				cm.dl_set(dp[5]);
				// ページ送り矢印の表示
				wrk[4]++;
				// wrk[4] cycles 0 to 8. The arrows are pushed outward from their table x by 2, 4
				// or 8 pixels, three calls each.
				if(wrk[4]>=9) wrk[4] = 0;
				int[] work_tbl = {2,2,2,4,4,4,8,8,8};
				if(wrk[1]!=0) {
					dp[6].x = Gall_adrw_Tbl[6][1]-work_tbl[wrk[4]];
					cm.dl_set(dp[6]);
				}
				if(wrk[1]!=wrk[2]-1) {
					dp[7].x = Gall_adrw_Tbl[7][1]+work_tbl[wrk[4]];
					cm.dl_set(dp[7]);
				}
				// 進捗表示
				cm.dl_set(dp[18]);
			}
			// ＣＧ
			if(wrk[3]==1) cm.dl_set(dp[8]);
		}
		
		return(0);
	}

	public int[] Gall_TouchTbl = {
		1,2,3,4,5,6,7
	};

}
