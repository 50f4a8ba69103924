/*
 * Runs a byte-coded event script and keeps the background, the bust-up image and three
 * standing-picture slots in step with it. ChkEvtCmd reads an opcode at the offset held in pevt[1]
 * and calls that opcode's handler. It stores the offset the handler returns, and stops when a
 * handler returns 0 or sets evtcmd_eflg. Picture commands either decode a JPG or PNG into gm_im
 * and gm_dp, or, when the name matches an emote character, queue NDKLib player calls on the GL
 * view's thread. GameWork is the shared state: slots 38–41, 42–45, 46–49 and 50–53 hold the loaded
 * character, last applied expression, requested expression and buffer toggle for positions 0
 * (bust-up) to 3.
 */
package com.d3p.menyoshi_en_amazon;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.d3p.yuukaku.NDKLib;

public final class agam{
	private Bitmap[] gm_im;		// [0]BG	[1]BU	[2]SP左	[3]SP中央	[4]SP右
	private adrw gm_dp[];

// イベント ////////////////////////////////////////////////////////////////
	public int GameWork[];
	/**
	 * The next this many ChkEvtCmd calls only decrement it before the script resumes; handlers set
	 * it to 4.
	 */
	public int evtcmd_eflg;
	/**
	 * Counts passes through the current SP, SL, SR or SW command, which is reread at the same
	 * offset until its last pass resets this.
	 */
	public int EvtSPWCnt;
	public int EvtSPBUFlg;
	public String BGFileName;
	public String BUFileName;
	public String SPFileName[];
	/**
	 * An id's index plus 55 is its GameWork slot for XABL, GABL and CABL; KGR uses GameWork[57].
	 */
	public static String JinIdTbl[] = {"TKO","TKH","KGR","KAG","IRH","IRH2","AZS"};
	public String EmoteChrHyojoTbl[] = {"DFO","SML","HAP","EMB","SAD","ANG","SUP","GAZ","KSS","CON","SD2","AG2","TRO",""};
	public int Evt_FadeTbl[] = {120,30,15,2};

	public acmn cm;
	public acan ca;
	private byte[] BaseEvtData;
	private int pCurEvtData[];
	public byte[][] PsbBuf;

	/**
	 * Operands are a speed byte and a zero-terminated name, so "bg01" gives next offset psp+7.
	 * While GameWork[22] is 1 it returns 0, keeping the script parked on this command.
	 */
	private int EvtCmd_BG(int psp){
		int i = 0;

		if(GameWork[22]!=1){
			int spd = BaseEvtData[psp+1] & 0xff;
			String ss = GetStringData(psp+2);

			cm.clrimg(gm_im,0);
			gm_dp[0].m = null;
			BGFileName = null;

			int len = cm.java_strlength(ss);
			if(len != 0){
				boolean sfetFlg = false;
				if(GameWork[27]!=1){
					if(Gall_SetGallFlg(GameWork[0],ss)!=0){
						if(GameWork[22]==0){
							sfetFlg = true;
						}
					}

					// Taken only when Gall_SetGallFlg is nonzero and GameWork[22] was 0: the whole
					// 1080x720 screen becomes touchable and the name with "B" appended is loaded.
					if(sfetFlg){
						GameWork[22] = 1;
						cm.touch_list_clr();
						cm.touch_list_set(0,0,1080,720,4);

						cm.java_strcpy(ss);
						cm.java_strcat("B");
						ss = cm.io_str;

						if(cm.fadetype==1 && cm.fadecnt==0){
							cm.fadeinit(0,Evt_FadeTbl[2],Color.rgb(0,0,0));
						}

						GameWork[24] = 1;
						EvtSetNextFlgChk();

					}else{
						// Every other case, GameWork[22] at 2 included, restores default touch
						// handling and resets the state to 0 so the command can advance.
						SetEvtTouchDef();
						if(GameWork[22]==2){
							cm.fadeinit(0,Evt_FadeTbl[2],Color.rgb(0,0,0));
						}

						GameWork[22] = 0;
					}
				}
				BGFileName = ss;
				Evt_SetBGFile(ss);

				if(GameWork[22] == 1){
					return i;
				}
			}
			i = psp+1+1+(len+1);
		}

		return i;
	}

	public void Evt_SetBGFile(String ss){
		cm.java_strcpy(ss);
		cm.java_strcat(".jpg");
		byte[] d = cm.filebuf[1].UnZipData(cm.io_str);
		cm.getimgmem(gm_im,0,d);
		gm_dp[0].m = gm_im[0];
	}

	private void ClrBU(int flg){
		if(flg != 0){
			Evt_DelEmotePlayer(0);
		}
		cm.clrimg(gm_im,1);
		gm_dp[1].m = null;
		BUFileName = null;
	}

	private void ClrSP(int flg){
		if(flg != 0){
			for(int k=0;k!=3;k++){
				Evt_DelEmotePlayer(k+1);
			}
		}

		for(int k=0;k!=3;k++){
			cm.clrimg(gm_im,k+2);
			gm_dp[k+2].m = null;
			SPFileName[k] = null;
		}
	}

	private void ClrSPPos(int pos){
		cm.clrimg(gm_im,pos+2);
		gm_dp[pos+2].m = null;
		SPFileName[pos] = null;
	}

	private int EvtCmd_BU(int psp){
		int i;

		EvtSPBUFlg = 0;
		int spd = BaseEvtData[psp+1] & 0xff;
		String ss = GetStringData(psp+2);

		// The bust-up player itself is not released, so Evt_SetEmoteFile can keep it when the
		// character stays the same.
		ClrSP(1);
		ClrBU(0);

		int len = cm.java_strlength(ss);
		if(len != 0){
			BUFileName = ss;
			Evt_SetBUFile(ss);

			SetEvtFadeDP(1,spd);

		}else{
			Evt_DelEmotePlayer(0);
		}
		evtcmd_eflg = 4;

		i = psp+1+1+(len+1);

		return i;
	}

	public void Evt_SetBUFile(String ss){
		if(Evt_SetEmoteFile(0,ss)!=0){
			final int ppos = 0 + GameWork[50]*4;
			final int oldpose = GameWork[42];
			final int newpose = GameWork[46];
			GameWork[42] = GameWork[46];

			ca.am.glview.queueEvent(new Runnable(){
				public void run(){
					// The expressions are captured when the runnable is queued.
					if(oldpose!=newpose){
						// On a change, the old expression's sub-pose 3 is set unqueued, then the
						// new one's 0 and 1 are queued; expression 2 to 5 sets poses 11, 20, 21.
						NDKLib.SetEmotePlayerQueuing(ppos,false);
						NDKLib.SetEmotePlayerPose(ppos,oldpose*4+3,0,(int)(250*cm.smod),1.2f*cm.smod);

						NDKLib.SetEmotePlayerQueuing(ppos,true);
						NDKLib.SetEmotePlayerPose(ppos,newpose*4+0,0,(int)(250*cm.smod),1.2f*cm.smod);
					}
					NDKLib.SetEmotePlayerPose(ppos,newpose*4+1,0,(int)(250*cm.smod),1.2f*cm.smod);
				}
			});
			
		}else{
			cm.java_strcpy(ss);
			cm.java_strcat(".png");

			byte[] d = cm.filebuf[1].UnZipData(cm.io_str);
			cm.getimgmem(gm_im,1,d);
			gm_dp[1].m = gm_im[1];
			
			int w = gm_im[1].getWidth();
			gm_dp[1].x = (1080-w)/2;
		}
	}

	/**
	 * Scans EmoteChrTbl in rows of five until a row's first entry is empty; the first row whose id
	 * occurs in ss wins. Returns 1 on a match, else releases the players at pos and returns 0 so
	 * the caller loads a plain image.
	 */
	public int Evt_SetEmoteFile(int pos,String ss){
		int idx;

		for(int i=0;cm.java_strlength(EmoteChrTbl[i*5+0])!=0;i++){
			idx = cm.java_indexOf(ss,EmoteChrTbl[i*5+0],0);

			if(idx != -1){
				// キャラが変わった時だけPSBを読み直す
				if(GameWork[pos+38] != i+1){
					System.gc();
					PrintMem();
					cm.filebuf[1].setaes(0);

					String ef = EmoteChrTbl[i*5+1];

					if(pos != 0){
						ef = ef.replaceAll(".psb", "_sp.psb");
						PsbBuf[pos] = cm.filebuf[1].UnZipData(ef);
					}else{
						PsbBuf[pos] = cm.filebuf[1].UnZipData(ef);
					}
					final int fsize = (int) PsbBuf[pos].length;
					cm.filebuf[1].setaes(1);

					// The current player fades, then the toggle flips so the new player is built
					// in the other slot, pos or pos+4, while the old one still exists.
					Evt_FadeOutEmotePlayer(pos);
					GameWork[pos+50] ^= 1;

					final int ppos = pos + GameWork[pos+50]*4;
					final byte[] psb = PsbBuf[pos];
					ca.am.glview.queueEvent(new Runnable(){
						public void run(){
							synchronized(this){
								NDKLib.CreateEmotePlayer(ppos,psb,fsize);
								NDKLib.SetEmotePlayerQueuing(ppos,true);
								NDKLib.SetEmotePlayerColor(ppos,0x80808000,0.0f,0);
								NDKLib.SetEmotePlayerColor(ppos,0x808080ff,30.0f,0);
								PsbBuf[pos] = null;
								System.gc();
							}
						}
				    });
	
					GameWork[pos+38] = i+1;
					GameWork[pos+42] = 0;
					GameWork[pos+46] = 0;
				}
				int chrhyojono = 0;
				// The first expression code found in ss wins, defaulting to 0; a name containing
				// HAP gives 2.
				for(int m=0;0 != cm.java_strlength(EmoteChrHyojoTbl[m]);m++){
					idx = cm.java_indexOf(ss,EmoteChrHyojoTbl[m],0);
					if(idx != -1){
						chrhyojono = m;
						break;
					}
				}
				GameWork[pos+46] = chrhyojono;

				return 1;
			}
		}
		Evt_DelEmotePlayer(pos);
		
		return 0;
	}

	/**
	 * Position -1 covers all four positions. Only a loaded character gets the colour change; its
	 * slots are reset either way, but the player is not released.
	 */
	public void Evt_FadeOutEmotePlayer(int pos){
		if(pos == -1){
			for(int k=0;k!=4;k++){
				Evt_FadeOutEmotePlayer(k);
			}

		}else{
			if(GameWork[pos+38] != 0){
				final int ppos = pos + GameWork[pos+50]*4;
				ca.am.glview.queueEvent(new Runnable(){
					public void run(){
						NDKLib.SetEmotePlayerColor(ppos,0x80808000,(float)30.0f,0);
					}
				});
			}
			GameWork[pos+38] = 0;
			GameWork[pos+42] = 0;
			GameWork[pos+46] = 0;
		}
	}

	/**
	 * With -1, the calling thread sleeps 200 ms between positions. Each position shows or hides
	 * both its buffer slots.
	 */
	public void Evt_ShowEmotePlayer(int pos,final boolean fshow){
		if(pos == -1){
			for(int k=0;k!=4;k++){
				Evt_ShowEmotePlayer(k,fshow);
				try{
					Thread.sleep(200);
				}catch(Exception e){}
			}

		}else{
			final int ppos = pos;
			ca.am.glview.queueEvent(new Runnable(){
				public void run(){
					synchronized(this){
						NDKLib.SetEmotePlayerShow(ppos,fshow);
						NDKLib.SetEmotePlayerShow(ppos+4*1,fshow);
					}
				}
			});
		}
	}

	/**
	 * Releases both buffer slots of a position on the GL thread but resets its GameWork slots
	 * immediately; the toggle in GameWork[pos+50] is kept.
	 */
	public void Evt_DelEmotePlayer(int pos){
		if(pos == -1){
			for(int k=0;k!=4;k++){
				Evt_DelEmotePlayer(k);
			}

		}else{
			final int ppos = pos;
			ca.am.glview.queueEvent(new Runnable(){
				public void run(){
					NDKLib.ReleaseEmotePlayer(ppos);
					NDKLib.ReleaseEmotePlayer(ppos+4*1);
					System.gc();
				}
			});
			GameWork[pos+38] = 0;
			GameWork[pos+42] = 0;
			GameWork[pos+46] = 0;
		}
	}

	/**
	 * Pass 1 clears the bust-up and the standing images and releases the left and right players,
	 * keeping the centre one. It returns 0 so the command is reread after the wait. Pass 2 places
	 * the name at psp+2 in the centre and returns the offset after it.
	 */
	private int EvtCmd_SP(int psp){
		int i = 0;
		EvtSPBUFlg = 0;
		EvtSPWCnt += 1;

		if(EvtSPWCnt==1){
			ClrBU(1);
			ClrSP(0);
			Evt_DelEmotePlayer(1);
			Evt_DelEmotePlayer(3);
			evtcmd_eflg = 4;
			
		}else{
			if(EvtSPWCnt==2){
				int spd = BaseEvtData[psp+1] & 0xff;
				psp = SetEvtSP(psp+2,1,spd);

				evtcmd_eflg = 4;
			}

			EvtSPWCnt = 0;
			i = psp;
		}

		return i;
	}

	/**
	 * Same two passes as EvtCmd_SP, except that pass 1 clears only the centre slot and pass 2
	 * fills the left slot; EvtCmd_SR fills the right slot.
	 */
	private int EvtCmd_SL(int psp){
		int i = 0;
		EvtSPBUFlg = 0;
		EvtSPWCnt += 1;
		
		if(EvtSPWCnt==1){
			ClrBU(1);
			Evt_DelEmotePlayer(2);
			ClrSPPos(1);
			evtcmd_eflg = 4;
			
		}else{
			if(EvtSPWCnt==2){
				int spd = BaseEvtData[psp+1] & 0xff;
				psp = SetEvtSP(psp+2,0,spd);

				evtcmd_eflg = 4;
			}

			EvtSPWCnt = 0;
			i = psp;
		}

		return i;
	}

	private int EvtCmd_SR(int psp){
		int i = 0;
		EvtSPBUFlg = 0;
		EvtSPWCnt += 1;
		
		if(EvtSPWCnt==1){
			ClrBU(1);
			Evt_DelEmotePlayer(2);
			ClrSPPos(1);
			evtcmd_eflg = 4;
			
		}else{
			if(EvtSPWCnt==2){
				int spd = BaseEvtData[psp+1] & 0xff;
				psp = SetEvtSP(psp+2,2,spd);

				evtcmd_eflg = 4;
			}

			EvtSPWCnt = 0;
			i = psp;
		}

		return i;
	}

	/**
	 * Three passes: clear the centre, then place the first name on the left while still returning
	 * 0, then skip that name and place the second on the right. With names "A" and "B", the result
	 * is psp+6.
	 */
	private int EvtCmd_SW(int psp){
		int i = 0;
		EvtSPBUFlg = 0;
		EvtSPWCnt += 1;
		int spd = BaseEvtData[psp+1] & 0xff;
		
		if(EvtSPWCnt==1){
			ClrBU(1);
			Evt_DelEmotePlayer(2);
			ClrSPPos(1);

			evtcmd_eflg = 4;
			
		}else if(EvtSPWCnt==2){
			psp = SetEvtSP(psp+2,0,spd);

			evtcmd_eflg = 4;

		}else {
			String ss = GetStringData(psp+2);
			int len = cm.java_strlength(ss);
			i = SetEvtSP(psp+2+(len+1),2,spd);

			evtcmd_eflg = 4;
			EvtSPWCnt = 0;
		}

		return i;
	}

	/**
	 * Fills standing slot pos from the name at psp, or releases emote position pos+1 if the name
	 * is empty; returns the offset after the terminator.
	 */
	private int SetEvtSP(int psp,int pos,int spd){
		int i;
		String ss = GetStringData(psp);

		cm.clrimg(gm_im,pos+2);
		gm_dp[pos+2].m = null;
		SPFileName[pos] = null;

		int len = cm.java_strlength(ss);
		if(len != 0){
			SPFileName[pos] = ss;
			Evt_SetSPFile(ss,pos);
			SetEvtFadeDP(pos+2,spd);

		}else{
			Evt_DelEmotePlayer(pos+1);
		}

		i = psp+(len+1);

		return i;
	}

	/**
	 * Emote pictures sit ±260*smod from the centre, with 60*smod where the bust-up uses 250*smod.
	 * GameWork[pos+51], [pos+43] and [pos+47] belong to emote position pos+1.
	 */
	public void Evt_SetSPFile(String ss,int pos){
		if(Evt_SetEmoteFile(pos+1,ss)!=0){
			int x = 0;
			if(pos == 0){
				// 左キャラ
				x = (int) (-260 *cm.smod);
			}else if(pos == 1){
				// 中央キャラ
				x = (int) (0 *cm.smod);
			}else if(pos == 2){
				// 右キャラ
				x = (int) (260 *cm.smod);
			}

			final int fx = x;
			final int ppos = (pos+1) + GameWork[pos+51]*4;
			final int oldpose = GameWork[pos+43];
			final int newpose = GameWork[pos+47];
			GameWork[pos+43] = GameWork[pos+47];
			ca.am.glview.queueEvent(new Runnable(){
				public void run(){
					if(oldpose!=newpose){
						NDKLib.SetEmotePlayerQueuing(ppos,false);
						NDKLib.SetEmotePlayerPose(ppos,oldpose*4+3,fx,(int)(60*cm.smod),1.2f*cm.smod);
						
						NDKLib.SetEmotePlayerQueuing(ppos,true);
						NDKLib.SetEmotePlayerPose(ppos,newpose*4+0,fx,(int)(60*cm.smod),1.2f*cm.smod);
					}
					NDKLib.SetEmotePlayerPose(ppos,newpose*4+1,fx,(int)(60*cm.smod),1.2f*cm.smod);
				}
			});
			
		}else{
			cm.java_strcpy(ss);
			cm.java_strcat(".png");

			byte[] da = cm.filebuf[1].UnZipData(cm.io_str);
			cm.getimgmem(gm_im,pos+2,da);
			
			adrw d = gm_dp[pos+2];
			d.m = gm_im[pos+2];
			d.w = gm_im[pos+2].getWidth();
			d.h = gm_im[pos+2].getHeight();

			// Plain images align left, centre or right on the 1080-wide screen; a right-hand image
			// 400 wide gets x = 680.
			if(pos == 0){
				// 左
				d.x = 0;
			}else
				if(pos == 1){
				// 中央キャラ
				d.x = (1080-d.w)/2;
			}else{
				// 右キャラ
				d.x = 1080-d.w;
			}
			d.y = 0;
		}
	}

	/**
	 * The byte after the id's terminator is a signed amount added to the id's slot, so 0xFE adds
	 * -2. The next offset is psp+len+3.
	 */
	private int EvtCmd_XABL(int psp){
		int i;
		String ss = GetStringData(psp+1);
	
		int len = cm.java_strlength(ss);
		if(len != 0){
			int jinno = 0;
			for(jinno=0;jinno!=7;jinno++){
				if(cm.java_strequals(ss,JinIdTbl[jinno])==0){
					break;
				}
			}
			int val = BaseEvtData[psp+1+len+1] & 0xff;
			if(val >= 0x80)val = val-256;
			GameWork[jinno+55]+= val;
		}
		i = psp+1+len+1+1;
	
		return i;
	}
	
	/**
	 * Jumps when the unsigned byte after the id is at most the id's value. The target is
	 * little-endian, so bytes 0x34 0x12 give 4660; otherwise the two address bytes are skipped.
	 */
	private int EvtCmd_GABL(int psp){		// ゲーム分岐1　基本値以上
		int i;
		String ss = GetStringData(psp+1);
		
		int len = cm.java_strlength(ss);
		if(len != 0){
			int jinno = 0;
			for(jinno=0;jinno!=7;jinno++){
				if(cm.java_strequals(ss,JinIdTbl[jinno])==0){
					break;
				}
			}
			int val = BaseEvtData[psp+1+len+1] & 0xff;
			if(val <= GameWork[jinno+55]){
				i = (int)(BaseEvtData[psp+1+len+1+1] & 0xff) + 256*((int)(BaseEvtData[psp+1+len+1+1+1] & 0xff));
			}else{
				i = psp+1+len+1+1+2;
			}
			
		}else{
			i = psp;
		}
	
		return i;
	}
	
	/**
	 * Jumps when the first id's value is at least the second's. The address starts one byte after
	 * the second id's terminator.
	 */
	private int EvtCmd_CABL(int psp){		// ゲーム分岐2
		int i;
		String ss1 = GetStringData(psp+1);
		int len1 = cm.java_strlength(ss1);
		String ss2;
		int len2;
		ss2 =  GetStringData(psp+1+len1+1);
		len2 = cm.java_strlength(ss2);
		
		if(len1!=0 && len2!=0){
			int jinno1;
			for(jinno1=0;jinno1!=7;jinno1++){
				if(cm.java_strequals(ss1,JinIdTbl[jinno1])==0){
					break;
				}
			}
			
			int jinno2;
			for(jinno2=0;jinno2!=7;jinno2++){
				if(cm.java_strequals(ss2,JinIdTbl[jinno2])==0){
					break;
				}
			}
			
			if(GameWork[jinno1+55] >= GameWork[jinno2+55]){
				i = (int)(BaseEvtData[psp+1+len1+1+len2+2] & 0xff) + 256*((int)(BaseEvtData[psp+1+len1+1+len2+2+1] & 0xff));
			}else{
				i = psp+1+len1+1+len2+2+2;
			}
			
		}else{
			i = psp;
		}
	
		return i;
	}

	/**
	 * A target of 0 ends the current ChkEvtCmd run.
	 */
	private int EvtCmd_Go(int psp){
		int i = (int)(BaseEvtData[psp+1] & 0xff) + 256*((int)(BaseEvtData[psp+1+1] & 0xff));
	
		return i;
	}
	
	private int EvtCmd_Clr(int psp){

		return (psp+1);
	}

	/**
	 * Returning 0 stops the loop without storing, so the same command is retried on a later call.
	 * Any other value is stored before the evtcmd_eflg check. A nonzero flag makes a call only
	 * decrement it, so 4 skips four calls.
	 */
	private void ChkEvtCmd(int pevt[]){
		pCurEvtData = pevt;
		int psp = pevt[1];
		int ecmd;

		if(evtcmd_eflg==0){
			for(;;){
				ecmd = BaseEvtData[psp] & 0xff;

				switch(ecmd){
					case 0:	psp = EvtCmd_End(psp);		break;
					case 1:											break;
					case 2:											break;
					case 3:											break;
					case 4:											break;
					case 5:	psp = EvtCmd_FadeIn(psp);	break;
					case 6:	psp = EvtCmd_FadeOut(psp);	break;
					case 7:	psp = EvtCmd_BG(psp);		break;
					case 8:	psp = EvtCmd_BU(psp);		break;
					case 9:	psp = EvtCmd_SP(psp);		break;
					case 10:psp = EvtCmd_SW(psp);		break;
					case 11:psp = EvtCmd_SL(psp);		break;
					case 12:psp = EvtCmd_SR(psp);		break;
					case 13:psp = EvtCmd_Next(psp);		break;
					case 14:psp = EvtCmd_Bgm(psp);		break;
					case 15:psp = EvtCmd_Msg(psp);		break;
					case 16:psp = EvtCmd_MsgClose(psp);	break;
					case 17:psp = EvtCmd_Wait(psp);		break;
					case 18:psp = EvtCmd_Quake(psp);	break;
					case 19:psp = EvtCmd_XABL(psp); 	break;
					case 20:psp = EvtCmd_GABL(psp); 	break;
					case 21:psp = EvtCmd_CABL(psp); 	break;
					case 22:psp = EvtCmd_Go(psp); 		break;
					case 23:psp = EvtCmd_Select(psp); 	break;
					case 24:psp = EvtCmd_MON(psp); 		break;
					case 25:psp = EvtCmd_MOF(psp); 		break;
					case 26:psp = EvtCmd_Clr(psp); 		break;

					default:psp = 0; break;
				}
				if(psp == 0){
					break;
				}
				pevt[1] = psp;

				if(evtcmd_eflg!=0){
					break;
				}
			}
		}else{
			evtcmd_eflg -= 1;
		}
	}
}
