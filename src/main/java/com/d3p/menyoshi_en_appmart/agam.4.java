/*
 * Runs the game's screens as a per-tick state machine: main() is called once per frame, dispatches
 * on job to one screen routine, resets the step counter stp whenever job changed, then advances
 * the fade and play time and updates flag bits on the shared acmn object cm. Screen routines such
 * as splashmain allocate bitmaps, sprites and draw records into the private arrays and release
 * them through freejob before switching job. Persistent values live in svdt, which save() packs
 * into cm.savework as little-endian bytes and load() unpacks. LoadSaveData restores workdata and
 * initializes fonts, words and resources for the stored language, and the sound helpers all check
 * workdata.BgmOff first.
 */
package com.d3p.menyoshi_en_appmart;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

public final class agam {

	public String SceFileName;
	/**
	 * Set to 1 by LoadSaveData when no valid save marker was found, otherwise 0.
	 */
	public int NewSaveFlg;
	public int[] GameWork;
	public int[] EvtFlgBuf;
	public byte[][] PsbBuf;
	public int playtime;
	public int ptm;
	public int nextjob;

	/**
	 * Bitmaps owned by the current screen; imcnt is the slot count that freejob walks to release
	 * them.
	 */
	private Bitmap im[];
	private aspr[] sp;
	private int spcnt;
	private adrw dp[];
	private int dpcnt;
	private adrw fn[];
	private int fncnt;
	private int imcnt;
	public acmn cm;
	public acan ca;

	/**
	 * 16-bit words decoded once from cm.dat[0] in the constructor.
	 */
	public short dat[];
	/**
	 * Step within the current job; main resets it to 0 when job changes, so each screen starts at
	 * its setup step.
	 */
	public int stp;
	public int job;
	/**
	 * Per-screen scratch values, such as the frame counter in splashmain; freejob nulls it.
	 */
	private int wrk[];

	public int[] sk;
	
	/**
	 * 2048 ints, serialized by save() into 8192 bytes of cm.savework.
	 */
	public int[] svdt;
	public cworkdata workdata;

	public int[] retjob;
	public String[] SPFileName;

	/**
	 * While true, main runs only dbg_menu, so fades and playtime do not advance.
	 */
	public boolean dbgflg = false;
	private adrw[] dbgfn;
	private int dbgstp;
	
	/**
	 * Pairs of bytes in cm.dat[0] become one little-endian short each, so dat has half as many
	 * entries as the source bytes.
	 */
	public agam(acmn c) {
		int i;
		int ld, hd, d;

		cm = c;

		ca = c.ca;

		PsbBuf = new byte[6][];

		dat = new short[cm.dat[0].length / 2];
		for (i=0; i<cm.dat[0].length; i+=2) {
			ld = cm.dat[0][i+0];
			hd = cm.dat[0][i+1];
			// Java bytes are signed, so the low byte is made unsigned or its sign bits would
			// overwrite the high byte in the OR; the high byte may stay signed because the short
			// cast drops bits above 15, e.g. ld -16 becomes 240 and with hd 1 gives 496.
			if (ld < 0) {
				ld = ld + 256;
			}
			d = ld | (hd << 8);
			dat[i/2] = (short)d;
		}
		// The source bytes are dropped after conversion, so only dat holds these words from here
		// on.
		cm.dat[0] = null;
		// Job 40 routes the first tick through sysmain to sysstart, which loads save data.
		job = 40;

		sk = new int[8];
		
		svdt = new int[2048];
		retjob = new int[60];
		workdata = new cworkdata();
		
		SPFileName = new String[3];
	}
	
	/**
	 * Each row has seven ints; the first row matches the full-screen 1080 by 720 draw record built
	 * in splashmain.
	 */
	public int[][] Main_adrw_Tbl = {
			{0, 0, 0, 0,  0, 1080,720},
			{1, 650, 160, 0,   0, 380,120},
			{2, 650, 20, 0, 0, 380,120},
			{3, 650, 440, 0, 0, 380,120},
			{4,620,580, 0, 0,  140,128},
			{5,770,580, 0, 0,  140,128},
			{6,0,-40, 0,  0, 1080,720},
			{7,920,580, 0, 0,  140,128},
			{8,30,404, 0, 0,  576,90},
			{9,30,514, 0, 0,  576,90},
			{10,30,624, 0, 0,  576,90},
			{11, 650, 300, 0, 0, 380,120},
			{6,0,680, 0, 680,1080, 40},
	};
	public int[] Main_TouchTbl = {1,2,3,4,5,7,8,9,10,11};

	public int[][] ChrSel_adrw_Tbl = {
		{0, 0, 0, 0,  0, 1080,720},
        {2,840,576, 0, 0,  208,128},
		{1,8,80, 0, 0,  530,155},
		{1,542,80, 0, 0,  530,155},
		{1,8,245, 0, 0,  530,155},
		{1,542,245, 0, 0,  530,155},
		{1,8,410, 0, 0,  530,155},
		{1,542,410, 0, 0,  530,155},
		{9,32,584, 0, 0,  380,120},
	};
	public int[] ChrSel_TouchTbl = {2,3,4,5,6,7,1,8};

	public int[][] ChrMenu_adrw_Tbl = {
		{0, 0, 0, 0,  0, 1080,720},
		{1,840,576, 0, 0,  208,128},
		{2,680,90, 0, 0,  380,110},
		{3, 145,584, 0, 0,  380,120},
		{4, 680,210, 0, 0,  380,110},
		{5, 680,330, 0, 0,  380,110},
		{6, 680,450, 0, 0,  380,110},
		{7,80,480, 0, 0,  510, 80},	
		{8,410,498, 0, 0,   50, 45},	
		{8,480,498, 0, 0,   50, 45},
		{14,578,293, 0, 0,  400,200},
		
	};
	public int[] ChrMenu_TouchTbl = {1,2,3,4,5,6};

	public int[][] ChrSyo_adrw_Tbl = {
		{0, 0, 0, 0,  0, 1080,720},
		{1,840,576, 0, 0,  208,128},
		{2,20,310, 0, 0,  100,100},
		{3,960,310, 0, 0,  100,100},
	};
	public int[] ChrSyo_TouchTbl = {1,2,3};

	public int[][] ResL_adrw_Tbl = {
		{0, 0, 0, 0,  0, 1080,720},
		{1,290,280, 0, 0,  500, 50},
		{2,290,280, 0, 0,  500, 50},
	};

	public int[][] Conf2_adrw_Tbl = {
		{0, 0, 0, 0,  0, 1080,720},
		{1,840,576, 0, 0,  208,128},
		{2,120,260, 0, 0,  200,200},
		{3,440,260, 0, 0,  200,200},
		{4,760,260, 0, 0,  200,200},
		{5,30,135, 0, 0,  240, 50},
		{6,280,130, 0, 0,   190, 60},	
		{7,480,130, 0, 0,   190, 60},
		{8,680,130, 0, 0,   190, 60},	
	};
	public int[] Conf2_TouchTbl = {1,2,3,4};

	public int[][] Syousel_adrw_Tbl = {
		{0, 0, 0, 0,  0, 1080,720},
		{1,840,576, 0, 0,  208,128},
		{2,60,220, 0, 0,  180,100},
		{3,255,220, 0, 0,  180,100},
		{4,450,220, 0, 0,  180,100},
		{5,645,220, 0, 0,  180,100},
		{6,840,220, 0, 0,   180,100},	
		{7,60,345, 0, 0,  180,100},
		{8,255,345, 0, 0,  180,100},	
		{9,450,345, 0, 0,  180,100},	
		{10,645,345, 0, 0,  180,100},
		{11,840,345, 0, 0,  180,100},
        {12,60,470, 0, 0,  180,100},
        {13,255,470, 0, 0,  180,100},   
        {14,450,470, 0, 0,  180,100},   
        {15,645,470, 0, 0,  180,100},
        {16,840,470, 0, 0,  180,100},
	};
	public int[] Syousel_TouchTbl = {1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16};

	public int[][] Hiki0_adrw_Tbl = {
		{0, 0, 0, 0,  0, 1080,720},
		{1,840,576, 0, 0,  208,128},
		{2,340,210, 0, 0,  400,120},
		{3,340,590, 0, 0,  400,120},
	};
	public int[] Hiki0_TouchTbl = {1,2,3};

	public int[][] Hiki1_adrw_Tbl = {
		{0, 0, 0, 0,  0, 1080,720},
		{1,840,576, 0, 0,  208,128},
		{2,340,470, 0, 0,  400,120},
	};
	public int[] Hiki1_TouchTbl = {1,2};


	public int[][] Asobi_adrw_Tbl = {
		{0, 0, 0, 0,  0, 1080,720},
		{1, 840,576, 0, 0,  208,128},
		{2, 57,512, 0, 0,  200,200},
		{3, 314,512, 0, 0,  200,200},	
		{4, 571,512, 0, 0,  200,200},
	};
	public int[] Asobi_TouchTbl = {1,2,3,4};

	public int[][] Yoku_adrw_Tbl = {
		{0, 0, 0, 0,  0, 1080,720},
		{1,840,576, 0, 0,  208,128},
		{2,340,580, 0, 0,  400,120},
	};
	public int[] Yoku_TouchTbl = {1,2};

	public int[][] Otoi_adrw_Tbl = {
		{0, 0, 0, 0,  0, 1080,720},
		{1,840,576, 0, 0,  208,128},
		{2,340,580, 0, 0,  400,120},
	};
	public int[] Otoi_TouchTbl = {1,2};

	public int[][] Asobi_B_adrw_Tbl = {
		{0, 0, 0, 0,  0, 1080,720},
		{1,840,576, 0, 0,  208,128},
		{2,20,310, 0, 0,  100,100},
		{3,960,310, 0, 0,  100,100},
	};
	public int[] Asobi_B_TouchTbl = {1,2,3};

	public int[][] Lang_adrw_Tbl = {
		{0, 0, 0, 0,  0, 1080,720},
		{1,30,185,  0, 0, 240, 50},
		{2,280,180, 0, 0,  190, 60},	
		{3,480,180, 0, 0,   190, 60},
		{4,680,180, 0, 0,  190, 60},	
		{5, 390,552, 0, 0,  300,128},
	};
	public int[] Lang_TouchTbl = {5};

	public int[][] SubSel_adrw_Tbl = {
		{0, 0, 0, 0,  0, 1080,720},
		{2,840,576, 0, 0,  208,128},
		{1,8,80,    0, 0,  530,155},
		{1,542,80,  0, 0,  530,155},
		{1,8,245, 0, 0,  530,155},
		{1,542,245, 0, 0,  530,155},
		{1,8,410, 0, 0,  530,155},
		{1,542,410, 0, 0,  530,155},
		{9,340,580, 0, 0,  100,100},
		{10,640,590, 0, 0,  100,100},
	};
	public int[] SubSel_TouchTbl = {2,3,4,5,6,7,1,8,9};
	
	public int[][] SubMenu_adrw_Tbl = {
		{0, 0, 0, 0,  0, 1080,720},
		{1,840,576, 0, 0,  208,128},
		{2,680,340, 0, 0,  380,110},
		{3,145,584, 0, 0,  380,120},
		{5,660,90, 0, 0,  400,230},
		{0, 0, 0, 0,  0, 1080,720},
	};
	public int[] SubMenu_TouchTbl = {1,2,3};
	public int[] SubMenu_SubStoryParam2 = {200,200,100,100,100,200,200,200,200,200,100};

	public void main() {
		int old;

		ptm++;

		// The debug menu replaces the whole tick, skipping the stp reset, fade and flag updates
		// below.
		if (dbgflg) {
			dbg_menu();
			return;
		}

		old = job;
		if (job == 20) {
			Game_Main();
		} else
		if (job == 23) {
			Conf_Main();
		} else
		if (job == 22) {
			Title_Main();
		} else
		if (job == 25) {
			Name_Main();
        } else
		if (job == 26) {
			Gall_Main();
		} else
		if (job == 28) {
			Save_Main();
		} else
		if (job == 29) {
			Main_Main();
		} else
		if (job == 30) {
			ChrSel_Main();
		} else
		if (job == 27) {
			ChrMenu_Main();
		} else
		if (job == 31) {
			ChrSyo_Main();
		} else
		if (job == 32) {
			Conf_Main2();
		} else
		if (job == 33) {
			Syousel_Main();
		} else
		if (job == 34) {
			Hiki0_Main();
		} else
		if (job == 35) {
			Hiki1_Main();
		} else
		if (job == 36) {
			Asobi_Main();
		} else
		if (job == 37) {
			Yoku_Main();
		} else
		if (job == 38) {
			Otoi_Main();
		} else
		if (job == 39) {
			Asobi_B_Main();
		} else
		if (job == 10) {
			// デバッグメニュー
			SceFileName = "test";
			// Job 10 enters the game screen directly with a fixed scene name after initializing
			// game work.
			Game_InitGameWork(0);
			job = 20;
		} else
		if (job == 15) {
			Lang_Main();
		} else
		if (job == 16) {
			SubSel_Main();
		} else
		if (job == 17) {
			SubMenu_Main();
		} 
		else {
			sysmain();
		}

		// Comparing with the job saved before dispatch lets any routine switch screens just by
		// assigning job.
		if (job != old) {
			stp = 0;
		}
		cm.fadeloop();
		playtime++;

		// Sets bit 0x100 and clears bit 2 of cm.fg after every non-debug tick.
		cm.fg |= 0x100;
		cm.fg &= (~(2));
	}


	// 使用済み画像データを開放
	public void freejob() {
		int i;

		cm.fg |= 0x80;

		if (imcnt != 0) {
			for (i=0; i!=imcnt; i++) {
				if (im[i] != null) {
					cm.clrimg(im, i);
				}
			}
			im = null;
			imcnt = 0;;
		}

		if (spcnt != 0) {
			for (i=0; i!=spcnt; i++) {
				if (sp[i] != null) {
					sp[i].delaspr();
					if (sp[i].wk != null) {
						sp[i].wk = null;
					}
					sp[i] = null;
				}
			}
			sp = null;
			spcnt = 0;;
		}

		if (dpcnt != 0) {
			for (i=0; i!=dpcnt; i++) {
				if (dp[i] != null) {
					dp[i] = null;
				}
			}
			dp = null;
			dpcnt = 0;;
		}

		if (fncnt != 0) {
			for (i=0; i!=fncnt; i++) {
				if (fn[i] != null) {
					fn[i] = null;
				}
			}
			fn = null;
			fncnt = 0;
		}

		wrk = null;
		// Clearing the touch list stops the old screen's hit areas from answering on the next
		// screen.
		cm.touch_list_clr();

		cm.fg |= 0x80;
	}

	
	/**
	 * Each int is written low byte first, e.g. 0x12345678 becomes 78 56 34 12 at savework[k..k+3],
	 * so savework needs at least 8192 bytes; the result of cm.save() is returned.
	 */
	public int save() {
		int i, k;

		k = 0;
		i = 0;
		while(i != svdt.length) {
			cm.savework[k+0] = (byte)(svdt[i] & 0xff);
			cm.savework[k+1] = (byte)((svdt[i] & 0xff00) >> 8);
			cm.savework[k+2] = (byte)((svdt[i] & 0xff0000) >> 16);
			cm.savework[k+3] = (byte)((svdt[i] & 0xff000000) >> 24);
			i++;
			k+=4;
		}

		return cm.save();
	}

	
	/**
	 * Reverses save(); the masks are needed because a shifted byte sign-extends, e.g. byte -16
	 * shifted by 8 is 0xFFFFF000 and masking keeps 0xF000. It always returns 1.
	 */
	public int load() {
		int i, k;
		int c;

		k = 0;
		i = 0;
		while(i != svdt.length) {
			c = cm.savework[k+0] & 0xff;
			c += (cm.savework[k+1] << 8) & 0xff00;
			c += (cm.savework[k+2] << 16) & 0xff0000;
			c += (cm.savework[k+3] << 24) & 0xff000000;
			svdt[i] = c;
			i++;
			k+=4;
		}

		return 1;
	}


	
	public void PrintMem() {
	}

	/**
	 * Step 0 builds one white text entry per dbgstr line at x 540, spaced fhS*6 apart, each with a
	 * full-width touch area fhS*4 high tagged with its index; step 1 reads touch_id_inf, where 1
	 * selects, 2 clears and 3 confirms.
	 */
	private void dbg_menu() {
		int x, y;
		int i;
		int ok;

		ok = 0;
		if (dbgstp == 0) {
			dbgstp = 1;

			dbgfn = new adrw[dbgstr.length];

			x = 540;
			y = 720/2 - cm.fhS*3;

			cm.touch_list_clr();

			for (i=0; i<dbgstr.length; i++) {
				dbgfn[i] = new adrw(dbgstr[i], x, y, Color.rgb(255,255,255), 1);
				cm.touch_list_set(0, y - cm.fhS*2, 1080, cm.fhS*4, i);
				y += cm.fhS * 6;
			}
			dbgsel = -1;
		} else
		if (dbgstp == 1) {
			if (cm.touch_id_inf == 1) {
				dbgsel = cm.touch_id_sel;
			} else
			if (cm.touch_id_inf == 2) {
				dbgsel = -1;
			} else
			if (cm.touch_id_inf == 3) {
				ok = 1;
			}

			// Confirming with a selection frees the entries, leaves debug mode and jumps to the
			// job at the same index in dbgjob.
			if (ok != 0 && dbgsel >= 0) {
				for (i=dbgfn.length-1; i>=0; i--) {
					if (dbgfn[i] != null) {
						dbgfn[i].s = null;
						dbgfn[i] = null;
					}
				}
				dbgfn = null;

				dbgflg = false;
				dbgstp = 0;
				job = dbgjob[dbgsel];
				stp = 0;
				cm.touch_list_clr();

				return;
			}
		}

		cm.fg |= 1;
		cm.cc = Color.rgb(0,0,0);

		// The selected entry is drawn white and the others grey, on a black clear colour.
		for (i=0; i<dbgfn.length; i++) {
			if (i == dbgsel) {
				dbgfn[i].c = Color.rgb(255, 255, 255);
			} else {
				dbgfn[i].c = Color.rgb(128, 128, 128);
			}
			cm.fn_set(dbgfn[i]);
		}
	}
	private static String[] dbgstr = new String[] {
			"山田テスト",
			"田中テスト",
	};
	/**
	 * Indexed in parallel with dbgstr.
	 */
	private static int[] dbgjob = new int[] {
			0,
			10,
	};
	private int dbgsel;

	
	// 共通画面
	private void sysmain() {
		if (job == 40) {
			sysstart();
		} else if (job == 41) {
			ResL_Main();
		} else if (job == 43) {
			tushierrmain();
		} else if (job == 45) {
			GetUserID();
		} else if (job == 46) {
			sitemain();
		} else if (job == 47) {
			splashmain();
		}
	}
	
	private void sysstart() {
		LoadSaveData();
		// Job 45 runs GetUserID after the save data is ready.
		job = 45;
	}

	/**
	 * Launches an external view activity on its first step, then moves to nextjob, which must be
	 * set before entering job 46.
	 */
	private void sitemain() {
		Intent i;
		Uri uri;

		if (stp == 0) {
			uri = Uri.parse("");
			i = new Intent(Intent.ACTION_VIEW, uri);
			cm.ca.context.startActivity(i);
			job = nextjob;
		}
	}
	
	/**
	 * Opens url through whichever activity handles ACTION_VIEW; the current job is unchanged.
	 */
	public void gosite(String url) {
		Intent i;
		Uri uri;

		uri = Uri.parse(url);
		i = new Intent(Intent.ACTION_VIEW, uri);
		cm.ca.context.startActivity(i);
	}

	/**
	 * Step 0 loads three images and fades in from white over 30 ticks; the screen then holds each
	 * image for 40 ticks or until input, fading out and in between, and finally frees everything
	 * and moves to job 22.
	 */
	public void splashmain() {
		if (stp == 0) {
			imcnt = 3;
			im = new Bitmap[imcnt];
			dpcnt = 2;
			dp = new adrw[dpcnt];

			cm.getimg(im, 0, 41, 0);

			cm.getimg(im, 1, 152, 0);
			cm.getimg(im, 2, 153, 0);

			dp[0] = new adrw(im[0], 0,0, 0,0,1080,720, 0,0);

			wrk = new int[1];
			cm.fadeinit(0, 30, Color.rgb(255, 255, 255));
			stp = 2;
		} else if (stp == 2) {
			wrk[0]++;
			if (wrk[0] >= 40) {
				cm.fadeinit(1, 30, Color.rgb(255, 255, 255));
				stp++;
			}
		} else if (stp == 3) {
			// cm.fadecnt reaching 0 marks the end of a fade, so a step waiting on it stays put
			// until the fade is done.
			if (cm.fadecnt == 0) {
				dp[0].m = im[2];
				cm.fadeinit(0, 30, Color.rgb(255, 255, 255));
				wrk[0] = 0;
				stp++;
			}
		} else if (stp == 4) {
			wrk[0]++;
			if (wrk[0] >= 40) {
				cm.fadeinit(1, 30, Color.rgb(255, 255, 255));
				stp = 13;
			}
		} else if (stp == 13) {
			if (cm.fadecnt == 0) {
				dp[0].m = im[1];
				cm.fadeinit(0, 30, Color.rgb(255, 255, 255));
				stp++;
			}
		} else if (stp == 14) {
			if (cm.fadecnt == 0) {
				// The last image waits both for its fade-in and for bit 2 of cm.kt before fading
				// out.
				if ((cm.kt & 2) != 0) {
					stp = 23;
					cm.fadeinit(1, 30, Color.rgb(255, 255, 255));
				}
			}
		} else if (stp == 23) {
			if (cm.fadecnt == 0) {
				job = 22;
				// freejob nulls dp, so the return skips the draw below.
				freejob();
				return;
			}
		}

		if (dp != null) {
			cm.dl_set(dp[0]);
		}

		cm.cc = Color.rgb(255, 255, 255);
		cm.fg |= 1;
	}

	public void dispbg() {
	}

	/**
	 * Uses channel 1+pos; the same sound already playing is not restarted, and a playing sound is
	 * replaced only when the new one's setbl value at index n*2+1 is strictly greater than the
	 * current one's.
	 */
	public void playse(int pos, int n) {
		if (workdata.BgmOff == 0) {
			if (cm.isplay[1+pos] != 0) {
				if (cm.seid[1+pos] == n) {
					return;
				}
				if (acmn.setbl[cm.seid[1+pos]*2+1] >= acmn.setbl[n*2+1]) {
					return;
				}
			}
			cm.se_play(1+pos, n);
		}
	}

	/**
	 * Takes channel 1 if idle, else channel 2, and when both are busy restarts channel 1 with n.
	 */
	public void playse(int n) {
		int i;
		if (workdata.BgmOff == 0) {
			i = 1;
			if (cm.isplay[i] == 0) {
				cm.se_play(1, n);
			} else {
				i = 2;
				if (cm.isplay[i] == 0) {
					cm.se_play(2, n);
				} else {
					cm.se_play(1, n);
				}
			}
		}
	}

	public void playbgm(int n) {
		playbgm(n, 0);
	}
	
	/**
	 * While sound is off only cm.bgmno records n; bit 0x20 of cm.fg is set while music plays and
	 * cleared by stopbgm.
	 */
	public void playbgm(int n, int time) {
		if (workdata.BgmOff == 0) {
			cm.fg |= 0x20;
			cm.bgm_play(n, time);
		} else {
			cm.bgmno = n;
		}
	}
	public void stopbgm() {
		cm.fg &= (~0x20);
		cm.bgm_play(-1);
	}
	
	/**
	 * System sounds always use channel 3.
	 */
	public void play_sysse(int no) {
		if (workdata.BgmOff == 0) {
			cm.se_play(3, no);;
		}
	}

	public void SaveWorkData() {
		SaveWorkData(ca.context, workdata);
	}
	
	/**
	 * A voice plays only when isplay[3], the slot play_sysse uses, is idle; the random draw
	 * happens even when it does not play.
	 */
	public void playvoice() {
		int no;
		
		no = cm.getrand(9);
		if (workdata.BgmOff == 0 && cm.isplay[3] == 0) {
			cm.voice_play(no);
		}
	}
	
	/**
	 * Both parameters are ignored; this always saves the instance's workdata.
	 */
	public void SaveWorkData(Context con, cworkdata data)
	{
		workdata.save(this);
	}

	/**
	 * Returns the in-memory workdata without reading storage.
	 */
	public cworkdata LoadWorkData(Context con) {
		return workdata;
	}
	
	public void LoadSaveData() {
		NewSaveFlg = 0;
		GameWork = new int[80];
		EvtFlgBuf = new int[8];

		workdata.load(this);

		// Any marker other than 1234 is treated as no save: defaults are reset and written back,
		// and the starting scene name is set.
		if (workdata.isSave != 1234) {
			NewSaveFlg = 1;
			workdata.reset();
			workdata.save(this);
			SceFileName = "HGOY_00_01_01";
		}

		// Fonts, words and resource file are all chosen from the stored language.
		cm.font_init(workdata.Lang);
		cm.word_decode(workdata.Lang);

		cm.SetResFile(workdata.Lang);
	}

	
	/**
	 * Always returns exactly lmax strings, breaking at a newline or when java_StrDotLength of the
	 * growing line reaches wmax; after "\r" removal, "ab\ncd" with lmax 3 and a large wmax gives
	 * "ab", "cd", "".
	 */
	public String[] SplitLine(String inf, int lmax, int wmax) {
		int m, st, ed;
		String s, ss;
		String[] tmp;

		tmp = new String[lmax];

		s = inf.replaceAll("\r", "");
		st = 0;
		ed = 1;

		m = 0;
		while (m != lmax) {
			if (ed >= s.length()) {
				ed = s.length();
				if (st == ed) {
					tmp[m] = "";
				} else {
					tmp[m] = s.substring(st, ed);
					st = ed;
				}
			} else
			if (s.charAt(ed) == '\n') {
				tmp[m] = s.substring(st, ed);
				st = ed + 1;
				ed = st;
			} else {
				ss = s.substring(st, ed);
				if (cm.java_StrDotLength(ss) > wmax) {
					// Once the line is too wide its last character starts the next line, and ed
					// stays so the next pass measures that one character.
					tmp[m] = s.substring(st, ed-1);
					st = ed - 1;
				} else
				if (cm.java_StrDotLength(ss) == wmax) {
					tmp[m] = s.substring(st, ed);
					st = ed;
					ed++;
				} else {
					ed++;
					continue;
				}
			}
			m++;
		}

		return tmp;
	}
	
	
	/**
	 * Counts delimiters first and sizes the array to that count, so text after the last delimiter
	 * is not returned: "a,b," gives a and b, "a,b" gives only a, and an empty string gives an
	 * empty array.
	 */
	public String[] splitLine(String _str, int _delim) {
        int num = 0;
        int pos_s = 0;
        int pos_e = -1;

        // 文字列カウント
        while(true) {
            pos_e = _str.indexOf(_delim, pos_e + 1);
            if (pos_e == -1) break;
            num++;
        }

        // 初期化
        String[] list = new String[num];

        // 文字列セット
        num = 0;
        while(true) {
            pos_e = _str.indexOf(_delim, pos_s);
            if (pos_e == -1) break;
            list[num] = _str.substring(pos_s, pos_e);
            pos_s = pos_e + 1;
            num += 1;
        }
        return list;
	}
}
