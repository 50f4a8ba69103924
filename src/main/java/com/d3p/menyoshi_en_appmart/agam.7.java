/*
 * Runs a byte-coded adventure script and shows its backgrounds, bust-ups and sprites. ChkEvtCmd
 * reads opcodes from BaseEvtData at the offset held in pevt[1], hands each one to an EvtCmd_
 * handler and stores the offset it returns. It stops when a handler returns 0 or sets evtcmd_eflg.
 * Pictures load from cm.filebuf[1] into gm_im/gm_dp slot 0 (background), slot 1 (bust-up) and
 * slots 2–4 (sprites); names that match EmoteChrTbl drive native emote players through NDKLib on
 * the GL thread. GameWork is the shared state: 38–41 hold the loaded character per player, 42–45
 * the current and 46–49 the target expression, 50–53 which native slot (n or n+4) is active, and
 * 55–61 per-character values.
 */
package com.d3p.menyoshi_en_appmart;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.d3p.yuukaku.NDKLib;

// アドベンチャーゲームメイン
public final class agam {
    public acmn cm;
    public acan ca;

    // ------------------------------------------- ワーク
	private Bitmap[] gm_im;
	private adrw[] gm_dp;
	
	
	/**
	 * Wait counter. While it is nonzero, ChkEvtCmd only decrements it, so a value of 4 skips the
	 * next four calls before the script resumes.
	 */
	public int evtcmd_eflg;

	/**
	 * Event record being run; element 1 holds the byte offset of the next command.
	 */
	private int[] pCurEvtData;
	
	// ゲーム内ワーク用変数
	public int[] GameWork;
	
	
	
	// ------------------------------------------- イベント
	
	private byte[] BaseEvtData; // イベントデータ

	
	/**
	 * Names of the files now shown; null once the slot is cleared.
	 */
	public String BGFileName, BUFileName;
	public String[] SPFileName;
	/**
	 * EvtSPWCnt counts calls into the current multi-phase sprite command: phase 1 clears, phase 2
	 * loads, then it resets to 0.
	 */
	public int EvtSPBUFlg, EvtSPWCnt;
	

	
	/**
	 * Lengths passed to cm.fadeinit as its second argument; EvtCmd_BG uses entry 2.
	 */
	public int[] Evt_FadeTbl =
		{
			120,
			30,
			15,
			2,
		};
	
	
	
	/**
	 * Unzipped emote data per player 0–3, kept until the queued GL runnable passes it to
	 * CreateEmotePlayer and then nulls it.
	 */
	public byte[][] PsbBuf;
	

    // 背景変更
    private int EvtCmd_BG( int psp ) {
        // 差分表示中は進めない
        if (GameWork[22]==1) {
            // Returning 0 makes ChkEvtCmd return without saving the offset, so this BG command
            // runs again on each call while GameWork[22] stays 1.
            return 0;
        }
        int spd=BaseEvtData[psp+1]&0xff;
        // Layout: opcode, one speed byte, then a zero-terminated name.
        String ss=GetStringData(psp+1+1);

        // Slot 0 is cleared first, so an empty name leaves no background.
        cm.clrimg(gm_im,0);
        gm_dp[0].m=null;
        BGFileName=null;
        int len=cm.java_strlength(ss);
        if (len!=0) {
        	// ギャラリーセット確認
        	if (GameWork[27]!=1) {
        		// A nonzero result while GameWork[22] is 0 switches to the "B" variant of the name
        		// and enters state 1.
        		if ((Gall_SetGallFlg(GameWork[0],ss)!=0)&&(GameWork[22]==0)) {
        			GameWork[22]=1; // 差分表示中状態に
        			// タッチリスト設定
            		cm.touch_list_clr();
               		// One touch region with id 4 covers the whole 1080x720 screen.
               		cm.touch_list_set(0,0,1080,720,4);
        			// 差分ファイル名編集
        			cm.java_strcpy(ss);
        			cm.java_strcat("B");
        			ss=cm.io_str;
        			// 差分用フェードイン設定
        		    if ((cm.fadetype==1)&&(cm.fadecnt==0)) {
        		       	cm.fadeinit(0,Evt_FadeTbl[2],Color.rgb(0, 0, 0));
        		    }
        		    GameWork[24]=1;
        		    EvtSetNextFlgChk();
        		} else {
        			// The default touch setup is restored; leaving state 2 also starts a fade-in
        			// before the state resets to 0.
        			SetEvtTouchDef();
            		// 差分表示後状態
        		    if (GameWork[22]==2) {
        		       	cm.fadeinit(0,Evt_FadeTbl[2],Color.rgb(0, 0, 0));
        		    }
            		GameWork[22]=0;
        		}
        	}
            BGFileName=ss;

        	// 差分更新
        	Evt_SetBGFile(ss);
        	// After the variant loads, the script waits here until the state changes.
        	if (GameWork[22]==1) {
        		return 0; // 0 を返してイベント処理を止める
        	}
        }

        // Skips opcode, speed byte, name and terminator; a 4-character name gives psp+7.
        return psp+1+1+len+1;
    }

    // 背景設定
    public void Evt_SetBGFile(String ss) {
        // 画像データ読み取り
        cm.java_strcpy(ss);
        // The decoded image from archive filebuf[1] becomes bitmap slot 0, and draw entry 0 is
        // pointed at it.
        cm.java_strcat(".jpg");
        byte[] d=cm.filebuf[1].UnZipData(cm.io_str);
        cm.getimgmem(gm_im,0,d);
        gm_dp[0].m=gm_im[0];
    }
    
    
    
    // BUの解除
    private void ClrBU( int endmove ) {
        // BU削除
        if (endmove!=0) {
        	// A nonzero endmove also releases emote player 0.
        	Evt_DelEmotePlayer(0);
        }
        cm.clrimg(gm_im,1);
        gm_dp[1].m=null;
        BUFileName=null;
    }
    
    private void ClrSP( int endmove ) {
        // SP削除
        if (endmove!=0) {
            // Emote players 1–3 belong to sprite slots 0–2.
            for (int loopi=0; loopi!=3; loopi++) {
                Evt_DelEmotePlayer(1+loopi);
            }
        }
        
        for (int loopi=0; loopi!=3; loopi++) {
            cm.clrimg(gm_im,2+loopi);
            gm_dp[2+loopi].m=null;
            SPFileName[loopi]=null;
        }
    }

    /**
     * Clears one sprite slot's bitmap and name but leaves its emote player alone.
     */
    private void ClrSPPos( int cpos ) {
        // SP一つ削除
        cm.clrimg(gm_im,2+cpos);
        gm_dp[2+cpos].m=null;
        SPFileName[cpos]=null;
    }

    
    
    
    
    // BU cmd
    private int EvtCmd_BU( int psp ) {
    	EvtSPBUFlg=0;
        // データ読み取り
        int spd=BaseEvtData[psp+1]&0xff;
        String ss=GetStringData(psp+1+1);

        // ClrSP(1) drops every sprite with its player; ClrBU(0) keeps player 0, so
        // Evt_SetEmoteFile can reuse it for the same character.
        ClrSP(1);
        ClrBU(0);

        if (cm.java_strlength(ss)!=0) {
        	// 表示
        	BUFileName=ss;
            Evt_SetBUFile(ss);

            // フェードイン
            SetEvtFadeDP(1,spd);
        } else {
        	// An empty name releases player 0.
        	Evt_DelEmotePlayer(0);
        }

        evtcmd_eflg=4;
        // Skips opcode, speed byte, name and terminator.
        return psp+1+1+cm.java_strlength(ss)+1;
    }

    
    
    public void Evt_SetBUFile(String ss) {
        // デモーション立ち絵読み込み用
        if (Evt_SetEmoteFile(0,ss)!=0) {
        	// Native slot now active for player 0: 0 or 4, chosen by GameWork[50].
        	final int ppos=0+(GameWork[50]*4);
        	final int oldpose=GameWork[42];
        	final int newpose=GameWork[46];
        	GameWork[42]=GameWork[46];
        	ca.am.glview.queueEvent(new Runnable() {
        		public void run() {
					// When the expression changes, the old one's pose offset 3 plays at once and
					// the new one's offset 0 is queued. Pose number is expression*4+offset, so
					// expression 2 uses poses 8–11. Offset 1 of the current expression is then set
					// with y smod*250 and scale smod*1.2.
					if (oldpose!=newpose) {
						NDKLib.SetEmotePlayerQueuing(ppos,false);
						NDKLib.SetEmotePlayerPose(ppos,(oldpose*4)+3,0,(int)(cm.smod*250f),cm.smod*1.2f);
                    	NDKLib.SetEmotePlayerQueuing(ppos,true);
                    	NDKLib.SetEmotePlayerPose(ppos,(newpose*4)+0,0,(int)(cm.smod*250f),cm.smod*1.2f);
					}
					NDKLib.SetEmotePlayerPose(ppos,(newpose*4)+1,0,(int)(cm.smod*250f),cm.smod*1.2f);
        		}
        	});
        	return;
        } else {
            // 画像データ読み取り
            cm.java_strcpy(ss);
            cm.java_strcat(".png");

            byte[] d=cm.filebuf[1].UnZipData(cm.io_str);
            cm.getimgmem(gm_im,1,d);
            gm_dp[1].m=gm_im[1];

            int w=gm_im[1].getWidth();
            // Centres horizontally on a 1080-wide screen: a 400-pixel bitmap gets x=340.
            gm_dp[1].x=(1080-w)/2;
        }
    }
    
    /**
     * ppos 0 is the bust-up and 1–3 are the sprite positions. EmoteChrTbl is scanned in rows of
     * five strings until a row's first entry is empty; the first entry of a row that appears
     * inside ss picks that row.
     */
    public int Evt_SetEmoteFile(int ppos,String ss) {

        // デモーション立ち絵読み込み
        for (int loopi=0; cm.java_strlength(EmoteChrTbl[(loopi*5)+0])!=0; loopi++) {
            int ci=cm.java_indexOf(ss,EmoteChrTbl[(loopi*5)],0);
            if (ci!=-1) {
            	// GameWork[38+ppos] holds row+1 (0 means none), so the same character is not
            	// reloaded.
            	if (GameWork[38+ppos]!=(loopi+1)) {
                	System.gc();
                	PrintMem();
            		// The archive's setaes mode is 0 for this read and is set back to 1
            		// afterwards.
            		cm.filebuf[1].setaes(0);
            		String ef=EmoteChrTbl[(loopi*5)+1];
                	if (ppos!=0) {
                		// Sprite positions load the "_sp.psb" form of the row's file name.
                		ef=ef.replaceAll(".psb","_sp.psb");
                    	PsbBuf[ppos]=cm.filebuf[1].UnZipData(ef);
                	} else {
	                	PsbBuf[ppos]=cm.filebuf[1].UnZipData(ef);
                	}
                	final int fsize=PsbBuf[ppos].length;
                	final byte[] psb=PsbBuf[ppos];
            		cm.filebuf[1].setaes(1);
                	
                	// The old player fades out (this also resets its GameWork state), then the
                	// slot flag flips so the new player is built in the other native slot. With
                	// ppos 1 and flag 0, the new slot is 5.
                	Evt_FadeOutEmotePlayer(ppos);
                	GameWork[50+ppos]^=1;
                	final int ppos2=ppos+(GameWork[50+ppos]*4);
                	ca.am.glview.queueEvent(new Runnable() {
                		public void run() {
                			synchronized (this) {
	                    		NDKLib.CreateEmotePlayer(ppos2,psb,fsize); // 再生
	                        	NDKLib.SetEmotePlayerQueuing(ppos2,true);
	                        	// フェードイン色
	                        	NDKLib.SetEmotePlayerColor(ppos2,0x80808000,0f,0f);
	                        	// The new player's colour goes from alpha 0 to 0x808080ff over 30.
	                        	NDKLib.SetEmotePlayerColor(ppos2,0x808080ff,30f,0f); 
	                        	
	                        	PsbBuf[ppos]=null;
	                        	System.gc();
                			}
                		}
                	});

	            	// Row+1 is recorded and both expressions are reset, so the set functions start
	            	// from expression 0.
	            	GameWork[38+ppos]=(loopi+1);
	            	GameWork[42+ppos]=0;
	            	GameWork[46+ppos]=0;
            	}
            	
            	// 表情更新
                int hno=0;
                // The first table token found in ss gives the expression, else 0. A name
                // containing "SAD" gives 4; if a name has both SML and HAP, the earlier entry (1)
                // wins.
                for (int loopj=0; true; ++loopj) {
                	if (cm.java_strlength(EmoteChrHyojoTbl[loopj])==0) {
                		hno=0; break;
                	}
                	ci=cm.java_indexOf(ss,EmoteChrHyojoTbl[loopj],0);
                	if (ci!=-1) {
                		hno=loopj;
                		break;
                    }
                }
                // Only the target is stored; the current expression changes when Evt_SetBUFile
                // or Evt_SetSPFile queues its GL runnable.
                GameWork[46+ppos]=hno;

            	return 1;
            }
        }

        // 表情プレイヤー削除
        Evt_DelEmotePlayer(ppos);

        return 0;
    }

    
    
    
    /**
     * cl of -1 fades all four players. The fade is queued only when a character is loaded, but the
     * state is always reset.
     */
    public void Evt_FadeOutEmotePlayer(int cl) {
    	// フェードアウト色
        if (cl==-1) {
            for (int loopi=0; loopi!=4; loopi++) {
                Evt_FadeOutEmotePlayer(loopi);
            }
        } else {
            if (GameWork[38+cl]!=0) {
            	final int ppos=cl+(GameWork[50+cl]*4);
            	ca.am.glview.queueEvent(new Runnable() {
            		public void run() {
                    	NDKLib.SetEmotePlayerColor(ppos,0x80808000,30f,0f);
            		}
            	});
            }
       		GameWork[38+cl]=0;
            GameWork[42+cl]=0;
            GameWork[46+cl]=0;
        }
    }
    
    /**
     * Shows or hides both native slots of a player. With -1 the caller's thread sleeps 200 ms
     * between players.
     */
    public void Evt_ShowEmotePlayer(int cl,final boolean sw) {
    	// 表示、非表示
        if (cl==-1) {
            for (int loopi=0; loopi!=4; loopi++) {
            	Evt_ShowEmotePlayer(loopi,sw);
            	try {
    				Thread.sleep(200);
    			} catch (Exception e) {
    				
    			}
            }
        } else {
        	final int pos=cl;
        	ca.am.glview.queueEvent(new Runnable() {
        		public void run() {
        			synchronized(this) {
		            	NDKLib.SetEmotePlayerShow(pos,sw);
		            	NDKLib.SetEmotePlayerShow(pos+4,sw);
        			}
        		}
        	});
        }
    }
    
    /**
     * Releases both native slots (n and n+4) on the GL thread and clears the player's GameWork
     * state at once.
     */
    public void Evt_DelEmotePlayer(int cl) {
        if (cl==-1) {
            for (int loopi=0; loopi!=4; loopi++) {
                Evt_DelEmotePlayer(loopi);
            }
        } else {
        	final int pos=cl;
        	ca.am.glview.queueEvent(new Runnable() {
        		public void run() {
        			NDKLib.ReleaseEmotePlayer(pos);
        			NDKLib.ReleaseEmotePlayer(pos+4);
        			
                	// ガベコレ
                	System.gc();
        		}
        	});
        	GameWork[38+cl]=0;
            GameWork[42+cl]=0;
            GameWork[46+cl]=0;
        }
    }
    
    
    
    
    // スプライト表示
    private int EvtCmd_SP( int psp ) {
    	// On the first call it clears the bust-up and all sprite bitmaps, drops players 1 and 3,
    	// waits 4 calls and returns 0. The same command then runs again and loads the centre
    	// sprite.
    	EvtSPBUFlg=0;
        EvtSPWCnt++;
        if (EvtSPWCnt==1) {
            ClrBU(1);
            ClrSP(0);
            Evt_DelEmotePlayer(1);
            Evt_DelEmotePlayer(3);

            evtcmd_eflg=4;
            return 0;
        }
        if (EvtSPWCnt==2) {
            int spd=BaseEvtData[psp+1]&0xff;
            psp=SetEvtSP(psp+1+1,1,spd);

            evtcmd_eflg=4;
        }

        // Resets the counter so the next sprite command starts again at phase 1.
        EvtSPWCnt=0;
        return psp;
    }
    
    // スプライト表示左
    private int EvtCmd_SL( int psp ) {
    	// Same two phases as EvtCmd_SP, but only the centre slot and player 2 are cleared, and the
    	// sprite loads on the left.
    	EvtSPBUFlg=0;
        EvtSPWCnt++;
        if (EvtSPWCnt==1) {
            ClrBU(1);
            Evt_DelEmotePlayer(2);
          	ClrSPPos(1);

            evtcmd_eflg=4;
            return 0;
        }
        if (EvtSPWCnt==2) {
            int spd=BaseEvtData[psp+1]&0xff;
            psp=SetEvtSP(psp+1+1,0,spd);

            evtcmd_eflg=4;
        }

        EvtSPWCnt=0;
        return psp;
    }

    // スプライト表示右
    private int EvtCmd_SR( int psp ) {
    	// Same two phases as EvtCmd_SL, with the sprite loaded into the right slot.
    	EvtSPBUFlg=0;
        EvtSPWCnt++;
        if (EvtSPWCnt==1) {
            ClrBU(1);
            Evt_DelEmotePlayer(2);
            ClrSPPos(1);

            evtcmd_eflg=4;
            return 0;
        }
        if (EvtSPWCnt==2) {
            int spd=BaseEvtData[psp+1]&0xff;
            psp=SetEvtSP(psp+1+1,2,spd);

            evtcmd_eflg=4;
        }

        EvtSPWCnt=0;
        return psp;
    }
    
    // スプライト表示ウェイト
    private int EvtCmd_SW( int psp ) {
    	// Three phases: clear the centre, then load the left sprite and return 0 so the command
    	// repeats. On the third call the string after the speed byte is skipped, the right sprite loads from the
    	// next string, and the offset after it is returned.
    	EvtSPBUFlg=0;
        EvtSPWCnt++;
        int spd=BaseEvtData[psp+1]&0xff;
        if (EvtSPWCnt==1) {
            ClrBU(1);
            Evt_DelEmotePlayer(2);
            ClrSPPos(1);

            evtcmd_eflg=4;
            return 0;
        }
        if (EvtSPWCnt==2) {
            SetEvtSP(psp+1+1,0,spd);
            evtcmd_eflg=4;
            return 0;
        }

        String ss=GetStringData(psp+1+1);
        psp=SetEvtSP(psp+1+1+cm.java_strlength(ss)+1,2,spd);

        evtcmd_eflg=4;
        EvtSPWCnt=0;
        return psp;
    }
    
    /**
     * Clears the slot, then either loads ss with a fade or releases that slot's player. It returns
     * the offset past the name's terminator.
     */
    private int SetEvtSP(int psp,int cpos,int spd) {
    	String ss=GetStringData(psp);

    	// クリア
    	cm.clrimg(gm_im,2+cpos);
    	gm_dp[2+cpos].m=null;
        SPFileName[cpos]=null;

    	if (cm.java_strlength(ss)!=0) {
        	// 表示
    		SPFileName[cpos]=ss;
        	Evt_SetSPFile(ss,cpos);
        	
            SetEvtFadeDP(2+cpos,spd);
    	} else {
    		Evt_DelEmotePlayer(1+cpos);
    	}
    	
    	return psp+cm.java_strlength(ss)+1;
    }
    
    public void Evt_SetSPFile(String ss,int cpos) {
        if (Evt_SetEmoteFile(1+cpos,ss)!=0) {
            int x=0;
            if (cpos==0) {
                // Emote sprites sit at x offsets of -260, 0 and +260, scaled by smod.
                x=(int)(-260*cm.smod);
            } else if (cpos==1) {
                x=(int)(0);
            } else if (cpos==2) {
                x=(int)(260*cm.smod);
            }
            final int fx=x;
            // Active native slot for player 1+cpos, picked by GameWork[51+cpos].
            final int ppos=1+cpos+(GameWork[51+cpos]*4);
            final int oldpose=GameWork[43+cpos];
            final int newpose=GameWork[47+cpos];
            GameWork[43+cpos]=GameWork[47+cpos];
            ca.am.glview.queueEvent(new Runnable() {
            	public void run() {
            		if (oldpose!=newpose) {
                    	NDKLib.SetEmotePlayerQueuing(ppos,false);
                    	NDKLib.SetEmotePlayerPose(ppos,(oldpose*4)+3,fx,(int)(cm.smod*60f),cm.smod*1.2f);
                    	NDKLib.SetEmotePlayerQueuing(ppos,true);
                    	NDKLib.SetEmotePlayerPose(ppos,(newpose*4)+0,fx,(int)(cm.smod*60f),cm.smod*1.2f);
                    }
            		NDKLib.SetEmotePlayerPose(ppos,(newpose*4)+1,fx,(int)(cm.smod*60f),cm.smod*1.2f);
            	}
            });
        } else {
        	// 画像データ読み取り
        	cm.java_strcpy(ss);
        	cm.java_strcat(".png");

        	byte[] da=cm.filebuf[1].UnZipData(cm.io_str);
        	cm.getimgmem(gm_im,2+cpos,da);
        	adrw d=gm_dp[2+cpos];
        	d.m=gm_im[2+cpos];
        	d.w=gm_im[2+cpos].getWidth();
        	d.h=gm_im[2+cpos].getHeight();

        	// 表示位置設定
        	if (cpos==0) {
        		// Plain bitmaps sit flush left, centred, or flush right against 1080.
        		d.x=0;
        	} else if (cpos==1) {
        		d.x=(1080-d.w)/2;
        	} else {
        		d.x=1080-d.w;
        	}
        	d.y=0;
        }
    }
    
    
    
    
    
    // ABL操作
    private int EvtCmd_XABL( int psp ) {

        // Layout: opcode, zero-terminated character ID, one signed change byte.
        String chaid=GetStringData(psp+1);
        int len=cm.java_strlength(chaid);
        int i=0;
        if (len!=0) {
            // キャラＩＤ　検索
            for (i=0; i!=7; ++i) {
                // A java_strequals result of 0 ends the search with i as the index.
                if (cm.java_strequals(chaid,JinIdTbl[i])==0) { break; }
            }
            int val=(BaseEvtData[psp+1+len+1]&0xff);
            // Reads the byte as signed: 250 becomes -6.
            if (val>=128) { val-=256; }
            GameWork[55+i]+=val;
        }

        // Skips opcode, ID, terminator and value byte.
        return psp+len+1+1+1;
    }

    /**
     * When the character's value is at least the unsigned threshold byte, returns a 2-byte
     * little-endian jump offset; otherwise returns the offset past the command.
     */
    private int EvtCmd_GABL( int psp ) {
        // ABLチェック If
        String chaid=GetStringData(psp+1);
        int len=cm.java_strlength(chaid);
        if (len!=0) {
            // キャラＩＤ　検索
            int i;
            for (i=0; i!=7; ++i) {
                if (cm.java_strequals(chaid,JinIdTbl[i])==0) { break; }
            }
            int val=(BaseEvtData[psp+1+len+1]&0xff);
            if (GameWork[55+i]>=val) {
                // Low byte first: bytes 0x34 and 0x12 give offset 4660.
                return (BaseEvtData[psp+1+len+1+1]&0xff)+((BaseEvtData[psp+1+len+1+1+1]&0xff)*256);
            }
            return psp+len+1+1+1+2;
        }
        return psp;
    }

    /**
     * Jumps when the first character's value is at least the second's. The target is read from
     * psp+len+len2+4; otherwise the command ends at psp+len+len2+6.
     */
    private int EvtCmd_CABL( int psp ) {
        // ABLチェック IfABL
        String chaid=GetStringData(psp+1);
        int len=cm.java_strlength(chaid);
        String chaid2=GetStringData(psp+1+len+1);
        int len2=cm.java_strlength(chaid2);
        if ((len!=0)&&(len2!=0)) {
            // キャラＩＤ　検索
            int i,i2;
            for (i=0; i!=7; ++i) {
                if (cm.java_strequals(chaid,JinIdTbl[i])==0) { break; }
            }
            for (i2=0; i2!=7; ++i2) {
                if (cm.java_strequals(chaid2,JinIdTbl[i2])==0) { break; }
            }
            if (GameWork[55+i]>=GameWork[55+i2]) {
                return (BaseEvtData[psp+1+len+1+len2+2]&0xff)+((BaseEvtData[psp+1+len+1+len2+2+1]&0xff)*256);
            }
            return psp+len+1+1+len2+2+2;
        }
        return psp;
    }

    // go
    private int EvtCmd_Go( int psp ) {
        // Absolute little-endian jump: bytes 0x10 and 0x02 give 528.
        return (BaseEvtData[psp+1]&0xff)+(BaseEvtData[psp+1+1]&0xff)*256;
    }
    
    // clr
    private int EvtCmd_Clr( int psp ) {
        // Only steps past the one-byte opcode.
        return psp+1;
    }

    
    
    
    
    
    
    /**
     * Expression tokens. The index is the expression number used in pose numbers (index*4+offset),
     * and the empty string ends the table.
     */
    public String EmoteChrHyojoTbl[]={
            "DFO",
            "SML",  
            "HAP",
            "EMB",
            "SAD",
            "ANG",
            "SUP",
            "GAZ",
            "KSS",
            "CON",
            "SD2",
            "AG2",
            "TRO",
            "",
    };
    
    // イベント本体処理
    private void ChkEvtCmd( int[] pevt ) {
        // Runs commands one after another until a handler returns 0 or sets a wait.
        pCurEvtData=pevt;

        int psp=pevt[1];
        if (evtcmd_eflg==0) {
            do {
                switch (BaseEvtData[psp]&0xff) {
                case 0: psp=EvtCmd_End(psp); break;
                // 事前処理
                case 7: psp=EvtCmd_BG(psp); break;
                case 8: psp=EvtCmd_BU(psp); break;
                case 9: psp=EvtCmd_SP(psp); break;
                case 10: psp=EvtCmd_SW(psp); break;
                case 11: psp=EvtCmd_SL(psp); break;
                case 12: psp=EvtCmd_SR(psp); break;

                case 13: psp=EvtCmd_Next(psp); break;
                case 14: psp=EvtCmd_Bgm(psp); break;
                case 15: psp=EvtCmd_Msg(psp); break;
                case 16: psp=EvtCmd_MsgClose(psp); break;
                case 17: psp=EvtCmd_Wait(psp); break;
                case 18: psp=EvtCmd_Quake(psp); break;
                case 19: psp=EvtCmd_XABL(psp); break;
                case 20: psp=EvtCmd_GABL(psp); break;
                case 21: psp=EvtCmd_CABL(psp); break;
                case 22: psp=EvtCmd_Go(psp); break;

                case 5: psp=EvtCmd_FadeIn(psp); break;
                case 6: psp=EvtCmd_FadeOut(psp); break;

                case 23: psp=EvtCmd_Select(psp); break;

                case 24: psp=EvtCmd_MON(psp); break;
                case 25: psp=EvtCmd_MOF(psp); break;
                case 26: psp=EvtCmd_Clr(psp); break;

                case 1: break;
                case 2: break;
                case 3: break;
                case 4: break;
                default:
                    // 未サポートコマンド
                    psp=0;
                    break;
                }
                // Returning before the store keeps pevt[1] on the command that paused.
                if (psp==0) { return; }
                pevt[1]=psp;
                if (evtcmd_eflg!=0) {
                    break;
                }
            } while (true);
            return;
        }
        // While a wait is pending, each call only counts it down.
        evtcmd_eflg--;
    }
    

    
     /**
      * Character IDs. Index i selects the value GameWork[55+i].
      */
     public static String JinIdTbl[]={
            "TKO", "TKH", "KGR", "KAG", "IRH", "IRH2", "AZS"
    };

}
