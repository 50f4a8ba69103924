/*
 * Runs a byte-coded event script held in BaseEvtData, one command method per opcode, each taking
 * the read position psp and returning the next position, or 0 when it is not done or has ended the
 * script. The commands share their state through the GameWork slots, the message engine in cm and
 * the display entries in gm_dp. SetLangEvtMsg loads the per-language message text. SetLoadGame and
 * ResetEvtMsgCmd rebuild a saved scene by pointing BaseEvtData at a scratch buffer and replaying
 * the message and choice commands from saved GameWork values.
 */
package com.d3p.menyoshi_en_amazon;

import android.graphics.Color;

import com.d3p.yuukaku.NDKLib;

public final class agam {
	/**
	 * EvtCmd_Bgm matches a script's track name against this table, and the index found is the
	 * number passed to playbgm; an unknown name leaves the index at 6.
	 */
	public static String [] BgmFileNameTbl = {
		"BGM_000",
		"BGM_001",
		"BGM_002",
		"BGM_003",
		"BGM_004",
		"BGM_005"
		};

	
	/**
	 * Shared state slots; among those used here: 9 message open, 11 message number plus one, 12
	 * current track, 13 choice count, 25 choice command position, 26 fade phase counter.
	 */
	public int [] GameWork;
	public String BGFileName;
	public String BUFileName;
	public String [] SPFileName;
	public int EvtNextFlg;
	public int EvtSPBUFlg;
	private int [] EvtData;
	private byte BaseEvtData[];
	/**
	 * Slots 1 and 3 are cleared to end the script; slot 2 is the EvtCmd_Wait countdown.
	 */
	private int [] pCurEvtData;
	public String SceFileName;
	public byte SceMsgBuf[];
	public int gm_stp;
	public int SelChr;
	public int EvtFlgBuf[];
	
	public acmn cm;
	public acan ca;
	public cworkdata workdata;
	/**
	 * Entry 6 is the speaker name, 7 onward are choice touch boxes, 11 to 14 are choice texts and
	 * 15 to 18 are buttons.
	 */
	private adrw gm_dp[];
	/**
	 * Indexed by workdata.MsgSpd and copied into cm.msg_wrk[8].
	 */
	public int msgspdtbl[] = {
			1,2,4,0
	};
	
	public String LangEvtTbl[] = {
			"_jp.mdt",
			"_en.mdt",
			"_ch.mdt"
	};
	
	/**
	 * Fade length for cm.fadeinit, indexed by the speed byte of the fade commands; a higher index
	 * gives a shorter value.
	 */
	public int Evt_FadeTbl[] = {
			120,
			30,
			15,
			2
	};

	/**
	 * Per-step alpha increase for SetEvtFadeDP; speed 1 adds 20 per step.
	 */
	public int EvtFadeDPSpdTbl[] = {
			10,
			20,
			40,
			100
	};
	
	public int evtcmd_eflg;

	/**
	 * Builds the path through cm.io_str, so SceFileName "A" with Lang 1 loads "script/A_en.mdt";
	 * if that is missing and Lang is not 0, Lang is reset to 0 and it retries once, while a
	 * failure at Lang 0 leaves SceMsgBuf null.
	 */
	public void SetLangEvtMsg(){
		if(SceFileName == null){return;}
		if(cm.java_strlength(SceFileName) == 0){return;}
		
		if(SceMsgBuf != null){SceMsgBuf = null;}

		cm.java_strcpy(SceFileName);
		cm.java_strcat(LangEvtTbl[workdata.Lang]);
		
		SceMsgBuf = cm.filebuf[1].UnZipData("script/" + cm.io_str);
		
		if(SceMsgBuf == null){
			// fall back to the first language when the script is missing
			if(workdata.Lang != 0){
				workdata.Lang = 0;
				SetLangEvtMsg();
			}
		}else{
			SetEvtMsg();
		}
		
	}
	
	/**
	 * With no choices open, adds a single touch area: full screen with id 7 in auto mode
	 * (GameWork[27] == 1), otherwise from y 100 with id 5; with choices, each choice i gets its
	 * gm_dp[7+i] box and id 10+i.
	 */
	public void SetEvtTouchDef(){
		SetEvtTouch();
		if(GameWork[13] == 0){
			if(GameWork[27] == 1){
				cm.touch_list_set(0, 0, 1080,720,7);
			}else{
				cm.touch_list_set(0, 100, 1080,620,5);
			}
			return;
		}
		for(int i = 0; i != GameWork[13];i++){
			cm.touch_list_set(
				gm_dp[i + 7].x,
				gm_dp[i + 7].y,
				gm_dp[i + 7].w,
				gm_dp[i + 7].h,
				i + 10	
			);
		}
	}
	
	public void ResetEvtMsgCmd(){
		byte tmpbuf[] = new byte[32];
				
		// Replays the open message: bytes 1 and 2 of the scratch buffer hold GameWork[11]-1 low
		// byte first, as EvtCmd_Msg reads them, so message 300 becomes 44 and 1; logging is off so
		// the replay adds no log entry.
		if(GameWork[9] != 0){
			byte [] buf = BaseEvtData;
			BaseEvtData = tmpbuf;
			
			int mno = GameWork[11] - 1;
			tmpbuf[0] = 15;
			tmpbuf[1] = (byte)(mno % 256);
			tmpbuf[2] = (byte)(mno / 256);
			cm.MsgLogFlg = 0;
			EvtCmd_Msg(0);
			cm.MsgLogFlg = 1;
			
			BaseEvtData = buf;
		}
		
		if(GameWork[13] != 0){
			// EvtCmd_Select returns at once while GameWork[13] is nonzero, so it is cleared before
			// the choice is rebuilt from its saved position.
			GameWork[13] = 0;
			EvtCmd_Select(GameWork[25]);
		}

	}
	
	public void SetLoadGame(){
		byte tmpbuf[] = new byte[32];
		{
			byte [] buf = BaseEvtData;
			BaseEvtData = tmpbuf;

			if(GameWork[12] != -1){playbgm(GameWork[12]);}
			if(BGFileName != null){
				if(cm.java_strlength(BGFileName) != 0){
					Evt_SetBGFile(BGFileName);
				}
			}

			if(BUFileName != null){
				if(cm.java_strlength(BUFileName) != 0){
					GameWork[38] = 0;
					Evt_SetBUFile(BUFileName);
				}
			}
						
			// Up to three sprites, each reset and set with a 200 ms pause between them.
			for(int i =0; i != 3;i++){
				if(SPFileName[i] != null){
					if(cm.java_strlength(SPFileName[i]) != 0){
						GameWork[39 + i] = 0;
						Evt_SetSPFile(SPFileName[i], i);
						try{
							Thread.sleep(200);
						}catch(Exception r){}
					}
				}
			}
			
			if(GameWork[9] != 0){
				int mno = (GameWork[11] - 1);
				if(mno >= 0){
					tmpbuf[0] = 15;
					tmpbuf[1] = (byte)(mno % 256);
					tmpbuf[2] = (byte)(mno / 256);
					EvtCmd_Msg(0);
				}
			}
			
			if(GameWork[13] != 0){
				GameWork[13] = 0;
				// The real script is restored before EvtCmd_Select because it reads the choice
				// count and message numbers from BaseEvtData at the saved position.
				BaseEvtData = buf;
				EvtCmd_Select(GameWork[25]);
			}

			EvtData[0] = GameWork[30];
			EvtData[1] = GameWork[31];
			EvtData[2] = GameWork[32];
			EvtData[3] = GameWork[33];
			
			BaseEvtData = buf;
		}
		cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
	}
	
	public void SetEvtTouch(){
		cm.touch_list_clr();

		if(GameWork[27] != 1){
			adrw m;
			// Each button's touch box grows by 12 on every side, so a 100-wide button gives a
			// 124-wide box starting 12 to the left.
			final int btnmagin = 12;
			m = gm_dp[15];
			cm.touch_list_set(
				m.x - btnmagin,
				m.y - btnmagin,
				m.w + (btnmagin << 1),
				m.h + (btnmagin << 1),
				0
			);
			m = gm_dp[16];
			cm.touch_list_set(
				m.x - btnmagin,
				m.y - btnmagin,
				m.w + (btnmagin << 1),
				m.h + (btnmagin << 1),
				1
			);
			m = gm_dp[17];
			cm.touch_list_set(
				m.x - btnmagin,
				m.y - btnmagin,
				m.w + (btnmagin << 1),
				m.h + (btnmagin << 1),
				2
			);

			m = gm_dp[18];
			cm.touch_list_set(
				m.x - btnmagin,
				m.y - btnmagin,
				m.w + (btnmagin << 1),
				m.h + (btnmagin << 1),
				3
			);
		}
		GameWork[10] = -1;
	}
	
	private int ChkEvtFadeEnd(){
		return (cm.fadecnt == 0) ? 1: 0;
	}
	
	/**
	 * Clearing slots 1 and 3 of pCurEvtData stops the script.
	 */
	private int EvtCmd_End(int psp){
		pCurEvtData[1] = 0;
		pCurEvtData[3] = 0;
		return 0;
	}

	private int EvtCmd_FlgOn(int psp){
		WorkBitOn(EvtFlgBuf,0,BaseEvtData[psp+1]&0xff);
		return psp+2;
	}

	private int EvtCmd_FlgOff(int psp){
		WorkBitOff(EvtFlgBuf,0,BaseEvtData[psp+1]&0xff);
		return psp+2;
	}

	/**
	 * Four bytes: opcode, flag bit, and a jump target low byte first; bytes 16 and 2 jump to 16 +
	 * 2*256 = 528.
	 */
	private int EvtCmd_FlgOnJp(int psp){
		if(WorkBitChk(EvtFlgBuf,0,BaseEvtData[psp+1]&0xff)!=0){
			return (BaseEvtData[psp+2]&0xff)+(BaseEvtData[psp+2+1]&0xff)*256;
		}
		return psp+4;
	}

	private int EvtCmd_FlgOffJp(int psp){
		if(WorkBitChk(EvtFlgBuf,0,BaseEvtData[psp+1]&0xff)==0){
			return (BaseEvtData[psp+2]&0xff)+(BaseEvtData[psp+2+1]&0xff)*256;
		}
		return psp+4;
	}

	/**
	 * The first call loads the counter with operand/3+1 and waits; later calls count down. Operand
	 * 30 gives 11, so psp+2 comes on the eleventh later call.
	 */
	private int EvtCmd_Wait(int psp){
		if( pCurEvtData[2] != 0){
			if( --pCurEvtData[2] == 0){
				return psp + 2;
			}
		}else{
			pCurEvtData[2] = (BaseEvtData[psp+1]&0xff) / 3 +  1;
		}
		return 0;
	}
	
	private int EvtCmd_Sys(int psp){
		return psp+2;
	}

	/**
	 * Character 6 goes straight to step 7 with nothing recorded; otherwise step 13 is chosen only
	 * when neither ending flag was set yet, and the choice is made before OnEndFlg records the new
	 * one.
	 */
	public void Evt_SetEndFlg(int no){
		int chrno = GameWork[0];
		if(chrno == 6){
			gm_stp = 7;
			return;
		}
		
		if(workdata.ChkEndFlg(chrno, 0) == 0){
			if(workdata.ChkEndFlg(chrno, 1) == 0){
				gm_stp = 13;
			}else{
				gm_stp = 15;	
			}
		}else{
			gm_stp = 15;
		}
		
		workdata.OnEndFlg(chrno,no);
		SaveWorkData();
	}
	
	private int EvtCmd_Next(int psp){
		String ss = GetStringData(psp+1);
		// For "1SYO" the stored value is saved, and if the buy flag is set, ss is replaced by that
		// character's second start script, so the branches below load it instead of ending.
		if(cm.java_strequals(ss,"1SYO") == 0){
			workdata.ChrABL_1Syo[SelChr] = GameWork[55+SelChr];
			if(workdata.ChkBuyFlg(SelChr, 0) != 0){
				ss = StartScriptTbl[GameWork[0]][1];
			}
			SaveWorkData();
		}
		if(cm.java_strequals(ss,"END") == 0 || cm.java_strequals(ss,"1SYO") == 0){
			Evt_SetSkipModeOff();
			cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
			pCurEvtData[1] = 0;
			pCurEvtData[3] = 0;
			gm_stp = 7;
		}else if(cm.java_strequals(ss,"END1") == 0){
			Evt_SetSkipModeOff();
			cm.fadeinit(1, 120, Color.rgb(0, 0, 0));
			pCurEvtData[1] = 0;
			pCurEvtData[3] = 0;
			Evt_SetEndFlg(0);
		}else if(cm.java_strequals(ss,"END2") == 0){
			Evt_SetSkipModeOff();
			cm.fadeinit(1, 120, Color.rgb(0, 0, 0));
			pCurEvtData[1] = 0;
			pCurEvtData[3] = 0;
			Evt_SetEndFlg(1);
		}else{
			if(GameWork[0] != 6){
				// Marks as read each of the 17 start scripts whose name matches the new script.
				for(int i = 0; i != 17;i++){
					if(cm.java_strequals(ss,StartScriptTbl[GameWork[0]][i]) == 0){
						workdata.OnReadFlg(GameWork[0],i);						
					}
				}
			}
			SaveWorkData();
			
			SceFileName = ss;
			ClrEvtRes();
			SetEvtRes();
			// From step 8 the scene is cut over at once; otherwise EvtNextFlg defers the track
			// restart and the sprite clearing to EvtSetNextFlgChk.
			if(gm_stp == 8){
				gm_stp = 10;
				gm_dp[0].m = null;
				GameWork[34] = 1;
				cm.fadeinit(1, 1, Color.rgb(0, 0, 0));
				Evt_SetSkipModeOff();
				ClrBU(1);
				ClrSP(1);
				stopbgm();
			}else{
				EvtNextFlg = 1;
				EvtSPBUFlg = -1;
			}
			
		}
		
		return 0;
	}
	
	private int EvtCmd_Quake(int psp){
		GameWork[7] = BaseEvtData[psp+1]&0xff;
		GameWork[8] = 0;
		return psp+2;
	}
	
	/**
	 * Lang 1 uses a left edge of 90, width 900 and a height of two font rows; other languages
	 * centre the box, so with fwT 30 the left edge is (1080-960)/2 = 60, with three rows.
	 */
	private void SetEvtMsg(){
		cm.msg_ctrl(2);
		cm.msg_ctrl(0);
		cm.msg_wrk[0] = 1;
		cm.msg_wrk[1] = 0xffffffff;
		if(workdata.Lang == 1){
			cm.msg_wrk[10] = 2;
			cm.msg_wrk[12] = 60 + 30;
			cm.msg_wrk[13] = (240 + 270 + 80 + (cm.fhT / 2) + cm.fhT);
			cm.msg_wrk[14] = 890 + 10;
			cm.msg_wrk[15] = (cm.fhT * 2) + 8 + 4;
			cm.msg_wrk[6] = Color.rgb(255, 255, 255);
			cm.msg_wrk[7] = Color.rgb(0, 0, 0);
			cm.msg_wrk[9] = 34;
		}else{
			cm.msg_wrk[10] = 3;
			cm.msg_wrk[12] = ((1080 - (cm.fwT * 2 * 16)) / 2);
			cm.msg_wrk[13] = (240 + 270 + 80 + cm.fhT);
			cm.msg_wrk[14] = 640 + 1;
			cm.msg_wrk[15] = (cm.fhT * 3) + 8 + 4;
			cm.msg_wrk[6] = Color.rgb(255, 255, 255);
			cm.msg_wrk[7] = Color.rgb(0, 0, 0);
			cm.msg_wrk[9] = 34;
		}
		cm.msg_wrk[8] = workdata.MsgSpd;
		
		cm.msg_flg = cm.msg_flg | 2;
		cm.msg_ctrl(1);
		
		cm.txtbuf = SceMsgBuf;
		cm.wordbuf2 = SceMsgBuf;
	}

	/**
	 * Returns 1 when the next command may run. GameWork[4] forces an end, and auto mode forces one
	 * after 20 calls with flag 4 or 8 set. The doubled test in each branch reduces to "flag 2 set
	 * and GameWork[5] not 1".
	 */
	private int ChkEvtMsgEnd(){
		if (cm.msg_wrk[3] == 0xffffffff) {return 1;}
		Evt_SetEvtMsgSpd();
		if((cm.msg_flg & 1) != 0){return 0;}
		
		boolean end_flg = false;
		if (GameWork[4 ] != 0) {
			cm.msg_wrk[8] = 0;
			end_flg = true;
		}
		if (	((cm.msg_flg & 0xc) != 0) && (GameWork[27] == 1)) {
			GameWork[28]++;
			if (GameWork[28] >= 20) {
				end_flg = true;
			}
		}
		
		if ((cm.msg_flg & 8) != 0) {
			if (((cm.msg_flg & 2) != 0)	&& !(((cm.msg_flg & 2) != 0) && (GameWork[5] == 1))	&& !end_flg){
				GameWork[21] = 0;
			} else {
				cm.msg_ctrl(6);
				GameWork[5] = 2;
			}
			Evt_StopEmoteMouth();
		} else if ((cm.msg_flg & 4) != 0) {
			if(((cm.msg_flg & 2) != 0) && !(((cm.msg_flg & 2) != 0) && (GameWork[5] == 1))	&& !end_flg ){
				GameWork[21] = 0;
				Evt_StopEmoteMouth();
			}else{
				GameWork[5] = 2;
				return 1;
			}
		} else if (GameWork[5] == 1) {
			cm.msg_wrk[8] = 0;
			GameWork[5] = 2;
		}
		return 0;
	}
	
	public void Evt_SetEmoteMouth(String name){
		GameWork[23] = 0;
		for(int pos = 0; pos != 4;pos++){		
			// Rows of EmoteChrTbl are five entries long and end at a row with an empty first
			// entry; column 2+Lang holds the name searched for in the speaker name.
			for(int i = 0; cm.java_strlength(EmoteChrTbl[i*5+0]) != 0;i++){
				if(cm.java_indexOf(name,EmoteChrTbl[i*5+2+workdata.Lang],0) != -1){
					// Only a slot whose GameWork[38+pos] equals the row number plus one is
					// animated; the first match stops the search.
					if(GameWork[38+pos] == i+1){
						final int fpos = pos;
						final int ppos = pos + (GameWork[50+pos] *  4); 
						ca.am.glview.queueEvent(new Runnable() {
			                public void run() {
			                	// Runs on the GL thread, so GameWork[42+fpos] is read when the job
			                	// runs, not when it is queued.
			                	NDKLib.SetEmotePlayerPose(ppos, 2 + (GameWork[42+fpos] *  4), -1000, 0, 0.0f);
			                }
			            });
						GameWork[23] = pos+1;
						evtcmd_eflg = 4;
						return;
					}
				}
			}	
		}
	}
	
	public void Evt_StopEmoteMouth(){
		// GameWork[23] holds the animated slot plus one, so 0 means none and a second call does
		// nothing.
		if(GameWork[23] == 0){return;}
		final int fpos = GameWork[23]-1;
		final int ppos = fpos + GameWork[50+fpos]*4; 
		ca.am.glview.queueEvent(new Runnable() {
            public void run() {
            	NDKLib.SetEmotePlayerQueuing(ppos, false); 
            	NDKLib.SetEmotePlayerPose(ppos, 1 + (GameWork[42+fpos] *  4), -1000, 0, 0.0f);
            	NDKLib.SetEmotePlayerQueuing(ppos, true);
            }
        });
		GameWork[23] = 0;
	}
	
	/**
	 * Three bytes: opcode and a message number low byte first. Returns 0 until the fade and the
	 * previous message finish; GameWork[11] keeps the number plus one for reloads.
	 */
	private int EvtCmd_Msg(int psp){
		int msgno = (BaseEvtData[psp+1]&0xff) + (BaseEvtData[psp+2]&0xff)*256;
		
		if(ChkEvtFadeEnd() == 0){return 0;}
		if(ChkEvtMsgEnd() == 0){return 0;}
		
		GameWork[11] = msgno+1;
		cm.msg_flg = cm.msg_flg | 2;
		cm.msg_ctrl(13);
		cm.msg_wrk[3] = msgno+1;
		cm.msg_wrk[6] = Color.rgb(248, 248, 248);
	    cm.msg_wrk[7] = Color.rgb(4, 4, 4);
	    GameWork[9] = 1;
	    cm.msg_wrk[18] = msgno;
	    cm.msg_ctrl(11);
	    
		// placeholder speaker names are replaced with the player's names
		if(cm.java_strequals(cm.word_str,"△△△△") == 0){
			cm.word_str = workdata.PcFName;
		}
		
		if(cm.java_strequals(cm.word_str,"○○○○") == 0){
			cm.word_str = workdata.PcLName;
		}
		
		if(cm.java_strequals(cm.word_str,"△△△△○○○○") == 0){
			cm.word_str = workdata.PcFName + workdata.PcLName;
		}
	    
		if(workdata.Lang == 1){
			gm_dp[6].x = cm.msg_wrk[12];
			gm_dp[6].f= 34;
			gm_dp[6].s = cm.word_str;
		}else{
			gm_dp[6].x = cm.msg_wrk[12] - (cm.fwT*2);
			gm_dp[6].y = cm.msgfn[0].y;
			gm_dp[6].f= 36;
			gm_dp[6].s = cm.word_str;
		}
		
		// Mouth motion is skipped while skipping and at MsgSpd 3, whose table speed is 0.
		if(GameWork[4] == 0 && workdata.MsgSpd != 3){
			Evt_SetEmoteMouth(cm.word_str);
		}

		// A name of a single full-width space is not written to the log.
		if(cm.java_strequals(cm.word_str,"　") != 0){
			if(cm.MsgLogFlg != 0){cm.SetMsgLog(cm.word_str);}
		}

	    Evt_SetEvtMsgSpd();
	    
	    cm.txtbuf = SceMsgBuf;
	    cm.msg_ctrl(4);
	    GameWork[28] = 0;
	    
		// Lang 1 places the name one font row plus 4 above the first text line.
		if(workdata.Lang == 1){
			gm_dp[6].y = cm.msgfn[0].y - cm.fhT - 4;
		}else{
			gm_dp[6].y = cm.msgfn[0].y ;
		}

		return psp + 3;
	}
	
	public String Evt_MakeNameTrim(String ss){
		int width = cm.java_GetStringWidth(ss);
		if (width >= 124) {
			// drop trailing characters until the name plus an ellipsis fits
			for ( ; ; ) {
				cm.java_substring(ss, 0,cm.java_strlength(ss)-1);
				ss = cm.io_str;
				if (cm.java_GetStringWidth(ss + "…") < 124) {break;}
			}
			ss = cm.io_str + "…";
		}
		return ss;
	}
	
	public void Evt_SetEvtMsgSpd(){
		// Auto mode always uses speed 1, whatever MsgSpd is.
		if(GameWork[27] == 1){
			cm.msg_wrk[8] = 1;
		}else{
			cm.msg_wrk[8] = msgspdtbl[workdata.MsgSpd];
		}
	}
	
	private int EvtCmd_MsgClose(int psp){
		if(ChkEvtMsgEnd() == 0){return 0;}
		cm.msg_ctrl(5);
		cm.msg_flg = cm.msg_flg & (~(0x10));
		// Clearing GameWork[9] keeps reloads from replaying a closed message.
		GameWork[9] = 0;
		
		
		cm.SetMsgLog("\n");
		
		return psp + 1;
	}

	private int EvtCmd_MsgWait(int psp){
		if(ChkEvtMsgEnd() == 0){return 0;}
		cm.msg_flg = cm.msg_flg & (~(2));
		return psp + 1;
	}
	
	private int EvtCmd_Select(int psp){
		if(ChkEvtMsgEnd() == 0){return 0;}
		if(GameWork[13] != 0){return 0;}
		
		for(int i = 0; i != 4;i++){
			gm_dp[11+i].s = "";
		}
		
		// Four bytes: opcode, choice count, then the first message number low byte first; each
		// choice takes the next message number, and at most four text slots exist.
		int msgno = (BaseEvtData[psp+2]&0xff) + (BaseEvtData[psp+3]&0xff)*256;
		int smax = BaseEvtData[psp+1]&0xff;

		for(int i = 0; i != smax;i++ ){
			cm.msg_wrk[18] = msgno;
			cm.msg_ctrl(11);
			gm_dp[11+i].s = cm.word_str;
			msgno++;
		}
			
		GameWork[13] = smax;
		// The choice's own position is saved for reloads, and returning 0 holds the script here
		// until the choice is handled elsewhere.
		GameWork[25] = psp;
		SetEvtTouchDef();
		GameWork[21] = 0;
		return 0;
	}
	
	private int EvtCmd_MOF(int psp){
		GameWork[3] = 0;
		return psp+1;
	}
	
	private int EvtCmd_MON(int psp){
		GameWork[3] = 1;
		return psp+1;
	}
	
	private int EvtCmd_Bgm(int psp){
		String ss = GetStringData(psp+1);
		int len = cm.java_strlength(ss);
		int no = -1;
		// The string operand has a terminator, so the command takes len+2 bytes; an empty name
		// stops the music and stores -1.
		if(len != 0){
			for(no = 0;no != 6;no++){
				if(cm.java_strequals(ss,BgmFileNameTbl[no])== 0){
					break;
				}
			}
			// During a script change the track is only recorded, and EvtSetNextFlgChk plays
			// GameWork[12] later.
			if(EvtNextFlg == 0){
			playbgm(no);	
			}
		}else{
			if(EvtNextFlg == 0){
			stopbgm();
			}
		}
		GameWork[12] = no;
		return psp+1+len+1;
	}

	public void EvtSetNextFlgChk(){
		if(EvtNextFlg != 0){
			playbgm(GameWork[12]);
			if(EvtSPBUFlg == -1){
				ClrBU(1);
				ClrSP(1);
			}
			EvtNextFlg = 0;
		}
	}
	
	private int EvtCmd_FadeIn(int psp){
		// GameWork[26] counts 1, 2 and 3 on the first three calls, so the fade starts on the
		// fourth; it starts only after a finished fade out (fadetype 1).
		if(GameWork[26] <= 2){
			GameWork[26]++;
			return 0;
		}
		
		EvtSetNextFlgChk();
		GameWork[26] = 0;
		int no = BaseEvtData[psp+1]&0xff;
		int spd = BaseEvtData[psp+2]&0xff;
		if(cm.fadecnt == 0 && cm.fadetype == 1){
			if(no == 0){
				cm.fadeinit(0, Evt_FadeTbl[spd], Color.rgb(0, 0, 0));
			}else{
				cm.fadeinit(0, Evt_FadeTbl[spd], Color.rgb(255, 255, 255));
			}
		}
		
		return psp+3;
	}

	private int EvtCmd_FadeOut(int psp){
		// Right after a script change the fade out is skipped and EvtNextFlg moves to 2.
		if(EvtNextFlg == 1){
			EvtNextFlg = 2;
			return psp + 3;
		}
		
		// The first call starts the fade and waits; the second resets the phase and advances
		// without waiting for the fade to end.
		if(GameWork[26] == 0){
			GameWork[26] = 1;
			int no = BaseEvtData[psp+1]&0xff;
			int spd = BaseEvtData[psp+2]&0xff;
			if(cm.fadecnt == 0 && cm.fadetype == 0){
				if(no == 0){
					cm.fadeinit(1, Evt_FadeTbl[spd], Color.rgb(0, 0, 0));
				}else{
					cm.fadeinit(1, Evt_FadeTbl[spd], Color.rgb(255, 255, 255));
				}
			}
			GameWork[24] = 1;
			return 0;
		}
		GameWork[26] = 0;
		return psp + 3;
	}

	public void SetEvtFadeDP(int dp,int spd){
		gm_dp[dp].setalpha(0);
		gm_dp[dp].alphaadd = EvtFadeDPSpdTbl[spd];
		// While skipping, the entry reaches full alpha in one step.
		if(GameWork[4] != 0){
			gm_dp[dp].alphaadd= 255;
		}
	}
}
