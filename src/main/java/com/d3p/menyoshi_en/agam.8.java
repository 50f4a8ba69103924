package com.d3p.menyoshi_en;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LightingColorFilter;

public final class agam {
	public acan ca;
	public acmn cm;
	private Bitmap[] im;
	private int imcnt;
	private adrw[] gm_dp;
	private adrw[] dp;
	private int dpcnt;
	public int stp;
	private int[] wrk;
	public int job;
	public int[] retjob;
	private int[] EvtData;
	private byte[] BaseEvtData;
	public cworkdata workdata;
	public int[] GameWork;

	LightingColorFilter BtnColFill = new LightingColorFilter( Color.rgb(128,0,0), Color.rgb(0,0,128) );
	public int[] Evt_FadeTbl = {120,30,15,2};
	public int[] GMMenu_TouchTbl = {1,2,3,5,4,6};
	public int[] Conf_TouchTbl = {9,18};

	private void ChkEvt() {
		int ok = 0;
		// Touch state 1 tracks the touched id, 2 clears it, and 3 confirms the current id on this
		// frame.
		if( cm.touch_id_inf == 1 ) GameWork[10] = cm.touch_id_sel;
		 else if( cm.touch_id_inf == 2 ) GameWork[10] = -1;
		  else if( cm.touch_id_inf == 3 ) ok = 1;

		// GameWork[6] is set by option 1. While it is set, a touch anywhere on the 1080x720 screen
		// only clears it.
		if( GameWork[6] != 0 ) {
			if( cm.touch_area_chk( 4,0,0,1080,720 ) != 0 ) {
				play_sysse( 0 );

				GameWork[6] = 0;
				GameWork[5] = 0;
				GameWork[10] = -1;
			}
		} else {
			if( GameWork[4] != 0 && GameWork[13] == 0 && GameWork[22] == 0 && cm.touch_area_chk( 4,0,0,1080,720 ) != 0 ) {
				play_sysse( 0 );

				Evt_SetSkipModeOff();
				GameWork[10] = -1;
			}

			// GameWork[5] steps 0, 1, 2 while id 5 stays touched and stops at 2. Confirming or
			// leaving id 5 resets it to 0.
			if( GameWork[10] == 5 ) {
				if( ok == 0 ) {
					if( GameWork[5] == 0 ) GameWork[5] = 1;
					 else if( GameWork[5] == 1 ) GameWork[5] = 2;
				} else {
					GameWork[10] = -1;
					GameWork[5] = 0;
				}
			} else {
				GameWork[5] = 0;
			}

			// Options 0, 1, 2 and 4 return at once. Options 3 and 7 fall through to the choice and
			// event handling below.
			if( ok != 0 ) {
				if( GameWork[10] == 0 && GameWork[21] == 0 && GameWork[4] == 0 ) {
					play_sysse( 0 );

					cm.fadeinit( 1,15,Color.rgb(0,0,0) );
					GameWork[10] = -1;
					gm_stp = 4;
					return;
				}

				if( GameWork[10] == 1 && GameWork[21] == 0 && GameWork[4] == 0 ) {
					play_sysse( 0 );

					GameWork[6] = 1;
					GameWork[10] = -1;
					return;
				}

				if( GameWork[10] == 2 && GameWork[21] == 0 && GameWork[4] == 0 ) {
					play_sysse( 0 );

					GM_SetLogMsg();
					gm_stp = 2;
					GameWork[10] = -1;
					return;
				}

				if( GameWork[10] == 3 && GameWork[4] == 0 ) {
					play_sysse( 0 );

					Evt_SetSkipModeOn();
					GameWork[10] = -1;
				}

				if( GameWork[10] == 4 ) {
					play_sysse( 0 );

					GameWork[22] = 2;
					GameWork[10] = -1;
					cm.fadeinit( 1,Evt_FadeTbl[2],Color.rgb(0,0,0) );
					GameWork[24] = 1;
					return;
				}

				if( GameWork[10] == 7 ) {
					play_sysse( 0 );

					cm.fadeinit( 1,15,Color.rgb(0,0,0) );
					pCurEvtData[1] = 0;
					pCurEvtData[3] = 0;
					gm_stp = 7;
					GameWork[10] = -1;
				}
			}

			if( GameWork[13] != 0 ) {
				// GameWork[13] is the number of choice buttons. Choice i uses touch id 10+i and
				// sprite gm_dp[7+i], and only ids 10 to 13 are accepted.
				for( int i=0 ; i!=GameWork[13] ; i++ ) {
					if( GameWork[10] == i+10 ) gm_dp[i+7].setcolorfill( BtnColFill );
					  else gm_dp[i+7].setcolorfill( null );
				}
				if( ok != 0 && GameWork[10] >= 10 && GameWork[10] < 14 ) {
					play_sysse( 0 );

					GameWork[13] = 0;
					// jump target of the chosen option: 16-bit little-endian value in the event data
					int psp = EvtData[1];
					// Example: with EvtData[1] = 100 and GameWork[10] = 12 (option 2), the bytes
					// at 108 and 109 are read, and 108 + 256 * 109's value gives the new position.
					psp = (BaseEvtData[(GameWork[10]-10)*2+4+psp] & 0xff)
						+ (BaseEvtData[(GameWork[10]-10)*2+4+psp+1] & 0xff)*256;
					EvtData[1] = psp;
					SetEvtTouchDef();
				}
			} else {
				if( GameWork[24] != 0 ) {
					// Event commands stay paused until the fade started by option 4 ends.
					if( ChkEvtFadeEnd() == 0 ) return;
					GameWork[24] = 0;
				}
				if( EvtData[1] != 0 && (EvtData[0] & 1) == 0 ) {
					GameWork[21] = 1;
					ChkEvtCmd( EvtData );
				}
			}
		}
	}

	private void WorkBitOn( int[] ar,int ofs,int flg ) {
		// Flag 37 with ofs 2 sets bit 5 of ar[3].
		ar[flg/32+ofs] |= 1 << flg%32;
	}

	private void WorkBitOff( int[] ar,int ofs,int flg ) {
		ar[flg/32+ofs] &= ~(1 << flg%32);
	}

	private int WorkBitChk( int[] ar,int ofs,int flg ) {
		// Returns the masked bit itself, not 1. Flag 37 gives 32 when set, so callers must test
		// for nonzero.
		int ret = ar[flg/32+ofs] & 1 << flg%32;
		return( ret );
	}

	public void Evt_SetSkipModeOn() {
		GameWork[4] = 1;
	}

	public void Evt_SetSkipModeOff() {
		GameWork[4] = 0;
	}


	public int SelChr;

	public int SaveFlg;

	public int gm_stp;

	private int[] pCurEvtData;

	public static int[] ChrABLTbl = {
		52,54,52,52,56,120,130,
	};


	public void GMMenu_SetTouch() {
		cm.touch_list_clr();
		for( int i=0 ; i!=GMMenu_TouchTbl.length ; i++ ) {
			// Touch ids are table positions, not dp indexes. The highlight loop in GMMenu_Main
			// must follow the same order, which maps position 3 to dp[5] and position 4 to dp[4].
			adrw d = dp[GMMenu_TouchTbl[i]];
			cm.touch_list_set( d.x,d.y,d.w,d.h, i );
		}
		wrk[0] = -1;
	}


	public int GMMenu_Main() {
		int proc = stp;
		int i;

		if( proc == 0 ) {
			////////////////////
			// 画像読み込み //
			////////////////////
			imcnt = 16;
			im = new Bitmap[imcnt];
			cm.getimg( im,0,14,0 );
			cm.getimg( im,1,16,0 );
			cm.getimg( im,2,17,0 );
			cm.getimg( im,3,18,0 );
			cm.getimg( im,4,15,0 );
			cm.getimg( im,5,19,0 );
			cm.getimg( im,6,20,0 );
			cm.getimg( im,7,77,0 );
			cm.getimg( im,8,89,0 );
			cm.getimg( im,9,90,0 );
			cm.getimg( im,10,91,0 );

			////////////////////////
			// スプライト作成01 //
			////////////////////////
			dpcnt = 20;
			dp = new adrw[dpcnt];
			// GMMenu_adrw_Tbl must have at most 20 rows. Slot 15 is filled separately below.
			for( i=0 ; i!=GMMenu_adrw_Tbl.length ; i++ ) {
				int[] dd = GMMenu_adrw_Tbl[i];
				int imageIndex = dd[0];
				int x = dd[1];
				int y = dd[2];
				int srcX = dd[3];
				int srcY = dd[4];
				int width = dd[5];
				int height = dd[6];
				dp[i] = new adrw( im[imageIndex], x,y, srcX,srcY, width,height, 0,0 );
			}

			////////////////////////
			// スプライト作成02 //
			////////////////////////
			if( SelChr != 7 ) {
				// ChrABLTbl has seven entries (0 to 6), so SelChr 7 must never reach this lookup;
				// the enclosing check and the drawing at the end both skip the character panel for
				// 7.
				GM_MakeABLStr( SelChr,GameWork[55+SelChr] );
				dp[15] = new adrw( cm.io_str, dp[7].x+140,dp[7].y+(80-cm.fhT2)/2-cm.faT2, Color.rgb(255,255,255),Color.rgb(0,0,0), 4 );
				dp[15].f = 18;
				if( workdata.ChkEndFlg( SelChr,0 ) != 0 ) dp[8].m = im[9];
				if( workdata.ChkEndFlg( SelChr,1 ) != 0 ) dp[9].m = im[10];
			}

			wrk = new int[16];

			///////////////////////
			// タッチリスト作成 //
			///////////////////////
			GMMenu_SetTouch();

			/////////////////////
			// フェードイン //
			/////////////////////
			cm.fadeinit( 0,15,Color.rgb(0,0,0) );

			stp = 1;
		}

///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

		if( proc == 1 ) {
			if( cm.backkey != 0 ) {
				play_sysse( 1 );

				cm.backkey = 0;
				cm.fadeinit( 1,15,Color.rgb(0,0,0) );
				// wrk[1] is the value returned once the fade-out ends in step 2.
				wrk[1] = 20;	// 戻る
				stp = 2;
			} else {
				boolean ok = false;
				if( cm.touch_id_inf == 1 ) wrk[0] = cm.touch_id_sel;
				  else if( cm.touch_id_inf == 2 ) wrk[0] = -1;
				   else if( cm.touch_id_inf == 3 ) ok = true;

				for( i=0 ; i!=GMMenu_TouchTbl.length ; i++ ) {
					if( i == 0 ) {
						if( i==wrk[0] ) dp[1].setcolorfill( BtnColFill );
						  else dp[1].setcolorfill( null );
					}
					if( i == 1 ) {
						if( i==wrk[0] ) dp[2].setcolorfill( BtnColFill );
						  else dp[2].setcolorfill( null );
					}
					if( i == 2 ) {
						if( i==wrk[0] ) dp[3].setcolorfill( BtnColFill );
						  else dp[3].setcolorfill( null );
					}
					if( i == 3 ) {
						if( i==wrk[0] ) dp[5].setcolorfill( BtnColFill );
						  else dp[5].setcolorfill( null );
					}
					if( i == 4 ) {
						if( i==wrk[0] ) dp[4].setcolorfill( BtnColFill );
						  else dp[4].setcolorfill( null );
					}
					if( i == 5 ) {
						if( i==wrk[0] ) dp[6].setcolorfill( BtnColFill );
						  else dp[6].setcolorfill( null );
					}
				}

				if( ok && wrk[0] != -1 ) {
					if( wrk[0] == 1 ) {
						play_sysse( 0 );

						GM_SetLogMsg();
						stp = 3;
					}

					if( wrk[0] == 0 ) {
						play_sysse( 0 );

						cm.fadeinit( 1,15,Color.rgb(0,0,0) );
						wrk[1] = 23;
						stp = 2;
					}

					if( wrk[0] == 2 ) {
						play_sysse( 0 );

						cm.showseldialog( cm.st[59], cm.st[86] );
						stp = 4;
					}

					if( wrk[0] == 3 ) {
						play_sysse( 1 );

						cm.fadeinit( 1,15,Color.rgb(0,0,0) );
						wrk[1] = 20;	// 戻る
						stp = 2;
					}

					if( wrk[0] == 4 ) {
						play_sysse( 0 );

						cm.fadeinit( 1,15,Color.rgb(0,0,0) );
						SaveFlg = 1;
						wrk[1] = 28;	// 保存
						stp = 2;
					}

					if( wrk[0] == 5 ) {
						play_sysse( 0 );

						cm.fadeinit( 1,15,Color.rgb(0,0,0) );
						SaveFlg = 0;
						wrk[1] = 28;	// ロード
						stp = 2;
					}

					wrk[0] = -1;
				}
			}
		}

///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

		if( proc == 2 ) {
			// Only this step returns nonzero. It waits for the fade, then frees the job before
			// returning.
			if( cm.fadecnt == 0 ) {
				int r = wrk[1];
				freejob();
				return( r );
			}
		}

		if( proc == 4 ) {
			if( cm.dialogok == 1 ) {
				cm.fadeinit( 1,15,Color.rgb(0,0,0) );
				wrk[1] = 29;
				stp = 2;

				stopbgm();
			}
			if( cm.dialogok == 2 ) {
				stp = 1;
			}
		}


		if( proc == 3 ) {
			if( cm.dialogok == 1 ) {
				stp = 1;
			}
		}

		if( dp != null ) {
			cm.dl_set( dp[0] );
			cm.dl_set( dp[1] );
			cm.dl_set( dp[2] );
			cm.dl_set( dp[3] );
			cm.dl_set( dp[4] );
			cm.dl_set( dp[6] );
			cm.dl_set( dp[5] );
			// With GameWork[27] equal to 5, the character panel is not drawn.
			if( GameWork[27] == 5 ) return( 0 );
			if( SelChr != 7 ) {
				cm.dl_set( dp[7] );
				cm.dl_set( dp[8] );
				cm.dl_set( dp[9] );
				cm.dl_set( dp[15] );
			}
		}

		return( 0 );
	}


	public void GM_SetLogMsg() {
		cm.java_strcpy( cm.MsgLogBuf );
		cm.java_strcat( "\n\n\n\n" );
		cm.showscrolltext( cm.st[55], cm.io_str,1,2 );
	}


	public void GM_MakeABLStr( int chrno,int val ) {
		cm.java_strcpy( cm.st[83] );
		// Example: chrno 0 (table value 52) with val 26 gives 26 * 100 / 52 = 50, shown as "50%".
		cm.java_int2cat( val * 100 / ChrABLTbl[chrno] );
		cm.java_strcat( "%" );
	}



	public void Conf_SetTouch() {
		cm.touch_list_clr();
		for( int i=0 ; i!=Conf_TouchTbl.length ; i++ ) {
			adrw d = dp[Conf_TouchTbl[i]];
			cm.touch_list_set( d.x,d.y,d.w,d.h, i );
		}
		wrk[0] = -1;
	}

	public int Conf_Main() {
		int proc = stp;
		int i;

		if( proc == 0 ) {
			////////////////////
			// 画像読み込み //
			////////////////////
			Conf_LoadImg();

			///////////////////////
			// タッチリスト作成 //
			///////////////////////
			Conf_SetTouch();

			/////////////////////
			// フェードイン //
			/////////////////////
			cm.fadeinit( 0,15,Color.rgb(0,0,0) );

			stp = 1;
		} else if( proc == 1 ) {
			if( cm.backkey != 0 ) {
				play_sysse( 1 );

				cm.backkey = 0;
				cm.fadeinit( 1,15,Color.rgb(0,0,0) );
				wrk[1] = retjob[23];
				stp = 2;
			} else {
				// All option buttons are tested with dp[2]'s size. A later hit in the same frame
				// overrides an earlier one.
				int bo=workdata.BgmOff,so=workdata.MsgSpd,lan=workdata.Lang,w=dp[2].w,h=dp[2].h,x,y;
				x=dp[2].x;y=dp[2].y;if(cm.touch_area_chk(1,x,y,w,h)!=0)bo=0;
				x=dp[3].x;y=dp[3].y;if(cm.touch_area_chk(1,x,y,w,h)!=0)bo=1;
				x=dp[5].x;y=dp[5].y;if(cm.touch_area_chk(1,x,y,w,h)!=0)so=0;
				x=dp[6].x;y=dp[6].y;if(cm.touch_area_chk(1,x,y,w,h)!=0)so=1;
				x=dp[7].x;y=dp[7].y;if(cm.touch_area_chk(1,x,y,w,h)!=0)so=2;
				x=dp[8].x;y=dp[8].y;if(cm.touch_area_chk(1,x,y,w,h)!=0)so=3;

				x=dp[11].x;y=dp[11].y;if(cm.touch_area_chk(1,x,y,w,h)!=0)lan=0;
				x=dp[12].x;y=dp[12].y;if(cm.touch_area_chk(1,x,y,w,h)!=0)lan=1;
				x=dp[13].x;y=dp[13].y;if(cm.touch_area_chk(1,x,y,w,h)!=0)lan=2;

				if( bo == 0 ) { dp[2].v = 0; dp[3].v = dp[3].h; }
				 else { dp[3].v = 0; dp[2].v = dp[2].h; }
				for( i=0 ; i!=4 ; i++ ) dp[i+5].v = dp[i+5].h;
				for( i=0 ; i!=3 ; i++ ) dp[i+11].v = dp[i+11].h;
				dp[5+so].v = 0;
				dp[11+lan].v = 0;

				int chg = 0;
				if( workdata.BgmOff != bo ) { workdata.BgmOff = bo; chg = 1; }
				// chg keeps only the last kind changed, so a language change outranks speed and
				// speed outranks BGM.
				if( workdata.MsgSpd != so ) { workdata.MsgSpd = so; chg = 2; }
				if( workdata.Lang != lan ) { workdata.Lang = lan; chg = 3; }

				x = dp[15].x-20;
				y = dp[15].y-10;
				w = dp[15].w+40;
				h = dp[15].h+20;
				if( cm.touch_area_chk( 7,x,y,w,h ) != 0 ) {
					x = cm.touchx;
					if( x < dp[15].x ) x = dp[15].x;
					if( x > dp[15].x+dp[15].w-dp[16].w ) x = dp[15].x+dp[15].w-dp[16].w;
					dp[16].x = x;
					// The knob is clamped to the track, so alpha stays in 0 to 255. Example: a 500
					// wide track with a 40 wide knob gives a 460 range, and a 230 offset gives 230
					// * 255 / 460 = 127.
					workdata.MsgWindAlpha = ( x-dp[15].x )*255 / ( dp[15].w-dp[16].w );
					Conf_SetMsgWindAlpha();

					wrk[2] = 1;
				}

				if( chg != 0 ) {
					play_sysse( 0 );

					SaveWorkData();

					if( chg == 1 ) {
						if( workdata.BgmOff != 0 ) stopbgm(); else playbgm( cm.bgmno );
					}
					// A language change replaces dp, so images and the touch list are rebuilt.
					// wrk[3] defers the topic and banner update to exit.
					if( chg == 3 ) {
						cm.font_init( workdata.Lang );			// フォント設定
						cm.word_decode( workdata.Lang );		// 単語リスト
						cm.SetResFile( workdata.Lang );			// ファイル名設定
						SetLangEvtMsg();							// イベントの言語メッセージ
						ResetEvtMsgCmd();
						freejob();
						Conf_LoadImg();
						wrk[3] = 1;

						Conf_SetTouch();
					}
				}

				int ok = 0;
				if( cm.touch_id_inf == 1 ) wrk[0] = cm.touch_id_sel;
				 else if( cm.touch_id_inf == 2 ) wrk[0] = -1;
				  else if( cm.touch_id_inf == 3 ) ok = 1;

				for( i=0 ; i!=Conf_TouchTbl.length ; i++ ) {
					if( i == 0 ) {
						if( i==wrk[0] ) dp[9].setcolorfill( BtnColFill );
						  else dp[9].setcolorfill( null );
					}
					if( i == 1 ) {
						if( i==wrk[0] ) dp[18].setcolorfill( BtnColFill );
						  else dp[18].setcolorfill( null );
					}
				}
				if( ok != 0 && wrk[0] != -1 ) {
					if( wrk[0] == 0 ) {
						play_sysse( 1 );

						cm.fadeinit( 1,15,Color.rgb(0,0,0) );
						wrk[1] = retjob[23];	// 戻る
						stp = 2;
					}

					if( wrk[0] == 1 ) {
						play_sysse( 0 );

						cm.showseldialog( cm.st[59], cm.st[87] );
						stp = 3;
					}

					wrk[0] = -1;
				}
			}
		} else if( proc == 2 ) {
			if( cm.fadecnt == 0 ) {
				// The alpha from dragging is saved once here rather than on every drag frame.
				if( wrk[2] != 0 ) SaveWorkData();
				if( wrk[3] != 0 ) {
					ca.am.SetTopic( workdata.Lang );
					ChgEvtModeLang();
					Main_ClrBanner();
				}

				int r = wrk[1];
				freejob();
				// The job is updated for every result except 24.
				if( r != 24 ) job = r;
				return( r );
			}
		} else if( proc == 3 ) {
			if( cm.dialogok == 1 ) {
				workdata.MsgWindAlpha = 128;
				workdata.BgmOff = 0;
				workdata.MsgSpd = 1;
				workdata.Lang = 1;

				SaveWorkData();

				// This is the inverse of the drag mapping. Example: alpha 128 on a 460 range puts
				// the knob 128 * 460 / 255 = 230 from the track start.
				dp[16].x = dp[15].x+workdata.MsgWindAlpha*(dp[15].w-dp[16].w)/255;
				Conf_SetMsgWindAlpha();
				playbgm( cm.bgmno );
				cm.font_init( workdata.Lang );			// フォント設定
				cm.word_decode( workdata.Lang );		// 単語リスト
				cm.SetResFile( workdata.Lang );			// ファイル名設定
				SetLangEvtMsg();							// イベントの言語メッセージ
				ResetEvtMsgCmd();
				freejob();
				Conf_LoadImg();
				wrk[3] = 1;

				Conf_SetTouch();

				stp = 1;
			}

			if( cm.dialogok == 2 ) {
				stp = 1;
			}
		}

		// The radio states are rebuilt from workdata every frame. v = 0 shows the selected row and
		// v = h shows the other row.
		if( dp != null ) {
			int bo=workdata.BgmOff,so=workdata.MsgSpd,lan=workdata.Lang;
			if( bo == 0 ) { dp[2].v = 0; dp[3].v = dp[3].h; }
			 else { dp[3].v = 0; dp[2].v = dp[2].h; }
			for( i=0 ; i!=4 ; i++ ) dp[i+5].v = dp[i+5].h;
			for( i=0 ; i!=3 ; i++ ) dp[i+11].v = dp[i+11].h;
			dp[5+so].v = 0;
			dp[11+lan].v = 0;

			cm.dl_set( dp[0] );
			cm.dl_set( dp[14] );
			cm.dl_set( dp[15] );
			cm.dl_set( dp[16] );
			cm.dl_set( dp[17] );
			cm.dl_set( dp[23] );
			cm.dl_set( dp[25] );
			cm.dl_set( dp[1] );
			cm.dl_set( dp[2] );
			cm.dl_set( dp[3] );
			cm.dl_set( dp[4] );
			cm.dl_set( dp[5] );
			cm.dl_set( dp[6] );
			cm.dl_set( dp[7] );
			cm.dl_set( dp[8] );
			cm.dl_set( dp[10] );
			cm.dl_set( dp[11] );
			cm.dl_set( dp[12] );
			cm.dl_set( dp[13] );
			cm.dl_set( dp[9] );
			cm.dl_set( dp[18] );
		}

		return( 0 );
	}

	public void Conf_SetMsgWindAlpha() {
		// Example: 128 * 100 / 255 = 50, shown as "50%".
		cm.java_int2str( workdata.MsgWindAlpha*100/255 );
		cm.java_strcat( "%" );
		dp[25].s = cm.io_str;
		dp[23].c = Color.argb(workdata.MsgWindAlpha,0,0,0);
	}

}
