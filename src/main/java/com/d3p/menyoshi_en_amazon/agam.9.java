/*
 * Runs the config image setup and the name-entry, title and gallery screens as step machines
 * driven by stp, which advance one step per call and end by setting job. Each screen's step 0
 * rebuilds the shared im, dp and wrk arrays from its own table, then sets stp to 1. The input
 * steps share one touch pattern: cm.touch_id_inf 1 stores cm.touch_id_sel in wrk[0], 2 resets it
 * to -1, and 3 acts on wrk[0] if it is set. Screens hand control on through nextjob, and Name_Main
 * returns to retjob[25], which Title_Main fills in.
 */
package com.d3p.menyoshi_en_amazon;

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
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.RelativeLayout;

public final class agam {

	public acan ca;
	public acmn cm;

	/**
	 * Next screen id, read by whoever calls these methods. stp is the step inside the current
	 * screen and is set to 1 by each step 0.
	 */
	public int job;
	public int nextjob;
	public int[] retjob;
	public int stp;
	/**
	 * Scratch slots, reallocated to 16 zeros on each screen entry. Their meaning differs per
	 * screen, but wrk[0] always holds the touched id, or -1 when none is touched.
	 */
	private int[] wrk;

	private Bitmap[] im;
	private adrw[] dp;
	private int imcnt;
	private int dpcnt;

	public cworkdata workdata;
	public int[] GameWork;
	public String SceFileName;
	public int SubStoryNo;

	public int SelChr;
	public String DemoScript = "op";

/**** Config ****/
	public void Conf_LoadImg()
	{
		imcnt = 20;
		im = new Bitmap[imcnt];
		cm.getimg(im, 0, 21, 0);
		cm.getimg(im, 1, 22, 0);
		cm.getimg(im, 2, 25, 0);
		cm.getimg(im, 3, 24, 0);
		cm.getimg(im, 4, 23, 0);
		cm.getimg(im, 5, 26, 0);
		cm.getimg(im, 6, 27, 0);
		cm.getimg(im, 7, 28, 0);
		cm.getimg(im, 8, 29, 0);
		cm.getimg(im, 9, 15, 0);
		cm.getimg(im, 10, 30, 0);
		cm.getimg(im, 11, 31, 0);
		cm.getimg(im, 12, 32, 0);
		cm.getimg(im, 13, 33, 0);
		cm.getimg(im, 14, 34, 0);
		cm.getimg(im, 15, 36, 0);
		cm.getimg(im, 16, 35, 0);
		cm.getimg(im, 17, 37, 0);
		cm.getimg(im, 18, 38, 0);

		dpcnt = 30;
		dp = new adrw[dpcnt];
		// Slots in dp past the table's length stay null until filled in below; dp[25] and dp[23]
		// are set directly after the loop.
		for(int i = 0; i != Conf_adrw_Tbl.length; i++)
		{
			int m = Conf_adrw_Tbl[i][0];
			int x = Conf_adrw_Tbl[i][1];
			int y = Conf_adrw_Tbl[i][2];
			int u = Conf_adrw_Tbl[i][3];
			int v = Conf_adrw_Tbl[i][4];
			int w = Conf_adrw_Tbl[i][5];
			int h = Conf_adrw_Tbl[i][6];
			dp[i] = new adrw(im[m],x,y,u,v,w,h,0,0);
		}
		// Text placed to the right of the alpha slider bar
		dp[25] = new adrw("", dp[15].x + dp[15].w + cm.fwT * 6, dp[15].y + (50 - cm.fhT) / 2 - cm.faT,
				Color.rgb(255,255,255),Color.rgb(0,0,0),0);
		dp[25].f = 20;
		// Must run after dp[15] and dp[17] exist, because its position is derived from them.
		dp[23] = new adrw(dp[17].x + 25, dp[17].y + 35, 0,0, 200,80, 3,2, Color.rgb(255,255,255));
		// Slider knob position from the current message window alpha
		dp[16].x = dp[15].x + workdata.MsgWindAlpha * (dp[15].w - dp[16].w) / 255;
		Conf_SetMsgWindAlpha();
		wrk = new int[16];
	}

/**** Name ****/
	public EditText FirstEditText;
	public EditText LastEditText;
	LightingColorFilter BtnColFill = new LightingColorFilter(Color.rgb(128,0,0), Color.rgb(0,0,128));
	public int[][] Name_adrw_Tbl = {
			{0, 0,0, 0,0, 1080,720},
			{1, 390,552, 0,0, 300,128},
	};
	/**
	 * Touch ids are positions in Name_TrimName's sibling table Name_TouchTbl, so id 0 is dp[1],
	 * the only button here.
	 */
	public void Name_SetTouch()
	{
		cm.touch_list_clr();
		for(int i=0; i!=Name_TouchTbl.length; i++)
		{
			adrw d = dp[Name_TouchTbl[i]];
			cm.touch_list_set(d.x,d.y,d.w,d.h,i);
		}
		wrk[0] = -1;
	}

	public int[] Name_TouchTbl = {1};
	public void Name_Main()
	{
		switch(stp)
		{
/********************************************************************************/
			case 0:
				imcnt = 20;
				im = new Bitmap[imcnt];
				cm.getimg(im, 0, 39, 0);
				cm.getimg(im, 1, 40, 0);

				dpcnt = 20;
				dp = new adrw[dpcnt];
				for(int i = 0; i != Name_adrw_Tbl.length; i++)
				{
					int[] ad = Name_adrw_Tbl[i];
					int m = ad[0];
					int x = ad[1];
					int y = ad[2];
					int u = ad[3];
					int v = ad[4];
					int w = ad[5];
					int h = ad[6];
					dp[i] = new adrw(im[m],x,y,u,v,w,h,0,0);
				}
				wrk = new int[16];
				// Seeds default names from cm.st only when no first name is stored yet, so an
				// existing name is kept for editing.
				if (cm.java_strlength(workdata.PcFName) == 0)
				{
					workdata.PcFName = cm.st[60];
					workdata.PcLName = cm.st[61];
				}
				((Activity)ca.context).runOnUiThread(new Runnable() {	public void run() { Name_MakeView(); } });
				Name_SetTouch();
				cm.fadeinit(0,15,Color.rgb(0,0,0));
				stp = 1;
				break;

/********************************************************************************/
			case 1:
				boolean ok = false;
				if (cm.touch_id_inf == 1)
				{
					wrk[0] = cm.touch_id_sel;
				}
				else if (cm.touch_id_inf == 2)
				{
					wrk[0] = -1;
				}
				else if (cm.touch_id_inf == 3)
				{
					ok = true;
				}

				for(int i=0; i!=Name_TouchTbl.length; i++)
				{
					if (i == 0)
					{
						// Tints the button while touch id 0 is held, and clears the tint
						// otherwise.
						if (i == wrk[0])	dp[1].setcolorfill(BtnColFill);
						else 				dp[1].setcolorfill(null);
					}
				}
				if (ok && (wrk[0] != -1))
				{
					if (wrk[0] == 0)
					{
						// Reading the text is handed to the UI thread. Step 3 then polls wrk[1]
						// until that read has finished.
						Name_GetText();
						stp = 3;
					}
					wrk[0] = -1;
				}
				break;

/********************************************************************************/
			case 2:
				if (cm.fadecnt == 0)
				{
					Name_FreeView();
					freejob();
					// Returns to whichever job the caller stored in retjob[25]; Title_Main stores
					// 29 before coming here. The return skips the drawing at the end.
					job = retjob[25];
					return;
				}
				break;

/********************************************************************************/
			case 3:
				boolean got;
				// Locks on the same object as the Runnable in Name_GetText, so the names are
				// complete once wrk[1] is seen as 1.
				synchronized (this) { got = (wrk[1] != 0); }
				if (got)
				{
					// An empty first or last name shows a dialog and waits in step 4. After it,
					// step 1 lets the player edit again.
					if (cm.java_strlength(workdata.PcFName) == 0) { cm.showdialog(cm.st[56],cm.st[57]); stp = 4; }
					else if (cm.java_strlength(workdata.PcLName) == 0) { cm.showdialog(cm.st[56],cm.st[58]); stp = 4; }
					else
					{
						play_sysse(0);
						SaveWorkData();
						cm.fadeinit(1,15,Color.rgb(0,0,0));
						stp = 2;
					}
				}
				break;

			case 4:
				if (cm.dialogok == 1)
				{
					stp = 1;
				}
				break;
/********************************************************************************/
		}

		if (dp != null)
		{
			cm.dl_set(dp[0]);
			cm.dl_set(dp[1]);
		}
	}

	public void Name_GetText()
	{
		// Cleared before posting so step 3 cannot act on a flag left over from an earlier request.
		wrk[1] = 0;
		((Activity)ca.context).runOnUiThread(new Runnable() {
			public void run() {
				synchronized (agam.this) {
					workdata.PcFName = FirstEditText.getText().toString();
					workdata.PcLName = LastEditText.getText().toString();
					wrk[1] = 1;
				}
			}
		});
	}
	public void Name_MakeView()
	{
		// Margins place the field at x 170 to 435 and y 214 to 280 in the 1080x720 table space
		// (1080-645 and 720-440), scaled by cm.smod and shifted by cm.dx and cm.dy.
		FirstEditText = new EditText(ca.context);                                                     //名前の入力枠の設定。
		FirstEditText.setMaxLines(1);
		FirstEditText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		// Limits the field to 10 chars. The watcher below also trims it to 10 by
		// cm.java_ByteLength_sjis.
		FirstEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
		FirstEditText.setBackgroundColor(0);
		FirstEditText.setTextColor(Color.rgb(0, 0, 0));
		FirstEditText.setText(workdata.PcFName);
		FirstEditText.setInputType(InputType.TYPE_CLASS_TEXT);
		FirstEditText.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void afterTextChanged(Editable s) {
				if (s != null)
				{
					String ss = s.toString();
					String ds = Name_TrimName(ss);
					// A non-zero result means the strings differ, as in Gall_SetGallFlg, where 0
					// marks a match. Calling setText fires this watcher again, but the trimmed
					// text then matches, so it stops after one pass.
					if (cm.java_strequals(ss, ds) != 0)
					{
						FirstEditText.setText(ds);
						FirstEditText.setSelection(ds.length());                                    //カーソルを一番右に持って行く。
					}
				}
			}
		});
		android.widget.RelativeLayout.LayoutParams vgl3 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		vgl3.setMargins(
				(int)(170f * cm.smod) + cm.dx,
				(int)(214f * cm.smod) + cm.dy,
				(int)(645f * cm.smod) + cm.dx,
				(int)(440f * cm.smod) + cm.dy);
		ca.am.layout.addView(FirstEditText, vgl3);
		SetTextViewFontSize(FirstEditText,(int)(40f*cm.smod));

		LastEditText = new EditText(ca.context);
		LastEditText.setMaxLines(1);
		LastEditText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		LastEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
		LastEditText.setBackgroundColor(0);
		LastEditText.setTextColor(Color.rgb(0, 0, 0));
		LastEditText.setText(workdata.PcLName);
		LastEditText.setInputType(InputType.TYPE_CLASS_TEXT);
		LastEditText.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void afterTextChanged(Editable s) {
				if (s != null)
				{
					String ss = s.toString();
					String ds = Name_TrimName(ss);
					if (cm.java_strequals(ss, ds) != 0)
					{
						LastEditText.setText(ds);
						LastEditText.setSelection(ds.length());                                    //カーソルを一番右に持って行く。
					}
				}
			}
		});
		RelativeLayout.LayoutParams vgl4 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Same height as the first field, spanning x 640 to 910 in table space.
		vgl4.setMargins(
				(int)(640f * cm.smod) + cm.dx,
				(int)(214f * cm.smod) + cm.dy,
				(int)(170f * cm.smod) + cm.dx,
				(int)(440f * cm.smod) + cm.dy);
		ca.am.layout.addView(LastEditText, vgl4);
		SetTextViewFontSize(LastEditText,(int)(40f*cm.smod));
	}
	/**
	 * Returns null or an empty string as given. Otherwise it drops the last char until
	 * cm.java_ByteLength_sjis gives 10 or less.
	 */
	public String Name_TrimName(String ss)
	{
		if ((ss != null) && (ss.length() >= 1))
		{
			while(cm.java_ByteLength_sjis(ss) > 10)
				ss = ss.substring(0,ss.length()-1);
		}
		return(ss);
	}
	/**
	 * Posted to the UI thread, like the creation of the views. The null checks make a second call
	 * do nothing.
	 */
	public void Name_FreeView()
	{
		((Activity)ca.context).runOnUiThread(new Runnable() {
			public void run() {
				if (FirstEditText != null) {
					ca.am.layout.removeView(FirstEditText);
					FirstEditText = null;
				}
				if (LastEditText != null) {
					ca.am.layout.removeView(LastEditText);
					LastEditText = null;
				}
			}
		});
	}
	/**
	 * Lowers the size 1 px at a time until top plus descent fits viewHeight, stopping at 10 px. A
	 * size that already fits is kept. A start at or below 10 that is still too tall is set to 10.
	 */
	private void SetTextViewFontSize(EditText ev, int viewHeight)
	{
		float minSize = 10;
		float textSize = ev.getTextSize();
		Paint textPaint = new Paint();
		textPaint.setTextSize(textSize);
		Paint.FontMetrics fm = textPaint.getFontMetrics();
		float textHeight = Math.abs(fm.top) + Math.abs(fm.descent);
		while (textHeight > viewHeight) {
			if (minSize >= textSize){
				textSize = minSize;
				break;
			}
			textSize--;
			textPaint.setTextSize(textSize);
			fm = textPaint.getFontMetrics();
			textHeight = Math.abs(fm.top) + Math.abs(fm.descent);
		}
		ev.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
	}

/**** Title ****/
	public int[][] Title_adrw_Tbl = {
			{0, 0,0, 0,0, 1080,720},
			{1, 182,620, 0,0, 276,64},
	};
	public void Title_SetTouch()
	{
		cm.touch_list_clr();
		// One full-screen touch area, so a touch anywhere gives id 0.
		cm.touch_list_set(0,0,1080,720,0);
		wrk[0] = -1;
	}

	public void Title_Main()
	{
		switch(stp)
		{
/********************************************************************************/
			case 0:
				imcnt = 20;
				im = new Bitmap[imcnt];
				cm.getimg(im, 0, 173, 0);
				cm.getimg(im, 1, 43, 0);

				dpcnt = 20;
				dp = new adrw[dpcnt];
				for(int i = 0; i != Title_adrw_Tbl.length; i++)
				{
					int[] ad = Title_adrw_Tbl[i];
					int m = ad[0];
					int x = ad[1];
					int y = ad[2];
					int u = ad[3];
					int v = ad[4];
					int w = ad[5];
					int h = ad[6];
					dp[i] = new adrw(im[m],x,y,u,v,w,h,0,0);
				}

				wrk = new int[16];
				Title_SetTouch();
				playbgm(0);
				cm.fadeinit(0,15,Color.rgb(0,0,0));
				stp = 1;
				break;

/********************************************************************************/
			case 1:
				// Idle counter that touches do not reset. At 160 calls the demo starts with SelChr
				// 6 and the DemoScript scene, even while a touch is held.
				wrk[2]++;
				if (wrk[2] >= 160)
				{
					cm.fadeinit(1,15,Color.rgb(0,0,0));
					SelChr = 6;
					SceFileName = DemoScript;
					Game_InitGameWork(1);
					nextjob = 20;
					stp = 2;
					return;
				}

				if (cm.backkey != 0)
				{
					cm.backkey = 0;
					// The back key only sets bit 0x400 in cm.fg; this screen leaves it to other
					// code.
					cm.fg |= 0x400;
				}
				else
				{
					boolean ok = false;
					if (cm.touch_id_inf == 1)
					{
						wrk[0] = cm.touch_id_sel;
					}
					else if (cm.touch_id_inf == 2)
					{
						wrk[0] = -1;
					}
					else if (cm.touch_id_inf == 3)
					{
						ok = true;
					}

					if (ok && (wrk[0] != -1))
					{
						// With no first name stored, the name screen goes first, and retjob[25] =
						// 29 sends it on to job 29 afterwards.
						if (cm.java_strlength(workdata.PcFName) == 0)      //名前を登録する。
						{
							nextjob = 25;
							retjob[25] = 29;
						}
						else
						{
							nextjob = 29;
						}
						play_sysse(0);
						stp = 2;
						cm.fadeinit(1,15,Color.rgb(0,0,0));
					}
				}
				break;

/********************************************************************************/
			case 2:
				if (cm.fadecnt == 0)
				{
					freejob();
					job = nextjob;
				}
				break;

/********************************************************************************/
		}

		if (dp != null)
		{
			cm.dl_set(dp[0]);
			wrk[1]++;
			// 23 keeps bit 16 plus the low bits 1, 2 and 4, so the test passes exactly when bit 16
			// of the counter is clear. The prompt then shows for 16 calls and hides for 16, e.g.
			// shown at 0..15 and hidden at 16..31.
			if ((wrk[1] & 23) <= 7) cm.dl_set(dp[1]);
		}
	}

/**** Gallery ****/
	public int[] Gall_TouchTbl = {1,2,3,4,5,6,7};

	/**
	 * Returns 1 and saves when filename matches a gallery entry, and 0 otherwise. Outside
	 * GameWork[27] == 5 it scans name/number pairs for the character, mapping chrno 6 and above to
	 * 0, up to the first empty name. In mode 5 it checks column 4 of the five-column SubScriptTbl
	 * row, e.g. SubStoryNo 2 gives index 14.
	 */
	public int Gall_SetGallFlg(int chrno,String filename)
	{
		if (GameWork[27] != 5)
		{
			if (chrno >= 6) chrno = 0;
			for(int n=0; ; n++)
			{
				if (cm.java_strlength(Gall_FileData[chrno][n*2+0]) == 0)  return(0);
				if (cm.java_strequals(Gall_FileData[chrno][n*2+0],filename) == 0)
				{
					int fno = cm.java_parseInt(Gall_FileData[chrno][n*2+1]);
					workdata.OnGallFlg(chrno,fno);
					SaveWorkData();
					return(1);
				}
			}
		}
		else
		{
			if (cm.java_strequals(SubScriptTbl[SubStoryNo*5+4],filename) == 0)
			{
				workdata.OnSubGallFlg(SubStoryNo);
				SaveWorkData();
				return(1);
			}
		}

		return(0);
	}

	public void Gall_SetTouch()
	{
		cm.touch_list_clr();
		for(int i=0; i!=Gall_TouchTbl.length; i++)
		{
			adrw d = dp[Gall_TouchTbl[i]];
			int w,h;
			if ((Gall_TouchTbl[i] >= 1) && (Gall_TouchTbl[i] <= 4))
			{
				// Empty thumbnails are skipped, but the id stays i, so touch id n still means
				// dp[n+1].
				if (d.m == null) continue;
				if (d.t == 4) {	w = d.w2; h = d.h2; }
				else {	w = d.w; h = d.h; }
			}
			else { w = d.w; h = d.h; }
			cm.touch_list_set(d.x,d.y,w,h,i);
		}
		wrk[0] = -1;
	}

	public int Gall_Main()
	{
		switch(stp)
		{
/********************************************************************************/
			case 0:
				imcnt = 20;
				im = new Bitmap[imcnt];
				cm.getimg(im, 0, 45,0);
				cm.getimg(im, 5, 15, 0);
				cm.getimg(im, 6, 47,0);
				cm.getimg(im, 7, 46,0);

				dpcnt = 20;
				dp = new adrw[dpcnt];
				for(int i = 0; i != Gall_adrw_Tbl.length; i++)
				{
					int[] da = Gall_adrw_Tbl[i];
					int m = da[0];
					int x = da[1];
					int y = da[2];
					int u = da[3];
					int v = da[4];
					int w = da[5];
					int h = da[6];
					dp[i] = new adrw(im[m],x,y,u,v,w,h,0,0);
				}
				wrk = new int[16];
				Gall_SetGallWorkMax(SelChr);
				// Page count is wrk[5] over 4, rounded up: 10 items give 2 plus 1, so 3 pages.
				// wrk[1] is the current page and starts at 0.
				wrk[2] = wrk[5] / 4;
				if ((wrk[5] % 4) != 0) wrk[2]++;

				dp[18] = new adrw("", 540,660, Color.rgb(255,255,255),Color.rgb(0,0,0),2);
				dp[18].f = 33;
				dp[18].g = 3;

				Gall_SetGallImg();
				Gall_SetTouch();
				cm.fadeinit(0,15,Color.rgb(0,0,0));
				stp = 1;
				break;

/********************************************************************************/
			case 1:
				if (cm.backkey != 0)
				{
					play_sysse(1);
					cm.backkey = 0;
					cm.fadeinit(1,15,Color.rgb(0,0,0));
					nextjob = 27;
					stp = 2;
				}
				else
				{
					boolean ok = false;
					if (cm.touch_id_inf == 1)
					{
						wrk[0] = cm.touch_id_sel;
					}
					else if (cm.touch_id_inf == 2)
					{
						wrk[0] = -1;
					}
					else if (cm.touch_id_inf == 3)
					{
						ok = true;
					}
					// Touch id i tints dp[i+1] while held.
					for(int i=0; i!=Gall_TouchTbl.length; i++)
					{
						if (i == 0)
						{
							if (i == wrk[0])	dp[1].setcolorfill(BtnColFill);
							else				dp[1].setcolorfill(null);
						}
						if (i == 1)
						{
							if (i == wrk[0])	dp[2].setcolorfill(BtnColFill);
							else				dp[2].setcolorfill(null);
						}
						if (i == 2)
						{
							if (i == wrk[0])	dp[3].setcolorfill(BtnColFill);
							else				dp[3].setcolorfill(null);
						}
						if (i == 3)
						{
							if (i == wrk[0])	dp[4].setcolorfill(BtnColFill);
							else				dp[4].setcolorfill(null);
						}
						if (i == 4)
						{
							if (i == wrk[0])	dp[5].setcolorfill(BtnColFill);
							else				dp[5].setcolorfill(null);
						}
						if (i == 5)
						{
							if (i == wrk[0])	dp[6].setcolorfill(BtnColFill);
							else				dp[6].setcolorfill(null);
						}
						if (i == 6)
						{
							if (i == wrk[0])	dp[7].setcolorfill(BtnColFill);
							else				dp[7].setcolorfill(null);
						}
					}
					if (ok && (wrk[0] != -1))
					{
						if ((wrk[0] >= 0) && (wrk[0] <= 3))
						{
							if ((dp[wrk[0]+1].m != null) && (dp[wrk[0]+1].t == 4))
							{
								play_sysse(0);
								cm.touch_list_clr();
								cm.touch_list_set(0,0,1080,720,0);
								// The entry index is (page*4 + slot)*2. Page 1, slot 2 reads
								// Gall_FileData entry 12, and "B.jpg" is appended to it. The
								// result goes into im[8], the full-screen touch replaces the grid,
								// and wrk[3] = 1 switches drawing to dp[8].
								cm.java_strcpy(Gall_FileData[SelChr][((wrk[1]*4)+wrk[0])*2+0]);
								cm.java_strcat("B.jpg");
								byte[] da = cm.filebuf[1].UnZipData(cm.io_str);
								cm.getimgmem(im, 8, da);
								adrw d = dp[8];
								d.m = im[8];
								wrk[3] = 1;
								stp = 3;
							}
						}
						if (wrk[0] == 4)
						{
							play_sysse(1);
							cm.fadeinit(1,15,Color.rgb(0,0,0));
							nextjob = 27;
							stp = 2;
						}
						if ((wrk[0] == 5) && (wrk[1] != 0))
						{
							play_sysse(0);
							wrk[1]--;
							Gall_SetGallImg();
							Gall_SetTouch();
						}
						// Page ids 5 and 6 only act when not on the first or last page. The same
						// test hides the arrows below.
						if ((wrk[0] == 6) && (wrk[1] != (wrk[2]-1)))
						{
							play_sysse(0);
							wrk[1]++;
							Gall_SetGallImg();
							Gall_SetTouch();
						}
						wrk[0] = -1;
					}
				}
				break;

/********************************************************************************/
			case 2:
				if (cm.fadecnt == 0)
				{
					freejob();
					job = nextjob;
				}
				break;

/********************************************************************************/
			case 3:
				if (cm.touch_id_inf == 3)
				{
					// Any release closes the full view, frees im[8] and rebuilds the grid touch
					// areas for the same page.
					cm.clrimg(im, 8);
					dp[8].m = null;
					wrk[3] = 0;
					Gall_SetTouch();
					stp = 1;
				}
				break;
/********************************************************************************/
		}

		if (dp != null)
		{
			cm.dl_set(dp[0]);
			if (wrk[3] == 0)
			{
				for(int i=0; i!=4; i++)
					if (dp[i+1].m != null)	cm.dl_set(dp[i+1]);
				cm.dl_set(dp[5]);
				wrk[4]++;
				if (wrk[4] >= 9)	wrk[4] = 0;
				// wrk[4] cycles 0..8, pushing the arrows 2, 4 or 8 px outward from their table x.
				// At wrk[4] 5 the left arrow sits 4 px left of Gall_adrw_Tbl[6][1].
				int[] tbl = new int[]{2,2,2,4,4,4,8,8,8};
				if (wrk[1] != 0) { dp[6].x = Gall_adrw_Tbl[6][1] - tbl[wrk[4]]; cm.dl_set(dp[6]); }
				if (wrk[1] != (wrk[2]-1)) { dp[7].x = Gall_adrw_Tbl[7][1] + tbl[wrk[4]];	cm.dl_set(dp[7]); }
				cm.dl_set(dp[18]);
			}
			if (wrk[3] == 1)
			{
				cm.dl_set(dp[8]);
			}
		}

		// Always 0; screen changes go through job instead.
		return(0);
	}

}
