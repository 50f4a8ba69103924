package com.d3p.menyoshi_en;

import android.graphics.Bitmap;

import com.d3p.yuukaku.NDKLib;

public final class agam {
	public static String[] JinIdTbl = new String[]{
			"TKO",
			"TKH",
			"KGR",
			"KAG",
			"IRH",
			"IRH2",
			"HYB",
	};
	// int型変数の配列
	public int[] GameWork;
	// 共通クラス
	public acmn cm;
	public acan ca;

	// 表情テーブル
	public String[] EmoteChrHyojoTbl = {"DFO", "SML", "HAP", "EMB", "SAD", "ANG", "SUP", "GAZ", "KSS", "CON", "SD2",
			"AG2", "TRO", "DP1", "DP2", "APS", "SCL", "SWE", "KSS", ""};

	// 背景・スプライト画像ファイル名
	public String BUFileName;
	public String[] SPFileName;

	// イベントデータ
	private byte[] BaseEvtData;

	// エフェクト待ちカウンタ
	public int evtcmd_eflg;
	public int EvtNextFlg;
	public int EvtSPBUFlg;
	public int EvtSPWCnt;

	// Sprite
	private adrw[] gm_dp;
	private Bitmap[] gm_im;

	public byte[][] PsbBuf;
	private int[] pCurEvtData;

	// ////////////////////////////////////////////////////////////////////////////
	// 背景クリア
	// mode 0=画像のみ 1=+背景のEmote削除
	private void ClrBU(int mode) {
		if (mode != 0) {
			Evt_DelEmotePlayer(0);
		}
		cm.clrimg(gm_im, 1);

		gm_dp[1].m = null;

		BUFileName = null;
	}

	// ////////////////////////////////////////////////////////////////////////////
	// 全スプライトクリア
	// mode 0=画像のみ 1=+スプライトのEmote削除
	private void ClrSP(int mode) {
		if (mode != 0) {
			for (int i = 0; i != 3; i++) {
				Evt_DelEmotePlayer(i + 1);
			}
		}
		for (int i = 0; i != 3; i++) {
			cm.clrimg(gm_im, i + 2);

			gm_dp[i + 2].m = null;

			SPFileName[i] = null;
		}
	}

	// ////////////////////////////////////////////////////////////////////////////
	// 指定ポジションのスプライトクリア
	private void ClrSPPos(int spidx) {
		cm.clrimg(gm_im, spidx + 2);
		gm_dp[spidx + 2].m = null;
		SPFileName[spidx] = null;
	}

	// ////////////////////////////////////////////////////////////////////////////
	// イベントコマンド：背景をフェードさせながら表示する
	private int EvtCmd_BU(int psp) {
		EvtSPBUFlg = 0;
		String ss;
		int fsp;
		int len;

		fsp = BaseEvtData[psp + 1] & 255;

		ss = GetStringData(psp + 2);

		// 全スプライトクリア
		ClrSP(1);

		// 背景クリア
		ClrBU(0);
		len = cm.java_strlength(ss);

		if (len != 0) {
			BUFileName = ss;

			Evt_SetBUFile(ss);

			SetEvtFadeDP(1, fsp);
		} else {
			Evt_DelEmotePlayer(0);
		}
		// エフェクト待ち
		evtcmd_eflg = 4;

		// Skips the opcode, fade byte, string and its terminator, e.g. len 5 moves 8 bytes.
		psp += 1 + len + 2;

		return psp;
	}

	public void Evt_SetBUFile(final String ss) {
		if (Evt_SetEmoteFile(0, ss) != 0) {
			final int ppos = GameWork[50] * 4 + 0;

			// The runnable reads GameWork[42] and [46] when the GL thread runs it, not when it is
			// queued. Pose index is expression*4 + k: the old expression's +3, then the new one's
			// +0 queued, then +1.
			ca.am.glview.queueEvent(new Runnable() {
				@Override
				public void run() {
					if(GameWork[42] != GameWork[46]){
					NDKLib.SetEmotePlayerQueuing(ppos, false);
					NDKLib.SetEmotePlayerPose(ppos, GameWork[42] * 4 + 3,
							0, (int)(250f*cm.smod), 1.2f*cm.smod);
					NDKLib.SetEmotePlayerQueuing(ppos, true);
					NDKLib.SetEmotePlayerPose(ppos, GameWork[46] * 4 + 0,
							0, (int)(250f*cm.smod), 1.2f*cm.smod);
					}
					GameWork[42] = GameWork[46];
					NDKLib.SetEmotePlayerPose(ppos, GameWork[42] * 4 + 1, 0,
							(int)(250f*cm.smod), 1.2f*cm.smod);
				}
			});
		} else {
		int len;
			// ステージ背景
			cm.java_strcpy(ss);
			cm.java_strcat(".png");
			byte[] da = cm.filebuf[1].UnZipData(cm.io_str);
			cm.getimgmem(gm_im, 1, da);

			// Sprite定義
			adrw d = gm_dp[1];
			d.m = gm_im[1];

			len = d.m.getWidth();
			// Centred on a 1080-wide layout, e.g. a width of 720 gives x = 180.
			d.x = (1080 - len) / 2;
		}
	}

	// ////////////////////////////////////////////////////////////////////////////
	// Emote読み込み
	public int Evt_SetEmoteFile(int epos, String ss) {

		int hno, no;

		// チェック
		for (no = 0; ; no++) {
			// EmoteChrTbl rows are 5 entries wide: column 0 is the name looked for in ss, and
			// column 1 is the psb file. A row with an empty name ends the table.
			if (cm.java_strlength(EmoteChrTbl[no * 5 + 0]) == 0) {
				no = -1;
				break;
			}
			if (cm.java_indexOf(ss, EmoteChrTbl[no * 5 + 0], 0) != -1) {
				break;
			}
		}
		// Returning 0 makes the caller fall back to a plain .png image.
		if (no == -1) {
			// キャラ未定義
			Evt_DelEmotePlayer(epos);
			return 0; // 未定義エラー
		}

		// すでに読み込んでいる場合は無視
		if (GameWork[epos + 38] != (no + 1)) {

			System.gc();
			PrintMem();

			// setaes is 0 only for the psb read and back to 1 before any later read.
			cm.filebuf[1].setaes(0);

			String efile = EmoteChrTbl[no * 5 + 1];

			if (epos != 0) {
				efile = efile.replaceAll(".psb", "_sp.psb");
				PsbBuf[epos] = cm.filebuf[1].UnZipData(efile);
			} else {
				PsbBuf[epos] = cm.filebuf[1].UnZipData(efile);
			}

			int fsize = PsbBuf[epos].length;
			cm.filebuf[1].setaes(1);

			int sflg = 0; // 別キャラとの差し替え

			if (GameWork[epos + 38] != 0) {
				int oldno = GameWork[epos + 38] - 1; // 以前のno
				String s1 = EmoteChrTbl[no * 5 + 0];
				String s2 = EmoteChrTbl[oldno * 5 + 0];
				// Characters whose names share the first 7 characters count as the same person.
				// sflg 1 swaps the file at once, sflg 2 keeps the loaded player, and sflg 0 fades
				// the old one out.
				s1 = s1.substring(0, 7);
				s2 = s2.substring(0, 7);
				if (cm.java_strequals(s1, s2) == 0) {
					if (cm.java_strequals(EmoteChrTbl[no * 5 + 1],
							EmoteChrTbl[oldno * 5 + 1]) != 0) {
						// 差し替え
						sflg = 1;
					} else {
						// 同じファイルなので読み込み不要
						sflg = 2;
					}
				}
			}

			if (sflg == 0) {
				Evt_FadeOutEmotePlayer(epos);
			}

			if (sflg != 2) {
				
				final int fsflg = sflg;
				// Each position has two native players, epos and epos + 4. GameWork[epos + 50]
				// picks the live one; flipping it lets the new player load while the old one fades
				// or is released.
				final int ppos2 = epos + GameWork[epos + 50] * 4;
				
				GameWork[epos + 50] ^= 1;
				

				final int ppos = epos + GameWork[epos + 50] * 4;
				

				ca.am.glview.queueEvent(new Runnable() {
					@Override
					public void run() {
						synchronized (this) {

							NDKLib.CreateEmotePlayer(ppos, PsbBuf[epos], fsize);

							NDKLib.SetEmotePlayerQueuing(ppos, true);

							NDKLib.SetEmotePlayerColor(ppos, 0x20202000, 0, 0);

							// While EvtNextFlg is set, the new player is created hidden. Otherwise
							// it goes to 0x808080FF, at once when swapping (old player released)
							// or over 30 for a fresh character.
							if (EvtNextFlg != 0) {
								NDKLib.SetEmotePlayerShow(ppos, false);
							} else {
								if (fsflg != 0) {
									NDKLib.SetEmotePlayerColor(ppos, 0x808080FF, 0, 0);
									NDKLib.SetEmotePlayerShow(ppos2, false);
									NDKLib.ReleaseEmotePlayer(ppos2);
								} else {
									NDKLib.SetEmotePlayerColor(ppos, 0x808080FF, 30, 0);
								}
							}

							// The buffer is dropped on the GL thread, only after CreateEmotePlayer
							// has used it; fsize was captured earlier for that call.
							PsbBuf[epos] = null;
							System.gc();
						}
					}
				});

				// キャラ番号セット
				GameWork[epos + 38] = no + 1;

				// モーションセット
				GameWork[epos + 42] = 0;

				
				// 表情番号セット
				GameWork[epos + 46] = 0;
			}

		}
		

		// 表情番号セット
		for (hno = 0; ; hno++) {
			if (cm.java_strlength(EmoteChrHyojoTbl[hno]) == 0) {
				hno = 0;
				break;
			}
			if (cm.java_indexOf(ss, EmoteChrHyojoTbl[hno], 0) != -1) {
				break;
			}
		}
		GameWork[epos + 46] = hno;		

		return 1;
	}

	/**
	 * -1 fades all four positions 0 to 3.
	 */
	public void Evt_FadeOutEmotePlayer(int epos) {
		if (epos == -1) {
			for (int i = 0; i != 4; i++) {
				Evt_FadeOutEmotePlayer(i);
			}
		} else {
			if (GameWork[epos + 38] != 0) {

				final int ppos = epos + GameWork[epos + 50] * 4;

				ca.am.glview.queueEvent(new Runnable() {
					@Override
					public void run() {
						NDKLib.SetEmotePlayerColor(ppos, 0x80808000, 30, 0);
					}
				});
			}
			// キャラ番号クリア
			GameWork[epos + 38] = 0;
			// モーションリセット
			GameWork[epos + 42] = 0;
			// 表情番号初期化
			GameWork[epos + 46] = 0;
		}
	}

	/**
	 * With -1 the caller's thread sleeps 200 ms between positions.
	 */
	public void Evt_ShowEmotePlayer(int epos, final boolean show) {
		if (epos == -1) {
			for (int i = 0; i != 4; i++) {
				Evt_ShowEmotePlayer(i, show);

				try {
					Thread.sleep(200);
				} catch (Exception e) {}
				
			}
		} else {
			ca.am.glview.queueEvent(new Runnable() {
				@Override
				public void run() {
					synchronized (this) {
						NDKLib.SetEmotePlayerShow(epos, show);
						NDKLib.SetEmotePlayerShow(epos + 4, show);
						if (show) {
							NDKLib.SetEmotePlayerColor(epos + GameWork[epos + 50] * 4, 0x808080FF, 30, 0);
						}
					}
				}
			});
		}
	}

	/**
	 * Releases both buffers of the position and marks it empty, so the next load always creates a
	 * new player.
	 */
	public void Evt_DelEmotePlayer(int pos) {
		if (pos == -1) {
			for (int i = 0; i != 4; i++) {
				Evt_DelEmotePlayer(i);
			}
		} else {
			ca.am.glview.queueEvent(new Runnable() {
				@Override
				public void run() {
					NDKLib.ReleaseEmotePlayer(pos);
					NDKLib.ReleaseEmotePlayer(pos + 4);
					System.gc();
				}
			});
			// キャラ番号クリア
			GameWork[pos + 38] = 0;
			// モーションリセット
			GameWork[pos + 42] = 0;
			// 表情番号初期化
			GameWork[pos + 46] = 0;
		}
	}

	// 1回目は0を返し、待ち後に同じコマンドを再実行させる
	private int EvtCmd_SP(int psp) {
		int nsp = 0;
		EvtSPBUFlg = 0;

		EvtSPWCnt++;

		if (EvtSPWCnt == 1) {
			ClrBU(1);
			ClrSP(0);
			// Players 1 and 3 are deleted but not 2, so the centre character can be reused by the
			// load in pass 2 without a reload.
			Evt_DelEmotePlayer(1);
			Evt_DelEmotePlayer(3);

			evtcmd_eflg = 4;
		} else {
			if (EvtSPWCnt == 2) {
				int fsp = BaseEvtData[psp + 1] & 255;

				psp = SetEvtSP(psp + 2, 1, fsp);
				evtcmd_eflg = 4;
			}
			EvtSPWCnt = 0;
			nsp = psp;
		}
		return nsp;
	}

	private int EvtCmd_SL(int psp) {
		int nsp = 0;

		EvtSPBUFlg = 0;

		EvtSPWCnt++;

		if (EvtSPWCnt == 1) {
			ClrBU(1);
			Evt_DelEmotePlayer(2);
			ClrSPPos(1);
			
			evtcmd_eflg = 4;
		} else {
			if (EvtSPWCnt == 2) {
				int fsp = BaseEvtData[psp + 1] & 255;
				psp = SetEvtSP(psp + 2, 0, fsp);
				
				evtcmd_eflg = 4;
			}
			EvtSPWCnt = 0;
			nsp = psp;
		}

		return nsp;
	}

	private int EvtCmd_SR(int psp) {
		int nsp = 0;

		EvtSPBUFlg = 0;

		EvtSPWCnt++;

		if (EvtSPWCnt == 1) {
			ClrBU(1);
			Evt_DelEmotePlayer(2);
			ClrSPPos(1);
			evtcmd_eflg = 4;
		} else {
			if (EvtSPWCnt == 2) {
				int fsp = BaseEvtData[psp + 1] & 255;
				psp = SetEvtSP(psp + 2, 2, fsp);
				evtcmd_eflg = 4;
			}
			EvtSPWCnt = 0;
			nsp = psp;
		}

		return nsp;
	}

	// ////////////////////////////////////////////////////////////////////////////
	// イベントコマンド：スプライト表示
	private int EvtCmd_SW(int psp) {
		int nsp = 0;

		EvtSPBUFlg = 0;

		EvtSPWCnt++;

		int fsp = BaseEvtData[psp + 1] & 255;


		// SW takes three passes: clear, then the left sprite, then the right sprite. Only the
		// third returns a nonzero offset.
		if (EvtSPWCnt == 1) {
			ClrBU(1);
			
			
			Evt_DelEmotePlayer(2);
			ClrSPPos(1);
			
			evtcmd_eflg = 4;
		} else if (EvtSPWCnt == 2) {
			SetEvtSP(psp + 2, 0, fsp);

			evtcmd_eflg = 4;

		} else {
			String ss = GetStringData(psp);

			int len = cm.java_strlength(ss);

			nsp = SetEvtSP(psp + 1 + len, 2, fsp);

			evtcmd_eflg = 4;

			EvtSPWCnt = 0;
		}
		return nsp;
	}

	private int SetEvtSP(int psp, int no, int fsp) {
		String ss = GetStringData(psp);

		cm.clrimg(gm_im, no + 2);

		gm_dp[no + 2].m = null;
		SPFileName[no] = null;

		int len = cm.java_strlength(ss);

		if (len != 0) {
			SPFileName[no] = ss;
			Evt_SetSPFile(ss, no);

			SetEvtFadeDP(no + 2, fsp);
		} else {
			// Emote削除
			Evt_DelEmotePlayer(no + 1);
		}
		return psp + 1 + len;
	}

	public void Evt_SetSPFile(final String ss, final int no) {
		if (Evt_SetEmoteFile(no + 1, ss) != 0) {

			int x = 0;
			if (no == 0) {
				x = (int) (-260f * cm.smod);
			} else if (no == 1) {
				x = 0;
			} else if (no == 2) {
				x = (int) (260f * cm.smod);
			}

			final int fx = x;
			final int pos = no + 1;

			final int ppos = pos + GameWork[50 + 1 + no] * 4;
			
			

			ca.am.glview.queueEvent(new Runnable() {
				@Override
				public void run() {
					// Same pose sequence as the background, placed at fx: -260, 0 or +260 scaled
					// by smod for positions 0 to 2.
					if(GameWork[pos+42] != GameWork[pos+46]){
					NDKLib.SetEmotePlayerQueuing(ppos, false);
					NDKLib.SetEmotePlayerPose(ppos, GameWork[pos+42] * 4 + 3, fx, (int)(60f*cm.smod), 1.2f*cm.smod);
					NDKLib.SetEmotePlayerQueuing(ppos, true);
					NDKLib.SetEmotePlayerPose(ppos, GameWork[pos+46] * 4 + 0, fx, (int)(60f*cm.smod), 1.2f*cm.smod);
					}
					GameWork[pos+42] = GameWork[pos+46];
					NDKLib.SetEmotePlayerPose(ppos, GameWork[pos+42] * 4 + 1, fx, (int)(60f*cm.smod), 1.2f*cm.smod);
				}
			});
		} else {

			int len;

			// スプライト画像
			cm.java_strcpy(ss);
			cm.java_strcat(".png");
			byte[] da = cm.filebuf[1].UnZipData(cm.io_str);
			cm.getimgmem(gm_im, 2 + no, da);

			// Sprite定義
			adrw d = gm_dp[2 + no];
			d.m = gm_im[2 + no];

			len = d.m.getWidth();
			d.w = d.m.getWidth();
			d.h = d.m.getHeight();
			if (no == 0) {
				d.x = 0;
			} else if (no == 1) {
				d.x = (1080 - len) / 2;
			} else {
				d.x = 1080 -len;
			}
			d.y = 0;
		}
	}

	// XAずつ親密度加算。(XA=signed)
	private int EvtCmd_XABL(int psp) {
		int nsp, len;

		String ss = GetStringData(psp + 1);
		len = cm.java_strlength(ss);

		if (len != 0) {
			int i;
			for (i = 0; i != 7; i++) {
				if (cm.java_strequals(ss, JinIdTbl[i]) == 0) {
					break;
				}
			}
			if (cm.java_strequals(ss, "AZS") == 0) {
				// AZS shares affinity slot 6 with HYB. An unknown name leaves i at 7, so
				// GameWork[62] is used.
				i = 6; // AZSも6番として扱う
			}

			// The amount byte is signed, e.g. 200 becomes -56.
			int xa = BaseEvtData[psp + 1 + len + 1] & 255;
			if (xa >= 128) {
				xa = xa - 256;
			}

			// Affinities live at GameWork[55..61], one per JinIdTbl entry.
			GameWork[55 + i] += xa;
		}

		nsp = psp + 1 + len + 1 + 1;
		return nsp;
	}

	// 親密度が指定値以上ならGo
	private int EvtCmd_GABL(int psp) {
		int nsp = psp, len;

		String ss = GetStringData(psp + 1);
		len = cm.java_strlength(ss);

		if (len != 0) {
			int i;
			for (i = 0; i != 7; i++) {
				if (cm.java_strequals(ss, JinIdTbl[i]) == 0) {
					break;
				}
			}
			if (cm.java_strequals(ss, "AZS") == 0) {
				i = 6; // AZSも6番として扱う
			}

			int v = BaseEvtData[psp + 1 + len + 1] & 255;

			if (GameWork[55 + i] >= v) {
				nsp = psp + 1 + len + 1 + 1;
				// Jump targets are 16-bit little-endian, e.g. bytes 0x34, 0x12 give 0x1234.
				int adr = BaseEvtData[nsp] & 255;
				nsp++;
				adr += (BaseEvtData[nsp] & 255) * 256;
				nsp = adr;
			} else {
				nsp = psp + 1 + len + 1 + 1 + 2;
			}
		}
		return nsp;
	}

	// 親密度比較
	private int EvtCmd_CABL(int psp) {
		int nsp = psp, len, len2;
		String ss = GetStringData(psp + 1);
		len = cm.java_strlength(ss);

		String ss2 = GetStringData(psp + 1 + len + 1);
		len2 = cm.java_strlength(ss2);

		if (len != 0 && len2 != 0) {
			int i;
			for (i = 0; i != 7; i++) {
				if (cm.java_strequals(ss, JinIdTbl[i]) == 0) {
					break;
				}
			}

			int j;
			for (j = 0; j != 7; j++) {
				if (cm.java_strequals(ss2, JinIdTbl[j]) == 0) {
					break;
				}
			}


			if (GameWork[55 + i] >= GameWork[55 + j]) {
				nsp = psp + 1 + len + 1 + len2 + 1 + 1;
				int adr = BaseEvtData[nsp] & 255;
				nsp++;
				adr += (BaseEvtData[nsp] & 255) * 256;
				nsp = adr;
			} else {
				nsp = psp + 1 + len + 1 + 1 + len2 + 1 + 1;
			}
		}
		return nsp;
	}

	// ////////////////////////////////////////////////////////////////////////////
	// 無条件jmp
	private int EvtCmd_Go(int psp) {
		int adr = BaseEvtData[psp + 1] & 255;
		psp++;
		// Reads the two address bytes at psp + 1 and psp + 2.
		adr += (BaseEvtData[psp + 1] & 255) * 256;
		return adr;
	}

	// ////////////////////////////////////////////////////////////////////////////
	// EvtCmd_Clr：何もせず次のコマンドへ
	private int EvtCmd_Clr(int psp) {
		return psp + 1;
	}
	
	private int EvtCmd_GABL2(int psp) {
		int nsp = psp, len;

		String ss = GetStringData(psp + 1);
		len = cm.java_strlength(ss);

		if (len != 0) {
			int i;
			for (i = 0; i != 7; i++) {
				if (cm.java_strequals(ss, JinIdTbl[i]) == 0) {
					break;
				}
			}


			// GABL2 takes a 16-bit threshold, e.g. 0x2C, 0x01 gives 300, where GABL only allows 0
			// to 255.
			int v = (BaseEvtData[psp + 1 + len + 1] & 255)
					+ (BaseEvtData[psp + 1 + len + 1 + 1] & 255) * 256;

			if (GameWork[55 + i] >= v) {
				nsp = psp + 1 + len + 1 + 2;
				int adr = BaseEvtData[nsp] & 255;
				nsp++;
				adr += (BaseEvtData[nsp] & 255) * 256;
				nsp = adr;
			} else {
				nsp = psp + 1 + len + 1 + 2 + 2;
			}
		}
		return nsp;
	}


	// ////////////////////////////////////////////////////////////////////////////
	// イベント
	// ////////////////////////////////////////////////////////////////////////////
	// コマンドチェック
	private void ChkEvtCmd(int pevt[]) {
		pCurEvtData = pevt;

		int cmd;
		int psp = pevt[1];

		// エフェクト処理中でないなら、次のコマンドを実行する(毎フレーム実行）
		if (evtcmd_eflg == 0) {

			// //////////////////////////////
			// 次のコマンドを実行
			for (;;) {
				// コマンド実行
				cmd = BaseEvtData[psp] & 255;
				// Every case must return the next command's offset. Returning 0 leaves pevt[1]
				// unchanged, so the same command runs again on a later call; multi-pass commands
				// rely on this.
				switch (cmd) {
				case 0: // 終了
					psp = EvtCmd_End(psp);
					break;
				case 1: // None
				case 2: // None
				case 3: // None
				case 4: // None
					break;
				case 5: // FadeIn
					psp = EvtCmd_FadeIn(psp);
					break;
				case 6: // FadeOut
					psp = EvtCmd_FadeOut(psp);
					break;
				case 7: // BG
					psp = EvtCmd_BG(psp);
					break;
				case 8: // BU
					psp = EvtCmd_BU(psp);
					break;
				case 9: // SP
					psp = EvtCmd_SP(psp);
					break;

				case 10: // SW
					psp = EvtCmd_SW(psp);
					break;

				case 11: // SL
					psp = EvtCmd_SL(psp);
					break;

				case 12: // SR
					psp = EvtCmd_SR(psp);
					break;

				case 13: // Event Next
					psp = EvtCmd_Next(psp);
					break;
				case 14: // BGM
					psp = EvtCmd_Bgm(psp);
					break;
				case 15: // Msg
					psp = EvtCmd_Msg(psp);
					break;
				case 16: // Msg Close
					psp = EvtCmd_MsgClose(psp);
					break;
				case 17: // Wait
					psp = EvtCmd_Wait(psp);
					break;
				case 18: // Quake
					psp = EvtCmd_Quake(psp);
					break;
				case 19: // XABL
					psp = EvtCmd_XABL(psp);
					break;
				case 20: // GABL
					psp = EvtCmd_GABL(psp);
					break;
				case 21: // CABL
					psp = EvtCmd_CABL(psp);
					break;
				case 22: // GO
					psp = EvtCmd_Go(psp);
					break;
				case 23: // Select
					psp = EvtCmd_Select(psp);
					break;
				
				case 24: // EvtCmd_MON
					psp = EvtCmd_MON(psp);
					break;
				case 25: // EvtCmd_MOF
					psp = EvtCmd_MOF(psp);
					break;
				case 26: // EvtCmd_Clr
					psp = EvtCmd_Clr(psp);
					break;
				case 32: // 好感度判定jmp
					psp = EvtCmd_GABL2(psp);
					break;
				default:
					psp = 0;
				}
				// エラーチェック
				if (psp == 0) {
					return;
				}
				pevt[1] = psp;

				// エフェクト処理中ならループ抜け
				if (evtcmd_eflg != 0) {
					break;
				}
			}
			// //////////////////////////////
		}
		// エフェクト処理中
		else {
			// Each later call only counts down, so evtcmd_eflg = 4 holds the script for four calls
			// before the next command runs.
			evtcmd_eflg--;
		}
	}
}
