/*
 * Runs a step-by-step state machine for four screens: a slider layout placed from MsgWindAlpha,
 * first-run name entry, the title, and the image gallery. Each *_Main method does one tick of its
 * screen per call, and stp holds the step within that screen. At stp 0 a screen fills im with
 * bitmaps, builds dp sprites from a row table, resets wrk and registers touch rectangles. Later
 * steps read cm's touch, back-key and fade state, set nextjob (or retjob[25]), and then call
 * freejob and assign job once the fade count reaches 0. Most ticks end by queueing dp sprites with
 * cm.dl_set; the name screen adds two EditText views on the UI thread and reads them back through
 * the wrk[1] flag.
 */
package com.d3p.menyoshi_en_appmart;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.RelativeLayout.LayoutParams;

// アプリケーションロジッククラス
public final class agam{


	public String SceFileName;												// シナリオファイル名
	/**
	 * nextjob is the job taken once a fade-out ends; stp is the step inside the current screen,
	 * and each *_Main does its setup when it is 0; assigning job changes screens.
	 */
	public int nextjob, stp, job;
	/**
	 * retjob[25] is where the name screen goes when it ends; the title sets it to 29 before
	 * sending a nameless player there.
	 */
	public int[] retjob;
	public int SelChr;														// 選択したキャラクタ番号
	public int SubStoryNo;
	/**
	 * GameWork[27] equal to 5 makes Gall_SetGallFlg match against SubScriptTbl instead of
	 * Gall_FileData.
	 */
	public int[] GameWork;
	public String DemoScript = "op";										// デモ用シナリオファイル名

	// システム資源
	public acan ca;
	public acmn cm;
	public cworkdata workdata;
	/**
	 * Scratch values reset to 16 zeros at every setup, with meanings that differ per screen; in
	 * each screen that takes touches, wrk[0] holds the held touch id or -1.
	 */
	private int[] wrk;
	/**
	 * LightingColorFilter scales each channel by the first colour over 255 and then adds the
	 * second, so a white pixel becomes (128, 0, 128); held buttons get this tint.
	 */
	LightingColorFilter BtnColFill = new LightingColorFilter(Color.rgb(128, 0, 0), Color.rgb(0, 0, 128));

	private int imcnt;
	/**
	 * Each setup replaces this array, so the slot numbers in a row table refer to the current
	 * screen's fill.
	 */
	private Bitmap[] im;
	private int dpcnt;
	/**
	 * Built from the screen's row table, where each row is {im slot, x, y, u, v, w, h} and its
	 * table index becomes its dp index; code that reaches rows by number needs those rows in the
	 * table.
	 */
	private adrw[] dp;

	// 設定ロード処理
	public void Conf_LoadImg(){
		// Slots don't follow the order of the getimg value (slot 2 takes 25, slot 4 takes 23); the
		// row table names slots, so reordering here needs a matching change there.
		imcnt = 20;
		im = new Bitmap[imcnt];
		cm.getimg( im, 0, 21, 0 );
		cm.getimg( im, 1, 22, 0 );
		cm.getimg( im, 2, 25, 0 );
		cm.getimg( im, 3, 24, 0 );
		cm.getimg( im, 4, 23, 0 );
		cm.getimg( im, 5, 26, 0 );

		cm.getimg( im, 6, 27, 0 );
		cm.getimg( im, 7, 28, 0 );
		cm.getimg( im, 8, 29, 0 );

		cm.getimg( im, 9, 15, 0 );
		cm.getimg( im, 10, 30, 0 );
		cm.getimg( im, 11, 31, 0 );
		cm.getimg( im, 12, 32, 0 );

		cm.getimg( im, 13, 33, 0 );
		cm.getimg( im, 14, 34, 0 );

		cm.getimg( im, 15, 36, 0 );
		cm.getimg( im, 16, 35, 0 );
		cm.getimg( im, 17, 37, 0 );
		cm.getimg( im, 18, 38, 0 );

		dpcnt = 30;
		dp = new adrw[dpcnt];
		for(int i=0;i!=Conf_adrw_Tbl.length;i++){
			int m =Conf_adrw_Tbl[i][0],x=Conf_adrw_Tbl[i][1],y=Conf_adrw_Tbl[i][2];
			int u=Conf_adrw_Tbl[i][3],v=Conf_adrw_Tbl[i][4],w=Conf_adrw_Tbl[i][5],h=Conf_adrw_Tbl[i][6];
			dp[i] = new adrw( im[m], x, y, u, v, w, h, 0, 0 );
		}

		// Text sprite placed six cm.fwT widths right of dp[15]'s right edge and centred in a
		// 50-unit band from dp[15].y, less cm.faT, so it must follow the table loop.
		dp[25] = new adrw( "",  dp[15].x+dp[15].w +(cm.fwT*6), dp[15].y +((50-cm.fhT)/2)-cm.faT, Color.rgb(255, 255, 255), Color.rgb(0, 0, 0), 0 );
		dp[25].f = 20;

		// Positioned at dp[17] offset by (25, 35).
		dp[23] = new adrw( dp[17].x +25, dp[17].y +35, 0,0,200,80,3,2, Color.rgb(255, 255, 255) );


		// 透明度に合わせて調整パネルの座標を設定
		dp[16].x = dp[15].x + ((workdata.MsgWindAlpha * (dp[15].w - dp[16].w)) /255);

		// dp[16] was just placed along dp[15] in proportion to MsgWindAlpha: with widths 400 and
		// 40 and alpha 128 the offset is 128*360/255 = 180; multiplying before dividing keeps
		// integer precision. This call runs before wrk is reallocated below.
		Conf_SetMsgWindAlpha();

		wrk = new int[16];

	}

	// **************************************************************************************
	// 初回起動関係処理
	// **************************************************************************************

	public void Name_SetTouch(){

		// Touch ids are positions in Name_TouchTbl, not dp indices, so id 0 is dp[1]'s rectangle.
		cm.touch_list_clr();
		for(int cnt=0;cnt!=Name_TouchTbl.length;cnt++){
			adrw d = dp[Name_TouchTbl[cnt]];
			cm.touch_list_set(d.x, d.y, d.w, d.h, cnt);
		}
		// -1 means no button is held, so a tap is ignored until a press records an id.
		wrk[0] = -1;

	}
	/**
	 * Rows are {im slot, x, y, u, v, w, h}; row 0 covers the whole 1080x720 layout.
	 */
	public int[][] Name_adrw_Tbl = {
		{0,0,0,0,0,1080,720},												// 背景
		{1,390,552,0,0,300,128},											// ＯＫボタン
	};
	public int[] Name_TouchTbl = {
		1,
	};
	/**
	 * Created by Name_MakeView and removed by Name_FreeView, both run through runOnUiThread.
	 */
	public EditText FirstEditText,LastEditText;
	// 名前設定（初回起動）処理
	public void Name_Main(){

		// Steps: 0 setup, 1 wait for the OK tap, 3 wait for the text copy and validate, 4 wait for
		// the error dialog, 2 wait for the fade-out and leave.
		switch( stp ){
			case 0:

				// 読み込み画像作成
				imcnt = 20;
				im = new Bitmap[imcnt];
				cm.getimg( im,  0, 39, 0);								// 背景
				cm.getimg( im,  1, 40, 0);								// ＯＫボタン

				// スプライトデータ配置
				dpcnt = 20;
				dp = new adrw[dpcnt];
				for(int i=0;i!=Name_adrw_Tbl.length;i++){
					int m =Name_adrw_Tbl[i][0],x=Name_adrw_Tbl[i][1],y=Name_adrw_Tbl[i][2];
					int u=Name_adrw_Tbl[i][3],v=Name_adrw_Tbl[i][4],w=Name_adrw_Tbl[i][5],h=Name_adrw_Tbl[i][6];
					dp[i] = new adrw( im[m], x, y, u, v, w, h, 0, 0 );
				}

				// その他設定
				wrk = new int[16];

				// An empty first name fills both names with defaults from cm.st; a set first name
				// leaves the last name as stored.
				if(cm.java_strlength(workdata.PcFName) == 0){
					workdata.PcFName = cm.st[60];	// 名前の初期値を設定
					workdata.PcLName = cm.st[61];
				}


				// 名前入力画面作成
				((Activity) ca.context).runOnUiThread(new Runnable() {
					public void run() {
						// Posted to the UI thread since Android views may only be created there;
						// it may run after this step has returned.
						Name_MakeView();
					}
				});

				Name_SetTouch();

				cm.fadeinit( 0, 15, Color.rgb(0,0,0) );
				stp = 1;
				break;

			// タッチ待ち中 //
			case 1:

				boolean TapOn = false;
				// touch_id_inf 1 records cm.touch_id_sel as held, 2 clears it, 3 is a tap, acted
				// on only while an id is still held.
				if(cm.touch_id_inf == 1){
					wrk[0] = cm.touch_id_sel;
				}else if(cm.touch_id_inf == 2){
					wrk[0] = -1;
				}else if(cm.touch_id_inf == 3){
					TapOn = true;
				}

				// ボタンの色を適用
				for(int cnt=0;cnt!=Name_TouchTbl.length;cnt++){
					// Only id 0 exists, so dp[1] alone is tinted while held.
					if(cnt == 0){
						if(cnt == wrk[0]){
							dp[1].setcolorfill(BtnColFill);
						}else{
							dp[1].setcolorfill(null);
						}
					}
				}

				if(TapOn == true && wrk[0] != -1){
					// タッチしたＩＤの処理へ分岐
					if(wrk[0] == 0){
						Name_GetText();				// EditTextから文字列を取得
						// Step 3 waits on wrk[1], which Name_GetText clears and its UI-thread copy
						// sets.
						stp = 3;
					}
					wrk[0] = -1;		// 再度タッチの処理を継続可能とする
				}


			break;


			case 2:

				// The switch waits for the fade count to reach 0; the view removal is only posted
				// here and runs later on the UI thread.
				if(cm.fadecnt == 0){
					Name_FreeView();
					freejob();
					job = retjob[25];
					// Returning skips the sprite queueing below for this tick.
					return;
				}
				break;

				// OKボタンが押された時の処理
			case 3:

				// Stays here each tick until the UI thread has copied both fields.
				boolean got;
				synchronized (this) { got = (wrk[1] != 0); }
				if(!got){ break; }						// EditTextの読み込み待ち

				// 名前設定OK。名前が未設定なら処理しない
				if(cm.java_strlength(workdata.PcFName) == 0)
				{
					// The first name is checked before the last, so one dialog shows per missing
					// name; the fields stay in place for correction.
					cm.showdialog(cm.st[56],cm.st[57]);
					stp = 4;
				}else
				if(cm.java_strlength(workdata.PcLName) == 0)
				{
					cm.showdialog(cm.st[56],cm.st[58]);
					stp = 4;
				}else{
					play_sysse(0);

					SaveWorkData();		// 名前をシステムセーブデータに記録

					cm.fadeinit( 1, 15, Color.rgb(0,0,0) );
					stp = 2;
				}
				break;

			// ダイアログから復帰
			case 4:
				// Back to touch waiting once cm.dialogok is 1; wrk[0] was already set to -1 by the
				// tap handling.
				if(cm.dialogok == 1){
					stp = 1;
				}
				break;
		}

		// 画像配置
		if(dp != null){
		cm.dl_set(dp[0]);
		cm.dl_set(dp[1]);
		}


		return;
	}

	// EditViewから文字列を取得
	public void Name_GetText(){

		// Cleared before posting so step 3 can't act on a 1 left from an earlier read.
		wrk[1] = 0;		// フラグリセット

		((Activity) ca.context).runOnUiThread(new Runnable() {
		    public void run() {
		    	// 取得・保存
		    	synchronized (agam.this) {
		    		workdata.PcFName = FirstEditText.getText().toString();
		    		workdata.PcLName = LastEditText.getText().toString();
		    		// Set only after both names are stored.
		    		wrk[1] = 1;		// 取得完了フラグ
		    	}
		   }
		});

	}

	// 名前設定画面作成
	public void Name_MakeView(){

		FirstEditText = new EditText(ca.context);
		FirstEditText.setMaxLines(1);
		FirstEditText.setGravity(Gravity.LEFT+Gravity.CENTER_VERTICAL);
		// LengthFilter caps input at 10 characters; the watcher then trims further by
		// Name_TrimName's byte count.
		FirstEditText.setFilters(new InputFilter[]{
            new InputFilter.LengthFilter(10)
        });
		FirstEditText.setBackgroundColor(Color.TRANSPARENT);
		FirstEditText.setTextColor(Color.rgb(0, 0, 0));
		FirstEditText.setText(workdata.PcFName);
		FirstEditText.setInputType(InputType.TYPE_CLASS_TEXT);
		FirstEditText.addTextChangedListener(new TextWatcher() {
		    @Override
		    public void afterTextChanged(Editable s) {
		       if(s != null) {
		          String ss = s.toString(), ds = Name_TrimName(ss);
		          // java_strequals gives 0 for equal strings here, so non-zero means trimming
		          // changed the text; setText fires the watcher again, but the trimmed text then
		          // matches and the repeat stops.
		          if(cm.java_strequals(ss, ds) != 0){
		             FirstEditText.setText(ds);
		             // Puts the cursor after the last kept character.
		             FirstEditText.setSelection(ds.length());
		          }
		       }
		    }
		    @Override
		    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
		    @Override
		    public void onTextChanged(CharSequence s, int start, int before, int count) {}
		});
		LayoutParams vgl3 = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		// Margins are design units scaled by cm.smod and shifted by cm.dx or cm.dy; before
		// scaling, this field spans x 170 to 435 (1080-645) and y 214 to 280 (720-440).
		vgl3.setMargins((int)(170*cm.smod)+cm.dx, (int)(214*cm.smod)+cm.dy, (int)(645*cm.smod)+cm.dx, (int)(440*cm.smod)+cm.dy);
		ca.am.layout.addView(FirstEditText, vgl3);
		// The font shrinks until its height fits 40 scaled units.
		SetTextViewFontSize(FirstEditText, (int) (40 * cm.smod ));


		LastEditText = new EditText(ca.context);
		LastEditText.setMaxLines(1);
		LastEditText.setGravity(Gravity.LEFT+Gravity.CENTER_VERTICAL);
		LastEditText.setFilters(new InputFilter[]{
            new InputFilter.LengthFilter(10)
        });
		LastEditText.setBackgroundColor(Color.TRANSPARENT);
		LastEditText.setTextColor(Color.rgb(0, 0, 0));
		LastEditText.setText(workdata.PcLName);
		LastEditText.setInputType(InputType.TYPE_CLASS_TEXT);
		LastEditText.addTextChangedListener(new TextWatcher() {
		    @Override
		    public void afterTextChanged(Editable s) {
		       if(s != null) {
		          String ss = s.toString(), ds = Name_TrimName(ss);
		          if(cm.java_strequals(ss, ds) != 0){
		             LastEditText.setText(ds);
		             LastEditText.setSelection(ds.length());
		          }
		       }
		    }
		    @Override
		    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
		    @Override
		    public void onTextChanged(CharSequence s, int start, int before, int count) {}
		});
		LayoutParams vgl4 = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		// Same vertical band as the first field; x spans 640 to 910 (1080-170).
		vgl4.setMargins((int)(640*cm.smod)+cm.dx,(int)(214*cm.smod)+cm.dy,(int)(170*cm.smod)+cm.dx,(int)(440*cm.smod)+cm.dy);
		ca.am.layout.addView(LastEditText, vgl4);
		SetTextViewFontSize(LastEditText, (int) (40 * cm.smod ));

	}

	/**
	 * Drops characters from the end while cm.java_ByteLength_sjis reports more than 10, e.g. six
	 * characters measured at two bytes each (12) are cut to five; null and empty input is returned
	 * as is.
	 */
	public String Name_TrimName(String ss){	// 名前の長さを指定したバイト数に合わせる（文字化け防止の為）
		if(ss != null && ss.length() >= 1){
			while(cm.java_ByteLength_sjis(ss) > 10){
				ss = ss.substring(0, ss.length() - 1);
			}
		}
		return ss;
	}

	// EditTextを破棄
	public void Name_FreeView(){

		((Activity) ca.context).runOnUiThread(new Runnable() {
		    public void run() {
				// The null checks make a repeated call do nothing.
				if(FirstEditText != null){
					ca.am.layout.removeView(FirstEditText);
					FirstEditText = null;
				}
				if(LastEditText != null){
					ca.am.layout.removeView(LastEditText);
					LastEditText = null;
				}
		    }
		});

	}

	// 文字の高さが枠に収まるまでフォントサイズを下げる
	private void SetTextViewFontSize(final EditText ev, final int ViewHeight) {

        // Lower bound in pixels.
        final int defSize = 10;
        float FontSize;
        FontSize = ev.getTextSize();

        Paint paint = new Paint();
        paint.setTextSize(FontSize);
        FontMetrics fm = paint.getFontMetrics();
        // Height runs from the top of the tallest glyph to the descent, in the same pixel units as
        // getTextSize.
        float textHeight = (Math.abs(fm.top) + Math.abs(fm.descent));

        // Shrinks 1 px per pass until the height is at most ViewHeight; on reaching 10 it stops
        // there even if the text is still too tall.
        while (ViewHeight < textHeight) {
            if (defSize >= FontSize) {
                FontSize = defSize;
                break;
            }
            FontSize -= 1;
            paint.setTextSize(FontSize);
            fm = paint.getFontMetrics();
            textHeight = (Math.abs(fm.top) + Math.abs(fm.descent));
        }

        // COMPLEX_UNIT_PX matches getTextSize's pixel units; the one-argument setTextSize would
        // take the value as sp and scale it again.
        ev.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSize);
    }

	// **************************************************************************************
	// タイトル画面関係処理
	// **************************************************************************************

	public int[][] Title_adrw_Tbl = {
		{0,0,0,0,0,1080,720},												// 背景画像
		{1,182,620,0,0,276,64},											// 点滅表示画像
	};
	/**
	 * One full-screen rectangle with id 0, so a tap anywhere counts.
	 */
	public void Title_SetTouch(){

		cm.touch_list_clr();
		cm.touch_list_set(0, 0, 1080, 720, 0);
		wrk[0] = -1;

	}
	/**
	 * Steps: 0 setup with music and fade-in, 1 wait for a tap or the idle timeout, 2 wait for the
	 * fade-out, then switch to nextjob.
	 */
	public void Title_Main(){

			// タイトル画面移行直後の処理
			if(stp == 0){

				// 読み込み画像作成
				imcnt = 20;
				im = new Bitmap[imcnt];
				cm.getimg( im, 0, 173, 0 );
				cm.getimg( im, 1, 43, 0 );


				// スプライトデータ配置
				dpcnt = 20;
				dp = new adrw[dpcnt];
				for(int i=0;i!=Title_adrw_Tbl.length;i++){
					int m =Title_adrw_Tbl[i][0],x=Title_adrw_Tbl[i][1],y=Title_adrw_Tbl[i][2];
					int u=Title_adrw_Tbl[i][3],v=Title_adrw_Tbl[i][4],w=Title_adrw_Tbl[i][5],h=Title_adrw_Tbl[i][6];
					dp[i] = new adrw( im[m], x, y, u, v, w, h, 0, 0 );
				}

				// その他設定
				wrk = new int[16];

				Title_SetTouch();

				playbgm(0);															// タイトル画面用ＢＧＭ再生
				cm.fadeinit( 0, 15, Color.rgb(0,0,0) );

				stp = 1;
			}

			// タッチ待ち
			else if(stp == 1){

				// 一定時間経過でデモシナリオを開始
				wrk[2]++;
				// wrk[2] counts every tick in step 1 and touches don't reset it; after 160 ticks
				// the demo starts with SelChr 6 and DemoScript as the scenario, heading to job 20.
				if(wrk[2] >= 160){
					cm.fadeinit( 1, 15, Color.rgb(0,0,0) );
					SelChr = 6;
					SceFileName = DemoScript;

					Game_InitGameWork(1);					// ゲーム用ワークＩＤ初期化
					nextjob = 20;
					stp = 2;
					// Returning skips drawing for this tick.
					return;
				}
				
				
				else if(cm.backkey != 0){				// バックキー処理
					cm.backkey = 0;
					// Consumes the back key and sets bit 0x400 in cm.fg.
					cm.fg |= 0x400;
				}


				// タッチした時の処理
				else{
				boolean TapOn = false;
				if(cm.touch_id_inf == 1){
					wrk[0] = cm.touch_id_sel;
				}else if(cm.touch_id_inf == 2){
					wrk[0] = -1;
				}else if(cm.touch_id_inf == 3){
					TapOn = true;
				}

				// タッチ時の処理
				if(TapOn == true && wrk[0] != -1){

					// 名前設定が終わってない時は名前設定画面へ
					if(cm.java_strlength(workdata.PcFName) == 0){
						// With no first name, the name screen (job 25) runs first and retjob[25]
						// then sends it to 29, where a named player goes directly.
						nextjob = 25;
						retjob[25] = 29;
					}

					// 通常の時
					else{
						nextjob = 29;
					}
					play_sysse(0);

					stp = 2;
					cm.fadeinit( 1, 15, Color.rgb(0,0,0) );

				}
				}
			}

			// フェード終了後に次の処理へ
			else if(stp == 2){
				if(cm.fadecnt == 0){
					freejob();
					job = nextjob;
				}
			}


		// 画像配置
		if(dp != null){
			cm.dl_set(dp[0]);

			// 点滅表示
			wrk[1]++;
			// The mask keeps bits 0-2 and 4, so the result is 7 or less exactly while bit 4 is
			// clear: 16 ticks shown, 16 hidden, e.g. 10 gives 2 (shown) and 20 gives 20 (hidden).
			if((wrk[1] & 0x17) <= 7){
				cm.dl_set(dp[1]);
			}
		}

	}

	// **************************************************************************************
	// ギャラリー関係処理
	// **************************************************************************************

	// 現在のギャラリーフラグを設定
	public int Gall_SetGallFlg(int chrno, String filename){

		int i;
		int fno;

		// 通常シナリオ
		if(GameWork[27] != 5){

			// Values of 6 or more use row 0; negative values aren't remapped.
			if(chrno >= 6){ chrno = 0; }			// 未知のキャラクタ

			// Each row holds pairs {file name, flag number as text} and ends at the first name of
			// length 0; a match sets that flag, saves and returns 1, otherwise 0 is returned
			// without a save.
			for(i=0;cm.java_strlength(Gall_FileData[chrno][i*2 +0]) != 0;i++){
				if(cm.java_strequals( Gall_FileData[chrno][i*2 +0], filename ) == 0){
					fno = cm.java_parseInt( Gall_FileData[chrno][i*2 +1] );

					// 見つかったので処理
					workdata.OnGallFlg(chrno, fno);
					SaveWorkData();
					return 1;
				}
			}

			// 見つからなかったのでフラグは変更なし
			return 0;
		}else{

			// サブシナリオ
			if(cm.java_strequals( SubScriptTbl[SubStoryNo *5 +4], filename ) == 0){
				// SubScriptTbl has 5 entries per sub story and entry 4 is compared, e.g.
				// SubStoryNo 2 reads index 14.
				workdata.OnSubGallFlg(SubStoryNo);
				SaveWorkData();
				return 1;
			}

			return 0;
		}
	}

	/**
	 * Touch id n is dp[n+1]'s rectangle: ids 0-3 thumbnails, 4 back, 5 left arrow, 6 right arrow.
	 */
	public int[] Gall_TouchTbl = {
		1,2,3,4,
		5,6,7,
	};

	// ギャラリーのタッチ範囲設定
	public void Gall_SetTouch(){

		cm.touch_list_clr();
		for(int cnt=0;cnt!=Gall_TouchTbl.length;cnt++){
			adrw d = dp[Gall_TouchTbl[cnt]];
			int w, h;
			if(Gall_TouchTbl[cnt] >= 1 && Gall_TouchTbl[cnt] <= 4){
				// Skipping keeps ids tied to table positions, leaving gaps for empty thumbnails.
				if(d.m == null){ continue; }		// 画像のないサムネイルはタッチ対象外
				// t 4 selects the w2/h2 size for the touch box; the same t value is what lets a
				// tap open the full image.
				if(d.t == 4){
					w = d.w2; h = d.h2;
				}else{
					w = d.w; h = d.h;
				}
			}else{
				w = d.w; h = d.h;
			}
			cm.touch_list_set(d.x, d.y, w, h, cnt);
		}
		wrk[0] = -1;

	}

	public int Gall_Main(){

			// 呼び出し直後の処理
			if(stp == 0){

				// 読み込み画像作成
				imcnt = 20;
				im = new Bitmap[imcnt];
				cm.getimg( im,  0, 45, 0 );								// ギャラリー背景
				cm.getimg( im,  5, 15, 0 );
				cm.getimg( im,  6, 47, 0 );
				cm.getimg( im,  7, 46, 0 );

				// スプライトデータ配置
				dpcnt = 20;
				dp = new adrw[dpcnt];
				for(int i=0;i!=Gall_adrw_Tbl.length;i++){
					int m =Gall_adrw_Tbl[i][0],x=Gall_adrw_Tbl[i][1],y=Gall_adrw_Tbl[i][2];
					int u=Gall_adrw_Tbl[i][3],v=Gall_adrw_Tbl[i][4],w=Gall_adrw_Tbl[i][5],h=Gall_adrw_Tbl[i][6];
					dp[i] = new adrw( im[m], x, y, u, v, w, h, 0, 0 );
				}

				// その他設定
				wrk = new int[16];

				// ギャラリーの最大ワーク数を設定する
				Gall_SetGallWorkMax(SelChr);

				// ページの総数
				wrk[2] = (wrk[5] /4);							// 最大ページ数
				// wrk[2] is wrk[5]/4 rounded up: 10 gives 2 plus 1 = 3 pages.
				if((wrk[5] %4) != 0){ wrk[2]++; }

				// 文字表示用
				dp[18] = new adrw( "", 540, 660, Color.rgb(255, 255, 255), Color.rgb(0, 0, 0), 2 );
				dp[18].f = 33;
				dp[18].g = 3;


				// Images must be set before Gall_SetTouch, which reads each thumbnail's m and t.
				Gall_SetGallImg();
				Gall_SetTouch();
				cm.fadeinit( 0, 15, Color.rgb(0,0,0) );

				stp = 1;
			}

			// タッチ待ち
			else if(stp == 1){

				if(cm.backkey != 0){ 						// バックキー処理
					// The back key leaves for job 27, the same as the back button.
					play_sysse(1);
					cm.backkey = 0;

					cm.fadeinit( 1, 15, Color.rgb(0,0,0) );
					nextjob = 27;
					stp = 2;
				}

				// タッチした時の処理
				else{
				boolean TapOn = false;
				if(cm.touch_id_inf == 1){
					wrk[0] = cm.touch_id_sel;
				}else if(cm.touch_id_inf == 2){
					wrk[0] = -1;
				}else if(cm.touch_id_inf == 3){
					TapOn = true;
				}

				// ボタンの色を適用
				for(int cnt=0;cnt!=Gall_TouchTbl.length;cnt++){
					// Touch id cnt tints dp[cnt+1] while held.
					if(cnt == 0){
						if(cnt == wrk[0]){
							dp[1].setcolorfill(BtnColFill);
						}else{
							dp[1].setcolorfill(null);
						}
					}if(cnt == 1){
						if(cnt == wrk[0]){
							dp[2].setcolorfill(BtnColFill);
						}else{
							dp[2].setcolorfill(null);
						}
					}if(cnt == 2){
						if(cnt == wrk[0]){
							dp[3].setcolorfill(BtnColFill);
						}else{
							dp[3].setcolorfill(null);
						}
					}if(cnt == 3){
						if(cnt == wrk[0]){
							dp[4].setcolorfill(BtnColFill);
						}else{
							dp[4].setcolorfill(null);
						}
					}

					if(cnt == 4){
						if(cnt == wrk[0]){
							dp[5].setcolorfill(BtnColFill);
						}else{
							dp[5].setcolorfill(null);
						}
					}
					if(cnt == 5){
						if(cnt == wrk[0]){
							dp[6].setcolorfill(BtnColFill);
						}else{
							dp[6].setcolorfill(null);
						}
					}
					if(cnt == 6){
						if(cnt == wrk[0]){
							dp[7].setcolorfill(BtnColFill);
						}else{
							dp[7].setcolorfill(null);
						}
					}
				}


				// タッチ時の処理
				if(TapOn == true && wrk[0] != -1){

					// 画像クリック。フラグ立ってるか確認
					if(wrk[0] >= 0 && wrk[0] <= 3){ if(dp[wrk[0]+1].m != null && dp[wrk[0]+1].t == 4){		// 存在しない画像は無効

						// Only thumbnails with a bitmap and t 4 open; while open, the whole screen
						// is touch id 0.
						play_sysse(0);

						cm.touch_list_clr();
						cm.touch_list_set(0, 0, 1080, 720, 0);


						// ファイル名にBを付加してフルサイズ画像を読み込む
						cm.java_strcpy( Gall_FileData[SelChr][(wrk[1] *4 +wrk[0]) *2 +0] );
						// The item is page*4 + slot and its name sits at twice that in the row,
						// e.g. page 1, slot 2 gives item 6 and entry 12; "B.jpg" is appended.
						cm.java_strcat( "B.jpg" );

						// The file name reaches UnZipData through cm.io_str, and the bytes go into
						// im slot 8.
						byte[] da = cm.filebuf[1].UnZipData(cm.io_str);
						cm.getimgmem( im, 8, da );
						{ adrw d = dp[8]; d.m = im[8]; } wrk[3] = 1;

						// wrk[3] at 1 hides the grid and draws dp[8] until a tap in step 3.
						stp = 3;
					}}

					// 戻る
					if(wrk[0] == 4){

						play_sysse(1);
						cm.fadeinit( 1, 15, Color.rgb(0,0,0) );
						nextjob = 27;
						stp = 2;
					}

					// 左矢印
					if(wrk[0] == 5 && wrk[1] != 0){

						play_sysse(0);
						// Arrows act only when a page exists that way; Gall_SetGallImg and
						// Gall_SetTouch then refresh the thumbnails and touch boxes for the new
						// page.
						wrk[1]--;

						Gall_SetGallImg();
						Gall_SetTouch();

					}

					// 右矢印
					if(wrk[0] == 6 && wrk[1] != wrk[2] -1){

						play_sysse(0);
						wrk[1]++;

						Gall_SetGallImg();
						Gall_SetTouch();

					}

					// ボタン系を反映し終わったので値をリセットしておく
					wrk[0] = -1;


				}
				}
			}

			// フェード終了後に次の処理へ
			else if(stp == 2){
				if(cm.fadecnt == 0){
					freejob();
					job = nextjob;
				}
			}

			// フルサイズ表示
			else if(stp == 3){

				// タッチでキャンセル
				if(cm.touch_id_inf == 3){
					// Releases slot 8, clears the flag and rebuilds the grid touch boxes that were
					// replaced when the image opened.
					cm.clrimg(im,  8);				// 画像データ破棄
					dp[8].m = null; wrk[3] = 0;

					// ボタン再設定
					Gall_SetTouch();

					stp = 1;
				}



			}

		// 画像配置
		if(dp != null){
			cm.dl_set(dp[0]);
			if(wrk[3] == 0){
			for(int i=0;i!=4;i++){
				if(dp[i+1].m != null){ cm.dl_set(dp[i+1]); }
			}
			cm.dl_set(dp[5]);

			// 矢印のアニメーション
			wrk[4]++; if(wrk[4] >= 9){ wrk[4] = 0; }
			// wrk[4] cycles 0-8, so each arrow shifts outward 2, 4, then 8 units for three ticks
			// each, then snaps back; offsets are taken from the table x, not accumulated.
			final int txmovecolt[] = {2,2,2,4,4,4,8,8,8,};			// 矢印の移動量テーブル
			// The left arrow shows only off the first page, the right only off the last.
			if(wrk[1] != 0){
				dp[6].x = Gall_adrw_Tbl[6][1] -txmovecolt[wrk[4]];
				cm.dl_set(dp[6]);
			}
			if(wrk[1] != wrk[2] -1){
				dp[7].x = Gall_adrw_Tbl[7][1] +txmovecolt[wrk[4]];
				cm.dl_set(dp[7]);
			}
			cm.dl_set(dp[18]);

		}

			// Queued last, so it is drawn over the background.
			if(wrk[3] == 1){ cm.dl_set(dp[8]); }		// フルサイズ画像表示

		}

		return 0;
	}

}
