/*
 * Runs two full-screen steps, the in-game menu (GMMenu_Main) and the settings screen (Conf_Main),
 * plus the touch handling for event playback (ChkEvt). The caller invokes each step once per
 * frame. The step reads stp (0 loads, 1 takes input, 2 waits for the fade and then frees
 * resources, 3 and 4 wait on dialogs) and returns 0 to stay or the next job number to leave. State
 * passes between frames through stp, the wrk scratch array and the shared GameWork flags. Settings
 * changes are written into workdata and saved.
 */
package com.d3p.menyoshi_en_appmart;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LightingColorFilter;

public final class agam
{
	/**
	 * Ability divisor for each character number 0 to 5; GM_MakeABLStr divides the stored value by
	 * the entry to get a percentage.
	 */
	public static int[] ChrABLTbl = { 52, 54, 52, 52, 56, 120 };

	public cworkdata workdata;

	/**
	 * Only index 2 is read here, as the 15-frame fade length when event touch id 4 is tapped.
	 */
	public int[] Evt_FadeTbl = { 120, 30, 15, 2 };
	/**
	 * Touch id i maps to dp[GMMenu_TouchTbl[i]]; the highlight switch in GMMenu_Main repeats this
	 * mapping and must be kept in step with it.
	 */
	public int[] GMMenu_TouchTbl = { 1, 2, 3, 5, 4, 6 };
	public int[] Conf_TouchTbl = { 9, 18 };

	/**
	 * Step counter for GMMenu_Main and Conf_Main; each reads it once on entry, so a change takes
	 * effect on the next frame.
	 */
	public int stp;
	public int gm_stp;
	public int job;
	public int SaveFlg;
	public int SelChr;
	private int imcnt;
	private Bitmap[] im;
	private int dpcnt;
	private adrw[] dp;
	private adrw[] gm_dp;

	public acan ca;
	public acmn cm;

	public int[] GameWork;
	private int[] EvtData;

	private int[] wrk;

	private byte[] BaseEvtData;
	private int[] pCurEvtData;
	/**
	 * Each channel is multiplied by the first colour over 255 and then the second colour is added,
	 * so highlighted buttons keep half their red, lose their green and get a fixed blue of 128.
	 */
	LightingColorFilter BtnColFill = new LightingColorFilter(Color.rgb(128, 0, 0), Color.rgb(0, 0, 128));

	/**
	 * Conf_Main returns to retjob[23] when it closes.
	 */
	public int[] retjob;

	// bit helpers: flag number nof counts bits from data[offset] onward, 32 per int
	private void WorkBitOn(int[] data, int offset, int nof) {

		// Example: nof 37 with offset 10 addresses data[11], bit 5.
		int no = nof / 32;
		int bp = nof % 32;
		data[(no + offset)] = (data[(no + offset)] | (1 << bp));
	}

	private void WorkBitOff(int[] data, int offset, int nof) {

		int no = nof / 32;
		int bp = nof % 32;
		data[(no + offset)] = (data[(no + offset)] & ~(1 << bp));
	}

	private int WorkBitChk(int[] data, int offset, int nof) {

		int no = nof / 32;
		int bp = nof % 32;
		// Returns the masked bit rather than 0 or 1, and it is negative for bit 31, so callers
		// must test against zero.
		int bit = (data[(no + offset)] & (1 << bp));
		return bit;
	}

	private void ChkEvt() {
		int tsf = 0;
		boolean sl;

		// touch_id_inf 1 records the id under the finger, 2 clears it, and 3 marks a release (tap)
		// on the recorded id.
		if (cm.touch_id_inf == 1) {
			GameWork[10] = cm.touch_id_sel;
		} else if (cm.touch_id_inf == 2) {
			GameWork[10] = -1;
		} else if (cm.touch_id_inf == 3) {
			tsf = 1;
		}

		// While GameWork[6] is set, any touch on the whole 1080x720 screen only clears it, and no
		// other input is handled in that frame.
		if (GameWork[6] != 0) {
			if (cm.touch_area_chk(4, 0, 0, 1080, 720) != 0) {
				play_sysse(0);

				GameWork[6] = 0;
				GameWork[5] = 0;
				GameWork[10] = -1;
			}

		} else {
			// Any touch leaves skip mode, except while choices are shown or GameWork[22] is
			// nonzero.
			if (GameWork[4] != 0) {
				if (GameWork[13] == 0) {
					if (GameWork[22] == 0) {
						if (cm.touch_area_chk(4, 0, 0, 1080, 720) != 0) {
							play_sysse(0);

							Evt_SetSkipModeOff();
							GameWork[10] = -1;
						}
					}
				}
			}

			// GameWork[5] counts up to 2 while id 5 stays held; releasing or moving off id 5
			// resets it to 0.
			if (GameWork[10] == 5) {
				sl = (tsf == 0);

				if (sl) {
					if (GameWork[5] == 0) {
						GameWork[5] = 1;
					} else if (GameWork[5] == 1) {
						GameWork[5] = 2;
					}
				} else {
					GameWork[10] = -1;
					GameWork[5] = 0;
				}
			} else {
				GameWork[5] = 0;
			}

			if (tsf != 0) {
				// Ids 0 to 2 act only when no event command is running (GameWork[21]) and skip
				// mode is off; if those fail, the id stays and the later checks for 4 and 7 do not
				// match it.
				if (GameWork[10] == 0) {
					sl = (GameWork[21] == 0);

					if (sl) {
						sl = (GameWork[4] == 0);
					}

					if (sl) {
						play_sysse(0);

						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
						GameWork[10] = -1;
						gm_stp = 4;
						return;
					}
				} else if (GameWork[10] == 1) {
					sl = (GameWork[21] == 0);

					if (sl) {
						sl = (GameWork[4] == 0);
					}

					if (sl) {
						play_sysse(0);

						GameWork[6] = 1;
						GameWork[10] = -1;
						return;
					}
				} else if (GameWork[10] == 2) {
					sl = (GameWork[21] == 0);

					if (sl) {
						sl = (GameWork[4] == 0);
					}

					if (sl) {
						play_sysse(0);

						GM_SetLogMsg();
						gm_stp = 2;
						GameWork[10] = -1;
						return;
					}
				} else {
					if (GameWork[10] == 3) {
						sl = (GameWork[4] == 0);

						if (sl) {
							play_sysse(0);

							Evt_SetSkipModeOn();
							GameWork[10] = -1;
						}
					}
				}

				// Starts a fade-out and sets GameWork[24], so the later branch returns every frame
				// until ChkEvtFadeEnd reports the fade done.
				if (GameWork[10] == 4) {
					play_sysse(0);

					GameWork[22] = 2;
					GameWork[10] = -1;
					cm.fadeinit(1, Evt_FadeTbl[2], Color.rgb(0, 0, 0));
					GameWork[24] = 1;
					return;
				} else {
					if (GameWork[10] == 7) {
						play_sysse(0);

						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
						pCurEvtData[1] = 0;
						pCurEvtData[3] = 0;
						gm_stp = 7;
						GameWork[10] = -1;
					}
				}
			}

			// GameWork[13] holds the number of choices; choice i has touch id 10+i and is drawn by
			// gm_dp[7+i].
			if (GameWork[13] != 0) {
				// choice buttons: touch ids 10.. map to gm_dp[7..]
				for (int ii = 0; ii != GameWork[13]; ii++) {
					if (GameWork[10] - 10 == ii) {
						gm_dp[ii + 7].setcolorfill(BtnColFill);
					} else {
						gm_dp[ii + 7].setcolorfill(null);
					}
				}

				if (tsf != 0) {
					// Only choice indexes 0 to 3 are accepted.
					sl = (GameWork[10] - 10 >= 0);
					if (sl) {
						sl = (GameWork[10] - 10 < 4);
					}
				} else {
					sl = false;
				}

				if (sl) {
					play_sysse(0);
					GameWork[13] = 0;
					// jump to the 16-bit little-endian target of the chosen entry
					EvtData[1] = (BaseEvtData[EvtData[1] + ((GameWork[10] - 10) * 2) + 4] & 0xFF)
							+ ((BaseEvtData[(EvtData[1] + ((GameWork[10] - 10) * 2) + 4) + 1] & 0xFF) << 8);
					// Example: with EvtData[1] at 100 and choice 1, bytes 106 and 107 are read, so
					// 0x34 then 0x12 give 0x1234.
					SetEvtTouchDef();
				}
			} else {
				if (GameWork[24] != 0) {

					if (ChkEvtFadeEnd() == 0) {
						return;
					}

					GameWork[24] = 0;
				}

				// A zero position means no script is loaded; bit 0 of EvtData[0] holds back the
				// command.
				if (EvtData[1] != 0) {
					if ((EvtData[0] & 1) == 0) {
						GameWork[21] = 1;
						ChkEvtCmd(EvtData);
					}
				}
			}
		}
	}

	public void Conf_SetMsgWindAlpha() {
		// Converts the 0 to 255 alpha to a percentage; for example 128 becomes 12800/255, which is
		// 50.
		cm.java_int2str((workdata.MsgWindAlpha * 100) / 255);
		cm.java_strcat("%");
		dp[25].s = cm.io_str;
		dp[23].c = Color.argb(workdata.MsgWindAlpha, 0, 0, 0);
	}

	public void Evt_SetSkipModeOn() {
		GameWork[4] = 1;
	}

	public void Evt_SetSkipModeOff() {
		GameWork[4] = 0;
	}

	public void GMMenu_SetTouch() {
		cm.touch_list_clr();
		for (int ii = 0; ii != GMMenu_TouchTbl.length; ii++) {
			adrw btn = dp[GMMenu_TouchTbl[ii]];
			// Each rectangle is registered with its table index as the touch id. wrk must already
			// be allocated, because the selection is reset to -1.
			cm.touch_list_set(btn.x, btn.y, btn.w, btn.h, ii);
		}
		wrk[0] = -1;
	}

	public int GMMenu_Main() {
		int proc = stp;
		int tsf;

		if (proc == 0) {
			// Eleven images go into a 16-slot array; each GMMenu_adrw_Tbl row gives the image
			// index followed by six draw parameters.
			imcnt = 16;
			im = new Bitmap[imcnt];
			cm.getimg(im, 0, 14, 0);
			cm.getimg(im, 1, 16, 0);
			cm.getimg(im, 2, 17, 0);
			cm.getimg(im, 3, 18, 0);
			cm.getimg(im, 4, 15, 0);
			cm.getimg(im, 5, 19, 0);
			cm.getimg(im, 6, 20, 0);
			cm.getimg(im, 7, 77, 0);
			cm.getimg(im, 8, 89, 0);
			cm.getimg(im, 9, 90, 0);
			cm.getimg(im, 10, 91, 0);

			dpcnt = 20;
			dp = new adrw[dpcnt];
			for (int ii = 0; ii != GMMenu_adrw_Tbl.length; ii++) {
				int[] dd = GMMenu_adrw_Tbl[ii];
				dp[ii] = new adrw(im[dd[0]], dd[1], dd[2], dd[3], dd[4], dd[5], dd[6], 0, 0);
			}

			// Character 6 has no ability panel. For the others, the percentage text is placed 140
			// pixels right of dp[7] and centred in an 80-pixel band.
			if (SelChr != 6) {
				GM_MakeABLStr(SelChr, GameWork[SelChr + 55]);
				dp[15] = new adrw(cm.io_str, dp[7].x + 140, dp[7].y + (80 - cm.fhT2) / 2 - cm.faT2,
						Color.rgb(255, 255, 255), Color.rgb(0, 0, 0), 4);
				dp[15].f = 18;

				if (workdata.ChkEndFlg(SelChr, 0) != 0) {
					dp[8].m = im[9];
				}
				if (workdata.ChkEndFlg(SelChr, 1) != 0) {
					dp[9].m = im[10];
				}
			}

			// Allocated before GMMenu_SetTouch, which writes wrk[0].
			wrk = new int[16];
			GMMenu_SetTouch();
			cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
			stp = 1;
		}

		if (proc == 1) {
			if (cm.backkey != 0) {
				play_sysse(1);
				cm.backkey = 0;
				cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
				wrk[1] = 20;
				stp = 2;
			} else {
				tsf = 0;

				if (cm.touch_id_inf == 1) {
					wrk[0] = cm.touch_id_sel;
				} else if (cm.touch_id_inf == 2) {
					wrk[0] = -1;
				} else if (cm.touch_id_inf == 3) {
					tsf = 1;
				}

				// highlight the touched menu button
				for (int ii = 0; ii != GMMenu_TouchTbl.length; ii++) {
					adrw btn = null;

					switch (ii) {
					case 0:
						btn = dp[1];
						break;
					case 1:
						btn = dp[2];
						break;
					case 2:
						btn = dp[3];
						break;
					case 3:
						btn = dp[5];
						break;
					case 4:
						btn = dp[4];
						break;
					case 5:
						btn = dp[6];
						break;
					}

					if (btn != null) {
						if (ii == wrk[0]) {
							btn.setcolorfill(BtnColFill);
						} else {
							btn.setcolorfill(null);
						}
					}
				}

				// Actions run only on a tap release. Id 3 behaves like the back key, ids 4 and 5
				// both go to job 28 with SaveFlg 1 or 0, and id 2 asks for confirmation first.
				if (tsf != 0 && wrk[0] != -1) {
					if (wrk[0] == 1) {
						play_sysse(0);

						GM_SetLogMsg();
						stp = 3;
					}
					if (wrk[0] == 0) {
						play_sysse(0);

						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
						wrk[1] = 23;
						stp = 2;
					}
					if (wrk[0] == 2) {
						play_sysse(0);

						cm.showseldialog(cm.st[59], cm.st[86]);
						stp = 4;
					}
					if (wrk[0] == 3) {
						play_sysse(1);

						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
						wrk[1] = 20;
						stp = 2;
					}
					if (wrk[0] == 4) {
						play_sysse(0);

						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
						SaveFlg = 1;
						wrk[1] = 28;
						stp = 2;
					}
					if (wrk[0] == 5) {
						play_sysse(0);

						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
						SaveFlg = 0;
						wrk[1] = 28;
						stp = 2;
					}
					wrk[0] = -1;
				}
			}
		}

		// Once the fade ends, wrk[1] is read before freejob and then returned as the next job.
		if (proc == 2 && cm.fadecnt == 0) {
			int next = wrk[1];
			freejob();
			return next;
		}

		if (proc == 4) {
			// Confirmation accepted: fade out to job 29 and stop the music; a cancel goes back to
			// input.
			if (cm.dialogok == 1) {
				cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
				wrk[1] = 29;
				stp = 2;
				stopbgm();
			}
			if (cm.dialogok == 2) {
				stp = 1;
			}
		}

		if (proc == 3 && cm.dialogok == 1) {
			stp = 1;
		}

		// The dp check covers frames where resources have been freed. dp[6] is drawn before dp[5],
		// and GameWork[27] equal to 5 hides the character panel.
		if (dp != null) {
			cm.dl_set(dp[0]);
			cm.dl_set(dp[1]);
			cm.dl_set(dp[2]);
			cm.dl_set(dp[3]);
			cm.dl_set(dp[4]);
			cm.dl_set(dp[6]);
			cm.dl_set(dp[5]);

			if (GameWork[27] == 5) {
				return 0;
			}

			if (SelChr != 6) {
				cm.dl_set(dp[7]);
				cm.dl_set(dp[8]);
				cm.dl_set(dp[9]);
				cm.dl_set(dp[15]);
			}
		}
		return 0;
	}

	public void GM_SetLogMsg() {
		cm.java_strcpy(cm.MsgLogBuf);
		// Four newlines follow the log text before it is shown in the scroll view titled st[55].
		cm.java_strcat("\n\n\n\n");
		cm.showscrolltext(cm.st[55], cm.io_str, 1, 2);
	}

	public void GM_MakeABLStr(int chrno, int val) {
		// The result is left in cm.io_str; for example, character 0 with value 26 gives 2600/52,
		// which is 50, then "%".
		cm.java_strcpy(cm.st[83]);
		cm.java_int2cat((val * 100) / ChrABLTbl[chrno]);
		cm.java_strcat("%");
	}

	public void Conf_SetTouch() {
		cm.touch_list_clr();
		for (int ii = 0; ii != Conf_TouchTbl.length; ii++) {
			adrw btn = dp[Conf_TouchTbl[ii]];
			cm.touch_list_set(btn.x, btn.y, btn.w, btn.h, ii);
		}
		wrk[0] = -1;
	}

	public int Conf_Main() {
		int proc = stp;
		int tsf;

		if (proc == 0) {
			Conf_LoadImg();
			Conf_SetTouch();
			cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
			stp = 1;
		} else if (proc == 1) {
			if (cm.backkey != 0) {
				play_sysse(1);
				cm.backkey = 0;
				cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
				wrk[1] = retjob[23];
				stp = 2;
			} else {
				int bo = workdata.BgmOff;
				int so = workdata.MsgSpd;
				int lan = workdata.Lang;
				int w = dp[2].w;
				int h = dp[2].h;
				int x;
				int y;

				// option buttons all share the size of dp[2]
				if (cm.touch_area_chk(1, dp[2].x, dp[2].y, w, h) != 0) {
					bo = 0;
				}
				if (cm.touch_area_chk(1, dp[3].x, dp[3].y, w, h) != 0) {
					bo = 1;
				}
				if (cm.touch_area_chk(1, dp[5].x, dp[5].y, w, h) != 0) {
					so = 0;
				}
				if (cm.touch_area_chk(1, dp[6].x, dp[6].y, w, h) != 0) {
					so = 1;
				}
				if (cm.touch_area_chk(1, dp[7].x, dp[7].y, w, h) != 0) {
					so = 2;
				}
				if (cm.touch_area_chk(1, dp[8].x, dp[8].y, w, h) != 0) {
					so = 3;
				}
				if (cm.touch_area_chk(1, dp[11].x, dp[11].y, w, h) != 0) {
					lan = 0;
				}
				if (cm.touch_area_chk(1, dp[12].x, dp[12].y, w, h) != 0) {
					lan = 1;
				}
				if (cm.touch_area_chk(1, dp[13].x, dp[13].y, w, h) != 0) {
					lan = 2;
				}

				// The selected button of each group gets v 0 and the others get v equal to their
				// own height.
				if (bo == 0) {
					dp[2].v = 0;
					dp[3].v = dp[3].h;
				} else {
					dp[3].v = 0;
					dp[2].v = dp[2].h;
				}
				for (int ii = 0; ii != 4; ii++) {
					dp[ii + 5].v = dp[ii + 5].h;
				}
				for (int ii = 0; ii != 3; ii++) {
					dp[ii + 11].v = dp[ii + 11].h;
				}
				dp[so + 5].v = 0;
				dp[lan + 11].v = 0;

				// Later checks overwrite chg, so when several settings change in one frame, only
				// the follow-up for the last one runs, though all are saved.
				int chg = 0;
				if (workdata.BgmOff != bo) {
					workdata.BgmOff = bo;
					chg = 1;
				}
				if (workdata.MsgSpd != so) {
					workdata.MsgSpd = so;
					chg = 2;
				}
				if (workdata.Lang != lan) {
					workdata.Lang = lan;
					chg = 3;
				}

				// message window alpha slider (dp[15] bar, dp[16] knob)
				x = dp[15].x - 20;
				y = dp[15].y - 10;
				w = dp[15].w + 40;
				h = dp[15].h + 20;
				if (cm.touch_area_chk(7, x, y, w, h) != 0) {
					x = cm.touchx;
					if (x < dp[15].x) {
						x = dp[15].x;
					}
					if (x > dp[15].x + dp[15].w - dp[16].w) {
						x = dp[15].x + dp[15].w - dp[16].w;
					}
					dp[16].x = x;
					// The knob is clamped to the bar's travel before scaling. For example, a
					// 400-wide bar and 40-wide knob give 360 of travel, and 180 pixels in gives
					// 180*255/360, which is 127.
					workdata.MsgWindAlpha = (x - dp[15].x) * 255 / (dp[15].w - dp[16].w);
					Conf_SetMsgWindAlpha();
					// The alpha is not saved on every drag frame; wrk[2] defers the save until the
					// screen closes.
					wrk[2] = 1;
				}

				if (chg != 0) {
					play_sysse(0);
					SaveWorkData();

					if (chg == 1) {
						if (workdata.BgmOff != 0) {
							stopbgm();
						} else {
							playbgm(cm.bgmno);
						}
					}

					// A language change reloads fonts, words, resources and event text, then frees
					// and reloads this screen's images; wrk[3] defers the topic, event-mode and
					// banner updates until exit.
					if (chg == 3) {
						cm.font_init(workdata.Lang);
						cm.word_decode(workdata.Lang);
						cm.SetResFile(workdata.Lang);
						SetLangEvtMsg();
						ResetEvtMsgCmd();
						freejob();
						Conf_LoadImg();
						wrk[3] = 1;
						Conf_SetTouch();
					}
				}

				tsf = 0;

				if (cm.touch_id_inf == 1) {
					wrk[0] = cm.touch_id_sel;
				} else if (cm.touch_id_inf == 2) {
					wrk[0] = -1;
				} else if (cm.touch_id_inf == 3) {
					tsf = 1;
				}

				for (int ii = 0; ii != Conf_TouchTbl.length; ii++) {
					adrw btn = null;

					if (ii == 0) {
						btn = dp[9];
					} else if (ii == 1) {
						btn = dp[18];
					}

					if (btn != null) {
						if (ii == wrk[0]) {
							btn.setcolorfill(BtnColFill);
						} else {
							btn.setcolorfill(null);
						}
					}
				}

				if (tsf != 0 && wrk[0] != -1) {
					if (wrk[0] == 0) {
						play_sysse(1);

						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
						wrk[1] = retjob[23];
						stp = 2;
					}
					if (wrk[0] == 1) {
						play_sysse(0);

						cm.showseldialog(cm.st[59], cm.st[87]);
						stp = 3;
					}
					wrk[0] = -1;
				}
			}
		} else if (proc == 2) {
			if (cm.fadecnt == 0) {
				if (wrk[2] != 0) {
					SaveWorkData();
				}
				if (wrk[3] != 0) {
					ca.am.SetTopic(workdata.Lang);
					ChgEvtModeLang();
					Main_ClrBanner();
				}

				int next = wrk[1];
				freejob();
				// Job 24 is returned without being stored in job.
				if (next != 24) {
					job = next;
				}
				return next;
			}
		} else if (proc == 3) {
			// reset all settings to their defaults
			if (cm.dialogok == 1) {
				// Defaults are written and saved; the knob is then placed by the inverse formula,
				// so 128 on 360 of travel gives x offset 180.
				workdata.MsgWindAlpha = 128;
				workdata.BgmOff = 0;
				workdata.MsgSpd = 1;
				workdata.Lang = 1;
				SaveWorkData();

				dp[16].x = dp[15].x + workdata.MsgWindAlpha * (dp[15].w - dp[16].w) / 255;
				Conf_SetMsgWindAlpha();
				// Music always restarts here because BgmOff was just set to 0.
				playbgm(cm.bgmno);

				cm.font_init(workdata.Lang);
				cm.word_decode(workdata.Lang);
				cm.SetResFile(workdata.Lang);
				SetLangEvtMsg();
				ResetEvtMsgCmd();
				freejob();
				Conf_LoadImg();
				wrk[3] = 1;
				Conf_SetTouch();
				stp = 1;
			}
			if (cm.dialogok == 2) {
				stp = 1;
			}
		}

		// Button states are recomputed from workdata every frame, so the state after a reset or a
		// reload shows even when the input branch did not run.
		if (dp != null) {
			int bo = workdata.BgmOff;
			int so = workdata.MsgSpd;
			int lan = workdata.Lang;

			if (bo == 0) {
				dp[2].v = 0;
				dp[3].v = dp[3].h;
			} else {
				dp[3].v = 0;
				dp[2].v = dp[2].h;
			}
			for (int ii = 0; ii != 4; ii++) {
				dp[ii + 5].v = dp[ii + 5].h;
			}
			for (int ii = 0; ii != 3; ii++) {
				dp[ii + 11].v = dp[ii + 11].h;
			}
			dp[so + 5].v = 0;
			dp[lan + 11].v = 0;

			cm.dl_set(dp[0]);
			cm.dl_set(dp[14]);
			cm.dl_set(dp[15]);
			cm.dl_set(dp[16]);
			cm.dl_set(dp[17]);
			cm.dl_set(dp[23]);
			cm.dl_set(dp[25]);
			cm.dl_set(dp[1]);
			cm.dl_set(dp[2]);
			cm.dl_set(dp[3]);
			cm.dl_set(dp[4]);
			cm.dl_set(dp[5]);
			cm.dl_set(dp[6]);
			cm.dl_set(dp[7]);
			cm.dl_set(dp[8]);
			cm.dl_set(dp[10]);
			cm.dl_set(dp[11]);
			cm.dl_set(dp[12]);
			cm.dl_set(dp[13]);
			cm.dl_set(dp[9]);
			cm.dl_set(dp[18]);
		}
		return 0;
	}
}
