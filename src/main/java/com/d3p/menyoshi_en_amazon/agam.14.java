/*
 * Runs several menu screens, each as a step machine in stp. Step 0 loads bitmaps into im, builds
 * dp draw entries from that screen's table, registers touch areas and starts a fade-in. Step 1
 * tracks the touched button in wrk[0], tints it and acts once a touch is confirmed. Step 2 waits
 * for the fade-out to finish, then frees the screen and switches job to nextjob. Step 3 waits on a
 * dialog answer. After the switch, each call queues the screen's dp entries through cm.dl_set
 * whenever dp exists.
 */
package com.d3p.menyoshi_en_amazon;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LightingColorFilter;


public final class agam {
	
	/**
	 * Shared helper for images, fades, touch lists, dialogs and the draw list; every screen here
	 * reads its touch and fade state each call.
	 */
	public acmn cm;
	public acan ca;
	public cworkdata workdata;
	/**
	 * job selects the active screen; nextjob holds the target while the fade-out runs; stp is the
	 * step within the current screen.
	 */
	public int job,nextjob,stp;
	/**
	 * Loaded bitmaps, indexed by the m column of the draw tables; imcnt sets 20 slots.
	 */
	private Bitmap[] im;
	/**
	 * Draw entries; row i of a draw table becomes dp[i], and dpcnt sets 30 slots.
	 */
	private adrw[] dp;
	private int imcnt,dpcnt;
	/**
	 * Scratch state, reallocated as zeros on each screen setup; wrk[0] is the touched button id,
	 * or -1 when none.
	 */
	private int[] wrk;

	/**
	 * LightingColorFilter multiplies each pixel by the first color and adds the second, so a
	 * tinted button keeps about half its red, loses green and blue, and gains 128 of blue.
	 */
	LightingColorFilter BtnColFill = new LightingColorFilter(Color.rgb(128,0,0),Color.rgb(0,0,128));

	/**
	 * Columns are image index, screen x, y, source u, v, width and height; row 0 is the full
	 * 1080x720 background.
	 */
	public int Asobi_adrw_Tbl[][]={

			{0,		0,		0,		 0,		0,		1080,	720	},

			{1,		840,	576,	 0,		0,		208,	128	},

			{2,		57,		512,	 0,		0,		200,	200	},
			{3,		314,	512,	 0,		0,		200,	200	},
			{4,		571,	512,	 0,		0,		200,	200	},

	};

	/**
	 * Values are dp indices that become touch areas; a button's touch id is its position here, so
	 * id 0 is dp[1] and id 3 is dp[4].
	 */
	public int Asobi_TouchTbl[]={

			 1,
			 2,
			 3,
			 4,

	};

	public int Yoku_adrw_Tbl[][]={

			{0,		0,		0,		 0,		0,		1080,	720	},

			{1,		840,	576,	 0,		0,		208,	128	},

			{2,		340,	580,	 0,		0,		400,	120	},

	};

	public int Yoku_TouchTbl[]={

			 1,
			 2,

	};

	public int Otoi_adrw_Tbl[][]={

			{0,		0,		0,		 0,		0,		1080,	720	},

			{1,		840,	576,	 0,		0,		208,	128	},

			{2,		340,	580,	 0,		0,		400,	120	},

	};

	public int Otoi_TouchTbl[]={

			 1,
			 2,

	};

	public int Asobi_B_adrw_Tbl[][]={

			{0,		0,		0,		 0,		0,		1080,	720	},

			{1,		840,	576,	 0,		0,		208,	128	},

			{2,		20,		310,	 0,		0,		100,	100	},
			{3,		960,	310,	 0,		0,		100,	100	},

	};

	public int Asobi_B_TouchTbl[]={

			 1,
			 2,
			 3,

	};

	public int Lang_TouchTbl[]={

			 5,

	};

	public int SubSel_TouchTbl[]={

			 2,
			 3,
			 4,
			 5,
			 6,
			 7,

			 1,
			
			 8,
			 9,
	};

	/**
	 * Confirming id 0 or pressing back returns to job 29; ids 1, 2 and 3 fade out to jobs 39, 37
	 * and 38.
	 */
	public void Asobi_Main(){
		switch(stp){
			case 0:

				imcnt=20;
				im=new Bitmap[imcnt];

				cm.getimg(im,0,148,0);

				cm.getimg(im,1,15,0);

				cm.getimg(im,2,149,0);
				cm.getimg(im,3,150,0);
				cm.getimg(im,4,151,0);

				dpcnt=30;
				dp=new adrw[dpcnt];
				for(int i=0;i!=Asobi_adrw_Tbl.length;i++){
					int m	=Asobi_adrw_Tbl[i][0];
					int x	=Asobi_adrw_Tbl[i][1];
					int y	=Asobi_adrw_Tbl[i][2];
					int u	=Asobi_adrw_Tbl[i][3];
					int v	=Asobi_adrw_Tbl[i][4];
					int w	=Asobi_adrw_Tbl[i][5];
					int h	=Asobi_adrw_Tbl[i][6];

					// The trailing x+0 and y+0 keep table coordinates unchanged, so dp[i] sits
					// exactly where its row says.
					dp[i]=new adrw(im[m],x+0,y+0,u,v,w,h,0,0);
				}

				wrk=new int[16];

				// Must follow the dp loop, because touch rectangles are read from the dp entries
				// just built.
				Asobi_SetTouch();

				cm.fadeinit(0,15,Color.rgb(0,0,0));
				stp=1;
			break;

			case 1:
				// The back key is cleared here so it is not handled again on the next call.
				if(cm.backkey!=0){
					play_sysse(1);
					cm.backkey=0;
					cm.fadeinit(1,15,Color.rgb(0,0,0));
					nextjob=29;
					stp=2;
				}else{
					int ok=0;

					// Value 1 copies the selected id into wrk[0], value 2 clears it to -1, and
					// value 3 marks confirmation, which acts on whatever id wrk[0] still holds.
					if(cm.touch_id_inf==1){
						wrk[0]=cm.touch_id_sel;
					}else
					if(cm.touch_id_inf==2){
						wrk[0]=-1;
					}else
					if(cm.touch_id_inf==3){
						ok=1;
					}

					// Only the button whose id equals wrk[0] gets BtnColFill; the rest are reset
					// to null, so when wrk[0] is -1 none stay tinted.
					for(int i=0;i!=Asobi_TouchTbl.length;i++){
					
						if(i==0){
							if(i==wrk[0]){
								dp[1].setcolorfill(BtnColFill);
							}else{
								dp[1].setcolorfill(null);
							}
						}

						if(i==1){
							if(i==wrk[0]){
								dp[2].setcolorfill(BtnColFill);
							}else{
								dp[2].setcolorfill(null);
							}
						}
						if(i==2){
							if(i==wrk[0]){
								dp[3].setcolorfill(BtnColFill);
							}else{
								dp[3].setcolorfill(null);
							}
						}
						if(i==3){
							if(i==wrk[0]){
								dp[4].setcolorfill(BtnColFill);
							}else{
								dp[4].setcolorfill(null);
							}
						}
					}

					if(ok!=0){
						if(wrk[0]!=-1){
							if(wrk[0]==0){
								play_sysse(1);
								cm.fadeinit(1,15,Color.rgb(0,0,0));
								nextjob=29;
								stp=2;
							}

							if(wrk[0]==1){
								play_sysse(0);
								cm.fadeinit(1,15,Color.rgb(0,0,0));
								nextjob=39;
								stp=2;
							}

							if(wrk[0]==2){
								play_sysse(0);
								cm.fadeinit(1,15,Color.rgb(0,0,0));
								nextjob=37;
								stp=2;
							}

							if(wrk[0]==3){
								play_sysse(0);
								cm.fadeinit(1,15,Color.rgb(0,0,0));
								nextjob=38;
								stp=2;
							}

							// Reset after acting, so a repeated confirmation cannot fire twice.
							wrk[0]=-1;
						}
					}
				}
			break;

			// When fadecnt reaches 0, job switches; until then each call only redraws.
			case 2:
				if(cm.fadecnt==0){
					freejob();
					job=nextjob;
				}
			break;

			// Answer 1 opens one of two support pages chosen by wrk[1]; answer 1 or 2 returns to
			// step 1.
			case 3:
				if(cm.dialogok==1){
					if(wrk[1]==0){
						gosite("http://www.game-maker.example/support/qa/");
					}else
					if(wrk[1]==1){
						gosite("http://www.game-maker.example/s/support/");
					}
					stp=1;
				}
				if(cm.dialogok==2){
					stp=1;
				}
			break;

		}

		// Guarded because dp is only built in step 0.
		if(dp!=null){
			cm.dl_set(dp[0]);
			cm.dl_set(dp[1]);
			cm.dl_set(dp[2]);
			cm.dl_set(dp[3]);
			cm.dl_set(dp[4]);
		}
	}

	/**
	 * Ids come from the loop index, not the dp index, so Yoku_TouchTbl {1,2} gives ids 0 and 1.
	 */
	public void Yoku_SetTouch(){
		cm.touch_list_clr();

		for(int i=0;i!=Yoku_TouchTbl.length;i++){
			adrw d=dp[Yoku_TouchTbl[i]];

			cm.touch_list_set(d.x+0,d.y+0,d.w,d.h,i);
		}



		wrk[0]=-1;
	}

	/**
	 * Back or id 0 fades out to job 36; id 1 opens a two-string select dialog and waits in step 3.
	 */
	public void Yoku_Main(){

		switch(stp){
			case 0:

				imcnt=20;
				im=new Bitmap[imcnt];

				cm.getimg(im,0,154,0);

				cm.getimg(im,1,15,0);

				cm.getimg(im,2,155,0);

				dpcnt=30;
				dp=new adrw[dpcnt];
				for(int i=0;i!=Yoku_adrw_Tbl.length;i++){
					int m	=Yoku_adrw_Tbl[i][0];
					int x	=Yoku_adrw_Tbl[i][1];
					int y	=Yoku_adrw_Tbl[i][2];
					int u	=Yoku_adrw_Tbl[i][3];
					int v	=Yoku_adrw_Tbl[i][4];
					int w	=Yoku_adrw_Tbl[i][5];
					int h	=Yoku_adrw_Tbl[i][6];

					dp[i]=new adrw(im[m],x+0,y+0,u,v,w,h,0,0);
				}

				wrk=new int[16];

				Yoku_SetTouch();

				cm.fadeinit(0,15,Color.rgb(0,0,0));
				stp=1;
			break;

			case 1:

				if(cm.backkey!=0){
					play_sysse(1);
					cm.backkey=0;
					cm.fadeinit(1,15,Color.rgb(0,0,0));
					nextjob=36;
					stp=2;
				}else{

				int ok=0;
				if(cm.touch_id_inf==1){
					wrk[0]=cm.touch_id_sel;
				}else
				if(cm.touch_id_inf==2){
					wrk[0]=-1;
				}else
				if(cm.touch_id_inf==3){
					ok=1;
				}

				for(int i=0;i!=Yoku_TouchTbl.length;i++){
				
					if(i==0){
						if(i==wrk[0]){
							dp[1].setcolorfill(BtnColFill);
						}else{
							dp[1].setcolorfill(null);
						}
					}

					if(i==1){
						if(i==wrk[0]){
							dp[2].setcolorfill(BtnColFill);
						}else{
							dp[2].setcolorfill(null);
						}
					}
				}

				if(ok!=0){
					if(wrk[0]!=-1){
						if(wrk[0]==0){
							play_sysse(1);
							cm.fadeinit(1,15,Color.rgb(0,0,0));
							nextjob=36;
							stp=2;
						}

						if(wrk[0]==1){
							play_sysse(0);
							// wrk[1] is set to 0 before the dialog, though step 3 here does not
							// read it.
							wrk[1]=0;
							cm.showseldialog(cm.st[59],cm.st[105]);
							stp=3;
						}

						wrk[0]=-1;
					}
				}

				}
			break;

			case 2:
				if(cm.fadecnt==0){
					freejob();
					job=nextjob;
				}
			break;

			// Answer 1 opens the support page, then both answers resume step 1 without leaving the
			// screen.
			case 3:
				if(cm.dialogok==1){
					gosite("http://www.game-maker.example/support/qa/");
					stp=1;
				}
				if(cm.dialogok==2){
					stp=1;
				}
			break;

		}

		if(dp!=null){
			cm.dl_set(dp[0]);
			cm.dl_set(dp[1]);
			cm.dl_set(dp[2]);
		}
	}

	public void Otoi_SetTouch(){
		cm.touch_list_clr();

		for(int i=0;i!=Otoi_TouchTbl.length;i++){
			adrw d=dp[Otoi_TouchTbl[i]];

			cm.touch_list_set(d.x+0,d.y+0,d.w,d.h,i);
		}

		wrk[0]=-1;
	}

	/**
	 * Same flow as Yoku_Main, but a confirmed dialog opens the other support page.
	 */
	public void Otoi_Main(){
		switch(stp){
			case 0:


				imcnt=20;
				im=new Bitmap[imcnt];

				cm.getimg(im,0,156,0);

				cm.getimg(im,1,15,0);

				cm.getimg(im,2,157,0);

				dpcnt=30;
				dp=new adrw[dpcnt];
				for(int i=0;i!=Otoi_adrw_Tbl.length;i++){
					int m	=Otoi_adrw_Tbl[i][0];
					int x	=Otoi_adrw_Tbl[i][1];
					int y	=Otoi_adrw_Tbl[i][2];
					int u	=Otoi_adrw_Tbl[i][3];
					int v	=Otoi_adrw_Tbl[i][4];
					int w	=Otoi_adrw_Tbl[i][5];
					int h	=Otoi_adrw_Tbl[i][6];

					dp[i]=new adrw(im[m],x+0,y+0,u,v,w,h,0,0);
				}

				wrk=new int[16];

				Otoi_SetTouch();

				cm.fadeinit(0,15,Color.rgb(0,0,0));
				stp=1;
			break;

			case 1:

				if(cm.backkey!=0){
					play_sysse(1);
					cm.backkey=0;
					cm.fadeinit(1,15,Color.rgb(0,0,0));
					nextjob=36;
					stp=2;
				}else{

				int ok=0;
				if(cm.touch_id_inf==1){
					wrk[0]=cm.touch_id_sel;
				}else
				if(cm.touch_id_inf==2){
					wrk[0]=-1;
				}else
				if(cm.touch_id_inf==3){
					ok=1;
				}

				for(int i=0;i!=Otoi_TouchTbl.length;i++){
				
					if(i==0){
						if(i==wrk[0]){
							dp[1].setcolorfill(BtnColFill);
						}else{
							dp[1].setcolorfill(null);
						}
					}

					if(i==1){
						if(i==wrk[0]){
							dp[2].setcolorfill(BtnColFill);
						}else{
							dp[2].setcolorfill(null);
						}
					}
				}

				if(ok!=0){
					if(wrk[0]!=-1){
						if(wrk[0]==0){
							play_sysse(1);
							cm.fadeinit(1,15,Color.rgb(0,0,0));
							nextjob=36;
							stp=2;
						}

						if(wrk[0]==1){
							play_sysse(0);
							wrk[1]=0;
							cm.showseldialog(cm.st[59],cm.st[105]);
							stp=3;
						}

						wrk[0]=-1;
					}
				}

				}
			break;

			case 2:
				if(cm.fadecnt==0){
					freejob();
					job=nextjob;
				}
			break;

			case 3:
				if(cm.dialogok==1){
					gosite("http://www.game-maker.example/s/support/");

					stp=1;
				}
				if(cm.dialogok==2){
					stp=1;
				}
			break;
		}

		if(dp!=null){
			cm.dl_set(dp[0]);
			cm.dl_set(dp[1]);
			cm.dl_set(dp[2]);
		}
	}

	public void Asobi_B_SetTouch(){
		cm.touch_list_clr();

		for(int i=0;i!=Asobi_B_TouchTbl.length;i++){
			adrw d=dp[Asobi_B_TouchTbl[i]];

			cm.touch_list_set(d.x+0,d.y+0,d.w,d.h,i);
		}

		wrk[0]=-1;
	}

	/**
	 * Pages through images with left and right arrows; wrk[1] is the page, starting at 0 because
	 * wrk is freshly zeroed, and wrk[2] is the page count.
	 */
	public void Asobi_B_Main(){

		switch(stp){
			case 0:


				imcnt=20;
				im=new Bitmap[imcnt];


				// Slot 0 stays empty here, so dp[0] is built with no bitmap until Asobi_B_SetMenu
				// fills it.
				cm.getimg(im,1,15,0);
				cm.getimg(im,2,47,0);
				cm.getimg(im,3,46,0);

				dpcnt=30;
				dp=new adrw[dpcnt];
				for(int i=0;i!=Asobi_B_adrw_Tbl.length;i++){
					int m	=Asobi_B_adrw_Tbl[i][0];
					int x	=Asobi_B_adrw_Tbl[i][1];
					int y	=Asobi_B_adrw_Tbl[i][2];
					int u	=Asobi_B_adrw_Tbl[i][3];
					int v	=Asobi_B_adrw_Tbl[i][4];
					int w	=Asobi_B_adrw_Tbl[i][5];
					int h	=Asobi_B_adrw_Tbl[i][6];

					dp[i]=new adrw(im[m],x+0,y+0,u,v,w,h,0,0);
				}

				wrk=new int[16];

				Asobi_B_SetTouch();

				// page count
				wrk[2]=8;

				// Must run after wrk[2] is set and dp exists; it installs the page-0 image as the
				// background.
				Asobi_B_SetMenu(wrk[1]);

				cm.fadeinit(0,15,Color.rgb(0,0,0));
				stp=1;

			break;

			case 1:

				if(cm.backkey!=0){
					play_sysse(1);
					cm.backkey=0;
					cm.fadeinit(1,15,Color.rgb(0,0,0));
					nextjob=36;
					stp=2;
				}else{

				int ok=0;
				if(cm.touch_id_inf==1){
					wrk[0]=cm.touch_id_sel;
				}else
				if(cm.touch_id_inf==2){
					wrk[0]=-1;
				}else
				if(cm.touch_id_inf==3){
					ok=1;
				}

				for(int i=0;i!=Asobi_B_TouchTbl.length;i++){
				
					if(i==0){
						if(i==wrk[0]){
							dp[1].setcolorfill(BtnColFill);
						}else{
							dp[1].setcolorfill(null);
						}
					}

					if(i==1){
						if(i==wrk[0]){
							dp[2].setcolorfill(BtnColFill);
						}else{
							dp[2].setcolorfill(null);
						}
					}
					if(i==2){
						if(i==wrk[0]){
							dp[3].setcolorfill(BtnColFill);
						}else{
							dp[3].setcolorfill(null);
						}
					}
				}

				if(ok!=0){
					if(wrk[0]!=-1){
						if(wrk[0]==0){
							play_sysse(1);
							cm.fadeinit(1,15,Color.rgb(0,0,0));
							nextjob=36;
							stp=2;
						}
						if(wrk[0]==1){
							play_sysse(0);
							// Left arrow stops at page 0 and right stops at wrk[2]-1, so with 8
							// pages wrk[1] stays in 0..7; a press at either end only plays the
							// sound.
							if(wrk[1]!=0){
								wrk[1]--;
								Asobi_B_SetMenu(wrk[1]);
							}
						}
						if(wrk[0]==2){
							play_sysse(0);
							if(wrk[1]!=wrk[2]-1){
								wrk[1]++;
								Asobi_B_SetMenu(wrk[1]);
							}
						}

						wrk[0]=-1;
					}
				}

				}
			break;

			case 2:
				if(cm.fadecnt==0){
					freejob();
					job=nextjob;
				}
			break;

		}

		if(dp!=null){
			cm.dl_set(dp[0]);
			cm.dl_set(dp[1]);

			// page arrows sway outward in a short cycle
			int dur=10;
			// wrk[6] counts 1..8, then wraps from 9 to 0, so it cycles 0..8 and always indexes
			// inside the nine-entry mv.
			wrk[6]++;
			if(wrk[6]>=dur-1){wrk[6]=0;}

			// On step 6 the offset is 8, so the left arrow draws at 20-8=12 and the right at
			// 960+8=968; touch areas keep the table positions from setup.
			int[] mv={2,2,2,4,4,4,8,8,8};
			// Each arrow is hidden on the page it cannot leave, but its touch area stays
			// registered.
			if(wrk[1]!=0){
				dp[2].x=Asobi_B_adrw_Tbl[2][1]-mv[wrk[6]];
				cm.dl_set(dp[2]);
			}
			if(wrk[1]!=wrk[2]-1){
				dp[3].x=Asobi_B_adrw_Tbl[3][1]+mv[wrk[6]];
				cm.dl_set(dp[3]);
			}
		}
	}

	/**
	 * Frees slot 0 and clears dp[0].m before loading image 158+page, so page 3 loads 161; dp[0]
	 * then points at the new bitmap.
	 */
	public void Asobi_B_SetMenu(int page){
		cm.clrimg(im,0);
		dp[0].m=null;
		cm.getimg(im,0,158+page,0);
		dp[0].m=im[0];
	}

	public void Lang_SetTouch(){
		cm.touch_list_clr();

		for(int i=0;i!=Lang_TouchTbl.length;i++){
			adrw d=dp[Lang_TouchTbl[i]];

			cm.touch_list_set(d.x+0,d.y+0,d.w,d.h,i);
		}

		wrk[0]=-1;
	}

	public void Lang_Main(){
		switch(stp){
			case 0:
				Lang_LoadImg();
				Lang_SetTouch();

				cm.fadeinit(0,15,Color.rgb(0,0,0));
				stp=1;
			break;

			case 1:
				if(cm.backkey!=0){
					// Back is consumed and ignored, so this screen can only be left through its
					// confirm button.
					cm.backkey=0;
				}else{

				int lan=workdata.Lang;
				// All three language buttons share dp[3]'s size; if areas overlap, the later check
				// wins.
				int w=dp[3].w;
				int h=dp[3].h;

				int x=dp[2].x;
				int y=dp[2].y;

				if(cm.touch_area_chk(1,x,y,w,h)!=0){
					lan=0;
				}

				x=dp[3].x;
				y=dp[3].y;
				if(cm.touch_area_chk(1,x,y,w,h)!=0){
					lan=1;
				}

				x=dp[4].x;
				y=dp[4].y;
				if(cm.touch_area_chk(1,x,y,w,h)!=0){
					lan=2;
				}

				// v=h shifts each button's source down by one height, and v=0 marks the selected
				// language.
				for(int i=0;i!=3;i++){
					dp[i+2].v=dp[i+2].h;
				}

				dp[lan+2].v=0;

				int chg=0;
				// On a change, save, reload font, words and resources for the new language, then
				// rebuild images and touch areas so they use the new language.
				if(workdata.Lang!=lan){
					workdata.Lang=lan;
					chg=3;
				}

				if(chg!=0){
					play_sysse(0);
					SaveWorkData();
					if(chg==3){
						cm.font_init(workdata.Lang);
						cm.word_decode(workdata.Lang);
						cm.SetResFile(workdata.Lang);
						freejob();
						Lang_LoadImg();
						Lang_SetTouch();
						// Set after Lang_LoadImg, which reallocates wrk as zeros; setting it
						// earlier would lose the flag.
						wrk[3]=1;
					}
				}

				int ok=0;
				if(cm.touch_id_inf==1){
					wrk[0]=cm.touch_id_sel;
				}else
				if(cm.touch_id_inf==2){
					wrk[0]=-1;
				}else
				if(cm.touch_id_inf==3){
					ok=1;
				}

				int i;
				for(i=0;i!=Lang_TouchTbl.length;i++){
				
					if(i==0){
						if(i==wrk[0]){
							dp[5].setcolorfill(BtnColFill);
						}else{
							dp[5].setcolorfill(null);
						}
					}
				}

				if(ok!=0){
					if(wrk[0]!=-1){
						if(wrk[0]==0){
							play_sysse(0);
							cm.fadeinit(1,15,Color.rgb(0,0,0));
							stp=2;
						}
						wrk[0]=-1;
					}
				}

				}
			break;

			// wrk[3] marks a language change during this visit, which triggers ca.am.SetTopic
			// before moving to job 41.
			case 2:
				if(cm.fadecnt==0){
					if(wrk[2]!=0){
						SaveWorkData();
					}

					if(wrk[3]!=0){
						ca.am.SetTopic(workdata.Lang);
					}
					
					freejob();
					// Returns at once so the freed dp entries are not queued for drawing below.
					job=41;return;
				}
			break;
		}

		if(dp!=null){
			int lan=workdata.Lang;
			for(int i=0;i!=3;i++){
				dp[i+2].v=dp[i+2].h;
			}

			dp[lan+2].v=0;
			cm.dl_set(dp[0]);

			cm.dl_set(dp[5]);

			cm.dl_set(dp[1]);
			cm.dl_set(dp[2]);
			cm.dl_set(dp[3]);
			cm.dl_set(dp[4]);
		}
	}

	/**
	 * Builds im, dp and a zeroed wrk in one step, so calling it drops any earlier wrk values.
	 */
	public void Lang_LoadImg(){
		imcnt=20;
		im=new Bitmap[imcnt];

		cm.getimg(im,0,21,0);
		cm.getimg(im,1,30,0);
		cm.getimg(im,2,31,0);
		cm.getimg(im,3,32,0);
		cm.getimg(im,4,33,0);
		cm.getimg(im,5,40,0);

		dpcnt=30;
		dp=new adrw[dpcnt];
		for(int i=0;i!=Lang_adrw_Tbl.length;i++){
			int m	=Lang_adrw_Tbl[i][0];
			int x	=Lang_adrw_Tbl[i][1];
			int y	=Lang_adrw_Tbl[i][2];
			int u	=Lang_adrw_Tbl[i][3];
			int v	=Lang_adrw_Tbl[i][4];
			int w	=Lang_adrw_Tbl[i][5];
			int h	=Lang_adrw_Tbl[i][6];

			dp[i]=new adrw(im[m],x+0,y+0,u,v,w,h,0,0);
		}

		wrk=new int[16];
	}

	/**
	 * Registered ids are row positions, so a skipped row leaves a gap in the ids.
	 */
	public void SubSel_SetTouch(){
		cm.touch_list_clr();

		for(int i=0;i!=SubSel_TouchTbl.length;i++){
			adrw d=dp[SubSel_TouchTbl[i]];

			// Rows whose value exceeds 7 are always registered; others only when dp[i+2] has a
			// bitmap. For the first six rows i+2 equals the table value, e.g. row 0 checks dp[2].
			if(SubSel_TouchTbl[i]>7 || dp[i+2].m!=null){
				cm.touch_list_set(d.x+0,d.y+0,d.w,d.h,i);
			}
		}

		wrk[0]=-1;
	}

}
