/*
 * Runs the frame-by-frame state machines for several menu screens. Each *_Main switches on stp.
 * Step 0 loads bitmaps and builds sprites from a table, step 1 reads touch and back-key input, and
 * step 2 waits for the fade-out before setting job from nextjob. Some screens also use step 3 to
 * wait for a dialog answer. After the switch every Main queues its sprites with cm.dl_set, so one
 * call both advances and draws the screen. All screens share im, dp and wrk, which step 0
 * reallocates, and the *_SetTouch methods register touch rectangles whose ids are positions in a
 * *_TouchTbl that the Main methods map back to sprites.
 */
package com.d3p.menyoshi_en_appmart;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LightingColorFilter;

/**
 * A screen's Main must have run its step 0 before any other step or SetTouch method reads dp or
 * wrk, since those fields start out null.
 */
public final class agam {

    public acmn cm;

    public acan ca;

    public cworkdata workdata;

    /**
     * Written by step 2 of each Main once the fade-out ends; Lang_Main writes 41 directly instead
     * of using nextjob.
     */
    public int job; //処理ジョブ

    /**
     * 0 loads the screen, 1 handles input, 2 waits for cm.fadecnt to reach 0 and then changes job,
     * 3 waits on cm.dialogok; step 0 always moves to 1 through stp++.
     */
    public int stp; //現在の処理ステップ

    /**
     * Chosen in step 1 at the moment a fade-out starts and copied into job only in step 2, so the
     * switch waits for the fade to finish.
     */
    public int nextjob; //移行先のジョブ

    /**
     * Scratch values, reallocated as 16 zeros in every step 0 and in Lang_LoadImg. Slot 0 holds
     * the pressed touch id or -1. Other slots vary per screen: 1 is a dialog or page selector, 2 a
     * page count or save flag, 3 a language-changed flag, and 6 an arrow animation counter.
     */
    private int[] wrk;

    /**
     * Bitmap slots addressed by column 0 of the sprite tables; 20 are allocated, but each screen
     * loads at most six.
     */
    private Bitmap[] im;

    private int imcnt;

    /**
     * Sprites built one per table row in order, so row k becomes dp[k]; the highlight and draw
     * code rely on these fixed positions, and slots past the table stay null.
     */
    private adrw[] dp;

    private int dpcnt;

    /**
     * Tint for a pressed button: LightingColorFilter multiplies red by 0x80/255 and green and blue
     * by zero, then adds 0x80 to blue. setcolorfill(null) removes the tint again.
     */
    LightingColorFilter BtnColFill = new LightingColorFilter(Color.rgb(0x80, 0, 0), Color.rgb(0, 0, 0x80));

    /**
     * Each row is {image slot, x, y, u, v, w, h}, passed as is to the adrw constructor. Row 0 is a
     * full 1080x720 image; rows 2 to 4 are 200-wide buttons at x 57, 314 and 571, which puts them
     * 257 pixels apart.
     */
    public int[][] Asobi_adrw_Tbl = {
            //マップスプライト
            {0, 0, 0, 0, 0, 1080, 720},
            //選択中のメニュー(位置は調整してください)
            {1, 840, 576, 0, 0, 208, 128},
            {2, 70 - 13, 512, 0, 0, 200, 200},
            {3, 327 - 13, 512, 0, 0, 200, 200},
            {4, 584 - 13, 512, 0, 0, 200, 200},
    };
    /**
     * Entry i is the sprite behind touch id i, so id 0 is dp[1] and ids 1 to 3 are dp[2] to dp[4];
     * Asobi_Main tints and acts on the same mapping.
     */
    public int[] Asobi_TouchTbl = {0 + 1, 1 + 1, 2 + 1, 3 + 1};
    /**
     * Same layout as Asobi_adrw_Tbl's first two rows plus one 400x120 button at 340,580.
     */
    public int[][] Yoku_adrw_Tbl = {
            //マップスプライト
            {0, 0, 0, 0, 0, 1080, 720},
            //選択中のメニュー(位置は調整してください)
            {1, 840, 576, 0, 0, 208, 128},
            {2, 340, 580, 0, 0, 400, 120},
    };
    //タッチ処理対応スプライト番号リスト
    public int[] Yoku_TouchTbl = {0 + 1, 1 + 1};
    /**
     * Matches Yoku_adrw_Tbl row for row; only the bitmaps Otoi_Main loads into the slots differ.
     */
    public int[][] Otoi_adrw_Tbl = {
            //マップスプライト
            {0, 0, 0, 0, 0, 1080, 720},
            //選択中のメニュー(位置は調整してください)
            {1, 840, 576, 0, 0, 208, 128},
            {2, 340, 580, 0, 0, 400, 120},
    };
    /**
     * Touch id 0 is dp[1] and id 1 is dp[2].
     */
    public int[] Otoi_TouchTbl = {0 + 1, 1 + 1,};
    /**
     * Row 0 uses image slot 0, which is still null when this table becomes sprites;
     * Asobi_B_SetMenu fills it afterwards with the current page. The x values of rows 2 and 3 are
     * the rest positions that the arrow animation offsets from.
     */
    public int[][] Asobi_B_adrw_Tbl = {
            //マップスプライト
            {0, 0, 0, 0, 0, 1080, 720},
            //選択中のメニュー(位置は調整してください)
            {1, 840, 576, 0, 0, 208, 128},
            //左三角メニュー(位置は調整してください)
            {2, 20, 310, 0, 0, 100, 100},
            //右三角メニュー(位置は調整してください)
            {3, 960, 310, 0, 0, 100, 100},
    };
    //タッチ処理対応スプライト番号リスト
    public int[] Asobi_B_TouchTbl = {0 + 1, 1 + 1, 2 + 1,};

    //タッチ処理対応スプライト番号リスト
    public int[] Lang_TouchTbl = {5};


    //タッチ処理対応スプライト番号リスト(画像が無いもの以外)
    public int[] SubSel_TouchTbl = {0 + 2, 1 + 2, 2 + 2, 3 + 2, 4 + 2, 5 + 2, 1, 6 + 2, 7 + 2};

    /**
     * Step 1 picks the destination by touch id. Id 0 returns to job 29 with sound 1, and ids 1, 2
     * and 3 go to jobs 39, 37 and 38 with sound 0. Every exit starts a 15-step black fade-out
     * first.
     */
    public void Asobi_Main() {
        switch (stp) {
            case 0:
                // Slot 0 gets image 148, slot 1 image 15, and slots 2 to 4 images 149 to 151,
                // matching column 0 of Asobi_adrw_Tbl.
                imcnt = 20;
                im = new Bitmap[imcnt];
                cm.getimg(im, 0, 148, 0);
                cm.getimg(im, 1, 15, 0);
                cm.getimg(im, 2, 149, 0);
                cm.getimg(im, 3, 150, 0);
                cm.getimg(im, 4, 151, 0);
                dpcnt = 30;
                dp = new adrw[dpcnt];
                for (int i = 0; i != Asobi_adrw_Tbl.length; i++) {
                    int m = Asobi_adrw_Tbl[i][0];
                    int x = Asobi_adrw_Tbl[i][1];
                    int y = Asobi_adrw_Tbl[i][2];
                    int u = Asobi_adrw_Tbl[i][3];
                    int v = Asobi_adrw_Tbl[i][4];
                    int w = Asobi_adrw_Tbl[i][5];
                    int h = Asobi_adrw_Tbl[i][6];
                    dp[i] = new adrw(im[m], x, y, u, v, w, h, 0, 0);
                }
                // Allocated before the touch setup, because the SetTouch methods of the other
                // screens end by writing wrk[0] = -1.
                wrk = new int[16];
                Asobi_SetTouch();
                // Fade in over 15 steps from black; the mode 1 fade started later is what step 2
                // waits on through cm.fadecnt.
                cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
                stp++;
                break;
            case 1:
                // The back key is cleared after use so it acts once, and it leads to the same job
                // as touch id 0.
                if (cm.backkey != 0) {
                    play_sysse(1);
                    cm.backkey = 0;
                    cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
                    nextjob = 29;//TOPICへ
                    stp = 2;
                } else {
                    boolean touchok = false;
                    // touch_id_inf 1 records the id under the finger, 2 clears it and 3 marks a
                    // release. The action below runs only on a release while an id is still
                    // recorded, so a press cleared by state 2 does nothing.
                    if (cm.touch_id_inf == 1) {
                        wrk[0] = cm.touch_id_sel;
                    } else if (cm.touch_id_inf == 2) {
                        wrk[0] = -1;
                    } else if (cm.touch_id_inf == 3) {
                        touchok = true;
                    }
                    // Tints only the sprite whose id equals wrk[0] and untints the rest; for
                    // example wrk[0] = 2 tints dp[3], and -1 leaves all four plain.
                    for (int i = 0; i != Asobi_TouchTbl.length; i++) {
                        if (i == 0) {
                            if (i == wrk[0]) {
                                dp[1].setcolorfill(BtnColFill);
                            } else {
                                dp[1].setcolorfill(null);
                            }
                        }
                        if (i == 1) {
                            if (i == wrk[0]) {
                                dp[2].setcolorfill(BtnColFill);
                            } else {
                                dp[2].setcolorfill(null);
                            }
                        }
                        if (i == 2) {
                            if (i == wrk[0]) {
                                dp[3].setcolorfill(BtnColFill);
                            } else {
                                dp[3].setcolorfill(null);
                            }
                        }
                        if (i == 3) {
                            if (i == wrk[0]) {
                                dp[4].setcolorfill(BtnColFill);
                            } else {
                                dp[4].setcolorfill(null);
                            }
                        }
                    }
                    // wrk[0] returns to -1 after every handled release, so the same press cannot
                    // fire again on the next frame.
                    if (touchok && wrk[0] != -1) {
                        if (wrk[0] == 0) {
                            play_sysse(1);
                            cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
                            nextjob = 29;//TOPICへ
                            stp = 2;
                        }
                        if (wrk[0] == 1) {
                            //よくあるしつもん
                            play_sysse(0);
                            cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
                            nextjob = 39;//yoku
                            stp = 2;
                        }
                        if (wrk[0] == 2) {
                            play_sysse(0);
                            cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
                            nextjob = 37;
                            stp = 2;
                        }
                        if (wrk[0] == 3) {
                            play_sysse(0);
                            cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
                            nextjob = 38;
                            stp = 2;
                        }
                        wrk[0] = -1;
                    }
                }
                break;
            case 2:
                // When the fade has run out, the screen's resources are freed and job is changed;
                // until then the sprites keep drawing under the fade.
                if (cm.fadecnt == 0) {
                    freejob();
                    job = nextjob;
                }
                break;
            case 3:
                // Answer 1 opens one of two support pages picked by wrk[1] and returns to input;
                // answer 2 returns without opening anything; any other value keeps waiting with
                // input ignored.
                if (cm.dialogok == 1) {
                    if (wrk[1] == 0) {
                        gosite("http://www.publisher.example/support/qa/");

                    } else if (wrk[1] == 1) {
                        gosite("http://www.publisher.example/s/support/");
                    }
                    stp = 1;
                }
                if (cm.dialogok == 2) {
                    stp = 1;
                }
                break;
        }
        // Runs every frame after the switch, including the loading frame; the null check covers
        // frames where dp has not been built.
        if (dp != null) {
            cm.dl_set(dp[0]);
            cm.dl_set(dp[1]);
            cm.dl_set(dp[2]);
            cm.dl_set(dp[3]);
            cm.dl_set(dp[4]);

        }
    }

    /**
     * Clears the touch list and registers one rectangle per Yoku_TouchTbl entry from that sprite's
     * current x, y, w and h, using the entry's position as its id. dp and wrk must already exist,
     * and the method ends with no button pressed.
     */
    public void Yoku_SetTouch() {
        cm.touch_list_clr();
        for (int i = 0; i != Yoku_TouchTbl.length; i++) {
            adrw d = dp[Yoku_TouchTbl[i]];
            cm.touch_list_set(d.x, d.y, d.w, d.h, i);
        }
        wrk[0] = -1;
    }

    /**
     * Loads images 154, 15 and 155. Touch id 0 or the back key returns to job 36. Id 1 opens a
     * selection dialog with texts cm.st[59] and cm.st[105] and waits in step 3, where answer 1
     * opens the question page.
     */
    public void Yoku_Main() {
        switch (stp) {
            case 0:
                imcnt = 20;
                im = new Bitmap[imcnt];
                cm.getimg(im, 0, 154, 0);
                cm.getimg(im, 1, 15, 0);
                cm.getimg(im, 2, 155, 0);
                dpcnt = 30;
                dp = new adrw[dpcnt];
                for (int i = 0; i != Yoku_adrw_Tbl.length; i++) {
                    int m = Yoku_adrw_Tbl[i][0];
                    int x = Yoku_adrw_Tbl[i][1];
                    int y = Yoku_adrw_Tbl[i][2];
                    int u = Yoku_adrw_Tbl[i][3];
                    int v = Yoku_adrw_Tbl[i][4];
                    int w = Yoku_adrw_Tbl[i][5];
                    int h = Yoku_adrw_Tbl[i][6];
                    dp[i] = new adrw(im[m], x, y, u, v, w, h, 0, 0);
                }
                wrk = new int[16];
                Yoku_SetTouch();
                cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
                stp++;
                break;
            case 1:
                if (cm.backkey != 0) {
                    play_sysse(1);
                    cm.backkey = 0;
                    cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
                    nextjob = 36;//メニュー設定へ
                    stp = 2;
                } else {
                    boolean touchok = false;
                    if (cm.touch_id_inf == 1) {
                        wrk[0] = cm.touch_id_sel;
                    } else if (cm.touch_id_inf == 2) {
                        wrk[0] = -1;
                    } else if (cm.touch_id_inf == 3) {
                        touchok = true;
                    }
                    // Id 0 tints dp[1] and id 1 tints dp[2].
                    for (int i = 0; i != Yoku_TouchTbl.length; i++) {
                        if (i == 0) {
                            if (i == wrk[0]) {
                                dp[1].setcolorfill(BtnColFill);
                            } else {
                                dp[1].setcolorfill(null);
                            }
                        }
                        if (i == 1) {
                            if (i == wrk[0]) {
                                dp[2].setcolorfill(BtnColFill);
                            } else {
                                dp[2].setcolorfill(null);
                            }
                        }
                    }
                    if (touchok && wrk[0] != -1) {
                        if (wrk[0] == 0) {
                            play_sysse(1);
                            cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
                            nextjob = 36;//メニュー設定へ
                            stp = 2;
                        }
                        if (wrk[0] == 1) {
                            play_sysse(0);
                            wrk[1] = 0;
                            cm.showseldialog(cm.st[59], cm.st[105]);
                            stp = 3;
                        }
                        wrk[0] = -1;
                    }
                }
                break;
            case 2:
                if (cm.fadecnt == 0) {
                    freejob();
                    job = nextjob;
                }
                break;
            case 3:
                // No touch input is read while in this step; the sprites keep being queued under
                // the dialog.
                if (cm.dialogok == 1) {
                    gosite("http://www.publisher.example/support/qa/");
                    stp = 1;
                }
                if (cm.dialogok == 2) {
                    stp = 1;
                }
                break;
        }
        if (dp != null) {
            cm.dl_set(dp[0]);
            cm.dl_set(dp[1]);
            cm.dl_set(dp[2]);
        }
    }

    /**
     * Same registration as Yoku_SetTouch, over Otoi_TouchTbl.
     */
    public void Otoi_SetTouch() {
        cm.touch_list_clr();
        for (int i = 0; i != Otoi_TouchTbl.length; i++) {
            adrw d = dp[Otoi_TouchTbl[i]];
            cm.touch_list_set(d.x, d.y, d.w, d.h, i);
        }
        wrk[0] = -1;
    }

    /**
     * Same flow as Yoku_Main, with images 156, 15 and 157. Answer 1 in step 3 opens the support
     * page that Asobi_Main opens for wrk[1] = 1, not the question page.
     */
    public void Otoi_Main() {
        switch (stp) {
            case 0:
                imcnt = 20;
                im = new Bitmap[imcnt];
                cm.getimg(im, 0, 156, 0);
                cm.getimg(im, 1, 15, 0);
                cm.getimg(im, 2, 157, 0);
                dpcnt = 30;
                dp = new adrw[dpcnt];
                for (int i = 0; i != Otoi_adrw_Tbl.length; i++) {
                    int m = Otoi_adrw_Tbl[i][0];
                    int x = Otoi_adrw_Tbl[i][1];
                    int y = Otoi_adrw_Tbl[i][2];
                    int u = Otoi_adrw_Tbl[i][3];
                    int v = Otoi_adrw_Tbl[i][4];
                    int w = Otoi_adrw_Tbl[i][5];
                    int h = Otoi_adrw_Tbl[i][6];
                    dp[i] = new adrw(im[m], x, y, u, v, w, h, 0, 0);
                }
                wrk = new int[16];
                Otoi_SetTouch();
                cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
                stp++;
                break;
            case 1:
                if (cm.backkey != 0) {
                    play_sysse(1);
                    cm.backkey = 0;
                    cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
                    nextjob = 36;//メニュー設定へ
                    stp = 2;
                } else {
                    boolean touchok = false;
                    if (cm.touch_id_inf == 1) {
                        wrk[0] = cm.touch_id_sel;
                    } else if (cm.touch_id_inf == 2) {
                        wrk[0] = -1;
                    } else if (cm.touch_id_inf == 3) {
                        touchok = true;
                    }
                    for (int i = 0; i != Otoi_TouchTbl.length; i++) {
                        if (i == 0) {
                            if (i == wrk[0]) {
                                dp[1].setcolorfill(BtnColFill);
                            } else {
                                dp[1].setcolorfill(null);
                            }
                        }
                        if (i == 1) {
                            if (i == wrk[0]) {
                                dp[2].setcolorfill(BtnColFill);
                            } else {
                                dp[2].setcolorfill(null);
                            }
                        }
                    }
                    if (touchok && wrk[0] != -1) {
                        if (wrk[0] == 0) {
                            play_sysse(1);
                            cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
                            nextjob = 36;//メニュー設定へ
                            stp = 2;
                        }
                        if (wrk[0] == 1) {
                            play_sysse(0);
                            wrk[1] = 0;
                            cm.showseldialog(cm.st[59], cm.st[105]);
                            stp = 3;
                        }
                        wrk[0] = -1;
                    }
                }
                break;
            case 2:
                if (cm.fadecnt == 0) {
                    freejob();
                    job = nextjob;
                }
                break;
            case 3:
                if (cm.dialogok == 1) {
                    gosite("http://www.publisher.example/s/support/");
                    stp = 1;
                }
                if (cm.dialogok == 2) {
                    stp = 1;
                }
                break;
        }
        if (dp != null) {
            cm.dl_set(dp[0]);
            cm.dl_set(dp[1]);
            cm.dl_set(dp[2]);
        }
    }

    /**
     * Registers ids 0 to 2 for dp[1] to dp[3] at the positions they have at call time; the arrows'
     * later x animation does not move these rectangles.
     */
    public void Asobi_B_SetTouch() {
        cm.touch_list_clr();
        for (int i = 0; i != Asobi_B_TouchTbl.length; i++) {
            adrw d = dp[Asobi_B_TouchTbl[i]];
            cm.touch_list_set(d.x, d.y, d.w, d.h, i);
        }
        wrk[0] = -1;
    }

    /**
     * Page viewer: the arrows step wrk[1] through the pages, and each page swaps the full-screen
     * image in dp[0].
     */
    public void Asobi_B_Main() {
        switch (stp) {
            case 0:
                imcnt = 20;
                im = new Bitmap[imcnt];
                // Slot 0 is left empty here; Asobi_B_SetMenu loads it once the sprites exist.
                cm.getimg(im, 1, 15, 0);
                cm.getimg(im, 2, 47, 0);
                cm.getimg(im, 3, 46, 0);
                dpcnt = 30;
                dp = new adrw[dpcnt];
                for (int i = 0; i != Asobi_B_adrw_Tbl.length; i++) {
                    int m = Asobi_B_adrw_Tbl[i][0];
                    int x = Asobi_B_adrw_Tbl[i][1];
                    int y = Asobi_B_adrw_Tbl[i][2];
                    int u = Asobi_B_adrw_Tbl[i][3];
                    int v = Asobi_B_adrw_Tbl[i][4];
                    int w = Asobi_B_adrw_Tbl[i][5];
                    int h = Asobi_B_adrw_Tbl[i][6];
                    dp[i] = new adrw(im[m], x, y, u, v, w, h, 0, 0);
                }
                wrk = new int[16];
                Asobi_B_SetTouch();
                // Pages run from 0 to wrk[2] - 1, that is 0 to 7; wrk[1] is the current page and
                // starts at 0 because the array is new.
                wrk[2] = 8; //ページ数
                // Must follow the table loop, since it writes into dp[0].
                Asobi_B_SetMenu(wrk[1]);
                cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
                stp++;
                break;
            case 1:
                if (cm.backkey != 0) {
                    play_sysse(1);
                    cm.backkey = 0;
                    cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
                    nextjob = 36;//メニュー設定へ
                    stp = 2;
                } else {
                    boolean touchok = false;
                    if (cm.touch_id_inf == 1) {
                        wrk[0] = cm.touch_id_sel;
                    } else if (cm.touch_id_inf == 2) {
                        wrk[0] = -1;
                    } else if (cm.touch_id_inf == 3) {
                        touchok = true;
                    }
                    for (int i = 0; i != Asobi_B_TouchTbl.length; i++) {
                        if (i == 0) {
                            if (i == wrk[0]) {
                                dp[1].setcolorfill(BtnColFill);
                            } else {
                                dp[1].setcolorfill(null);
                            }
                        }
                        if (i == 1) {
                            if (i == wrk[0]) {
                                dp[2].setcolorfill(BtnColFill);
                            } else {
                                dp[2].setcolorfill(null);
                            }
                        }
                        if (i == 2) {
                            if (i == wrk[0]) {
                                dp[3].setcolorfill(BtnColFill);
                            } else {
                                dp[3].setcolorfill(null);
                            }
                        }
                    }
                    if (touchok && wrk[0] != -1) {
                        // Id 0 leaves to job 36, as the back key above does.
                        if (wrk[0] == 0) {
                            play_sysse(1);
                            cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
                            nextjob = 36;
                            stp = 2;
                        }
                        if (wrk[0] == 1) {
                            play_sysse(0);
                            // Stops at page 0. The touch rectangle stays registered while the
                            // arrow is hidden, so a tap there only plays the sound.
                            if (wrk[1] != 0) {
                                wrk[1]--;
                                Asobi_B_SetMenu(wrk[1]);
                            }
                        }
                        if (wrk[0] == 2) {
                            play_sysse(0);
                            // Stops at the last page, wrk[2] - 1 = 7, with the same sound-only
                            // result at the edge.
                            if (wrk[1] != wrk[2] - 1) {
                                wrk[1]++;
                                Asobi_B_SetMenu(wrk[1]);
                            }
                        }
                        wrk[0] = -1;
                    }
                }
                break;
            case 2:
                if (cm.fadecnt == 0) {
                    freejob();
                    job = nextjob;
                }
                break;
        }
        if (dp != null) {
            cm.dl_set(dp[0]);
            cm.dl_set(dp[1]);
            // wrk[6] cycles 1 through 8 and then 0 over nine frames; it advances before use, so
            // the first drawn frame uses index 1.
            wrk[6]++;
            if (wrk[6] >= 9) {
                wrk[6] = 0;
            }
            // Each offset holds for three frames. With wrk[6] = 5 the offset is 4, which puts the
            // left arrow at 20 - 4 = 16 and the right arrow at 960 + 4 = 964.
            int[] tbl = new int[]{2, 2, 2, 4, 4, 4, 8, 8, 8};
            // Each arrow is drawn only when a page exists in its direction: on page 0 only the
            // right arrow shows, on page 7 only the left.
            if (wrk[1] != 0) {
                dp[2].x = Asobi_B_adrw_Tbl[2][1] - tbl[wrk[6]];
                cm.dl_set(dp[2]);
            }
            if (wrk[1] != wrk[2] - 1) {
                dp[3].x = Asobi_B_adrw_Tbl[3][1] + tbl[wrk[6]];
                cm.dl_set(dp[3]);
            }
        }
    }


    /**
     * Replaces the background with image page + 158, so page 3 loads image 161 into slot 0. The
     * sprite keeps its own bitmap in m, so after the slot is cleared and reloaded, m is pointed at
     * the new im[0]; changing im[0] alone would not change what dp[0] draws.
     */
    public void Asobi_B_SetMenu(int page) {
        cm.clrimg(im, 0);
        dp[0].m = null;
        cm.getimg(im, 0, page + 158, 0);
        dp[0].m = im[0];
    }


    /**
     * Only sprite 5 gets a touch id (0); the three language buttons are hit-tested directly in
     * Lang_Main instead.
     */
    public void Lang_SetTouch() {
        cm.touch_list_clr();
        for (int i = 0; i != Lang_TouchTbl.length; i++) {
            adrw d = dp[Lang_TouchTbl[i]];
            cm.touch_list_set(d.x, d.y, d.w, d.h, i);
        }
        wrk[0] = -1;
    }

    /**
     * Language picker: tapping dp[2], dp[3] or dp[4] sets workdata.Lang to 0, 1 or 2 at once,
     * saves it and reloads the language data and this screen's images. Touch id 0 (dp[5]) fades
     * out to job 41. The back key is consumed and ignored.
     */
    public void Lang_Main() {
        int lan;
        int chg;
        int w;
        int h;
        int x;
        int y;
        int i;
        switch (stp) {
            case 0:
                Lang_LoadImg();
                Lang_SetTouch();
                cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
                stp++;
                break;
            case 1:
                if (cm.backkey != 0) {
                    cm.backkey = 0;
                } else {
                    lan = workdata.Lang;
                    w = dp[3].w;
                    h = dp[3].h;
                    x = dp[2].x;
                    y = dp[2].y;
                    // All three buttons are tested with dp[3]'s width and height. The tests run in
                    // order, so if more than one reports a hit the last one decides lan.
                    if (cm.touch_area_chk(1, x, y, w, h) != 0) {
                        lan = 0;    //japanese
                    }
                    x = dp[3].x;
                    y = dp[3].y;
                    if (cm.touch_area_chk(1, x, y, w, h) != 0) {
                        lan = 1;    //english
                    }
                    x = dp[4].x;
                    y = dp[4].y;
                    if (cm.touch_area_chk(1, x, y, w, h) != 0) {
                        lan = 2;    //china
                    }

                    // v picks the source row: the current choice gets v = 0 and the others v = h.
                    // This is set here for the possibly new lan, and again every frame in the draw
                    // block.
                    for (i = 0; i != 3; i++) {
                        dp[i + 2].v = dp[i + 2].h;
                    }
                    dp[lan + 2].v = 0;

                    chg = 0;
                    if (workdata.Lang != lan) {
                        workdata.Lang = lan;
                        // chg is only ever 0 or 3, so any change always takes the reload branch
                        // too.
                        chg = 1 | 2;
                    }
                    if (chg != 0) {
                        play_sysse(0);
                        SaveWorkData();
                        if ((chg & 2) != 0) {
                            cm.font_init(workdata.Lang);
                            cm.word_decode(workdata.Lang);
                            cm.SetResFile(workdata.Lang);
                            // freejob followed by Lang_LoadImg rebuilds im and dp with the new
                            // language in effect. Lang_LoadImg also replaces wrk, which is why
                            // Lang_SetTouch runs again and why wrk[3] is set only after the
                            // reload.
                            freejob();
                            Lang_LoadImg();
                            Lang_SetTouch();
                            // Marks a change for step 2, which then calls ca.am.SetTopic with the
                            // new language.
                            wrk[3] = 1;
                        }
                    }

                    boolean touchok = false;
                    if (cm.touch_id_inf == 1) {
                        wrk[0] = cm.touch_id_sel;
                    } else if (cm.touch_id_inf == 2) {
                        wrk[0] = -1;
                    } else if (cm.touch_id_inf == 3) {
                        touchok = true;
                    }
                    // One button: id 0 tints dp[5].
                    for (i = 0; i != Lang_TouchTbl.length; i++) {
                        if (i == 0) {
                            if (i == wrk[0]) {
                                dp[5].setcolorfill(BtnColFill);
                            } else {
                                dp[5].setcolorfill(null);
                            }
                        }
                    }
                    if (touchok && wrk[0] != -1) {
                        if (wrk[0] == 0) {
                            play_sysse(0);
                            cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
                            stp = 2;
                        }
                        wrk[0] = -1;
                    }
                }
                break;
            case 2:
                if (cm.fadecnt == 0) {
                    if (wrk[2] != 0) {
                        SaveWorkData();
                    }
                    if (wrk[3] != 0) {
                        // Only when the language changed during this visit.
                        ca.am.SetTopic(workdata.Lang);
                    }
                    freejob();
                    job = 41;
                    // Returns before the draw block, so nothing is queued after freejob on this
                    // frame; the other screens fall through to their dp null check instead.
                    return;
                }
                break;
        }
        if (dp != null) {
            // The highlight is recomputed from workdata.Lang every frame, so it is correct even on
            // the loading frame before step 1 has run.
            lan = workdata.Lang;
            for (i = 0; i != 3; i++) {
                dp[i + 2].v = dp[i + 2].h;
            }
            dp[lan + 2].v = 0;
            cm.dl_set(dp[0]);
            cm.dl_set(dp[5]);
            cm.dl_set(dp[1]);
            cm.dl_set(dp[2]);
            cm.dl_set(dp[3]);
            cm.dl_set(dp[4]);
        }
    }

    /**
     * Loads slots 0 to 5 with images 21, 30, 31, 32, 33 and 40, builds dp from Lang_adrw_Tbl and
     * starts wrk afresh as 16 zeros, so any flag held in wrk is lost on each call.
     */
    public void Lang_LoadImg() {
        imcnt = 20;
        im = new Bitmap[imcnt];
        cm.getimg(im, 0, 21, 0);
        cm.getimg(im, 1, 30, 0);
        cm.getimg(im, 2, 31, 0);
        cm.getimg(im, 3, 32, 0);
        cm.getimg(im, 4, 33, 0);
        cm.getimg(im, 5, 40, 0);
        dpcnt = 30;
        dp = new adrw[dpcnt];
        for (int i = 0; i != Lang_adrw_Tbl.length; i++) {
            int m = Lang_adrw_Tbl[i][0];
            int x = Lang_adrw_Tbl[i][1];
            int y = Lang_adrw_Tbl[i][2];
            int u = Lang_adrw_Tbl[i][3];
            int v = Lang_adrw_Tbl[i][4];
            int w = Lang_adrw_Tbl[i][5];
            int h = Lang_adrw_Tbl[i][6];
            dp[i] = new adrw(im[m], x, y, u, v, w, h, 0, 0);
        }
        wrk = new int[16];
    }


    /**
     * Ids are positions in SubSel_TouchTbl, which lists sprites 2 to 7, then 1, then 8 and 9, so
     * sprite 9 is always id 8. Entries with a sprite number of 7 or less are skipped when dp[i+2]
     * has no bitmap. For the first six entries that is their own sprite, while the sprite 1 entry
     * at position 6 is gated by dp[8]. A skipped entry leaves its id unused instead of shifting
     * later ones.
     */
    public void SubSel_SetTouch() {
        cm.touch_list_clr();
        for (int i = 0; i != SubSel_TouchTbl.length; i++) {
            adrw d = dp[SubSel_TouchTbl[i]];
            if (SubSel_TouchTbl[i] <= 7) {
                if (dp[i + 2].m == null) {
                    continue;
                }
            }
            cm.touch_list_set(d.x, d.y, d.w, d.h, i);
        }
        wrk[0] = -1;
    }

}
