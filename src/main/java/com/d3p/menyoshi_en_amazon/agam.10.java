/*
 * Runs the save/load screen and the title menu as per-frame step machines, and also fills one page
 * of gallery thumbnails. Save_Main and Main_Main each switch on stp. Step 0 loads bitmaps into im,
 * builds the dp sprites from a table, registers touch rectangles and starts a fade. Later steps
 * read touch and dialog results from cm, and a fade-out then moves job on once cm.fadecnt reaches
 * zero. The screens share the wrk scratch array, GameWork and the slots in workdata, and every
 * frame ends by queuing the visible sprites with cm.dl_set.
 */
package com.d3p.menyoshi_en_amazon;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import java.util.Calendar;
import java.util.Date;

//*****************************************************************************************************
// agam
//*****************************************************************************************************
public final class agam {
/**
 * Each screen's step 0 replaces this array. On the save screen, slots 1–7 are buttons and slots
 * 20–37 are the three text lines of each save slot.
 */
private adrw[] dp;				//スプライト(描画アイテム)
private Bitmap[] im;				//キャラクタ・背景等画像

public int job;
public int gm_stp;
public int nextjob;
/**
 * Save_Main returns to retjob[28] on back or return. Main_Main sets it to 29 before opening the
 * load screen.
 */
public int[] retjob;

public int stp;
private int dpcnt;
private int imcnt;
/**
 * wrk[0] is the highlighted touch id, or -1 for none. The other slots hold per-screen values such
 * as the target job (wrk[1] in Save_Main) or a banner index (wrk[3]).
 */
private int[] wrk;
private int[] EvtData;

public String SceFileName;
public String BUFileName;
public String BGFileName;
public String[] SPFileName;
public int SelChr;

/**
 * 80 ints are copied whole to and from a save slot. Index 0 is the character, 1 the sub story,
 * 14–18 the save time, 20 the script row, and 55 plus the character its value.
 */
public int[] GameWork;

public int SaveFlg;
public int LoadGameFlg;
public int NewsViewFlg;
public int SubStoryNo;
public int SubSelPageNo;


public acmn cm;

/**
 * Multiplying by (128,0,0) and adding (0,0,128) halves red, zeroes green and sets blue to 128,
 * which gives the pressed-button tint.
 */
LightingColorFilter BtnColFill = new LightingColorFilter( Color.rgb( 128, 0, 0 ), Color.rgb( 0, 0, 128 ) );

public cworkdata workdata;

public byte[][] banner_img;
public String[] banner_url;
public String banner_link_url[];
public int banner_max;

/**
 * Touch id n maps to dp[Save_TouchTbl[n]]. Ids 0–5 are the save slots and id 6 returns.
 */
public int[] Save_TouchTbl = { 1, 2, 3, 4, 5, 6, 7 };

/**
 * Shows page wrk[1] as entries wrk[1]*4 onward, stopping at the count in wrk[5]. Example: page 2
 * with wrk[5]=10 fills entries 8 and 9, so slots 3 and 4 keep m = null and are not drawn.
 */
public void Gall_SetGallImg() {
	for( int cnt=0; cnt!=4; cnt++ ) {
		cm.clrimg( im, cnt+1 );
		dp[ cnt+1 ].m = null;
	}
	int chrno = SelChr;
	int gno = wrk[ 1 ] * 4;
	for( int cnt=0; cnt!=4 && gno<wrk[ 5 ]; cnt++, gno++ ) {
		// Gall_FileData rows hold pairs: column gno*2 is the file name, and gno*2+1 is the flag
		// number as a string.
		int fno = cm.java_parseInt( Gall_FileData[ chrno ][ gno*2+1 ] );
		if( workdata.ChkGallFlg( chrno, fno ) == 0 ) {
			// Not yet unlocked: show the placeholder image
			cm.getimg( im, cnt+1, 44, 0 );
			adrw di = dp[ cnt+1 ];
			di.m = im[ cnt+1 ];
			di.t = 0;
			di.w = 300;
			di.h = 200;
		} else {
			// Unlocked: load the picture from the archive and draw it scaled down
			cm.java_strcpy( Gall_FileData[ chrno ][ gno*2+0 ] );
			cm.java_strcat( ".jpg" );
			byte[] data = cm.filebuf[ 1 ].UnZipData( cm.io_str );
			cm.getimgmem( im, cnt+1, data );
			adrw di = dp[ cnt+1 ];
			di.m = im[ cnt+1 ];
			// Type 4 keeps the full source size in w/h and the drawn size in w2/h2. Main_SetTouch
			// also uses w2/h2 as the touch area for such sprites.
			di.t = 4;
			di.w = 1080;
			di.h = 720;
			di.w2 = 300;
			di.h2 = 200;
		}
	}
	// The page number is shown 1-based against the total in wrk[2].
	dp[ 18 ].s = ( wrk[ 1 ] + 1 ) + "/" + wrk[ 2 ];
}

/**
 * Counts entries up to the first empty name, so each character's list must end with an empty-name
 * row.
 */
public void Gall_SetGallWorkMax( int chrno ) {
	int cnt;
	for( cnt=0; cm.java_strlength( Gall_FileData[ chrno ][ cnt*2+0 ] ) != 0; cnt++ ) {
	}
	wrk[ 5 ] = cnt;
}

/**
 * Registers the rectangles in table order, so a touch id equals the index into Save_TouchTbl. It
 * also clears the highlight, which means wrk must already exist.
 */
public void Save_SetTouch() {
	cm.touch_list_clr();
	for( int cnt=0; cnt!=Save_TouchTbl.length; cnt++ ) {
		adrw di = dp[ Save_TouchTbl[ cnt ] ];
		cm.touch_list_set( di.x, di.y, di.w, di.h, cnt );
	}
	wrk[ 0 ] = -1;
}

/**
 * Returns 0 on every frame except the one where the fade-out completes.
 */
public int Save_Main() {
	int ret = 0;
	switch( stp ) {
	case 0:
		imcnt = 10;
		im = new Bitmap[ imcnt ];
		// Save mode and load mode use different headings. In load mode the heading also depends on
		// whether the title menu opened the screen (retjob[28] == 29).
		if( SaveFlg != 0 ) {
			cm.getimg( im, 0, 48, 0 );
		} else {
			if( retjob[28] == 29 ) {
				cm.getimg( im, 0, 49, 0 );
			} else {
				cm.getimg( im, 0, 50, 0 );
			}
		}
		cm.getimg( im, 1, 51, 0 );
		cm.getimg( im, 2, 15, 0 );
		dpcnt = 50;
		dp = new adrw[ dpcnt ];

		// Each row is: image index, x, y, u, v, w, h.
		for( int cnt=0; cnt!=Save_adrw_Tbl.length; cnt++ ) {
			int[] ad = Save_adrw_Tbl[ cnt ];
			int aimg = ad[0];
			int ax = ad[1];
			int ay = ad[2];
			int au = ad[3];
			int av = ad[4];
			int aw = ad[5];
			int ah = ad[6];
			dp[ cnt ] = new adrw( im[ aimg ], ax, ay, au, av, aw, ah, 0, 0 );
		}
		
		wrk = new int[ 16 ];

		// Requires dp[1..6] to exist already, because slot text is placed relative to those
		// buttons.
		for( int cnt=0; cnt!=6; cnt++ ) {
			Save_SetSaveInf( cnt );
		}

		Save_SetTouch();

		cm.fadeinit( 0, 15, Color.rgb( 0, 0, 0 ) );
		stp = 1;
		break;
	case 1:
		if( cm.backkey != 0 ) {
	    	play_sysse( 1 );
			cm.backkey = 0;
			cm.fadeinit( 1, 15, Color.rgb( 0, 0, 0 ) );
			wrk[ 1 ] = retjob[ 28 ];
			stp = 2;
		} else {
			boolean sel = false;
			// Inf 1 highlights the touched id, inf 2 clears the highlight, and inf 3 commits
			// whatever is highlighted.
			if( cm.touch_id_inf == 1 ) {
				wrk[ 0 ] = cm.touch_id_sel;
			} else if( cm.touch_id_inf == 2 ) {
				wrk[ 0 ] = -1;
			} else if( cm.touch_id_inf == 3 ) {
				sel = true;
			}

			// Re-tints every button each frame; touch id cnt maps to dp[cnt+1].
			for( int cnt=0; cnt!=Save_TouchTbl.length; cnt++ ) {
				if( cnt == 0 ) {
					if( cnt == wrk[ 0 ] ) {
						dp[ 1 ].setcolorfill( BtnColFill );
					} else {
						dp[ 1 ].setcolorfill( null );
					}
				}
				if( cnt == 1 ) {
					if( cnt == wrk[ 0 ] ) {
						dp[ 2 ].setcolorfill( BtnColFill );
					} else {
						dp[ 2 ].setcolorfill( null );
					}
				}
				if( cnt == 2 ) {
					if( cnt == wrk[ 0 ] ) {
						dp[ 3 ].setcolorfill( BtnColFill );
					} else {
						dp[ 3 ].setcolorfill( null );
					}
				}
				if( cnt == 3 ) {
					if( cnt == wrk[ 0 ] ) {
						dp[ 4 ].setcolorfill( BtnColFill );
					} else {
						dp[ 4 ].setcolorfill( null );
					}
				}
				if( cnt == 4 ) {
					if( cnt == wrk[ 0 ] ) {
						dp[ 5 ].setcolorfill( BtnColFill );
					} else {
						dp[ 5 ].setcolorfill( null );
					}
				}
				if( cnt == 5 ) {
					if( cnt == wrk[ 0 ] ) {
						dp[ 6 ].setcolorfill( BtnColFill );
					} else {
						dp[ 6 ].setcolorfill( null );
					}
				}
				if( cnt == 6 ) {
					if( cnt == wrk[ 0 ] ) {
						dp[ 7 ].setcolorfill( BtnColFill );
					} else {
						dp[ 7 ].setcolorfill( null );
					}
				}
			}
			
			if( sel ) {
				if( wrk[ 0 ] != -1 ) {
					// Save mode asks for confirmation first, and keeps the slot in wrk[2] because
					// wrk[0] is reset below. Load mode only leaves for job 20 when the slot holds
					// a scenario; empty slots are ignored.
					if( wrk[ 0 ] >= 0 && wrk[ 0 ] <= 5 ) {
						if( SaveFlg != 0 ) {
					    	play_sysse( 0 );
							wrk[ 2 ] = wrk[ 0 ];
							cm.showseldialog( cm.st[59], cm.st[85] );
							stp = 3;
						} else {
							if( Save_LoadGameWork( wrk[ 0 ] ) != 0 ) {
						    	play_sysse( 0 );
								cm.fadeinit( 1, 15, Color.rgb( 0, 0, 0 ) );
								wrk[ 1 ] = 20;
								stp = 2;
							}
						}
					}
					if( wrk[ 0 ] == 6 ) {
				    	play_sysse( 1 );
						cm.fadeinit( 1, 15, Color.rgb( 0, 0, 0 ) );
						wrk[ 1 ] = retjob[ 28 ];
						stp = 2;

					}
					wrk[ 0 ] = -1;
				}
				
			}
		}
		break;
	case 2:
		// A result of 24 returns without changing job.
		if( cm.fadecnt == 0 ) {
			ret = wrk[ 1 ];
			freejob();
			if( ret != 24 ) {
				job = ret;
			}
			return ret;
		}
		break;
	case 3:
		// A result of 1 writes the slot and refreshes its text, and 2 cancels. Any other value
		// keeps waiting.
		if( cm.dialogok == 1 ) {
			Save_SaveGameWork( wrk[ 2 ] );
			Save_SetSaveInf( wrk[ 2 ] );
			stp = 1;
		} else if( cm.dialogok == 2 ) {
			stp = 1;
		}
		break;
	}
	
	// Draws the background first, then each slot button with its three text lines, and the return
	// button last.
	if( dp != null ) {
		cm.dl_set( dp[ 0 ] );
		for( int cnt=0; cnt!=6; cnt++ ) {
			cm.dl_set( dp[ cnt+1 ] );
			cm.dl_set( dp[ cnt+20 ] );
			cm.dl_set( dp[ cnt+26 ] );
			cm.dl_set( dp[ cnt+32 ] );
		}
		cm.dl_set( dp[ 7 ] );
	}

	return ret;
}

/**
 * The timestamp and EvtData go into GameWork before the 80-int copy, so they are saved with it.
 * Calendar.MONTH is zero-based, hence the +1. File names fill slot entries 0–5.
 */
public void Save_SaveGameWork( int savepos ) {
	int[] gw = workdata.SaveGameWork[ savepos ];
	Calendar cl = Calendar.getInstance();
	cl.setTime( new Date( System.currentTimeMillis() ) );
	GameWork[ 14 ] = cl.get( Calendar.YEAR );
	GameWork[ 15 ] = cl.get( Calendar.MONTH ) + 1;
	GameWork[ 16 ] = cl.get( Calendar.DATE );
	GameWork[ 17 ] = cl.get( Calendar.HOUR_OF_DAY );
	GameWork[ 18 ] = cl.get( Calendar.MINUTE );

	GameWork[ 30 ] = EvtData[ 0 ];
	GameWork[ 31 ] = EvtData[ 1 ];
	GameWork[ 32 ] = EvtData[ 2 ];
	GameWork[ 33 ] = EvtData[ 3 ];

	for( int cnt=0; cnt!=80; cnt++ ) {
		gw[ cnt ] = GameWork[ cnt ];
	}

	String[] sn = workdata.SaveFileName[ savepos ];
	sn[ 0 ] = SceFileName;
	sn[ 1 ] = BUFileName;
	sn[ 2 ] = BGFileName;
	for( int cnt=0; cnt!=3; cnt++ ) {
		sn[ cnt+3 ] = SPFileName[ cnt ];
	}
	
	workdata.ChrABL[ SelChr ] = GameWork[ SelChr + 55 ];
	SaveWorkData();
}

/**
 * An empty scenario name marks an empty slot: it returns 0 and changes nothing. Otherwise it
 * restores GameWork and the file names, and sets LoadGameFlg and gm_stp for the game job.
 */
public int Save_LoadGameWork( int savepos ) {
	int ret = 0;
	String sn = workdata.SaveFileName[ savepos ][ 0 ];
	if( cm.java_strlength( sn ) != 0 ) {
		int[] gw = workdata.SaveGameWork[ savepos ];
		for( int cnt=0; cnt!=80; cnt++ ) {
			GameWork[ cnt ] = gw[ cnt ];
		}

		String[] fn = workdata.SaveFileName[ savepos ];
		SceFileName = fn[ 0 ];
		BUFileName = fn[ 1 ];
		BGFileName = fn[ 2 ];

		for( int cnt=0; cnt!=3; cnt++ ) {
			SPFileName[ cnt ] = fn[ cnt+3 ];
		}
		// SelChr must come from the restored GameWork before it is used to index ChrABL.
		SelChr = GameWork[ 0 ];
		workdata.ChrABL[ SelChr ] = GameWork[ SelChr + 55 ];
		LoadGameFlg = 1;
		gm_stp = 0;
		SubStoryNo = GameWork[ 1 ];
		ret = 1;
	}
	return ret;
}

/**
 * The three text sprites are created once per slot, at dp[savepos+20+6*line], 36 px apart.
 * Example: savepos 2 uses dp[22], dp[28] and dp[34]. (28-cm.fhT)/2 - cm.faT centres the text in a
 * 28-px row.
 */
public void Save_SetSaveInf( int savepos ) {
	int[] gw;
	String sn;
	sn = workdata.SaveFileName[ savepos ][ 0 ];
	adrw di = dp[ savepos + 1 ];
	
	if( dp[ savepos + 20 ] == null ) {
		for( int cnt=0; cnt!=3; cnt++ ) {
			int sp = savepos+cnt*6;
			dp[ sp + 20 ] = new adrw( "", di.x + 20, di.y + 20 + (28-cm.fhT)/2 - cm.faT + cnt * 36, Color.rgb( 0, 0, 0 ), 4 );
			dp[ sp + 20 ].f = 2;
		}
	}

	if( cm.java_strlength( sn ) != 0 ) {
		gw = workdata.SaveGameWork[ savepos ];
		
		di = dp[ savepos + 20 ];
		// ChrNameTbl has 3 entries per character, one per Lang. ScriptTbl has 5 per row, with
		// names at column 2 plus Lang.
		cm.java_strcpy( ChrNameTbl[ gw[ 0 ] * 3 + workdata.Lang ] );
		cm.java_strcat( "　" );
		cm.java_strcat( ScriptTbl[ gw[ 20 ] * 5 + 2 + workdata.Lang ] );
		di.s = cm.io_str;

		di = dp[ savepos + 26 ];
		int y = gw[ 14 ];
		int mon = gw[ 15 ];
		int d = gw[ 16 ];
		int h = gw[ 17 ];
		int min = gw[ 18 ];
		sn = String.format( "%4d/%02d/%02d %02d:%02d", y, mon, d, h, min );
		di.s = sn;
		// Character 6 keeps two lines: name and script, then the time. When gw[27]==5 the three
		// lines become name, script and time. Otherwise the third line is GM_MakeABLStr for the
		// character and its value.
		if( gw[ 0 ] != 6 ) {
			if( gw[ 27 ] == 5 ) {
				dp[ savepos + 20 ].s = ChrNameTbl[ gw[ 0 ] * 3 + workdata.Lang ];
				dp[ savepos + 26 ].s = ScriptTbl[  gw[ 20 ] * 5 + 2 + workdata.Lang ];
				dp[ savepos + 32 ].s = sn;
			} else {
				di = dp[ savepos + 32 ];
				GM_MakeABLStr( gw[ 0 ], gw[ gw[ 0 ]+55 ] );
				di.s = cm.io_str;
			}
		}
	}
}

/**
 * Ids 0–4 map to dp1–5, id 5 to dp7, ids 6–8 to the banner sprites dp8–10, and id 9 to dp11.
 */
public int[] Main_TouchTbl = { 1, 2, 3, 4, 5, 7, 8, 9, 10, 11 };

public void Main_SetTouch() {
	cm.touch_list_clr();
	for( int cnt=0; cnt!=Main_TouchTbl.length; cnt++ ) {
		adrw di = dp[ Main_TouchTbl[ cnt ] ];
		// While ProFlg is 0, only dp[2] (touch id 1) gets a rectangle, so every other button is
		// inert.
		if( workdata.ProFlg != 0 || Main_TouchTbl[ cnt ] == 2 ) {
			if( di.t == 4 ) {
				cm.touch_list_set( di.x, di.y, di.w2, di.h2, cnt );
			} else {
				cm.touch_list_set( di.x, di.y, di.w, di.h, cnt );
			}
		}
	}
	wrk[ 0 ] = -1;
}

public void Main_Main() {
	switch( stp ) {
	case 0:
		imcnt = 20;
		im = new Bitmap[ imcnt ];
		cm.getimg( im, 0, 171, 0 );
		cm.getimg( im, 1, 53, 0 );
		cm.getimg( im, 2, 54, 0 );
		cm.getimg( im, 3, 55, 0 );
		cm.getimg( im, 4, 58, 0 );
		cm.getimg( im, 5, 56, 0 );
		cm.getimg( im, 6, 59, 0 );
		cm.getimg( im, 7, 57, 0 );
		cm.getimg( im, 11, 180, 0 );


		dpcnt = 40;
		dp = new adrw[ dpcnt ];
		
		for( int cnt=0; cnt!=Main_adrw_Tbl.length; cnt++ ) {
			int[] ad = Main_adrw_Tbl[ cnt ];
			int aimg = ad[0];
			int ax = ad[1];
			int ay = ad[2];
			int au = ad[3];
			int av = ad[4];
			int aw = ad[5];
			int ah = ad[6];
			dp[ cnt ] = new adrw( im[ aimg ], ax, ay, au, av, aw, ah, 0, 0 );
		}
		
		wrk = new int[ 16 ];

		Main_SetBanner();

		Main_SetTouch();
		cm.fadeinit( 0, 15, Color.rgb( 0, 0, 0 ) );
		// With no banners loaded, steps 8 and 9 fetch them first. Otherwise the already-loaded
		// banners are reused, and the news dialog is shown once per run when ProFlg is 1.
		if( banner_max == 0 ) {
			stp = 8;
			return;
		} else {
			if( NewsViewFlg == 0 && workdata.ProFlg == 1 ) {
				NewsViewFlg = 1;
				Main_SetNewDialog();
			} else {
				stp = 1;
			}
		}
		break;
	case 1:
		if( cm.backkey != 0 ) {
			cm.backkey = 0;
			// Sets bit 0x400 in cm.fg and leaves the outcome to cm.
			cm.fg |= 0x400;
		} else {
			boolean sel = false;

			if( cm.touch_id_inf == 1 ) {
				wrk[ 0 ] = cm.touch_id_sel;
			} else if( cm.touch_id_inf == 2 ) {
				wrk[ 0 ] = -1;
			} else if( cm.touch_id_inf == 3 ) {
				sel = true;
			}

			for( int cnt=0; cnt!=Main_TouchTbl.length; cnt++ ) {
				if( cnt == 0 ) {
					if( cnt == wrk[ 0 ] ) {
						dp[ 1 ].setcolorfill( BtnColFill );
					} else {
						dp[ 1 ].setcolorfill( null );
					}
				}
				if( cnt == 1 ) {
					if( cnt == wrk[ 0 ] ) {
						dp[ 2 ].setcolorfill( BtnColFill );
					} else {
						dp[ 2 ].setcolorfill( null );
					}
				}
				if( cnt == 2 ) {
					if( cnt == wrk[ 0 ] ) {
						dp[ 3 ].setcolorfill( BtnColFill );
					} else {
						dp[ 3 ].setcolorfill( null );
					}
				}
				if( cnt == 3 ) {
					if( cnt == wrk[ 0 ] ) {
						dp[ 4 ].setcolorfill( BtnColFill );
					} else {
						dp[ 4 ].setcolorfill( null );
					}
				}
				if( cnt == 4 ) {
					if( cnt == wrk[ 0 ] ) {
						dp[ 5 ].setcolorfill( BtnColFill );
					} else {
						dp[ 5 ].setcolorfill( null );
					}
				}
				if( cnt == 5 ) {
					if( cnt == wrk[ 0 ] ) {
						dp[ 7 ].setcolorfill( BtnColFill );
					} else {
						dp[ 7 ].setcolorfill( null );
					}
				}

				if( cnt == 9 ) {
					if( cnt == wrk[ 0 ] ) {
						dp[ 11 ].setcolorfill( BtnColFill );
					} else {
						dp[ 11 ].setcolorfill( null );
					}
				}
				
			}
		
			if( sel ) {
				if( wrk[ 0 ] != -1 ) {
					if( wrk[ 0 ] == 0 ) {
				    	play_sysse( 0 );
						cm.fadeinit( 1, 15, Color.rgb( 0, 0, 0 ) );
						nextjob = 30;
						stp = 2;
					}
		
					if( wrk[ 0 ] == 1 ) {
				    	play_sysse( 0 );
				    	SetActLog( 0, 0, 0 );
						cm.fadeinit( 1, 15, Color.rgb( 0, 0, 0 ) );
						// Starts a new game with character 6 and the first script, then moves to
						// job 20.
						SelChr = 6;
						SceFileName = ScriptTbl[ 0 ];
						Game_InitGameWork( 3 );
						nextjob = 20;
						stp = 2;
					}
					if( wrk[ 0 ] == 2 ) {
				    	play_sysse( 0 );
						cm.fadeinit( 1, 15, Color.rgb( 0, 0, 0 ) );
						// Setting retjob[28] makes the load screen return here, and SaveFlg 0 puts
						// it in load mode.
						retjob[ 28 ] = 29;
						nextjob = 28;
						SaveFlg = 0;
						stp = 2;
					}
					if( wrk[ 0 ] == 3 ) {
				    	play_sysse( 0 );
						cm.fadeinit( 1, 15, Color.rgb( 0, 0, 0 ) );
						nextjob = 32;
						stp = 2;
					}
					if( wrk[ 0 ] == 4 ) {
				    	play_sysse( 0 );
						cm.fadeinit( 1, 15, Color.rgb( 0, 0, 0 ) );
						nextjob = 36;
						stp = 2;
					}
					if( wrk[ 0 ] == 5 ) {
				    	play_sysse( 0 );
						Main_SetNewDialog();
					}
					if( wrk[ 0 ] == 6 ) {
				    	play_sysse( 0 );
						// Ids 6–8 open a link confirmation for banner wrk[1], wrk[1]+1 or
						// wrk[1]+2, wrapped at banner_max. Example: with banner_max 3 and
						// wrk[1]=2, id 7 gives 3→0 and id 8 gives 4→1.
						wrk[ 3 ] = wrk[ 1 ];
						cm.showseldialog( cm.st[59], cm.st[105] );
						stp = 5;
					}
					if( wrk[ 0 ] == 7 ) {
				    	play_sysse( 0 );
						int bpos = wrk[ 1 ] + 1;
						if( bpos >= banner_max ) {
							bpos = 0;
						}
						wrk[ 3 ] = bpos;
						cm.showseldialog( cm.st[59], cm.st[105] );
						stp = 5;
					}
		
					if( wrk[ 0 ] == 8 ) {
				    	play_sysse( 0 );
						int bpos = wrk[ 1 ] + 2;
						// Repeated subtraction also handles banner_max 1, where +2 needs two
						// wraps.
						while( bpos >= banner_max ) {
							bpos -= banner_max;
						}
						wrk[ 3 ] = bpos;
						cm.showseldialog( cm.st[59], cm.st[105] );
						stp = 5;
					}
					if( wrk[ 0 ] == 9 ) {
				    	play_sysse( 0 );
						cm.fadeinit( 1, 15, Color.rgb( 0, 0, 0 ) );
						SubSelPageNo = 0;			//サブシナリオ選択画面の初期ページを設定
						nextjob = 16;
						stp = 2;
					}
					wrk[ 0 ] = -1;
				}
				
			}
		}
		break;
	case 2:
		if( cm.fadecnt == 0 ) {
			// Any exit from the menu sets ProFlg to 1 and persists it before job changes.
			workdata.ProFlg = 1;
			SaveWorkData();
			freejob();
			job = nextjob;
		}
		break;
	case 4:
		// Dialog result -1 opens a link confirmation (step 6), 1 returns to the menu, and 3 shows
		// a notice (step 7).
		if( cm.dialogok == -1 ) {
			cm.showseldialog( cm.st[59], cm.st[105] );
			stp = 6;
		}
		if( cm.dialogok == 1 ) {
			stp = 1;
		}
		if( cm.dialogok == 3 ) {
			cm.showdialog( cm.st[53], cm.st[108] );
			stp = 7;
		}
		break;
	case 5:
		if( cm.dialogok == 1 ) {
			SetActLogUrl( 2, banner_link_url[ wrk[ 3 ] ] );
			gosite( banner_link_url[ wrk[ 3 ] ] );
			stp = 1;
		}
		if( cm.dialogok == 2 ) {
			stp = 1;
		}
		break;
	case 6:
		if( cm.dialogok == 1 ) {
			// Clears the result before returning to step 4, so the same answer is not read again
			// there.
			cm.dialogok = 0;
			SetActLogUrl( 3, cm.WebLinkUrl );
			gosite( cm.WebLinkUrl );
			stp = 4;
		}
		if( cm.dialogok == 2 ) {
			cm.dialogok = 0;
			stp = 4;
		}
		break;
	case 7:
		if( cm.dialogok == 1 ) {
			stp = 1;
		}
		break;
		
	case 8:
		String[] sLangTbl = { "jp", "en", "ch" };
		String lstr = sLangTbl[ workdata.Lang ];
		String url = "http://banner.example/bin/banner_ex.php?appid=YOUR_APP_ID&max=8&xuuid=" + Conv_MD5( workdata.UserID ) + "&lang=" + lstr;

		cm.pdlgmflg = 1;
		cm.herr_ret = 0;
		byte[] data = cm.showretryhttpdialog( url );
		if( data == null ) {
			cm.herr_ret = -3;
		} else {
			String sData = new String( data );
			// Splits on character 44 (a comma). The first field must equal "OK", and the rest are
			// pairs of image URL and link URL. Example: "OK,a,b,c,d" gives 5 fields, so banner_max
			// = 2. An odd trailing field is dropped.
			String[] strTbl = splitLine( sData, 44 );
			if( strTbl == null || strTbl != null && strTbl.length <= 1 ) {
				// Any failure sets herr_ret to -3, which the end of the method turns into job 43.
				cm.herr_ret = -3;
			} else {
				if( cm.java_strequals( strTbl[ 0 ], "OK" ) != 0 ) {
					cm.herr_ret = -3;
				} else {
					banner_max = (strTbl.length-1)/2;
					banner_url = new String[ banner_max ];
					banner_link_url = new String[ banner_max ];
					banner_img = new byte[ banner_max ][];
					for( int cnt=0; cnt!=banner_max; cnt++ ) {
						banner_url[ cnt ] = strTbl[ 2*cnt+0+1 ];
						banner_link_url[ cnt ] = strTbl[ 2*cnt+1+1 ];
					}
					stp = 9;
					return;
				}
			}
		}
		break;
	case 9:
		// Each image is fetched through the retry dialog, but only the first one must be present.
		for( int cnt=0; cnt!=banner_max; cnt++ ) {
			cm.pdlgmflg = 1;
			cm.herr_ret = 0;
			banner_img[ cnt ] = cm.showretryhttpdialog( banner_url[ cnt ] );
		}
		cm.closepdialog();
		if( banner_img[ 0 ] == null ) {
			cm.herr_ret = -3;
		} else {
			Main_SetBanner();
			if( NewsViewFlg == 0 && workdata.ProFlg == 1 ) {
				NewsViewFlg = 1;
				Main_SetNewDialog();
			} else {
				stp = 1;
			}
		}
		break;
	}
	
	if( dp != null ) {
		cm.dl_set( dp[ 0 ] );
		cm.dl_set( dp[ 1 ] );
		cm.dl_set( dp[ 2 ] );
		cm.dl_set( dp[ 3 ] );
		cm.dl_set( dp[ 4 ] );
		cm.dl_set( dp[ 5 ] );
		cm.dl_set( dp[ 7 ] );
		// Banner sprites are drawn only once their image is set. dp6 and dp12 are drawn only while
		// ProFlg is 0.
		if( dp[ 8 ].m != null ) {
			cm.dl_set( dp[ 8 ] );
		}
		if( dp[ 9 ].m != null ) {
			cm.dl_set( dp[ 9 ] );
		}
		if( dp[ 10 ].m != null ) {
			cm.dl_set( dp[ 10 ] );
		}
		cm.dl_set( dp[ 11 ] );
		if( workdata.ProFlg == 0 ) {
			cm.dl_set( dp[ 6 ] );
			cm.dl_set( dp[ 12 ] );
		}
	}
	// A nonzero herr_ret from any step switches job to 43 on this frame.
	if( cm.herr_ret != 0 ) {
		job = 43;
	}
}
}
