/*
 * Runs per-frame screen logic for in-game event touch handling, a game menu and a settings screen,
 * each as a step machine keyed by stp. ChkEvt turns cm's touch state into button decisions stored
 * in GameWork, then advances event commands read from BaseEvtData. GMMenu_Main and Conf_Main share
 * one pattern: step 0 loads images into dp and registers touch areas, step 1 handles input, and
 * step 2 waits for the fade to reach zero, calls freejob and returns the next job number held in
 * wrk[1]. After the switch, each call queues the dp entries for drawing when dp is set.
 */
package com.d3p.menyoshi_en_amazon;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LightingColorFilter;

//ゲーム本体
public final class agam
{
	//ゲームステップ
	public int stp;

	public acan ca;
	public acmn cm;
	//リソース
	private Bitmap[] im;
	private adrw[] dp;
	/**
	 * Sizes used when GMMenu_Main step 0 allocates the image and draw arrays (16 and 20).
	 */
	private int imcnt;
	private int dpcnt;
	//イベント中のボタン表示
	private adrw[] gm_dp;
	//イベントの基本データ
	private byte[] BaseEvtData;
	/**
	 * EvtData[1] is a byte offset into BaseEvtData for the current event position, where 0 means
	 * no event; bit 0 of EvtData[0] stops commands from running.
	 */
	private int[] EvtData;
	private int[] pCurEvtData;
	//ワーク
	private int[] wrk;
	// 画像ボタンの反応するカラーイメージ
	LightingColorFilter BtnColFill = new LightingColorFilter ( 0xff800000, 0xff000080 );

	//イベントに関するワークエリア
	public int[] GameWork;
	// フェード速度の設定値
	public int[] Evt_FadeTbl = { 120, 30, 15, 2 };

	//変数
	public int job;
	/**
	 * Conf_Main returns retjob[23] when leaving by the back key or the back button.
	 */
	public int[] retjob;
	public int SelChr;
	public int gm_stp;
	/**
	 * Set to 1 or 0 just before GMMenu_Main returns 28, depending on which of the two buttons was
	 * chosen.
	 */
	public int SaveFlg;
	public cworkdata workdata;
	// キャラごとの能力値の基準値（％表示用）
	public static int[] ChrABLTbl = { 52,54,52,52,56,120 };

	//画面タッチの毎チェック
	private void ChkEvt() {
		// A touch_id_inf of 1 records the touched id in GameWork[10], 2 clears it to -1, and 3
		// marks a decision on the recorded id.
		int ok = 0;
		if ( cm.touch_id_inf == 1 ) {
			GameWork[10] = cm.touch_id_sel;
		} else
		if ( cm.touch_id_inf == 2 ) {
			GameWork[10] = -1;
		} else
		if ( cm.touch_id_inf == 3 ) {
			ok = 1;
		}
		// While GameWork[6] is set by button 1, a touch anywhere on the 1080x720 screen clears it
		// and the button state, and nothing else runs in this call.
		if ( GameWork[6] != 0 ) {
			if ( cm.touch_area_chk(4,0,0,1080,720) != 0 ) {
				play_sysse(0);
				GameWork[6] = 0;
				GameWork[5] = 0;
				GameWork[10] = -1;
			}
		} else {
			//スキップモード中のタッチで解除
			if ( GameWork[4] != 0 && GameWork[13] == 0 && GameWork[22] == 0 ) {
				if ( cm.touch_area_chk(4,0,0,1080,720) != 0 ) {
					play_sysse(0);
					Evt_SetSkipModeOff();
					GameWork[10] = -1;
				}
			}
			// Holding button 5 moves GameWork[5] from 0 to 1 and then keeps it at 2; a decision or
			// any other button resets it to 0.
			if ( GameWork[10] == 5 ) {
				if ( ok == 0 ) {
					if ( GameWork[5] == 0 ) {
						GameWork[5] = 1;
					} else if ( GameWork[5] == 1 ) {
						GameWork[5] = 2;
					}
				} else {
					GameWork[10] = -1;
					GameWork[5] = 0;
				}
			} else {
				GameWork[5] = 0;
			}
			//ボタン決定時の処理
			if ( ok != 0 ) {
				// Buttons 0 to 2 are ignored while an event runs (GameWork[21]) or skip mode is
				// on; each returns at once, so only one decision is handled per call.
				if ( GameWork[10] == 0 && GameWork[21] == 0 && GameWork[4] == 0 ) {
					play_sysse(0);
					cm.fadeinit(1,15,Color.rgb(0,0,0));
					GameWork[10] = -1;
					gm_stp = 4;
					return;
				}
				if ( GameWork[10] == 1 && GameWork[21] == 0 && GameWork[4] == 0 ) {
					play_sysse(0);
					GameWork[6] = 1;
					GameWork[10] = -1;
					return;
				}
				if ( GameWork[10] == 2 && GameWork[21] == 0 && GameWork[4] == 0 ) {
					play_sysse(0);
					GM_SetLogMsg();
					gm_stp = 2;
					GameWork[10] = -1;
					return;
				}
				// Button 3 does not return, so the choice and event handling below still run in
				// the same call.
				if ( GameWork[10] == 3 && GameWork[4] == 0 ) {
					play_sysse(0);
					Evt_SetSkipModeOn();
					GameWork[10] = -1;
				}
				if ( GameWork[10] == 4 ) {
					play_sysse(0);
					GameWork[22] = 2;
					GameWork[10] = -1;
					// Button 4 fades with Evt_FadeTbl[2] (15) and sets GameWork[24], so later
					// calls wait at the fade check below before events resume.
					cm.fadeinit(1,Evt_FadeTbl[2],Color.rgb(0,0,0));
					GameWork[24] = 1;
					return;
				}
				if ( GameWork[10] == 7 ) {
					play_sysse(0);
					cm.fadeinit(1,15,Color.rgb(0,0,0));
					pCurEvtData[1] = 0;
					pCurEvtData[3] = 0;
					gm_stp = 7;
					GameWork[10] = -1;
				}
			}
			//選択肢表示中はボタンの色を切り替える
			if ( GameWork[13] != 0 ) {
				// GameWork[13] holds the number of choices shown; touch id 10+i lights gm_dp[7+i],
				// and ids 10 to 13 allow up to four choices.
				int i;
				for ( i = 0; i != GameWork[13] ; i++ ) {
					if ( GameWork[10] == i+10 ) {
						gm_dp[i+7].setcolorfill(BtnColFill);
					} else {
						gm_dp[i+7].setcolorfill(null);
					}
				}
				//どれかに反応して終了
				if ( ok != 0 && GameWork[10] >= 10 && GameWork[10] < 14 ) {
					play_sysse(0);
					GameWork[13] = 0;

					// The jump target is a 16-bit little-endian offset in a table starting 4 bytes
					// past the current position; choice id 11 reads bytes psp+6 and psp+7, so 0x34
					// and 0x01 give 52 + 256 = 308.
					int psp = EvtData[1];
					psp = ( BaseEvtData[ psp + 4 + 2 * (GameWork[10] -10)] & 0x00ff ) +
									( BaseEvtData[ psp + 4 + 2 * (GameWork[10] -10) + 1] & 0x00ff ) * 256;
					EvtData[1] = psp;

					SetEvtTouchDef();
				}
			} else {
				//フェード終了待ち
				if ( GameWork[24] != 0 ) {
					if ( ChkEvtFadeEnd() != 0 ) {
						GameWork[24] = 0;
					} else {
						return;
					}
				}
				//イベント中であればそれを動かす
				if ( EvtData[1] != 0 && (EvtData[0] & 0x00000001) == 0 ) {
					GameWork[21] = 1;
					ChkEvtCmd(EvtData);
				}
			}
		}
	}

	// ワークエリアビット操作
	private void WorkBitOn(int[] ar,int ofs,int flg) {
		// A flag number picks word flg/32 past ofs and bit flg%32; flag 70 with ofs 3 sets bit 6
		// of ar[5].
		ar[flg/32+ofs] |= 1<<(flg%32);
	}
	private void WorkBitOff(int[] ar,int ofs,int flg) {
		ar[flg/32+ofs] &= ~(1<<(flg%32));
	}
	private int WorkBitChk(int[] ar,int ofs,int flg) {
		return ar[flg/32+ofs] & ( 1<<(flg%32) );
	}

	// イベントスキップモードのON/OFF
	public void Evt_SetSkipModeOn() {
		GameWork[4] = 1;
	}
	public void Evt_SetSkipModeOff() {
		GameWork[4] = 0;
	}

	//GMメニューのタッチ対象
	public int[] GMMenu_TouchTbl = { 1,2,3,5,4,6 };

	//GMメニューのタッチ領域を登録
	public void GMMenu_SetTouch()
	{
		cm.touch_list_clr();

		int i;
		for ( i = 0; i != GMMenu_TouchTbl.length; i++ ) {
			adrw d = dp[GMMenu_TouchTbl[i]];
			cm.touch_list_set( d.x ,d.y , d.w , d.h , i );
		}
		// No button is selected after the list is rebuilt.
		wrk[0] = -1;
	}

	//能力値の％表示文字列を作成
	public void GM_MakeABLStr(int chrno,int val) {
		cm.java_strcpy( cm.st[83] );
		// Integer percentage against the character's base value: chrno 0 with val 26 gives 2600 /
		// 52 = 50, appended after cm.st[83] as "50%". chrno must be 0 to 5.
		cm.java_int2cat( (val * 100 ) / ChrABLTbl[chrno] );
		cm.java_strcat("%");
	}

	// GMメニューのメイン
	public int GMMenu_Main()
	{
		int _ret = 0;
	
		int i;
		switch(stp) {
			//初期化
			case 0:
				// Only slots 0 to 10 of the 16 images are loaded.
				imcnt = 16;
				im = new Bitmap[imcnt];
				cm.getimg(im,0,14,0);
				cm.getimg(im,1,16,0);
				cm.getimg(im,2,17,0);
				cm.getimg(im,3,18,0);
				cm.getimg(im,4,15,0);
				cm.getimg(im,5,19,0);
				cm.getimg(im,6,20,0);
				cm.getimg(im,7,77,0);
				cm.getimg(im,8,89,0);
				cm.getimg(im,9,90,0);
				cm.getimg(im,10,91,0);
				dpcnt = 20;
				dp = new adrw[dpcnt];
				// Each table row gives the image index, screen x and y, source u and v, and width
				// and height of one draw entry.
				for(i = 0; i != GMMenu_adrw_Tbl.length; i++) {
					int[] dd = GMMenu_adrw_Tbl[i];
					int m = dd[0];
					int x = dd[1];
					int y = dd[2];
					int u = dd[3];
					int v = dd[4];
					int w = dd[5];
					int h = dd[6];
					dp[i] = new adrw(im[m],x,y,u,v,w,h,0,0);
				}
				// SelChr 6 shows no character panel; otherwise the stat in GameWork[SelChr+55] is
				// drawn 140 px right of dp[7], centred in an 80 px row.
				if ( SelChr != 6 ) {
					GM_MakeABLStr(SelChr,GameWork[SelChr + 55]);
					dp[15] = new adrw( cm.io_str ,dp[7].x+140,dp[7].y+(80-cm.fhT2)/2-cm.faT2
																,Color.rgb(255,255,255),Color.rgb(0,0,0),4);
					dp[15].f = 18;
					// An end flag for the character swaps dp[8] or dp[9] to image 9 or 10.
					if ( workdata.ChkEndFlg(SelChr,0) != 0 ) {
						dp[8].m = im[9];
					}
					if ( workdata.ChkEndFlg(SelChr,1) != 0 ) {
						dp[9].m = im[10];
					}
				}
				wrk = new int[16];
				GMMenu_SetTouch();
				cm.fadeinit(0,15,Color.rgb(0,0,0));
				stp = 1;
				break;

			case 1:
				// The back key leaves like button 3, returning job 20 after the fade.
				if ( cm.backkey != 0 ) {
					//切り替えリクエスト
					play_sysse(1);
					cm.backkey = 0;
					cm.fadeinit( 1 , 15 , Color.rgb( 0,0,0 ) );
					wrk[1] = 20;
					stp = 2;
				} else {
					//画面タッチ受付処理
					int ok = 0;
					if ( cm.touch_id_inf == 1 ) {
						wrk[0] = cm.touch_id_sel;
					} else
					if ( cm.touch_id_inf == 2 ) {
						wrk[0] = -1;
					} else
					if ( cm.touch_id_inf == 3 ) {
						ok = 1;
					}
					//タッチ中のボタンの色を切り替える
					for ( i = 0; i != GMMenu_TouchTbl.length; i++ ) {
						// Touch ids 0 to 2 light dp[1] to dp[3], id 3 lights dp[5], id 4 dp[4] and
						// id 5 dp[6].
						if ( i == 0 ) {
						if ( i == wrk[0] ) {
							dp[1].setcolorfill(BtnColFill);
						} else {
							dp[1].setcolorfill(null);
						}}
						if ( i == 1 ) {
						if ( i == wrk[0] ) {
							dp[2].setcolorfill(BtnColFill);
						} else {
							dp[2].setcolorfill(null);
						}}
						if ( i == 2 ) {
						if ( i == wrk[0] ) {
							dp[3].setcolorfill(BtnColFill);
						} else {
							dp[3].setcolorfill(null);
						}}
						if ( i == 3 ) {
						if ( i == wrk[0] ) {
							dp[5].setcolorfill(BtnColFill);
						} else {
							dp[5].setcolorfill(null);
						}}
						if ( i == 4 ) {
						if ( i == wrk[0] ) {
							dp[4].setcolorfill(BtnColFill);
						} else {
							dp[4].setcolorfill(null);
						}}
						if ( i == 5 ) {
						if ( i == wrk[0] ) {
							dp[6].setcolorfill(BtnColFill);
						} else {
							dp[6].setcolorfill(null);
						}}
					}
					// Id 0 returns 23, id 3 returns 20, ids 4 and 5 return 28, id 1 shows the log
					// (step 3) and id 2 opens a confirm dialog (step 4).
					if ( ok != 0 && wrk[0]  != -1 ) {
						if ( wrk[0] == 1 ) {
							play_sysse(0);
							GM_SetLogMsg();
							stp = 3;
						}
						if ( wrk[0] == 0 ) {
							play_sysse(0);
							cm.fadeinit(1,15,Color.rgb(0,0,0));
							wrk[1] = 23;
							stp = 2;
						}
						if ( wrk[0] == 2 ) {
							play_sysse(0);
							cm.showseldialog( cm.st[59],cm.st[86] );
							stp = 4;
						}
						if ( wrk[0] == 3 ) {
							play_sysse(1);
							cm.fadeinit( 1 , 15 , Color.rgb( 0,0,0 ) );
							wrk[1] = 20;
							stp = 2;
						}
						if ( wrk[0] == 4 ) {
							play_sysse(0);
							cm.fadeinit(1,15,Color.rgb(0,0,0));
							SaveFlg = 1;
							wrk[1] = 28;
							stp = 2;
						}
						if ( wrk[0] == 5 ) {
							play_sysse(0);
							cm.fadeinit(1,15,Color.rgb(0,0,0));
							SaveFlg = 0;
							wrk[1] = 28;
							stp = 2;
						}
						wrk[0] = -1;
					}
				}
				break;

			//次の画面に切り替え
			case 2:
				// The return job is copied into i before freejob is called.
				if ( cm.fadecnt == 0 ) {
					i = wrk[1];
					freejob();
					return i;
				}
				break;

			//ログ表示の終了待ち
			case 3:
				if ( cm.dialogok == 1 ) {
					stp = 1;
				}
				break;

			//確認ダイアログの結果
			case 4:
				// A dialogok of 1 accepts, stops the BGM and returns 29 after the fade; 2 goes
				// back to input.
				if ( cm.dialogok == 1 ) {
					cm.fadeinit(1,15,Color.rgb(0,0,0));
					wrk[1] = 29;
					stp = 2;
					stopbgm();
				}
				if ( cm.dialogok == 2 ) {
					stp = 1;
				}
				break;

		}

		// dp[6] is queued before dp[5]; when GameWork[27] is 5 the character panel is left out and
		// 0 is returned.
		if ( dp != null ) {
			cm.dl_set(dp[0]);
			cm.dl_set(dp[1]);
			cm.dl_set(dp[2]);
			cm.dl_set(dp[3]);
			cm.dl_set(dp[4]);
			cm.dl_set(dp[6]);
			cm.dl_set(dp[5]);
			if ( GameWork[27] == 5 ) {
				return 0;
			}
			if ( SelChr != 6 ) {
				cm.dl_set(dp[7]);
				cm.dl_set(dp[8]);
				cm.dl_set(dp[9]);
				cm.dl_set(dp[15]);
			}
		}
				
		// Always 0 here; a job number is returned only from step 2.
		return _ret;
	}

	//メッセージログを表示
	public void GM_SetLogMsg() {
		// Four newlines follow the log text before it is shown under the title cm.st[55].
		cm.java_strcpy( cm.MsgLogBuf );
		cm.java_strcat( "\n\n\n\n" );
		cm.showscrolltext( cm.st[55] , cm.io_str , 1 , 2);
	}


	//テーブル
	public int[] Conf_TouchTbl = { 9,18 };
	public void Conf_SetTouch()
	{
		cm.touch_list_clr();

		int i;
		for ( i = 0; i != Conf_TouchTbl.length; i++ ) {
			adrw d = dp[Conf_TouchTbl[i]];
			cm.touch_list_set( d.x ,d.y , d.w , d.h , i );
		}
		wrk[0] = -1;
	}

	//コンフィグ画面
	public int Conf_Main()
	{
		int _ret = 0;

		int i;
		int x,y,w,h;
		switch ( stp ) {
			//初期化
			case 0:
				Conf_LoadImg();
				Conf_SetTouch();
				cm.fadeinit(0,15,Color.rgb(0,0,0));
				stp = 1;
				break;

			//本体
			case 1:
				if ( cm.backkey != 0 ) {
					//切り替えリクエスト
					play_sysse(1);
					cm.backkey = 0;
					cm.fadeinit( 1 , 15 , Color.rgb( 0,0,0 ) );
					wrk[1] = retjob[23];
					stp = 2;
				} else {
					// Each option group starts from the stored value and is overwritten by any
					// touched option, the later check winning; every option uses dp[2]'s width and
					// height.
					int bo = workdata.BgmOff;
					int so = workdata.MsgSpd;
					int lan = workdata.Lang;
					w = dp[2].w;
					h = dp[2].h;
					x = dp[2].x;
					y = dp[2].y;
					if ( cm.touch_area_chk( 1 , x , y , w , h ) != 0 ) {
						bo = 0;
					}
					x = dp[3].x;
					y = dp[3].y;
					if ( cm.touch_area_chk( 1 , x , y , w , h ) != 0 ) {
						bo = 1;
					}
					x = dp[5].x;
					y = dp[5].y;
					if ( cm.touch_area_chk( 1 , x , y , w , h ) != 0 ) {
						so = 0;
					}
					x = dp[6].x;
					y = dp[6].y;
					if ( cm.touch_area_chk( 1 , x , y , w , h ) != 0 ) {
						so = 1;
					}
					x = dp[7].x;
					y = dp[7].y;
					if ( cm.touch_area_chk( 1 , x , y , w , h ) != 0 ) {
						so = 2;
					}
					x = dp[8].x;
					y = dp[8].y;
					if ( cm.touch_area_chk( 1 , x , y , w , h ) != 0 ) {
						so = 3;
					}
					// 言語
					x = dp[11].x;
					y = dp[11].y;
					if ( cm.touch_area_chk( 1 , x , y , w , h ) != 0 ) {
						lan = 0;
					}
					x = dp[12].x;
					y = dp[12].y;
					if ( cm.touch_area_chk( 1 , x , y , w , h ) != 0 ) {
						lan = 1;
					}
					x = dp[13].x;
					y = dp[13].y;
					if ( cm.touch_area_chk( 1 , x , y , w , h ) != 0 ) {
						lan = 2;
					}


					//テーブル位置を求めて動かす
					if ( bo == 0 ) {
						dp[2].v = 0;
						dp[3].v = dp[3].h;
					} else {
						dp[3].v = 0;
						dp[2].v = dp[2].h;
					}
					for ( i = 0; i != 4; i++ ) {
						dp[i+5].v = dp[i+5].h;
					}
					for ( i = 0; i != 3; i++ ) {
						dp[i+11].v = dp[i+11].h;
					}
					dp[so+5].v = 0;
					dp[lan+11].v = 0;

					//データに反映させる
					int chg = 0;
					if ( workdata.BgmOff != bo ) {
						workdata.BgmOff = bo;
						chg = 1;
					}
					if ( workdata.MsgSpd != so ) {
						workdata.MsgSpd = so;
						chg = 2;
					}

					if ( workdata.Lang != lan ) {
						workdata.Lang = lan;
						chg = 3;
					}

					//メッセージウィンドウの透過度スライダー
					x = dp[15].x-20;
					y = dp[15].y-10;
					w = dp[15].w+40;
					h = dp[15].h+20;
					if ( cm.touch_area_chk(7,x,y,w,h) != 0 ) {
						x = cm.touchx;
						if ( x < dp[15].x ) {
							x = dp[15].x;
						}
						if ( x > dp[15].x + (dp[15].w - dp[16].w )) {
							x = dp[15].x + (dp[15].w - dp[16].w );
						}
						dp[16].x = x;
						workdata.MsgWindAlpha = (x - dp[15].x) * 255 / (dp[15].w - dp[16].w );
						Conf_SetMsgWindAlpha();
						// The alpha is saved when leaving the screen instead of on every move.
						wrk[2] = 1;	//終了時に保存
					}

					if ( chg != 0 ) {
						play_sysse(0);
						SaveWorkData();
						if ( chg == 1 ) {
							if ( workdata.BgmOff != 0 ) {
								stopbgm();
							} else {
								playbgm(cm.bgmno);
							}
						}
						// 言語
						if ( chg == 3 ) {
							// A language change reloads fonts, words, resources and event
							// messages, then rebuilds dp, so the touch list is registered again;
							// wrk[3] defers topic, event mode and banner updates to exit.
							cm.font_init( workdata.Lang );
							//コマンド定義語解読処理
							cm.word_decode( workdata.Lang );
							cm.SetResFile( workdata.Lang );
							//イベントメッセージを言語に合わせる
							SetLangEvtMsg();
							ResetEvtMsgCmd();
							//1回解放させる
							freejob();
							Conf_LoadImg();
							wrk[3] = 1;
							//タッチ
							Conf_SetTouch();
						}
					}
					//画面タッチ受付処理
					int ok = 0;
					if ( cm.touch_id_inf == 1 ) {
						wrk[0] = cm.touch_id_sel;
					} else
					if ( cm.touch_id_inf == 2 ) {
						wrk[0] = -1;
					} else
					if ( cm.touch_id_inf == 3 ) {
						ok = 1;
					}
					for ( i = 0; i != Conf_TouchTbl.length; i++ ) {
						if ( i == 0 ) {
						if ( i == wrk[0] ) {
							dp[9].setcolorfill(BtnColFill);
						} else {
							dp[9].setcolorfill(null);
						}}
						if ( i == 1 ) {
						if ( i == wrk[0] ) {
							dp[18].setcolorfill(BtnColFill);
						} else {
							dp[18].setcolorfill(null);
						}}
					}

					if ( ok != 0 && wrk[0]  != -1 ) {
						//もどる
						if ( wrk[0] == 0 ) {
							play_sysse(1);
							cm.fadeinit( 1 , 15 , Color.rgb( 0,0,0 ) );
							wrk[1] = retjob[23];
							stp = 2;
						}
						//初期設定に戻す確認
						if ( wrk[0] == 1 ) {
							play_sysse(0);
							cm.showseldialog( cm.st[59],cm.st[87] );
							stp = 3;
						}
						wrk[0] = -1;
					}
				}
				break;

			//次の画面に切り替え
			case 2:
				if ( cm.fadecnt == 0 ) {
					// Pending saves and language updates are applied once the fade ends; job is
					// set unless the return value is 24.
					if ( wrk[2] != 0 ) {
						SaveWorkData();
					}
					if ( wrk[3] != 0 ) {
						ca.am.SetTopic( workdata.Lang ); 
						ChgEvtModeLang();
						Main_ClrBanner();
					}
					i = wrk[1];
					freejob();
					if ( i != 24 ) {
						job = i;
					}
					return i;
				}
				break;

			//初期設定に戻す
			case 3:
				// The defaults are alpha 128, BGM on, speed 1 and language 1; the knob is placed
				// by the inverse formula, 128 * 360 / 255 = 180 for a 360 px range.
				if ( cm.dialogok == 1 ) {
					workdata.MsgWindAlpha = 128;
					workdata.BgmOff = 0;
					workdata.MsgSpd = 1;
					workdata.Lang = 1;
					SaveWorkData();
					dp[16].x = dp[15].x + ( workdata.MsgWindAlpha * ( dp[15].w - dp[16].w) / 255 );
					Conf_SetMsgWindAlpha();
					playbgm(cm.bgmno);
					cm.font_init( workdata.Lang );
					//コマンド定義語解読処理
					cm.word_decode( workdata.Lang );
					cm.SetResFile( workdata.Lang );
					//イベントメッセージを言語に合わせる
					SetLangEvtMsg();
					ResetEvtMsgCmd();
					//1回解放させる
					freejob();
					Conf_LoadImg();
					wrk[3] = 1;
					//タッチ
					Conf_SetTouch();	
					stp = 1;
				}
				if ( cm.dialogok == 2 ) {
					stp = 1;
				}
				break;
		}

		// The selection rows are recomputed from workdata every call, so a reset or language
		// change shows even outside step 1.
		if ( dp != null ) {
			int bo = workdata.BgmOff;
			int so = workdata.MsgSpd;
			int lan = workdata.Lang;
			//テーブル位置を求めて動かす
			if ( bo == 0 ) {
				dp[2].v = 0;
				dp[3].v = dp[3].h;
			} else {
				dp[3].v = 0;
				dp[2].v = dp[2].h;
			}
			for ( i = 0; i != 4; i++ ) {
				dp[i+5].v = dp[i+5].h;
			}
			for ( i = 0; i != 3; i++ ) {
				dp[i+11].v = dp[i+11].h;
			}
			dp[so+5].v = 0;
			dp[lan+11].v = 0;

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

		return _ret;
	}

	//透過度の文字表示と窓の色をセット
	public void Conf_SetMsgWindAlpha() {
		// 128 gives 12800 / 255 = 50 for "50%"; the window colour is black with that alpha.
		cm.java_int2str( (workdata.MsgWindAlpha * 100) / 255 );
		cm.java_strcat("%");
		dp[25].s = cm.io_str;
		dp[23].c = Color.argb(workdata.MsgWindAlpha,0,0,0);
	}

}
