/*
 * Runs the event-script side of the game: byte-coded commands in BaseEvtData are executed by
 * EvtCmd_* methods. Each command method receives the offset psp of its opcode and returns the next
 * offset, an absolute jump target, or 0 while it waits on a fade, a message or a selection.
 * Message text comes from SceMsgBuf, which SetLangEvtMsg loads for the current language, and is
 * driven through cm.msg_wrk and cm.msg_flg. State needed after a reload lives in GameWork (current
 * message, pending selection, BGM index, sprite slots). ResetEvtMsgCmd and SetLoadGame replay that
 * state by pointing BaseEvtData at a small command buffer they build themselves.
 */
package com.d3p.menyoshi_en_appmart;

import android.graphics.Color;

import com.d3p.yuukaku.NDKLib;

public final class agam {
	private int[] pCurEvtData;

	private int[] EvtData;
	private byte[] BaseEvtData;
	public int evtcmd_eflg;
	public String SceFileName;
	public String BGFileName;
	public String BUFileName;
	public String[] SPFileName;
	public int SelChr;
	public int[] GameWork;

	/**
	 * Indexed by workdata.MsgSpd and used as cm.msg_wrk[8], so setting 3 maps to 0, the same value
	 * used for instant display while skipping.
	 */
	public int[] msgspdtbl = {1, 2, 4, 0};

	/**
	 * Indexed by workdata.Lang and appended to SceFileName, so a scene name plus index 1 yields
	 * the name followed by "_en.mdt".
	 */
	public String[] LangEvtTbl = {
			 "_jp.mdt"
			,"_en.mdt"
			,"_ch.mdt"
		};

	/**
	 * Fade lengths chosen by the speed byte of the FadeIn and FadeOut commands; for example, speed
	 * 2 passes 15 to cm.fadeinit.
	 */
	public int[] Evt_FadeTbl = {120,30,15,2};
	public int[] EvtFadeDPSpdTbl = {10,20,40,100};
	public byte[] SceMsgBuf;

	public int EvtNextFlg;
	public int EvtSPBUFlg;

	private adrw[] gm_dp;
	/**
	 * Bit array read and written by the FlgOn, FlgOff and flag-jump commands through WorkBitOn,
	 * WorkBitOff and WorkBitChk.
	 */
	public int EvtFlgBuf[];

	public int gm_stp;

	public acan ca;

	public acmn cm;

	public cworkdata workdata;

	public void SetLangEvtMsg(){
		// A null or empty scene name loads nothing and leaves the old buffer in place.
		if(SceFileName!=null&&cm.java_strlength(SceFileName)!=0){
			if(SceMsgBuf!=null){
				SceMsgBuf=null;
			}

			cm.java_strcpy(SceFileName);
			cm.java_strcat(LangEvtTbl[workdata.Lang]);

			SceMsgBuf=cm.filebuf[1].UnZipData("script/"+cm.io_str);
			// On failure the language is forced to 0 and the load is retried with the "_jp.mdt"
			// suffix.
			if(SceMsgBuf==null){
				// 読み込み失敗時は言語0で再読み込み
				if(workdata.Lang!=0){
					workdata.Lang=0;
					SetLangEvtMsg();
				}
			}
			else{
				SetEvtMsg();
			}
		}
	}

	public void SetEvtTouchDef(){
		SetEvtTouch();
		if(GameWork[13]==0){
			if(GameWork[27]==1){
				cm.touch_list_set(0,0,1080,720,7);
			}
			else{
				cm.touch_list_set( 0, 100,1080,620,5);
			}
		}
		else{
			// One touch region per pending choice, with ids 10, 11, ... taken from the rectangles
			// in gm_dp[7] onward.
			for(int i=0;i!=GameWork[13];i++){
				adrw d=gm_dp[i+7];
				cm.touch_list_set(d.x,d.y,d.w,d.h,i+10);
			}
		}
	}

	public void ResetEvtMsgCmd(){
		byte[] tmpEvtData=new byte[32];
		// GameWork[11] holds message number plus one, so 301 gives mno 300, written little-endian
		// as bytes 44 and 1 after opcode 0x0f. EvtCmd_Msg then redisplays that message from this
		// 32-byte buffer.
		if(GameWork[9]!=0){
			byte[] tmp=BaseEvtData;
			BaseEvtData=tmpEvtData;
			int mno=GameWork[11]-1;

			tmpEvtData[0]=0x0f;
			tmpEvtData[1]=(byte)(int)(mno%256);
			tmpEvtData[2]=(byte)(int)(mno/256);
			// Logging is switched off during the replay so the reshown line is not added to the
			// message log a second time.
			cm.MsgLogFlg=0;
			EvtCmd_Msg(0);
			cm.MsgLogFlg=1;
			BaseEvtData=tmp;
		}

		if(GameWork[13]!=0){
			GameWork[13]=0;
			// GameWork[13] is cleared first because EvtCmd_Select only rebuilds the choices when
			// it is 0. The real script is back in BaseEvtData at this point, so the saved offset
			// GameWork[25] is valid.
			EvtCmd_Select(GameWork[25]);
		}
	}

	public void SetLoadGame(){
		byte[] tmpEvtData=new byte[32];
		// The real script is held in tmp while the synthesized message command is run, and it is
		// restored before the selection and at the end.
		byte[] tmp=BaseEvtData;
		BaseEvtData=tmpEvtData;

		if(GameWork[12]!=-1){
			playbgm(GameWork[12]);
		}

		if(BGFileName!=null&&cm.java_strlength(BGFileName)!=0){
			Evt_SetBGFile(BGFileName);
		}

		if(BUFileName!=null&&cm.java_strlength(BUFileName)!=0){
			GameWork[38]=0;
			Evt_SetBUFile(BUFileName);
		}

		for(int i=0;i!=3;i++){
			if(SPFileName[i]!=null&&cm.java_strlength(SPFileName[i])!=0){
				GameWork[i+39]=0;
				Evt_SetSPFile(SPFileName[i],i);
				// Pauses 200 ms after each non-empty sprite slot is loaded.
				try{Thread.sleep(200);} catch(Exception e){}
			}
		}

		if(GameWork[9]!=0){
			int mno=GameWork[11]-1;
			if(mno>=0){
				tmpEvtData[0]=0x0f;
				tmpEvtData[1]=(byte)(int)(mno%256);
				tmpEvtData[2]=(byte)(int)(mno/256);
				EvtCmd_Msg(0);
			}
		}

		if(GameWork[13]!=0){
			GameWork[13]=0;
			// The selection offset refers to the real script, so it is restored before
			// EvtCmd_Select reads the choice bytes.
			BaseEvtData=tmp;
			EvtCmd_Select(GameWork[25]);
		}

		EvtData[0]=GameWork[30];
		EvtData[1]=GameWork[31];
		EvtData[2]=GameWork[32];
		EvtData[3]=GameWork[33];

		BaseEvtData=tmp;
		cm.fadeinit(0,15, Color.rgb(0, 0, 0));
	}

	public void SetEvtTouch(){
		cm.touch_list_clr();
		if(GameWork[27]!=1){
			adrw d;
			d=gm_dp[15];
			// Each of the four buttons gets a touch box 12 pixels larger on every side; a 100x40
			// button at (500,20) becomes 124x64 at (488,8). No boxes are set when GameWork[27] is
			// 1.
			cm.touch_list_set(d.x-12,d.y-12,d.w+24,d.h+24,0);
			d=gm_dp[16];
			cm.touch_list_set(d.x-12,d.y-12,d.w+24,d.h+24,1);
			d=gm_dp[17];
			cm.touch_list_set(d.x-12,d.y-12,d.w+24,d.h+24,2);
			d=gm_dp[18];
			cm.touch_list_set(d.x-12,d.y-12,d.w+24,d.h+24,3);
		}
		GameWork[10]=-1;
	}

	private int ChkEvtFadeEnd(){
		return cm.fadecnt==0?1:0;
	}

	private int EvtCmd_End(int psp){
		pCurEvtData[1]=0;
		pCurEvtData[3]=0;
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
	private int EvtCmd_FlgOnJp(int psp){
		// Jump target is the little-endian 16-bit value after the flag byte, returned as an
		// absolute offset; if the flag is not set, it skips the 4-byte command.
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
	private int EvtCmd_Wait(int psp){
		// The first call loads a counter of byte/3+1 (a byte of 30 gives 11), and the command
		// advances only on the call that counts it down to 0.
		if(pCurEvtData[2]!=0){
			pCurEvtData[2]--;
			if(pCurEvtData[2]==0){
				return psp+2;
			}
		}
		else{
			pCurEvtData[2]=(BaseEvtData[psp+1]&0xff)/3+1;
		}
		return 0;
	}
	private int EvtCmd_Sys(int psp){
		return psp+2;
	}
	public void Evt_SetEndFlg(int no){
		final int chrno=GameWork[0];
		// Character 6 records no ending. For the others, the step is 13 if neither ending flag was
		// set before this call and 15 otherwise.
		if(chrno!=6){
			if(workdata.ChkEndFlg(chrno,0)==0&&workdata.ChkEndFlg(chrno,1)==0){
				gm_stp=13;
			}
			else{
				gm_stp=15;
			}
			workdata.OnEndFlg(chrno,no);

			SaveWorkData();
		}
		else{
			gm_stp=7;
		}
	}
	private int EvtCmd_Next(int psp){
		String ss;
		ss=GetStringData(psp+1);
		// Every branch treats a 0 result from java_strequals as a match. For "1SYO", the value in
		// GameWork[SelChr+55] is recorded, and the next script switches to StartScriptTbl column 1
		// when the buy flag is set.
		if(cm.java_strequals(ss,"1SYO")==0){
			workdata.ChrABL_1Syo[SelChr]=GameWork[SelChr+55];
			if(workdata.ChkBuyFlg(SelChr,0)!=0){
				ss=StartScriptTbl[GameWork[0]][1];
			}
			SaveWorkData();
		}
		if(cm.java_strequals(ss,"END") == 0
			|| cm.java_strequals(ss, "1SYO") == 0){

			Evt_SetSkipModeOff();
			cm.fadeinit(1,15, Color.rgb(0, 0, 0));
			pCurEvtData[1]=0;
			pCurEvtData[3]=0;
			gm_stp=7;
		}
		else if(cm.java_strequals(ss,"END1") == 0){

			Evt_SetSkipModeOff();
			cm.fadeinit(1,120, Color.rgb(0, 0, 0));
			pCurEvtData[1]=0;
			pCurEvtData[3]=0;
			Evt_SetEndFlg(0);
		}
		else if(cm.java_strequals(ss,"END2") == 0){

			Evt_SetSkipModeOff();
			cm.fadeinit(1,120, Color.rgb(0, 0, 0));
			pCurEvtData[1]=0;
			pCurEvtData[3]=0;
			Evt_SetEndFlg(1);
		}
		else{
			if(GameWork[0]!=6){
				// Marks as read each of the 17 start scripts of the current character whose name
				// matches the next scene.
				for(int i=0;i!=17;i++){
					if(cm.java_strequals(ss,StartScriptTbl[GameWork[0]][i])==0){
						workdata.OnReadFlg(GameWork[0],i);
					}
				}
			}
			SaveWorkData();

			SceFileName=ss;

			ClrEvtRes();
			SetEvtRes();

			// From step 8, the scene switches immediately: step 10, BGM stopped, sprites cleared.
			// Otherwise EvtNextFlg defers the BGM and sprite reset to EvtSetNextFlgChk on the next
			// fade-in.
			if(gm_stp==8){
				gm_stp=10;

				gm_dp[0].m = null;

				GameWork[34]=1;
				cm.fadeinit(1,1, Color.rgb(0, 0, 0));
				Evt_SetSkipModeOff();

				ClrBU(1);
				ClrSP(1);

				stopbgm();
			}
			else{
				EvtNextFlg=1;
				EvtSPBUFlg=-1;
			}
		}
		return 0;
	}
	private int EvtCmd_Quake(int psp){
		GameWork[7]=BaseEvtData[psp+1]&0xff;
		GameWork[8]=0;
		return psp+2;
	}
	private void SetEvtMsg(){
		cm.msg_ctrl(2);
		cm.msg_ctrl(0);
		cm.msg_wrk[0]=1;
		cm.msg_wrk[1]=-1;
		if(workdata.Lang==1){
			cm.msg_wrk[10]=2;
			cm.msg_wrk[12]=90;
			cm.msg_wrk[13]=cm.fhT+590+cm.fhT/2;
			cm.msg_wrk[14]=900;
			cm.msg_wrk[15]=cm.fhT*2+8+4;
			cm.msg_wrk[6] = Color.rgb(255, 255, 255);
			cm.msg_wrk[7] = Color.rgb(0, 0, 0);
			cm.msg_wrk[9]=34;
		}
		else{
			cm.msg_wrk[10]=3;
			cm.msg_wrk[12]=(1080-cm.fwT*2*16)/2;
			cm.msg_wrk[13]=cm.fhT+590;
			cm.msg_wrk[14]=641;
			cm.msg_wrk[15]=cm.fhT*3+8+4;
			cm.msg_wrk[6] = Color.rgb(255, 255, 255);
			cm.msg_wrk[7] = Color.rgb(0, 0, 0);
			cm.msg_wrk[9]=34;
		}
		cm.msg_wrk[8]=workdata.MsgSpd;

		cm.msg_flg|=2;
		cm.msg_ctrl(1);

		cm.txtbuf=SceMsgBuf;
		cm.wordbuf2=SceMsgBuf;
	}

	private int ChkEvtMsgEnd(){
		// msg_wrk[3] of -1 means no message is open, so the wait ends at once. With a message
		// open, 1 is returned only from the bit-4 branch.
		if(cm.msg_wrk[3]!=-1){
			// 実行スピード変更
			Evt_SetEvtMsgSpd();
			// 一時停止していなければSKIP可能
			if((cm.msg_flg&1)==0){
				boolean EndFlg=false;
				// SKIP中は高速とする
				if(GameWork[4]!=0){
					cm.msg_wrk[8]=0;
					EndFlg=true;
				}
				// AUTO中は一定時間経過で完了扱い
				if((cm.msg_flg&0xc)!=0&&GameWork[27]==1){
					GameWork[28]++;
					if(GameWork[28]>=20){
						EndFlg=true;
					}
				}
				// 完了待ちの場合停止
				if ((cm.msg_flg & 8) != 0) {
					if ((cm.msg_flg & 2) == 0 || ((cm.msg_flg&2)!=0&&GameWork[5]==1) || EndFlg) {
						cm.msg_ctrl(6);
						GameWork[5]=2;
					}
					else{
						GameWork[21]=0;
					}
					Evt_StopEmoteMouth();
				}
				else if ((cm.msg_flg & 4) != 0) {
					if ((cm.msg_flg & 2) == 0 || (cm.msg_flg&2)!=0&&GameWork[5]==1 || EndFlg){
						GameWork[5]=2;
						return 1;
					}
					GameWork[21]=0;
					Evt_StopEmoteMouth();
				}
				else{
					if(GameWork[5]==1){
						// 即時表示
						cm.msg_wrk[8]=0;
						GameWork[5]=2;
					}
				}
			}
			return 0;
		}
		return 1;
	}

	public void Evt_SetEmoteMouth(String name){
		GameWork[23]=0;
		for(int pos=0;pos!=4;pos++){
			// EmoteChrTbl rows are 5 entries wide and end at a row whose first entry is empty.
			// Entry 2+Lang holds the name searched for in the speaker string.
			for(int i=0;cm.java_strlength(EmoteChrTbl[i*5+0])!=0;i++){
				if(cm.java_indexOf(name,EmoteChrTbl[i*5+2+workdata.Lang],0)!=-1){
					// A pose is set only when sprite slot pos holds emote row i+1. GameWork[23]
					// records pos+1 so Evt_StopEmoteMouth can find the slot later.
					if(GameWork[pos+38]==i+1){
						final int fpos=pos;
						final int ppos=pos+GameWork[pos+50]*4;
						ca.am.glview.queueEvent(new Runnable() {
							@Override
							public void run() {
								// GameWork is read when the queued Runnable runs, not when it is
								// queued; only ppos and fpos are captured.
								NDKLib.SetEmotePlayerPose(ppos, GameWork[fpos+42]*4+2, -1000, 0, 0.0F);
							}
						});
						GameWork[23]=pos+1;
						evtcmd_eflg=4;
						return;
					}
				}
			}
		}
	}

	public void Evt_StopEmoteMouth(){
		if(GameWork[23]!=0){
			final int fpos=GameWork[23]-1;
			final int ppos=fpos+GameWork[fpos+50]*4;
			ca.am.glview.queueEvent(new Runnable() {
				@Override
				public void run() {
					NDKLib.SetEmotePlayerQueuing(ppos, false);
					// Queuing is turned off around the pose change and back on afterwards. Pose
					// *4+1 is set here, while Evt_SetEmoteMouth sets *4+2.
					NDKLib.SetEmotePlayerPose(ppos, GameWork[fpos+42]*4+1, -1000, 0, 0.0F);
					NDKLib.SetEmotePlayerQueuing(ppos, true);
				}
			});

			GameWork[23]=0;
		}
	}
	private int EvtCmd_Msg(int psp){
		int msgno;
		// Little-endian message number; bytes 0x2C and 0x01 give 300.
		msgno=(BaseEvtData[psp+1]&0xff)+(BaseEvtData[psp+2]&0xff)*256;
		if(ChkEvtFadeEnd() != 0) {
			if (ChkEvtMsgEnd() != 0) {
				GameWork[11] = msgno+1;

				cm.msg_flg |= 2;
				cm.msg_ctrl(13);
				cm.msg_wrk[3] = msgno+1;

				cm.msg_wrk[6] = Color.rgb(248, 248, 248);
				cm.msg_wrk[7] = Color.rgb(4, 4, 4);
				GameWork[9] = 1;
				cm.msg_wrk[18] = msgno;
				cm.msg_ctrl(11);

				// These placeholder speaker names are replaced with the player's first name, last
				// name, or both.
				if (cm.java_strequals(cm.word_str, "△△△△") == 0) {
					cm.word_str = workdata.PcFName;
				}
				if (cm.java_strequals(cm.word_str, "○○○○") == 0) {
					cm.word_str = workdata.PcLName;
				}
				if (cm.java_strequals(cm.word_str, "△△△△○○○○") == 0) {
					cm.word_str = workdata.PcFName + workdata.PcLName;
				}
				if (workdata.Lang == 1) {
					gm_dp[6].x = cm.msg_wrk[12];
					gm_dp[6].f = 34;
					gm_dp[6].s = cm.word_str;
				}
				else {
					gm_dp[6].x = cm.msg_wrk[12] - cm.fwT * 2;
					gm_dp[6].y = cm.msgfn[0].y;
					gm_dp[6].f = 36;
					gm_dp[6].s = cm.word_str;
				}

				if (GameWork[4] == 0) {
					// Skip mode and message speed 3 show no mouth animation.
					if (workdata.MsgSpd != 3) {
						Evt_SetEmoteMouth(cm.word_str);
					}
				}

				// メッセージログに保存
				if (cm.java_strequals(cm.word_str, "　") != 0) {
					if (cm.MsgLogFlg != 0) {
						cm.SetMsgLog(cm.word_str);
					}
				}
				Evt_SetEvtMsgSpd();

				cm.txtbuf = SceMsgBuf;
				cm.msg_ctrl(4);
				GameWork[28] = 0;

				if (workdata.Lang == 1) {
					// In language 1 the name label sits one font height plus 4 pixels above the
					// text box; otherwise it is level with it.
					gm_dp[6].y = cm.msgfn[0].y-cm.fhT-4;
				}
				else {
					gm_dp[6].y = cm.msgfn[0].y;
				}

				return psp + 3;
			}
		}
		return 0;
	}
	public String Evt_MakeNameTrim(String ss){
		int width=cm.java_GetStringWidth(ss);
		// Removes one character at a time (java_substring leaves its result in cm.io_str) until
		// the text plus "…" is narrower than 124, then returns that text with "…" appended.
		if(width>=124){
			do{
				cm.java_substring(ss, 0, cm.java_strlength(ss)-1);
				ss=cm.io_str;
			}while(cm.java_GetStringWidth(ss+"…")>=124);

			ss=cm.io_str+"…";
		}
		return ss;
	}

	public void Evt_SetEvtMsgSpd(){
		if(GameWork[27]==1){
			cm.msg_wrk[8]=1;
		}
		else{
			cm.msg_wrk[8]=msgspdtbl[workdata.MsgSpd];
		}
	}
	private int EvtCmd_MsgClose(int psp){
		if(ChkEvtMsgEnd() != 0){
			cm.msg_ctrl(5);
			cm.msg_flg&=~0x10;

			// Clearing GameWork[9] stops ResetEvtMsgCmd and SetLoadGame from redisplaying the
			// closed message.
			GameWork[9]=0;
			// メッセージログに保存
			cm.SetMsgLog("\n");
			return psp+1;
		}
		return 0;
	}
	private int EvtCmd_MsgWait(int psp){
		if(ChkEvtMsgEnd() == 0){
			// 完了待ち
			return 0;
		}
		else{
			cm.msg_flg&=~2;
			return psp+1;
		}
	}
	private int EvtCmd_Select(int psp){
		int smax,msgno,i;
		// Always returns 0, so it never advances by itself. GameWork[13] stays non-zero until a
		// selection resets it, which keeps the choices from being rebuilt on every call.
		if(ChkEvtMsgEnd() != 0) {
			if (GameWork[13] == 0) {
				for (i = 0; i != 4; i++) {
					// All four labels are blanked, so a two-choice menu shows no text left over
					// from an earlier four-choice one.
					gm_dp[i + 11].s = "";
				}
				msgno = (BaseEvtData[psp + 2] & 0xff) + (BaseEvtData[psp + 3] & 0xff) * 256;
				smax = BaseEvtData[psp + 1] & 0xff;
				for (i = 0; i != smax; i++) {
					cm.msg_wrk[18] = msgno;
					cm.msg_ctrl(11);
					gm_dp[i + 11].s = cm.word_str;
					adrw d = gm_dp[i + 7];
					msgno++;
				}

				GameWork[13] = smax;
				// The command offset is saved so a reload can rebuild the same menu from the
				// script.
				GameWork[25] = psp;

				SetEvtTouchDef();
				GameWork[21] = 0;
			}
		}
		return 0;
	}
	private int EvtCmd_MOF(int psp){
		GameWork[3]=0;

		return psp+1;
	}
	private int EvtCmd_MON(int psp){
		// メニュー表示許可
		GameWork[3]=1;
		return psp+1;
	}
	private int EvtCmd_Bgm(int psp){
		String ss;
		int len,i;
		ss=GetStringData(psp+1);
		len=cm.java_strlength(ss);
		if(len!=0){
			for(i=0;i!=6;i++){
				// If the name matches no entry, i ends at 6. An empty name stores -1 and stops the
				// music.
				if(cm.java_strequals(ss,BgmFileNameTbl[i])==0){
					break;
				}
			}
			// While a scene change is pending, playback is left to EvtSetNextFlgChk, which plays
			// the index saved in GameWork[12].
			if(EvtNextFlg==0){
				playbgm(i);
			}
		}
		else{
			i=-1;
			if(EvtNextFlg==0){
				stopbgm();
			}
		}
		GameWork[12]=i;
		// Skips the opcode, the len name bytes and one further byte.
		return psp+len+1+1;
	}
	public void EvtSetNextFlgChk(){
		if(EvtNextFlg!=0){
			playbgm(GameWork[12]);

			if(EvtSPBUFlg==-1){
				ClrBU(1);
				ClrSP(1);
			}

			EvtNextFlg=0;
		}
	}
	private int EvtCmd_FadeIn(int psp){
		// Waits three calls (GameWork[26] goes 0→1→2→3) before acting on the fourth.
		if(GameWork[26]<=2){
			GameWork[26]++;
		}
		else{
			EvtSetNextFlgChk();

			GameWork[26]=0;
			int no,spd;
			no=BaseEvtData[psp+1]&0xff;
			spd=BaseEvtData[psp+2]&0xff;
			// A fade-in starts only when no fade is running and the last fade was type 1. Colour
			// byte 0 gives black; any other value gives white.
			if(cm.fadecnt==0){
				if(cm.fadetype==1){
					if(no==0){
						cm.fadeinit(0,Evt_FadeTbl[spd], Color.rgb(0, 0, 0));
					}
					else{
						cm.fadeinit(0, Evt_FadeTbl[spd],Color.rgb(255, 255, 255));
					}
				}
			}
			return psp+3;
		}
		return 0;
	}
	private int EvtCmd_FadeOut(int psp){
		// After EvtCmd_Next has set EvtNextFlg to 1, the fade-out is skipped and the flag moves to
		// 2.
		if(EvtNextFlg==1){
			EvtNextFlg=2;
		}
		else{
			// The first call starts the fade and returns 0. The next call resets GameWork[26] and
			// advances 3 bytes.
			if(GameWork[26]==0){
				GameWork[26]=1;
				int no,spd;
				no=BaseEvtData[psp+1]&0xff;
				spd=BaseEvtData[psp+2]&0xff;
				if(cm.fadecnt==0){
					if(cm.fadetype==0){
						if(no==0){
							cm.fadeinit(1,Evt_FadeTbl[spd], Color.rgb(0, 0, 0));
						}
						else{
							cm.fadeinit(1, Evt_FadeTbl[spd],Color.rgb(255, 255, 255));
						}
					}
				}
				GameWork[24]=1;
				return 0;
			}
			GameWork[26]=0;
		}
		return psp+3;
	}
	public void SetEvtFadeDP(int dp,int spd){
		gm_dp[dp].setalpha(0);
		gm_dp[dp].alphaadd=EvtFadeDPSpdTbl[spd];
		// In skip mode the display item becomes fully opaque in one step instead of using the
		// table rate.
		if(GameWork[4]!=0){
			gm_dp[dp].alphaadd=255;
		}
	}

	public static String[] BgmFileNameTbl={
			"BGM_000"
		,	"BGM_001"
		,	"BGM_002"
		,	"BGM_003"
		,	"BGM_004"
		,	"BGM_005"
	};

}
