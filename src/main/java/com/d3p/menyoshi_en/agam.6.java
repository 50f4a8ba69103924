package com.d3p.menyoshi_en;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.d3p.yuukaku.NDKLib;

// イベントスクリプト実行（メッセージ・選択肢・フェード・背景・BGM・口パク）
public final class agam {

	public acan ca;
	public acmn cm;					// 共通クラス
	private adrw[] gm_dp;
	private Bitmap[] gm_im;

	public cworkdata workdata;

	public String SceFileName;	// シナリオファイル名

	public byte[] SceMsgBuf;	// シナリオテキスト

	public int evtcmd_eflg;		// コマンド実行モード
	private byte[] BaseEvtData;	// メインイベントデータ
	private int[] EvtData;		// メインイベント進行管理データ

	private int[] pCurEvtData;	// コマンド読み込みポインタ
	// 1,3 0でイベント終了
	// 2 ウェイト値

	public int[] EvtFlgBuf;		// イベントフラグ
	public int EvtNextFlg;
	public int EvtSPBUFlg;
	public int SelChr;

	public int gm_stp;			// ゲーム進行ステップ

	// ゲームワークの詳細
	// 0 選択キャラクター
	// 3 メッセージ表示状態
	// 4 スキップ状態
	// 5 メッセージ送り状態
	// 7 クエイク状態
	// 8 クエイク現在値
	// 9 メッセージ状態
	// 10 選択されたボタンID
	// 11 メッセージ番号+1
	// 12 BGM番号
	// 13 選択肢の数
	// 22 ギャラリー表示状態
	// 23 口パク中の表示位置+1
	// 25    選択肢のコマンド位置
	// 26    背景フェードコマンド通過数
	// 27    オートモード
	// 28    オート送りカウンタ
	// 30-33 メインイベント進行情報
	// 38    BU表示キャラ
	// 39-41 SP表示キャラ
	// 55-   1周目所持能力値
	public int[] GameWork;

	//文字表示速度表
	public int[] msgspdtbl = {1, 2, 4, 0};

	//背景フェード時間
	public int[] Evt_FadeTbl = {120, 30, 15, 2};

	//背景透過速度表
	public int[] EvtFadeDPSpdTbl = {10, 20, 40, 100};

	public String BUFileName;
	public String[] SPFileName;

	public String BGFileName;

	// ＢＧＭ表
	public static String BgmFileNameTbl[] = {
			"BGM_000",
			"BGM_001",
			"BGM_002",
			"BGM_003",
			"BGM_004",
			"BGM_005"};

/////////////////////////////////////////////////////////////////////////////////


	public void ResetEvtMsgCmd() {

		byte[] tbuf = new byte[32];
		byte[] sbuf;
		int ivar;

		if (GameWork[9] != 0) {

			// Swaps in a scratch buffer holding one message command so that EvtCmd_Msg(0) redraws
			// the current message. The layout matches what EvtCmd_Msg reads: the number's low byte
			// at +1 and its high byte at +2. GameWork[11] holds the number + 1, so 301 becomes
			// 300, stored as bytes 44 and 1.
			sbuf = BaseEvtData;

			BaseEvtData = tbuf;
			ivar = GameWork[11] - 1;
			tbuf[0] = 15;
			tbuf[1] = (byte)(ivar & 0xff);
			tbuf[2] = (byte)(ivar / 256);

			// Logging is off during the replay so the redrawn line is not logged twice. The real
			// script buffer must be restored afterwards.
			cm.MsgLogFlg = 0;

			EvtCmd_Msg(0);

			cm.MsgLogFlg = 1;

			BaseEvtData = sbuf;
		}

		if (GameWork[13] != 0) {
			// Cleared first because EvtCmd_Select returns at once while GameWork[13] is nonzero.
			GameWork[13] = 0;
			EvtCmd_Select(GameWork[25]);
		}
	}



	public void SetLoadGame() {

		byte[] sbuf;
		int ivar;

		byte[] tbuf = new byte[32];

		sbuf = BaseEvtData;

		BaseEvtData = tbuf;

		// BGM設定
		if (GameWork[12] != (-1)) {
			playbgm(GameWork[12]);
		}

		// 背景設定
		if (BGFileName != null) {
			if (cm.java_strlength(BGFileName) != 0) {
				Evt_SetBGFile(BGFileName);
			}
		}

		// BUファイル設定
		if (BUFileName != null) {
			if (cm.java_strlength(BUFileName) != 0) {
				GameWork[38] = 0;
				Evt_SetBUFile(BUFileName);
			}
		}

		// SPファイル設定
		for (ivar = 0; ivar != 3; ivar++) {
			if (SPFileName[ivar] != null) {
				if (cm.java_strlength(SPFileName[ivar]) != 0) {
					GameWork[39 + ivar] = 0;
					Evt_SetSPFile(SPFileName[ivar], ivar);

					try {
						Thread.sleep(200);
					} catch (Exception e) {
					}
				}
			}
		}

		// メッセージ設定
		if (GameWork[9] != 0) {
			ivar = GameWork[11] - 1;
			// A GameWork[11] of 0 means no message was shown, which gives -1 here and skips the
			// replay.
			if (ivar >= 0) {
				tbuf[0] = 15;
				tbuf[1] = (byte)(ivar & 0xff);
				tbuf[2] = (byte)(ivar / 256);
				EvtCmd_Msg(0);
			}
		}

		// 選択肢設定
		if (GameWork[13] != 0) {

			GameWork[13] = 0;
			// The real script must be back before this call, since GameWork[25] is an offset into
			// it, not into the scratch buffer.
			BaseEvtData = sbuf;
			EvtCmd_Select(GameWork[25]);
		}

		// イベントワーク
		EvtData[0] = GameWork[30];
		EvtData[1] = GameWork[31];
		EvtData[2] = GameWork[32];
		EvtData[3] = GameWork[33];

		BaseEvtData = sbuf;

		// フェードイン
		cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
	}


	// タッチ範囲設定
	public void SetEvtTouch() {

		adrw wsp;

		cm.touch_list_clr();

		if (GameWork[27] != 1) {
			wsp = gm_dp[15];
			// Each touch area is 12 px larger on every side. None are set in auto mode.
			cm.touch_list_set(wsp.x - 12, wsp.y - 12, wsp.w + 24, wsp.h + 24, 0);
			wsp = gm_dp[16];
			cm.touch_list_set(wsp.x - 12, wsp.y - 12, wsp.w + 24, wsp.h + 24, 1);
			wsp = gm_dp[17];
			cm.touch_list_set(wsp.x - 12, wsp.y - 12, wsp.w + 24, wsp.h + 24, 2);
			wsp = gm_dp[18];
			cm.touch_list_set(wsp.x - 12, wsp.y - 12, wsp.w + 24, wsp.h + 24, 3);
		}

		GameWork[10] = -1;
	}

/////////////////////////////////////////////////////////////////////////////////
//
// シナリオコマンド
//
/////////////////////////////////////////////////////////////////////////////////

	// 背景表示フェードチェック
	private int ChkEvtFadeEnd() {
		if (cm.fadecnt == 0) {
			return 1;
		} else {
			return 0;
		}
	}



	// ＥＮＤ
	private int EvtCmd_End(int psp) {

		pCurEvtData[1] = 0;
		pCurEvtData[3] = 0;

		return 0;
	}



	// フラグオン
	private int EvtCmd_FlgOn(int psp) {

		WorkBitOn(EvtFlgBuf, 0, BaseEvtData[psp + 1] & 0xff);
		return psp + 2;
	}



	// フラグオフ
	private int EvtCmd_FlgOff(int psp) {

		WorkBitOff(EvtFlgBuf, 0, BaseEvtData[psp + 1] & 0xff);
		return psp + 2;
	}



	// フラグオンジャンプ
	private int EvtCmd_FlgOnJp(int psp) {

    	if (WorkBitChk(EvtFlgBuf, 0, BaseEvtData[psp + 1] & 0xff) != 0) {
    		// The target is an absolute 16-bit little-endian offset. With no jump, the opcode,
    		// flag byte and two target bytes are skipped.
    		return (BaseEvtData[psp + 2] & 0xff) + (BaseEvtData[psp + 2 + 1] & 0xff) * 256;
    	} else {
    		return psp + 4;
    	}
	}



	// フラグオフジャンプ
	private int EvtCmd_FlgOffJp(int psp) {

    	if (WorkBitChk(EvtFlgBuf, 0, BaseEvtData[psp + 1] & 0xff) == 0) {
    		return (BaseEvtData[psp + 2] & 0xff) + (BaseEvtData[psp + 2 + 1] & 0xff) * 256;
    	} else {
    		return psp + 4;
    	}
	}



	// ウェイト
	private int EvtCmd_Wait(int psp) {

		if (pCurEvtData[2] != 0) {
			pCurEvtData[2]--;
			if (pCurEvtData[2] == 0) {
				return psp + 2;
			}
		} else {
			// The counter is the wait byte / 3 + 1. For 90 that is 31: this setup call returns 0,
			// and the 31st later call advances. Even 0 waits one extra call.
			pCurEvtData[2] = (BaseEvtData[psp + 1] & 0xff) / 3 + 1;
		}

		return 0;
	}



    // システムコマンド（読み飛ばすのみ）
	private int EvtCmd_Sys(int psp) {

		return psp + 2;
	}

/////////////////////////////////////////////////////////////////////////////////
//
// エンディングセットフラグ
//
/////////////////////////////////////////////////////////////////////////////////

	public void Evt_SetEndFlg(int no) {

		int ivar = GameWork[0];

		if (ivar != 7) {

			// Checked before OnEndFlg, so the ending just reached does not count. Step 13 means
			// neither ending was set before, and step 15 means one was. Character 7 goes to step 7
			// and records nothing.
			if ((workdata.ChkEndFlg(ivar, 0) == 0) &&
				(workdata.ChkEndFlg(ivar, 1) == 0)) {

				gm_stp = 13;
			} else {

				gm_stp = 15;
			}

			workdata.OnEndFlg(ivar, no);

			SaveWorkData();

		} else {

			gm_stp = 7;

		}
	}



/////////////////////////////////////////////////////////////////////////////////
//
// シナリオコマンド一次抜け
//
/////////////////////////////////////////////////////////////////////////////////

	// シナリオ移動
	private int EvtCmd_Next(int psp) {

		String ss = GetStringData(psp + 1);
		int ivar;

		// java_strequals returns 0 on a match. If the character is bought, ss becomes its second
		// start script. That name fails the END/1SYO test below and loads like any other script.
		if (cm.java_strequals(ss, "1SYO") == 0) {
			workdata.ChrABL_1Syo[SelChr] = GameWork[SelChr + 55];

			if (workdata.ChkBuyFlg(SelChr, 0) != 0) {
				ss = StartScriptTbl[GameWork[0]][1];
			}
			SaveWorkData();
		}

		if ((cm.java_strequals(ss, "END") == 0) || (cm.java_strequals(ss, "1SYO") == 0)) {

			Evt_SetSkipModeOff();

			cm.fadeinit(1, 15, Color.rgb(0, 0, 0));

			pCurEvtData[1] = 0;
			pCurEvtData[3] = 0;
			gm_stp = 7;

		} else {

			if (cm.java_strequals(ss, "END1") == 0) {

				Evt_SetSkipModeOff();

				cm.fadeinit(1, 120, Color.rgb(0, 0, 0));

				pCurEvtData[1] = 0;
				pCurEvtData[3] = 0;

				Evt_SetEndFlg(0);

			} else {

				if (cm.java_strequals(ss, "END2") == 0) {

					Evt_SetSkipModeOff();

					cm.fadeinit(1, 120, Color.rgb(0, 0, 0));

					pCurEvtData[1] = 0;
					pCurEvtData[3] = 0;

					Evt_SetEndFlg(1);

				} else {

					if (GameWork[0] != 7) {

						for (ivar = 0; ivar != 17; ivar++) {

							if (cm.java_strequals(ss, StartScriptTbl[GameWork[0]][ivar]) == 0) {
								workdata.OnReadFlg(GameWork[0], ivar);
							}
						}
					}

					SaveWorkData();

					SceFileName = ss;

					ClrEvtRes();
					SetEvtRes();

					// Outside step 8, BGM and sprite clearing are put off. Bgm and FadeOut
					// commands check EvtNextFlg, and EvtSetNextFlgChk applies the change later.
					if (gm_stp != 8) {

						EvtNextFlg = 1;
						EvtSPBUFlg = -1;

					} else {

						gm_stp = 10;

						gm_dp[0].m = null;

						GameWork[34] = 1;

						cm.fadeinit(1, 1, Color.rgb(0, 0, 0));

						Evt_SetSkipModeOff();
						ClrBU(1);
						ClrSP(1);

						stopbgm();
					}
				}
			}
		}

		return 0;
	}



	// クエイク開始
	private int EvtCmd_Quake(int psp) {
		GameWork[7] = BaseEvtData[psp + 1] & 0xff;
		GameWork[8] = 0;
		return psp + 2;
	}


	// ここからメッセージ系
	private void SetEvtMsg() {

		cm.msg_ctrl(2);
		cm.msg_ctrl(0);

		cm.msg_wrk[0] = 1;
		cm.msg_wrk[1] = (-1);

		if (workdata.Lang == 1) {

			cm.msg_wrk[10] = 2;
			// Lang 1 uses two lines with a 90 px margin, giving width 1080 - 180 = 900. Otherwise
			// three lines, with margins that centre 16 double-width characters.
			cm.msg_wrk[12] = 180/2;
			cm.msg_wrk[13] = cm.fhT + 590 + cm.fhT / 2;

			cm.msg_wrk[14] = 1080 - cm.msg_wrk[12]*2;
			cm.msg_wrk[15] = cm.fhT*2 + 8 + 4;

			cm.msg_wrk[6] = Color.rgb(255, 255, 255);
			cm.msg_wrk[7] = Color.rgb(0, 0, 0);

			cm.msg_wrk[9] = 34;

		} else {

			cm.msg_wrk[10] = 3;
			cm.msg_wrk[12] = (1080 - cm.fwT*2*16)/2;
			cm.msg_wrk[13] = cm.fhT + 590;
			cm.msg_wrk[14] = 641;
			cm.msg_wrk[15] = cm.fhT*3 + 8 + 4;

			cm.msg_wrk[6] = Color.rgb(255, 255, 255);
			cm.msg_wrk[7] = Color.rgb(0, 0, 0);

			cm.msg_wrk[9] = 34;
		}

		cm.msg_wrk[8] = workdata.MsgSpd;

		cm.msg_flg |= 2;

		cm.msg_ctrl(1);

		cm.txtbuf = SceMsgBuf;

		cm.wordbuf2 = SceMsgBuf;
	}



	// メッセージ状態チェック
	private int ChkEvtMsgEnd() {


		// A msg_wrk[3] of -1 means no message is active, which counts as finished.
		if (cm.msg_wrk[3] != (-1)) {

			Evt_SetEvtMsgSpd();
			if ((cm.msg_flg & 1) == 0) {
				boolean fskip = false;
				// スキップ入力
				if (GameWork[4] != 0) {
					cm.msg_wrk[8] = 0;
					fskip = true;
				}
				// オート入力
				if ((cm.msg_flg & 0xc) != 0) {
					if (GameWork[27] == 1) {
						GameWork[28]++;
						// In auto mode a waiting message advances after 20 checks. EvtCmd_Msg
						// resets the counter for each new message.
						if (GameWork[28] >= 20) {
							fskip = true;
						}
					}
				}
				//メッセージ表示中
				if ((cm.msg_flg & 8) != 0) {

					// Advances when bit 2 is off, when the player asked (GameWork[5] == 1), or
					// when skip or the auto timeout applies. Setting GameWork[5] to 2 marks the
					// request as used.
					if (((cm.msg_flg & 2) == 0) ||
						((cm.msg_flg & 2) != 0) && (GameWork[5] == 1)   ||
						(fskip == true)) {

						cm.msg_ctrl(6);
						GameWork[5] = 2;
					} else {
						GameWork[21] = 0;
					}
					Evt_StopEmoteMouth();
				//ウェイト
				} else if ((cm.msg_flg & 4) != 0) {
					if (((cm.msg_flg & 2) == 0) ||
						((cm.msg_flg & 2) != 0) && (GameWork[5] == 1)   ||
						(fskip == true)) {
						GameWork[5] = 2;
						return 1;
					} else {
						GameWork[21] = 0;
					}
					Evt_StopEmoteMouth();
				//それ以外
				} else {
					if (GameWork[5] == 1) {
						cm.msg_wrk[8] = 0;
						GameWork[5] = 2;
					}
				}
			}
			return 0;
		} else {
			return 1;
		}
	}



	// 口パク
	public void Evt_SetEmoteMouth(String name) {
		int i, npos;
		GameWork[23] = 0;
		for (npos = 0; npos != 4; npos++) {
			// EmoteChrTbl rows are five entries wide and end at a row whose first entry is empty.
			// Entry 2 + Lang holds the name looked for in the speaker string.
			for (i = 0; cm.java_strlength(EmoteChrTbl[i*5 + 0]) != 0; i++) {
				if (cm.java_indexOf(name, EmoteChrTbl[i*5 + 2 + workdata.Lang], 0) != (-1)) {
					// Only a character shown in one of the four slots GameWork[38..41] gets lip
					// sync. Its stored id is the row index + 1.
					if (GameWork[npos + 38] == (i+1)) {
						// 口パク開始
						int fpos = npos;
						int ppos = npos + GameWork[npos+50]*4;
						// Poses are set on the GL thread. The slot and pose index are captured
						// now, but GameWork[fpos+42] is read when the event runs.
						ca.am.glview.queueEvent(new Runnable(){
							@Override
							public void run() {
								NDKLib.SetEmotePlayerPose(ppos, 2 + GameWork[fpos+42]*4, -1000, 0, 0.0f);
							}
						});

						// The slot is stored + 1 so that 0 means no mouth is moving.
						// Evt_StopEmoteMouth relies on this.
						GameWork[23] = npos + 1;
						evtcmd_eflg = 4;
						return;
					}
				}
			}
		}
	}


	public void Evt_StopEmoteMouth() {
		if (GameWork[23] != 0) {
			int fpos = GameWork[23] - 1;
			int ppos = fpos + GameWork[fpos+50]*4;
			ca.am.glview.queueEvent(new Runnable(){
				@Override
				public void run() {
					NDKLib.SetEmotePlayerQueuing(ppos, false);
					NDKLib.SetEmotePlayerPose(ppos, 1 + GameWork[fpos+42]*4, -1000, 0, 0.0f);
					NDKLib.SetEmotePlayerQueuing(ppos, true);
				}
			});
			GameWork[23] = 0;
		}
	}


	private int EvtCmd_Msg(int psp) {

 		int msgno = (BaseEvtData[psp + 1] & 0xff) + (BaseEvtData[psp + 2] & 0xff) * 256;



 		// フェード中・メッセージ表示中なら待つ
		if ((ChkEvtFadeEnd() == 0) || (ChkEvtMsgEnd() == 0)) {
  			return 0;
		}

		GameWork[11] = msgno + 1;

		// メッセージ枠
		cm.msg_flg |= 2;

		cm.msg_ctrl(13);

		cm.msg_wrk[3] = msgno + 1;
		cm.msg_wrk[6] = Color.rgb(248, 248, 248);
		cm.msg_wrk[7] = Color.rgb(4, 4, 4);

		GameWork[9] = 1;

 		cm.msg_wrk[18] = msgno;
 		cm.msg_ctrl(11);

 		// Placeholder names are replaced with the player's first, last or full name. The full
 		// pattern cannot match the shorter ones, so the order does not matter.
 		if (cm.java_strequals(cm.word_str, "\u25B3\u25B3\u25B3\u25B3") == 0) {
 			cm.word_str = workdata.PcFName;
 		}
 		if (cm.java_strequals(cm.word_str, "\u25CB\u25CB\u25CB\u25CB") == 0) {
 			cm.word_str = workdata.PcLName;
 		}
 		if (cm.java_strequals(cm.word_str, "\u25B3\u25B3\u25B3\u25B3\u25CB\u25CB\u25CB\u25CB") == 0) {
 			cm.word_str = workdata.PcFName + workdata.PcLName;
 		}



 		// キャラ名指定
		if (workdata.Lang == 1) {

			gm_dp[6].x = cm.msg_wrk[12];
			gm_dp[6].f = 34;
			gm_dp[6].s = cm.word_str;
		} else {

			gm_dp[6].x = cm.msg_wrk[12] - cm.fwT*2;
			gm_dp[6].y = cm.msgfn[0].y;
			gm_dp[6].f = 36;
			gm_dp[6].s = cm.word_str;
		}



		// 口パク
		if ((GameWork[4] == 0) && (workdata.MsgSpd != 3)) {

			Evt_SetEmoteMouth(cm.word_str);
		}



		// ログセット

		// 名前がスペース以外のときのみ
		if (cm.java_strequals(cm.word_str, "\u3000") != 0) {

			// ログ出力を有効にしている場合
			if (cm.MsgLogFlg != 0) {

				cm.SetMsgLog(cm.word_str);
			}
		}



		Evt_SetEvtMsgSpd();

		cm.txtbuf = SceMsgBuf;

		cm.msg_ctrl(4);
		GameWork[28] = 0;

		if (workdata.Lang == 1) {

			gm_dp[6].y = cm.msgfn[0].y - cm.fhT - 4;
		} else {

			gm_dp[6].y = cm.msgfn[0].y;
		}

		GameWork[3] = 1;
		return psp + 3;
	}



	// キャラ名を表示幅に合わせたものに修正する
	public String Evt_MakeNameTrim(String ss) {

		int ilen;

  		ilen = cm.java_GetStringWidth(ss);

 		// 名前最大幅を超えたら末尾を削って省略記号を付ける
		if (ilen >= 124) {

   			do {

   	   			// java_substring leaves its result in cm.io_str. One character is dropped per pass
   	   			// until the name plus an ellipsis is under 124 wide.
   	   			cm.java_substring(ss, 0, cm.java_strlength(ss) - 1);
  				ss = cm.io_str;

     		} while (cm.java_GetStringWidth(ss + "\u2026") >= 124);

     		ss += "\u2026";
 		}

 		return ss;
	}



	// オート状態によるメッセージ速度設定
	public void Evt_SetEvtMsgSpd() {

		if (GameWork[27] == 1) {	// オートモード
			cm.msg_wrk[8] = 1;
		} else {
			cm.msg_wrk[8] = msgspdtbl[workdata.MsgSpd];
		}
	}



	// メッセージクローズ
	private int EvtCmd_MsgClose(int psp) {
		if (ChkEvtMsgEnd() != 0) {

			// メッセージ枠切り替え
			cm.msg_ctrl(5);
			cm.msg_flg &= (~0x10);
			GameWork[9] = 0;

			cm.SetMsgLog("\n");

			return psp + 1;
		} else {
			return 0;
		}
	}



	// メッセージウェイト
	private int EvtCmd_MsgWait(int psp) {

		if (ChkEvtMsgEnd() != 0) {
			cm.msg_flg &= (~2);
			return psp + 1;
		} else {
			return 0;
		}
	}



	// 選択肢
	private int EvtCmd_Select(int psp) {
  int i, ilen;
  int msgno;

		if ((ChkEvtMsgEnd() == 0) || (GameWork[13] != 0)) {
			return 0;
		}



		// 選択肢文字列クリア
		for (i = 0; i != 4; i++) {

			gm_dp[i+11].s = "";
		}



		// The count byte is at +1 and the first message number at +2..+3. Choices use consecutive
		// message numbers.
		msgno = (BaseEvtData[psp + 2] & 0xff) + (BaseEvtData[psp + 3] & 0xff) * 256;
		ilen = BaseEvtData[psp + 1] & 0xff;



		for (i = 0; i != ilen; ++i) {

			// 選択肢文字列セット

	  		cm.msg_wrk[18] = msgno + i;
	  		cm.msg_ctrl(11);

			gm_dp[i+11].s = cm.word_str;

		}

		GameWork[13] = ilen;
		// Always returns 0, so this command stays current. GameWork[25] keeps its offset so a
		// loaded game can rebuild the choices.
		GameWork[25] = psp;

		SetEvtTouchDef();

		// スキップ解除
		GameWork[21] = 0;

		return 0;
	}



/////////////////////////////////////////////////////////////////////////////////
//
// シナリオコマンド拡張
//
/////////////////////////////////////////////////////////////////////////////////

	// メッセージオフ
	private int EvtCmd_MOF(int psp) {

		GameWork[3] = 0;
		return psp + 1;
	}



	// メッセージオン
	private int EvtCmd_MON(int psp) {

		GameWork[3] = 1;
		return psp + 1;
	}



	// ＢＧＭ設定
	private int EvtCmd_Bgm(int psp) {

		String bgmstr = GetStringData(psp + 1);
		int ilen = cm.java_strlength(bgmstr);
		int i;

		if (ilen != 0) {

			// BGMリスト内の番号を探す
			for (i = 0; (i != 6) && (cm.java_strequals(bgmstr, BgmFileNameTbl[i]) != 0); i++) {
			}
			// BGM再生へ
			if (EvtNextFlg == 0) {
				playbgm(i);
			}
		} else {
			//停止へ
			i = -1;
			if (EvtNextFlg == 0) {
				stopbgm();
			}
		}


		GameWork[12] = i;
		// Length is the opcode, the name and its terminator: ilen + 2.
		return psp + (ilen + 1 + 1);
	}



	// ＢＧＭ設定チェック
	public void EvtSetNextFlgChk() {
		if (EvtNextFlg != 0) {
			playbgm(GameWork[12]);
			if (EvtSPBUFlg == -1) {
				ClrBU(1);
				ClrSP(1);
			}
			EvtNextFlg = 0;
		}
	}


	//画面フェードイン
	private int EvtCmd_FadeIn(int psp) {

		// Waits until GameWork[26] passes 2 before fading in. A fade starts only if none is
		// running and the last one was a fade-out.
		if (GameWork[26] <= 2) {

			GameWork[26]++;
			return 0;

		} else {

			EvtSetNextFlgChk();

			GameWork[26] = 0;

			int no = BaseEvtData[psp + 1] & 0xff;
			int spd = BaseEvtData[psp + 2] & 0xff;

			if ((cm.fadecnt == 0) && (cm.fadetype == 1)) {

				if (no == 0) {
					cm.fadeinit(0, Evt_FadeTbl[spd], Color.rgb(0, 0, 0));
				} else {
					cm.fadeinit(0, Evt_FadeTbl[spd], Color.rgb(255, 255, 255));
				}
			}
			return psp + 3;
		}
	}



	//画面フェードアウト
	private int EvtCmd_FadeOut(int psp) {

		// Right after a script change the fade-out is skipped and EvtNextFlg moves to 2.
		if (EvtNextFlg == 1) {

			EvtNextFlg = 2;
			return psp + 3;

		} else {

			// Takes two calls: the first starts the fade and returns 0, the second advances. It
			// does not wait for the fade to end.
			if (GameWork[26] == 0) {

				GameWork[26] = 1;

				int no = BaseEvtData[psp + 1] & 0xff;
				int spd = BaseEvtData[psp + 2] & 0xff;

				if ((cm.fadecnt == 0) && (cm.fadetype == 0)) {

					if (no == 0) {
						cm.fadeinit(1, Evt_FadeTbl[spd], Color.rgb(0, 0, 0));
					} else {
						cm.fadeinit(1, Evt_FadeTbl[spd], Color.rgb(255, 255, 255));
					}
				}

				GameWork[24] = 1;

				return 0;

			} else {

				GameWork[26] = 0;
				return psp + 3;
			}
		}
	}


	//表示物フェード設定
	public void SetEvtFadeDP(int dp, int spd) {
		gm_dp[dp].setalpha(0);
		gm_dp[dp].alphaadd = EvtFadeDPSpdTbl[spd];
		if (GameWork[4] != 0) {
			gm_dp[dp].alphaadd = 255;
		}
	}


	//背景表示
	private int EvtCmd_BG(int psp) {

		if (GameWork[22] == 1) {
			return 0;
		} else {

			int i1 = BaseEvtData[psp + 1] & 0xff;
			String ss = GetStringData(psp + 2);
			int ilen;

			cm.clrimg(gm_im, 0);
			gm_dp[0].m = null;
			BGFileName = null;

			ilen = cm.java_strlength(ss);

			if (ilen != 0) {

				if (GameWork[27] != 1) {	// オートモードでない

					// When the background unlocks a gallery image, its "B" image is shown with a
					// full-screen touch area (id 4). The command returns 0 until GameWork[22]
					// changes.
					if (
						(Gall_SetGallFlg(GameWork[0], ss) != 0) &&
						(GameWork[22] == 0))
					{

						GameWork[22] = 1;

						cm.touch_list_clr();

						cm.touch_list_set(0, 0, 1080, 720, 4);

						cm.java_strcpy(ss);
						cm.java_strcat("B");
						ss = cm.io_str;

						if ((cm.fadetype == 1) && (cm.fadecnt == 0)) {

							cm.fadeinit(0, Evt_FadeTbl[2], Color.rgb(0, 0, 0));
						}

						GameWork[24] = 1;

						EvtSetNextFlgChk();

						// ギャラリー画像表示処理を行うため、この先の設定はスキップ
					} else {

						SetEvtTouchDef();

						if (GameWork[22] == 2) {

							cm.fadeinit(0, Evt_FadeTbl[2], Color.rgb(0, 0, 0));
						}

						GameWork[22] = 0;
					}
				}

				BGFileName = ss;

				Evt_SetBGFile(ss);

				if (GameWork[22] == 1) {
					// ギャラリー表示中は待つ
					return 0;
				}
			}

			// Length is the opcode, the parameter byte, the name and its terminator: ilen + 3. An
			// empty name leaves the background cleared.
			return psp + (ilen + 1 + 1 + 1);
		}
	}



	// 背景切り替え
	public void Evt_SetBGFile(String ss) {

		cm.java_strcpy(ss);
		cm.java_strcat(".jpg");

		byte[] buf = cm.filebuf[1].UnZipData(cm.io_str);

		cm.getimgmem(gm_im, 0, buf);
		gm_dp[0].m = gm_im[0];
	}
}
