/*
 * Runs a per-frame screen state machine: main() is called once per tick, dispatches on job to one
 * handler per screen, and falls through to sysmain() for the startup jobs 40 to 47. When a handler
 * changes job, stp is reset to 0 after it returns, so the next screen starts its own step sequence
 * from the beginning. freejob() releases the images, sprites and draw lists a screen allocated
 * before the next screen builds its own. Progress is kept in svdt as ints and moved to and from
 * cm.savework as little-endian bytes, while settings live in workdata. Every sound call returns
 * early while workdata.BgmOff is nonzero.
 */
package com.d3p.menyoshi_en_amazon;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

public final class agam {
	/**
	 * Parallel to dbgjob: the debug menu shows dbgstr[i] and on confirm jumps to job dbgjob[i], so
	 * both arrays must keep the same length.
	 */
	private static String[] dbgstr = {"担当Aテスト","担当Bテスト"};
	private static int[] dbgjob = {0,10};
	
	private int[] wrk;
	private aspr[] sp;
	private int spcnt;
	private Bitmap[] im;
	private int imcnt;
	private adrw[] dp;
	private int dpcnt;
	
	public int stp;
	public int job;
	public int ptm;
	public int nextjob;
	public int playtime;
	public boolean dbgflg = false;

	private adrw[] fn;
	private int fncnt;
	private adrw[] dbgfn;
	private int dbgsel;
	private int dbgstp;
	
	public byte[][] PsbBuf;
	public String SceFileName;
	public int[] GameWork;
	public int[] EvtFlgBuf;
	
	/**
	 * Seven ints per row; the first row's last two values, 1080 and 720, match the full-screen
	 * size that splashmain uses for its background.
	 */
	public int[][] Main_adrw_Tbl = 
	{	
		{0,0,0,0,0,1080,720},
		{1,650,160,0,0,380,120},
		{2,650,20,0,0,380,120},
		{3,650,440,0,0,380,120},
		{4,620,580,0,0,140,128},
		{5,770,580,0,0,140,128},
		{6,0,-40,0,0,1080,720},
		{7,920,580,0,0,140,128},
		{8,30,404,0,0,576,90},
		{9,30,514,0,0,576,90},
		{10,30,624,0,0,576,90},
		{11,650,300,0,0,380,120},
		{6,0,680,0,680,1080,40},
	};
	public int[] Main_TouchTbl = {1,2,3,4,5,7,8,9,10,11};
	
	public int[][] ChrSel_adrw_Tbl = 
	{
		{0,0,0,0,0,1080,720},
		{2,840,576,0,0,208,128},
		{1,8,80,0,0,530,155},
		{1,542,80,0,0,530,155},
		{1,8,245,0,0,530,155},
		{1,542,245,0,0,530,155},
		{1,8,410,0,0,530,155},
		{1,542,410,0,0,530,155},
		{9,32,584,0,0,380,120},
	};
	public int[] ChrSel_TouchTbl = {2,3,4,5,6,7,1,8,};
	
	public int[][] ChrMenu_adrw_Tbl = 
	{
		{0,0,0,0,0,1080,720},
		{1,840,576,0,0,208,128},
		{2,680,90,0,0,380,110},
		{3,145,584,0,0,380,120},
		{4,680,210,0,0,380,110},
		{5,680,330,0,0,380,110},
		{6,680,450,0,0,380,110},
		{7,80,480,0,0,510,80},
		{8,410,498,0,0,50,45},
		{8,480,498,0,0,50,45},
		{14,578,293,0,0,400,200},
	};
	public int[] ChrMenu_TouchTbl = {1,2,3,4,5,6};
	
	public int[][] ChrSyo_adrw_Tbl = 
	{
		{0,0,0,0,0,1080,720},
		{1,840,576,0,0,208,128},
		{2,20,310,0,0,100,100},
		{3,960,310,0,0,100,100},
	};
	public int[] ChrSyo_TouchTbl = {1,2,3,};
	
	public int[][] ResL_adrw_Tbl = 
	{
		{0,0,0,0,0,1080,720},
		{1,290,280,0,0,500,50},
		{2,290,280,0,0,500,50},
	};
	
	public int[][] Conf2_adrw_Tbl = 
	{
		{0,0,0,0,0,1080,720},
		{1,840,576,0,0,208,128},
		{2,120,260,0,0,200,200},
		{3,440,260,0,0,200,200},
		{4,760,260,0,0,200,200},
		{5,30,135,0,0,240,50},
		{6,280,130,0,0,190,60},
		{7,480,130,0,0,190,60},
		{8,680,130,0,0,190,60},
	};
	public int[] Conf2_TouchTbl = {1,2,3,4};
	
	public int[][] Syousel_adrw_Tbl = 
	{
		{0,0,0,0,0,1080,720},
		{1,840,576,0,0,208,128},
		{2,60,220,0,0,180,100},
		{3,255,220,0,0,180,100},
		{4,450,220,0,0,180,100},
		{5,645,220,0,0,180,100},
		{6,840,220,0,0,180,100},
		{7,60,345,0,0,180,100},
		{8,255,345,0,0,180,100},
		{9,450,345,0,0,180,100},
		{10,645,345,0,0,180,100},
		{11,840,345,0,0,180,100},
		{12,60,470,0,0,180,100},
		{13,255,470,0,0,180,100},
		{14,450,470,0,0,180,100},
		{15,645,470,0,0,180,100},
		{16,840,470,0,0,180,100},
	};
	public int[] Syousel_TouchTbl = {1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,};
	
	public int[][] Hiki0_adrw_Tbl = 
	{
		{0,0,0,0,0,1080,720},
		{1,840,576,0,0,208,128},
		{2,340,210,0,0,400,120},
		{3,340,590,0,0,400,120},
	};
	public int[] Hiki0_TouchTbl = {1,2,3,};
	
	public int[][] Hiki1_adrw_Tbl = 
	{
		{0,0,0,0,0,1080,720},
		{1,840,576,0,0,208,128},
		{2,340,470,0,0,400,120},
	};
	public int[] Hiki1_TouchTbl = {1,2,};
	
	public int[][] Asobi_adrw_Tbl = 
	{
		{0,0,0,0,0,1080,720},
		{1,840,576,0,0,208,128},
		{2,57,512,0,0,200,200},
		{3,314,512,0,0,200,200},
		{4,571,512,0,0,200,200},
	};
	public int[] Asobi_TouchTbl = {1,2,3,4,};
	
	public int[][] Yoku_adrw_Tbl = 
	{
		{0,0,0,0,0,1080,720},
		{1,840,576,0,0,208,128},
		{2,340,580,0,0,400,120},
	};
	public int[] Yoku_TouchTbl = {1,2,};
	
	public int[][] Otoi_adrw_Tbl = 
	{
		{0,0,0,0,0,1080,720},
		{1,840,576,0,0,208,128},
		{2,340,580,0,0,400,120},
	};
	public int[] Otoi_TouchTbl = {1,2,};
	
	public int[][] Asobi_B_adrw_Tbl = 
	{
		{0,0,0,0,0,1080,720},
		{1,840,576,0,0,208,128},
		{2,20,310,0,0,100,100},
		{3,960,310,0,0,100,100},
	};
	public int[] Asobi_B_TouchTbl = {1,2,3,};
	
	public int[][] Lang_adrw_Tbl = 
	{
		{0,0,0,0,0,1080,720},
		{1,30,185,0,0,240,50},
		{2,280,180,0,0,190,60},
		{3,480,180,0,0,190,60},
		{4,680,180,0,0,190,60},
		{5,390,552,0,0,300,128},
	};
	public int[] Lang_TouchTbl = {5,};
	
	public int[][] SubSel_adrw_Tbl = 
	{
		{0,0,0,0,0,1080,720},
		{2,840,576,0,0,208,128},
		{1,8,80,0,0,530,155},
		{1,542,80,0,0,530,155},
		{1,8,245,0,0,530,155},
		{1,542,245,0,0,530,155},
		{1,8,410,0,0,530,155},
		{1,542,410,0,0,530,155},
		{9,340,580,0,0,100,100},
		{10,640,590,0,0,100,100},
	};
	public int[] SubSel_TouchTbl = {2,3,4,5,6,7,1,8,9};
	
	public int[][] SubMenu_adrw_Tbl = 
	{
		{0,0,0,0,0,1080,720},
		{1,840,576,0,0,208,128},
		{2,680,340,0,0,380,110},
		{3,145,584,0,0,380,120},
		{5,660,90,0,0,400,230},
		{0,0,0,0,0,1080,720},
	};
	public int[] SubMenu_TouchTbl = {1,2,3};
	
	public int[] SubMenu_SubStoryParam2 = {200,200,100,100,100,200,200,200,200,200,100};
	public short[] dat;
	public acan ca;
	public acmn cm;
	
	public int[] sk;
	public int[] svdt;
	public int[] retjob;
	public cworkdata workdata;
	public String[] SPFileName;
	public int NewSaveFlg;
	
	/**
	 * Converts acm.dat[0] from byte pairs into shorts and sets job 40, so the first main() call
	 * runs sysstart().
	 */
	public agam(acmn acm)
	{
		cm = acm;
		ca = acm.ca;
		
		PsbBuf = new byte[6][];
		
		dat = new short[acm.dat[0].length/2];
		for(int i=0;i<acm.dat[0].length;i+=2)
		{
			// The low byte is made unsigned by adding 256, but the high byte stays signed so its
			// sign carries into the short. For example, bytes 0xFF,0x01 give 255 | 256 = 511, and
			// bytes 0x00,0xFF give -256.
			int ln = acm.dat[0][i+0];
			int hn = acm.dat[0][i+1];
			if(ln < 0)
				ln += 256;
			int n = ln | (hn<<8);
			dat[i/2] = (short)n;
		}
		// Drops the byte source once it is converted, so later code must read dat instead.
		acm.dat[0] = null;
		
		job = 40;
		
		sk = new int[8];
		// 2048 ints become 8192 bytes in cm.savework when save() runs.
		svdt = new int[2048];
		retjob = new int[60];
		workdata = new cworkdata();
		
		SPFileName = new String[3];
	}
	
	public void main()	//ゲーム内の各処理呼び出し
	{
		ptm++;
		if(dbgflg)
		{
			dbg_menu();
		}
		else
		{
			final int old = job;
			
			if(job==20)  Game_Main();
			else if(job==23)  Conf_Main();
			else if(job==22)  Title_Main();
			else if(job==25)  Name_Main();
			else if(job==26)  Gall_Main();
			else if(job==28)  Save_Main();
			else if(job==29)  Main_Main();	//メニュー画面
			else if(job==30)  ChrSel_Main();
			else if(job==27)  ChrMenu_Main();
			else if(job==31)  ChrSyo_Main();
			else if(job==32)  Conf_Main2();
			else if(job==33)  Syousel_Main();
			else if(job==34)  Hiki0_Main();
			else if(job==35)  Hiki1_Main();
			else if(job==36)  Asobi_Main();
			else if(job==37)  Yoku_Main();
			else if(job==38)  Otoi_Main();
			else if(job==39)  Asobi_B_Main();
			else if(job==10)  //テストメニューのセットとジャンプ
			{
				// The debug entry loads scene "test" and moves to job 20, so Game_Main runs from
				// the next frame.
				SceFileName = "test";
				Game_InitGameWork(0);
				job = 20;
			}
			else if(job==15)  Lang_Main();
			else if(job==16)  SubSel_Main();
			else if(job==17)  SubMenu_Main();
			else			  sysmain();
			
			// Handlers only set job, so stp is cleared here, after the handler returns; this makes
			// every new screen begin at step 0.
			if(job != old)
				stp = 0;
			
			// These steps follow every handler: the fade advances, playtime counts frames, bit
			// 0x100 of cm.fg is set and bit 2 is cleared.
			cm.fadeloop();
			playtime++;
			cm.fg |= 0x100;
			
			cm.fg &= ~2;
		}
	}
	
	public void freejob()
	{
		// Each counter is checked before its array is read, so a screen that allocated nothing is
		// skipped. All counts return to 0, which makes a second call do nothing beyond clearing
		// the touch list.
		cm.fg |= 0x80;
		if(imcnt != 0)
		{
			for(int i=0;i!=imcnt;i++)
				if(im[i] != null)
					cm.clrimg(im,i);
			im = null;
			imcnt = 0;
		}
		if(spcnt != 0)
		{
			for(int i=0;i!=spcnt;i++)
				if(sp[i] != null)
				{
					sp[i].delaspr();
					if(sp[i].wk != null)
						sp[i].wk = null;
					sp[i] = null;
				}
			sp = null;
			spcnt = 0;
		}
		if(dpcnt != 0)
		{
			for(int i=0;i!=dpcnt;i++)
				if(dp[i] != null)
					dp[i] = null;
			dp = null;
			dpcnt = 0;
		}

		if(fncnt != 0)
		{
			for(int i=0;i!=fncnt;i++)
				if(fn[i] != null)
					fn[i] = null;
			fn = null;
			fncnt = 0;
		}
		wrk = null;
		
		cm.touch_list_clr();
		cm.fg |= 0x80;
	}

	public int save()	//セーブデータの保存
	{
		int k = 0;
		// Writes each int low byte first. For example, 0x12345678 becomes 78 56 34 12 at
		// savework[k..k+3]. The (byte) cast keeps only 8 bits, so the sign-extending >>24 on a
		// negative value still stores the right byte.
		for(int i=0;i!=svdt.length;i++)
		{
			cm.savework[k+0] = (byte)(svdt[i]&0x000000ff);
			cm.savework[k+1] = (byte)((svdt[i]&0x0000ff00)>>8);
			cm.savework[k+2] = (byte)((svdt[i]&0x00ff0000)>>16);
			cm.savework[k+3] = (byte)((svdt[i]&0xff000000)>>24);
			k += 4;			
		}
		return cm.save();
	}
	
	public int load()	//セーブデータの読込
	{
		int k = 0;
		for(int i=0;i!=svdt.length;i++)
		{
			// Each shifted byte is masked again because savework bytes are signed; without the
			// masks a byte 0x80 would sign-extend into the other bytes. The method always returns
			// 1.
			int n = cm.savework[k+0]&0xff;
			n += (cm.savework[k+1]<<8)&0xff00;
			n += (cm.savework[k+2]<<16)&0xff0000;
			n += (cm.savework[k+3]<<24)&0xff000000;
			svdt[i] = n;
			k += 4;
		}
		return 1;
	}

	public void playse(int pos,int n)
	{
		if(workdata.BgmOff != 0)
			return;
		
		// Slot pos+1 is checked. A sound already playing is replaced only when the new id's
		// priority in acmn.setbl (entry id*2+1) is strictly higher. An equal priority or the same
		// id leaves the current sound playing.
		if(cm.isplay[pos+1] != 0)
		{
			if(cm.seid[pos+1] == n)
				return;
			else if(acmn.setbl[cm.seid[pos+1]*2+1] >= acmn.setbl[n*2+1])
				return;
		}
		
		cm.se_play(pos+1, n);
	}
	
	public void playse(int n)	//効果音を鳴らす
	{
		if(workdata.BgmOff != 0)
			return;
		
		int pos;
		// Uses slot 1 if it is idle, otherwise slot 2 if idle, and when both are busy it cuts off
		// slot 1.
		if(cm.isplay[1] == 0)
			pos = 1;
		else if(cm.isplay[2] == 0)
			pos = 2;
		else
			pos = 1;

		cm.se_play(pos, n);
	}
	
	public void playbgm(int n)
	{
		playbgm(n,0);
	}
	
	public void playbgm(int n,int time)
	{
		// While muted, only the track number is stored in cm.bgmno and nothing is played.
		if(workdata.BgmOff == 0)
		{
			cm.fg |= 0x20;
			cm.bgm_play(n,time);
		}
		else
			cm.bgmno = n;
	}
	
	public void stopbgm()
	{
		// Clears bit 0x20, which playbgm sets, then passes -1 to stop playback.
		cm.fg &= ~0x20;
		cm.bgm_play(-1);
	}
	
	//システムSE
	public void play_sysse(int no)
	{
		if(workdata.BgmOff != 0)
			return;
		
		cm.se_play(3, no);
	}
	
	//セーブデータの保存
	public void SaveWorkData()
	{
		SaveWorkData(ca.context,workdata);
	}
	

	//ボイス再生
	public void playvoice()
	{
		// The random pick happens before the mute check, so the random sequence advances even when
		// no voice plays. Slot 3 is the one play_sysse uses, so a voice is skipped while a system
		// sound is playing there.
		int no = cm.getrand(9);
		if(workdata.BgmOff != 0)
			return;
		if(cm.isplay[3] != 0)
			return;
		
		cm.voice_play(no);
	}

	
	/**
	 * Both parameters are ignored; the workdata field is always the one saved.
	 */
	public void	SaveWorkData(Context con,cworkdata wk)
	{
		workdata.save(this);
	}
	
	public cworkdata LoadWorkData(Context con)
	{
		return workdata;
	}
	
	public void LoadSaveData()
	{
		NewSaveFlg = 0;
		// These buffers are reallocated on every call, so any earlier contents are discarded.
		GameWork = new int[80];
		EvtFlgBuf = new int[8];
			
		workdata.load(this);
		
		// 1234 marks stored data as valid. Any other value resets workdata to defaults, writes
		// them back at once, sets NewSaveFlg and chooses the first scene file.
		if(workdata.isSave != 1234)
		{
			NewSaveFlg = 1;
			workdata.reset();
			workdata.save(this);
			
			SceFileName = "HGOY_00_01_01";
		}
		// Font, word table and resource file all follow workdata.Lang, so they are set only after
		// Lang has been loaded or reset.
		cm.font_init(workdata.Lang);
		cm.word_decode(workdata.Lang);
		cm.SetResFile(workdata.Lang);
	}
	

	/**
	 * Wraps text into exactly cmax entries by measured dot width, growing the candidate piece
	 * s[st,ed) one character at a time. A piece that grows past cmaxdot is cut before its last
	 * character, and one that exactly fits is cut whole. Once the text runs out, the remaining
	 * entries become "", and any text beyond cmax lines is dropped. Carriage returns are stripped
	 * first, so "\r\n" acts like "\n".
	 */
	public String[] SplitLine(String inf,int cmax,int cmaxdot)
	{
		String[] tmp = new String[cmax];
		int st = 0;
		int ed = 1;
		int m = 0;
		
		String s = inf.replaceAll("\r","");
		while(m != cmax)
		{
			if(ed >= s.length())
			{
				ed = s.length();
				if(st == ed)
					tmp[m] = "";
				else
				{
					tmp[m] = s.substring(st,ed);
					st = ed;
				}	
				m++;
			}
			else if(s.charAt(ed) == '\n')
			{
				tmp[m] = s.substring(st,ed);
				st = ed+1;
				// Skips the newline; the next line starts empty, so a blank line is kept.
				ed = st;
				m++;
			}
			else
			{
				String ss = s.substring(st,ed);
				int sd = cm.java_StrDotLength(ss);
				if(sd > cmaxdot)
				{
					tmp[m] = s.substring(st,ed-1);
					st = ed-1;
					m++;
				}
				else if(cm.java_StrDotLength(ss) == cmaxdot)
				{
					tmp[m] = s.substring(st,ed);
					st = ed;
					m++;
					ed++;
				}
				else
				{
					ed++;
				}
			}
		}
		return tmp;
	}
	
	//     Android用文字列の改行
	public String[] splitLine(String _str, int _delim) {
	    int num = 0;
	    int pos_s = 0;
	    int pos_e = -1;
	    String[] list;

	    while((pos_e = _str.indexOf(_delim, pos_e+1)) != -1){
	        num += 1;
	    }

	    pos_e = -1;
	    list = new String[num];

	    for(int i=0;(pos_e = _str.indexOf(_delim, pos_s)) != -1; i++){
	        list[i] = _str.substring(pos_s, pos_e);
	        pos_s = pos_e + 1;
	    }

	    return list;
	}
	
	public void PrintMem()
	{
	}
	
	
	private void dbg_menu()
	{
		boolean ok = false;
		
		if(dbgstp == 0)
		{
			dbgstp = 1;
			dbgfn = new adrw[dbgstr.length];
			// Step 0 spaces the labels fhS*6 apart, starting at 360-fhS*3. Each touch band spans
			// fhS*2 above and below its label across the full 1080 width.
			int y = 360-cm.fhS*3;
			int x = 960-420;
			cm.touch_list_clr();
			for(int i=0;i<dbgstr.length;i++)
			{
				dbgfn[i] = new adrw(dbgstr[i],x,y,Color.rgb(255,255,255),1);
				cm.touch_list_set(0,y-cm.fhS*2,1080,cm.fhS*4,i);
				y += cm.fhS*6;
			}
			dbgsel = -1;
		}
		else if(dbgstp == 1)
		{
			// Touch state 1 picks the touched item, 2 clears the choice, and 3 confirms. A confirm
			// with nothing picked is ignored.
			if(cm.touch_id_inf == 1)
				dbgsel = cm.touch_id_sel;
			else if(cm.touch_id_inf == 2)
				dbgsel = -1;
			else if(cm.touch_id_inf == 3)
				ok = true;
			
			if(ok && dbgsel >= 0)
			{
				for(int i=dbgfn.length-1;i>=0;i--)
					if(dbgfn[i] != null)
					{
						dbgfn[i].s = null;
						dbgfn[i] = null;
					}
				dbgfn = null;
				dbgflg = false;
				dbgstp = 0;
				job = dbgjob[dbgsel];
				stp = 0;
				cm.touch_list_clr();
				// Returns before drawing because dbgfn has just been released.
				return ;
			}
		}
		
		cm.fg |= 1;
		cm.cc = Color.rgb(0,0,0);
		// Draws every frame on black: the picked label in white and the others in grey.
		for(int i=0;i<dbgfn.length;i++)
		{
			if(i == dbgsel)
				dbgfn[i].c = Color.rgb(255,255,255);
			else
				dbgfn[i].c = Color.rgb(128,128,128);
			cm.fn_set(dbgfn[i]);
		}
	}
	
	
	private void sysmain()
	{
		// Any job value not listed here does nothing, so the frame passes with no handler.
		if(job==40)  sysstart();
		else if(job==41)  ResL_Main();
		else if(job==43)  tushierrmain();
		else if(job==45)  GetUserID();
		else if(job==46)  sitemain();
		else if(job==47)  splashmain();
	}
	
	private void sysstart()
	{
		LoadSaveData();
		job = 45;
	}
	
	private void sitemain()
	{
		if(stp==0)
		{
			Uri uri = Uri.parse("");
			Intent i = new Intent(Intent.ACTION_VIEW, uri);
			cm.ca.context.startActivity(i);
			// The viewer opens during the single step-0 frame, and control moves to nextjob in
			// that same frame.
			job = nextjob;
		}
	}
	
	public void gosite(String url)
	{
		Uri uri = Uri.parse(url);
		Intent i = new Intent(Intent.ACTION_VIEW, uri);
		cm.ca.context.startActivity(i);
		
	}
	
	/**
	 * Shows im[0], then im[2], then im[1] through dp[0]. Each image fades in over 30 frames, and
	 * the first two are held for 40 frames counted from the fade start, then faded out. The last
	 * image waits until its fade ends and input bit 2 of cm.kt is set, then fades out and moves to
	 * job 22.
	 */
	public void splashmain()
	{
		if(stp == 0)
		{
			imcnt = 3;
			im = new Bitmap[imcnt];
			dpcnt = 2;
			dp = new adrw[dpcnt];
			
			cm.getimg(im,0,41,0);
			cm.getimg(im,1,152,0);
			cm.getimg(im,2,153,0);
			
			dp[0] = new adrw(im[0],0,0,0,0,1080,720,0,0);
			
			wrk = new int[1];
			cm.fadeinit(0,30,Color.rgb(255,255,255));
			// Step 1 is never used; the sequence goes straight to step 2.
			stp = 2;
		}
		else if(stp == 2)
		{
			wrk[0]++;
			if(wrk[0] >= 40)
			{
				cm.fadeinit(1,30,Color.rgb(255,255,255));
				stp = 3;
			}
		}
		else if(stp == 3)
		{
			if(cm.fadecnt == 0)
			{
				// The image is swapped only after the fade-out count reaches 0, so the swap is
				// never visible mid-fade.
				dp[0].m = im[2];
				cm.fadeinit(0,30,Color.rgb(255,255,255));
				wrk[0] = 0;
				stp = 4;
			}
		}
		else if(stp == 4)
		{
			wrk[0]++;
			if(wrk[0] >= 40)
			{
				cm.fadeinit(1,30,Color.rgb(255,255,255));
				stp = 13;
			}
		}
		else if(stp == 13)
		{
			if(cm.fadecnt == 0)
			{
				dp[0].m = im[1];
				cm.fadeinit(0,30,Color.rgb(255,255,255));
				stp = 14;
			}
		}
		else if(stp == 14)
		{
			if(cm.fadecnt == 0 && (cm.kt&2)!=0)
			{
				stp = 23;
				cm.fadeinit(1,30,Color.rgb(255,255,255));
			}
		}
		else if(stp == 23)
		{
			if(cm.fadecnt == 0)
			{
				job = 22;
				freejob();
				// Returns before drawing because freejob() has just nulled dp.
				return ;
			}
		}
		
		if(dp != null)
		{
			cm.dl_set(dp[0]);
		}
		
		cm.cc = Color.rgb(255,255,255);
		cm.fg |= 1;
	}
	

	public void dispbg()
	{
		
	}
	
	
}
