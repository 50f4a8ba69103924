/*
 * Runs two menu screens as step machines that are called once per frame: a six-slot save/load
 * screen (Save_Main) and the main menu (Main_Main), which also has news and banner dialogs and
 * downloads banners. Gall_SetGallImg fills one page of gallery thumbnails. The field stp picks the
 * phase. Step 0 loads bitmaps into im, builds the adrw draw entries in dp from a layout table,
 * allocates wrk and registers touch rectangles. The input step reads touch state from cm, tints
 * the pressed button and, on release, starts a fade and records the next job. A fade-out step then
 * calls freejob() and switches job. Saving and loading copy GameWork[0..79] and six file names to
 * or from a workdata slot.
 */
package com.d3p.menyoshi_en_appmart;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import java.util.Calendar;
import java.util.Date;

public final class agam {
    /**
     * Set by both screens when they leave; Main_Main also sets it to 43 whenever cm.herr_ret is
     * nonzero at the end of a frame.
     */
    public int job;

    private int dpcnt;
    private adrw[] dp;

    private int imcnt;
    private Bitmap[] im;

    /**
     * Phase of the current screen; 0 means not yet initialised, and each screen's step 0 moves it
     * on.
     */
    public int stp;

    /**
     * A lighting filter multiplies each channel by the first colour and then adds the second, so a
     * white button pixel (255,255,255) becomes (128,0,128); this tint marks the button under the
     * finger.
     */
    LightingColorFilter BtnColFill = new LightingColorFilter(Color.rgb(128,0,0), Color.rgb(0,0,128));
    /**
     * Reallocated as 16 ints at each screen's step 0; wrk[0] holds the touched id, or -1 when none
     * is touched, and the other entries differ per screen.
     */
    private int[] wrk;

    public acmn cm;
    public int nextjob;
    public int SaveFlg, LoadGameFlg, SelChr, gm_stp;
    public String SceFileName, BGFileName, BUFileName;
    public String[] SPFileName;
    public int[] GameWork;
    public byte[][] banner_img;
    public String[] banner_url, banner_link_url;
    public int banner_max, NewsViewFlg, SubSelPageNo, SubStoryNo;
    private int[] EvtData;

    public cworkdata workdata;

    /**
     * Indexed by job number; retjob[28] is the job the save/load screen goes to on back, and
     * Main_Main sets it to 29 before opening load mode.
     */
    public int[] retjob;

    /**
     * Position in this table is the touch id and the value is the dp index, so ids 0-5 are slot
     * buttons dp[1..6] and id 6 is dp[7].
     */
    public int[] Save_TouchTbl = { 1, 2, 3, 4, 5, 6, 7 };

    /**
     * Touch id i maps to dp[Main_TouchTbl[i]]; for example id 5 is dp[7], ids 6-8 are dp[8..10]
     * and id 9 is dp[11].
     */
    public int[] Main_TouchTbl = { 1, 2, 3, 4, 5, 7, 8, 9, 10, 11 };

    /**
     * Fills thumbnails dp[1..4] for page wrk[1] of character SelChr, where wrk[5] holds the item
     * count. A locked item gets image 44 at 300x200, while an unlocked one gets its jpg
     * decompressed from cm.filebuf[1] with size 1080x720 and draw size 300x200 (t = 4). dp[18]
     * shows the page, e.g. wrk[1]=0 and wrk[2]=3 give "1/3".
     */
    public void Gall_SetGallImg() {
        for(int i = 0; i != 4; i++) {
            // Clears all four entries first, so on a short last page the unused thumbnails keep m
            // == null.
            cm.clrimg(im, i + 1);
            dp[i + 1].m = null;
        }

        int chrno = SelChr;
        // First item of the page: page wrk[1]=2 starts at item 8, and the loop stops early once m
        // reaches wrk[5].
        int m = wrk[1] * 4;
        for(int i = 0; i != 4 && m < wrk[5]; i++, m++) {
            // Each row of Gall_FileData holds pairs: the even entry is the image base name and the
            // odd entry is a number that ChkGallFlg tests.
            int fno = cm.java_parseInt(Gall_FileData[chrno][m * 2 + 1]);
            if(workdata.ChkGallFlg(chrno, fno) == 0) {
                cm.getimg(im, i + 1, 44, 0);
                adrw d = dp[i + 1];
                d.m = im[i + 1];
                d.t = 0;
                d.w = 300;
                d.h = 200;
            }
            else {
                // The name is built in cm.io_str by copying the base name and appending ".jpg",
                // and then passed to UnZipData.
                cm.java_strcpy(Gall_FileData[chrno][m * 2 + 0]);
                cm.java_strcat(".jpg");
                byte[] da = cm.filebuf[1].UnZipData(cm.io_str);
                cm.getimgmem(im, i + 1, da);
                adrw d = dp[i + 1];
                d.m = im[i + 1];
                // t = 4 tells Main_SetTouch to use w2/h2 rather than w/h for the hit rectangle.
                d.t = 4;
                d.w = 1080;
                d.h = 720;
                d.w2 = 300;
                d.h2 = 200;
            }
        }

        //ページ表示
        dp[18].s = wrk[1] + 1 + "/" + wrk[2];
    }

    /**
     * Counts entries until the first empty name string, so the row must end with an empty name;
     * the loop has no other bound.
     */
    public void Gall_SetGallWorkMax(int chrno) {
        int i;
        for(i = 0; cm.java_strlength(Gall_FileData[chrno][i * 2 + 0]) != 0; i++) {}
        wrk[5] = i;
    }

    /**
     * Registers one touch rectangle per table entry, with the table position as its id, and clears
     * wrk[0] so no button starts tinted.
     */
    public void Save_SetTouch() {
        cm.touch_list_clr();
        for(int i = 0; i != Save_TouchTbl.length; i++) {
            adrw d = dp[Save_TouchTbl[i]];
            cm.touch_list_set(d.x, d.y, d.w, d.h, i);
        }
        wrk[0] = -1;
    }

    /**
     * Returns 0 while the screen runs and returns the target job once the fade-out ends; for
     * target 24 it returns 24 without assigning job.
     */
    public int Save_Main() {
        if(stp == 0) {
            imcnt = 10;
            im = new Bitmap[imcnt];

            // SaveFlg nonzero means save mode. Otherwise the load header depends on whether
            // retjob[28] is 29, the value Main_Main sets.
            if(SaveFlg != 0) cm.getimg(im, 0, 48, 0);
            else {
                if(retjob[28] == 29) cm.getimg(im, 0, 49, 0);
                else cm.getimg(im, 0, 50, 0);
            }
            cm.getimg(im, 1, 51, 0);
            cm.getimg(im, 2, 15, 0);

            // 50 entries: 0-7 come from the layout table, and 20-37 are three text rows per slot,
            // created by Save_SetSaveInf at 20+pos, 26+pos and 32+pos.
            dpcnt = 50;
            dp = new adrw[dpcnt];
            for(int i = 0; i != Save_adrw_Tbl.length; i++) {
                int[] ad = Save_adrw_Tbl[i];
                int m=ad[0], x=ad[1], y=ad[2], u=ad[3], v=ad[4], w=ad[5], h=ad[6];
                dp[i] = new adrw(im[m], x, y, u, v, w, h, 0, 0);
            }

            // wrk must exist before Save_SetTouch writes wrk[0].
            wrk = new int[16];
            for(int i = 0; i != 6; i++) Save_SetSaveInf(i);
            Save_SetTouch();

            cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
            stp = 1;
        }
        else if(stp == 1) {
            //back キー
            if(cm.backkey != 0) {
                // Back key: it is consumed so it fires once, and the screen fades out toward
                // retjob[28] through step 2.
                play_sysse(1);
                cm.backkey = 0;
                cm.fadeinit(1,15,Color.rgb(0, 0, 0));
                wrk[1] = retjob[28];
                stp = 2;
            }

            else {
                //===================
                //  通常処理
                //===================
                boolean ok = false;

                //===================
                //  タッチチェック
                //===================
                if(cm.touch_id_inf == 1) wrk[0] = cm.touch_id_sel;
                else if(cm.touch_id_inf == 2) wrk[0] = -1;
                else if(cm.touch_id_inf == 3) ok = true;

                //  強調指定
                for(int i = 0; i != Save_TouchTbl.length; i++) {
                    // Touch id i tints dp[i+1]. wrk[0] was set above from cm.touch_id_sel when
                    // touch_id_inf is 1, cleared when it is 2, and touch_id_inf 3 confirms the
                    // current id.
                    if(i == 0) {
                        if(i == wrk[0]) dp[1].setcolorfill(BtnColFill);
                        else dp[1].setcolorfill(null);
                    }
                    if(i == 1) {
                        if(i == wrk[0]) dp[2].setcolorfill(BtnColFill);
                        else dp[2].setcolorfill(null);
                    }
                    if(i == 2) {
                        if(i == wrk[0]) dp[3].setcolorfill(BtnColFill);
                        else dp[3].setcolorfill(null);
                    }
                    if(i == 3) {
                        if(i == wrk[0]) dp[4].setcolorfill(BtnColFill);
                        else dp[4].setcolorfill(null);
                    }
                    if(i == 4) {
                        if(i == wrk[0]) dp[5].setcolorfill(BtnColFill);
                        else dp[5].setcolorfill(null);
                    }
                    if(i == 5) {
                        if(i == wrk[0]) dp[6].setcolorfill(BtnColFill);
                        else dp[6].setcolorfill(null);
                    }
                    if(i == 6) {
                        if(i == wrk[0]) dp[7].setcolorfill(BtnColFill);
                        else dp[7].setcolorfill(null);
                    }
                }

                //  選択された場合の処理
                if(ok && wrk[0] != -1) {
                    //save1-6
                    if(wrk[0] >= 0 && wrk[0] <= 5) {
                        // Save mode keeps the slot in wrk[2] and asks for confirmation; step 3
                        // does the write.
                        if(SaveFlg != 0) {
                            play_sysse(0);
                            wrk[2] = wrk[0];
                            cm.showseldialog(cm.st[59], cm.st[85]);
                            stp = 3;
                        }
                        else if(Save_LoadGameWork(wrk[0]) != 0) {
                            play_sysse(0);
                            cm.fadeinit(1,15,Color.rgb(0, 0, 0));
                            wrk[1] = 20;
                            stp = 2;

                        }
                    }
                    //back
                    if(wrk[0] == 6) {
                        play_sysse(1);
                        cm.fadeinit(1,15,Color.rgb(0, 0, 0));
                        wrk[1] = retjob[28];
                        stp = 2;
                    }
                    // Reset so that the next confirm needs a new press.
                    wrk[0] = -1;
                }
            }
        }
        else if(stp == 2) {
            //fade out
            if(cm.fadecnt == 0) {
                // The target is copied into a local before freejob() runs, and that local is both
                // the new job and the return value.
                int i = wrk[1];
                freejob();
                if(i != 24) job = i;
                return i;
            }
        }
        else if(stp == 3) {
            // A dialog result of 1 writes slot wrk[2] and refreshes its text, 2 cancels, and any
            // other value keeps waiting.
            if(cm.dialogok == 1) {
                Save_SaveGameWork(wrk[2]);
                Save_SetSaveInf(wrk[2]);
                stp = 1;
            }
            else if(cm.dialogok == 2) {
                stp = 1;
            }
        }

        //描画
        if(dp != null) {
            // Draw order: background, then for each slot its button and three text rows, then the
            // back button on top.
            cm.dl_set(dp[0]);
            for(int i = 0; i != 6; i++) {
                cm.dl_set(dp[i + 1]);
                cm.dl_set(dp[i + 20]);
                cm.dl_set(dp[i + 26]);
                cm.dl_set(dp[i + 32]);
            }
            cm.dl_set(dp[7]);
        }
        return 0;
    }


    /**
     * Stamps the time into GameWork[14..18] (Calendar months start at 0, so +1 turns 2 into 3 for
     * March) and EvtData[0..3] into GameWork[30..33]. It then copies GameWork[0..79] and six file
     * names into slot pos, updates ChrABL and calls SaveWorkData().
     */
    public void Save_SaveGameWork(int pos) {
        int[] sg = workdata.SaveGameWork[pos];

        //Save時間を取得する

        Calendar c = Calendar.getInstance();
        c.setTime(new Date(System.currentTimeMillis()));
        GameWork[14] = c.get(Calendar.YEAR);
        GameWork[15] = c.get(Calendar.MONTH) + 1;
        GameWork[16] = c.get(Calendar.DAY_OF_MONTH);
        GameWork[17] = c.get(Calendar.HOUR_OF_DAY);
        GameWork[18] = c.get(Calendar.MINUTE);

        //EvtDataをSaveする
        GameWork[30] = EvtData[0];
        GameWork[31] = EvtData[1];
        GameWork[32] = EvtData[2];
        GameWork[33] = EvtData[3];
        // Runs after the timestamp and EvtData writes so that both end up in the slot.
        for(int i = 0; i != 80; i++) sg[i] = GameWork[i];

        String[] sl = workdata.SaveFileName[pos];
        sl[0] = SceFileName;
        sl[1] = BUFileName;
        sl[2] = BGFileName;
        for(int i = 0; i != 3; i++) sl[i + 3] = SPFileName[i];

        //ABLをSaveする
        workdata.ChrABL[SelChr] = GameWork[SelChr+55];
        SaveWorkData();
    }

    /**
     * Returns 1 after loading slot pos, or 0 when the slot's scenario name is empty, in which case
     * nothing changes; i holds both the loop counter and the result.
     */
    public int Save_LoadGameWork(int pos) {
        int i=0;
        String ss = workdata.SaveFileName[pos][0];

        if(cm.java_strlength(ss) != 0) {
            int[] sg = workdata.SaveGameWork[pos];

            for(i = 0; i != 80; i++) GameWork[i] = sg[i];

            String[] sl = workdata.SaveFileName[pos];
            SceFileName = sl[0];
            BUFileName = sl[1];
            BGFileName = sl[2];
            for(i = 0; i != 3; i++) SPFileName[i] = sl[i + 3];

            // GameWork[0] is the character and GameWork[1] the sub-story number, as restored
            // below.
            SelChr = GameWork[0];

            //ABLをLoadする
            workdata.ChrABL[SelChr] = GameWork[SelChr+55];

            // LoadGameFlg = 1 and gm_stp = 0 mark that the game steps start from loaded data.
            LoadGameFlg = 1;
            gm_stp = 0;
            SubStoryNo = GameWork[1];
            i = 1;
        }
        return i;
    }

    /**
     * Builds the text rows for slot pos on first use and fills them when the slot holds a save;
     * empty slots keep their current text, which is "" right after creation.
     */
    public void Save_SetSaveInf(int pos) {
        String ss = workdata.SaveFileName[pos][0];

        adrw bd = dp[pos + 1];
        // Row i of slot pos sits at dp[20 + i*6 + pos], 36 px below the previous row; (28 -
        // cm.fhT)/2 - cm.faT offsets the text inside a 28 px band.
        if(dp[pos + 20] == null) {
            for(int i = 0; i != 3; i++) {
                int m = i * 6 + pos;
                dp[m + 20] = new adrw("", bd.x + 20, bd.y + 20 + (28 - cm.fhT) / 2 - cm.faT + i * 36, Color.rgb(0, 0, 0), 4);
                dp[m + 20].f = 2;
            }
        }

        if(cm.java_strlength(ss) != 0) {
            int[] sg = workdata.SaveGameWork[pos];

            adrw d = dp[pos + 20];
            // Row 1 is the character name, a full-width space and a scenario title. ChrNameTbl
            // uses stride 3 and ScriptTbl stride 5 (+2), plus workdata.Lang; e.g. character 2 with
            // Lang 1 reads ChrNameTbl[7].
            cm.java_strcpy(ChrNameTbl[sg[0] * 3 + workdata.Lang]);
            cm.java_strcat("　");
            cm.java_strcat(ScriptTbl[sg[20] * 5 + 2 + workdata.Lang]);
            d.s = cm.io_str;

            // 0000/00/00 00:00
            d = dp[pos + 26];
            int year = sg[14];
            int mon = sg[15];
            int day = sg[16];
            int hour = sg[17];
            int min = sg[18];
            // Month, day, hour and minute are zero-padded to two digits, and the year is
            // space-padded to width 4.
            ss = String.format("%4d/%02d/%02d %02d:%02d", year, mon, day, hour, min);
            d.s = ss;

            // Chr 6 以外
            if(sg[0] != 6) {
                // When sg[27] is 5 the rows are laid out again: name alone, then the title, then
                // the date moved to row 3.
                if(sg[27] == 5) {
                    dp[pos + 20].s = ChrNameTbl[sg[0] * 3 + workdata.Lang];
                    dp[pos + 26].s = ScriptTbl[sg[20] * 5 + 2 + workdata.Lang];
                    dp[pos + 32].s = ss;
                }
                else {
                    d = dp[pos + 32];
                    // Otherwise row 3 shows the string GM_MakeABLStr builds from the character's
                    // value at sg[55 + character].
                    GM_MakeABLStr(sg[0], sg[sg[0] + 55]);
                    d.s = cm.io_str;
                }
            }
        }
    }

    /**
     * Before workdata.ProFlg is set, only dp[2] (touch id 1) is registered, so every other button
     * ignores touches.
     */
    public void Main_SetTouch() {
        cm.touch_list_clr();
        for(int i = 0; i != Main_TouchTbl.length; i++) {
            adrw d = dp[Main_TouchTbl[i]];
            if(workdata.ProFlg != 0 || Main_TouchTbl[i] == 2) {
                if(d.t == 4) cm.touch_list_set(d.x, d.y, d.w2, d.h2, i);
                else cm.touch_list_set(d.x, d.y, d.w, d.h, i);
            }
        }
        wrk[0] = -1;
    }

    /**
     * Steps: 0 init, 1 input, 2 fade-out and job switch, 4/6/7 news dialog chain, 5 banner link
     * confirmation, 8 banner list download, 9 banner image download.
     */
    public void Main_Main() {
        if(stp == 0) {
            imcnt = 20;
            im = new Bitmap[imcnt];
            cm.getimg(im, 0, 171, 0);
            cm.getimg(im, 1, 53, 0);
            cm.getimg(im, 2, 54, 0);
            cm.getimg(im, 3, 55, 0);
            cm.getimg(im, 4, 58, 0);
            cm.getimg(im, 5, 56, 0);
            cm.getimg(im, 6, 59, 0);
            cm.getimg(im, 7, 57, 0);
            cm.getimg(im, 11, 180, 0);

            dpcnt = 40;
            dp = new adrw[dpcnt];
            for(int i = 0; i != Main_adrw_Tbl.length; i++) {
                int[] ad = Main_adrw_Tbl[i];
                int m=ad[0], x=ad[1], y=ad[2], u=ad[3], v=ad[4], w=ad[5], h=ad[6];
                dp[i] = new adrw(im[m], x, y, u, v, w, h, 0, 0);
            }

            wrk = new int[16];

            Main_SetBanner();
            Main_SetTouch();

            cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
            // With no banners yet it moves to step 8 to download them; the return skips drawing
            // for this frame.
            if(banner_max == 0) { stp = 8; return; }
            // The news dialog opens once per run (NewsViewFlg) and only once ProFlg is set; this
            // branch leaves stp to Main_SetNewDialog.
            if(NewsViewFlg == 0 && workdata.ProFlg == 1) {
                NewsViewFlg = 1;
                Main_SetNewDialog();
            }
            else stp = 1;
        }
        else if(stp == 1) {
            //back キー
            if(cm.backkey != 0) {
                cm.backkey = 0;
                // Back here does not leave the screen; it only sets bit 0x400 in cm.fg.
                cm.fg |= 0x400;
            }
            else {
                //===================
                //  通常処理
                //===================
                boolean ok = false;

                //===================
                //  タッチチェック
                //===================
                if(cm.touch_id_inf == 1) wrk[0] = cm.touch_id_sel;
                else if(cm.touch_id_inf == 2) wrk[0] = -1;
                else if(cm.touch_id_inf == 3) ok = true;

                //  強調指定
                for(int i = 0; i != Main_TouchTbl.length; i++) {

                    // Ids 0-4 tint dp[1..5], id 5 tints dp[7] and id 9 tints dp[11]; the banner
                    // ids 6-8 get no tint.
                    if(i == 0) {
                        if(i == wrk[0]) dp[1].setcolorfill(BtnColFill);
                        else dp[1].setcolorfill(null);
                    }
                    if(i == 1) {
                        if(i == wrk[0]) dp[2].setcolorfill(BtnColFill);
                        else dp[2].setcolorfill(null);
                    }
                    if(i == 2) {
                        if(i == wrk[0]) dp[3].setcolorfill(BtnColFill);
                        else dp[3].setcolorfill(null);
                    }
                    if(i == 3) {
                        if(i == wrk[0]) dp[4].setcolorfill(BtnColFill);
                        else dp[4].setcolorfill(null);
                    }
                    if(i == 4) {
                        if(i == wrk[0]) dp[5].setcolorfill(BtnColFill);
                        else dp[5].setcolorfill(null);
                    }
                    if(i == 5) {
                        if(i == wrk[0]) dp[7].setcolorfill(BtnColFill);
                        else dp[7].setcolorfill(null);
                    }
                    if(i == 9) {
                        if(i == wrk[0]) dp[11].setcolorfill(BtnColFill);
                        else dp[11].setcolorfill(null);
                    }

                }

                //  選択された場合の処理
                if(ok && wrk[0] != -1) {
                    if(wrk[0] == 0) {
                        play_sysse(0);
                        cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
                        nextjob = 30;
                        stp = 2;
                    }
                    // New game: character 6, the first ScriptTbl entry, Game_InitGameWork(3), then
                    // job 20.
                    if(wrk[0] == 1) {
                        play_sysse(0);
                        SetActLog(0, 0, 0);
                        cm.fadeinit(1, 15, Color.rgb(0, 0, 0));

                        SelChr = 6;
                        SceFileName = ScriptTbl[0];
                        Game_InitGameWork(3);

                        //nextへ
                        nextjob = 20;
                        stp = 2;
                    }
                    //Load Game
                    if(wrk[0] == 2) {
                        play_sysse(0);
                        cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
                        // Opens the save screen in load mode (SaveFlg 0) with 29 as its back
                        // target.
                        retjob[28] = 29;  //戻る
                        nextjob = 28;           //続き
                        SaveFlg = 0;
                        stp = 2;
                    }
                    if(wrk[0] == 3) {
                        play_sysse(0);
                        cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
                        nextjob = 32;
                        stp = 2;
                    }
                    if(wrk[0] == 4) {
                        play_sysse(0);
                        cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
                        nextjob = 36;
                        stp = 2;
                    }
                    //news
                    if(wrk[0] == 5) {
                        play_sysse(0);
                        Main_SetNewDialog();
                    }

                    //banner
                    if(wrk[0] == 6) {
                        play_sysse(0);
                        // Id 6 picks banner wrk[1], id 7 the next one and id 8 the one after,
                        // wrapping. With banner_max 3 and wrk[1] 2, id 7 gives 3 → 0 and id 8
                        // gives 4 % 3 = 1.
                        wrk[3] = wrk[1];
                        cm.showseldialog(cm.st[59], cm.st[105]);
                        stp = 5;
                    }

                    //banner
                    if(wrk[0] == 7) {
                        play_sysse(0);
                        int bpos = wrk[1] + 1;
                        if(bpos >= banner_max) bpos = 0;
                        wrk[3] = bpos;
                        cm.showseldialog(cm.st[59], cm.st[105]);
                        stp = 5;
                    }
                    if(wrk[0] == 8) {
                        play_sysse(0);
                        int bpos = wrk[1] + 2;
                        if(bpos >= banner_max) bpos = bpos % banner_max;
                        wrk[3] = bpos;
                        cm.showseldialog(cm.st[59], cm.st[105]);
                        stp = 5;
                    }

                    if(wrk[0] == 9) {
                        play_sysse(0);
                        cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
                        SubSelPageNo = 0;
                        nextjob = 16;
                        stp = 2;

                    }
                    wrk[0] = -1;
                }
            }
        }
        else if(stp == 2) {
            //fade out
            if(cm.fadecnt == 0) {
                // Every exit through this step sets ProFlg and saves, so the restricted first-run
                // menu appears only until the player first leaves it.
                workdata.ProFlg = 1;
                SaveWorkData();

                //Free
                freejob();
                job = nextjob;
            }
        }
        else if(stp == 4) {
            // Results of the news dialog: -1 opens a link confirmation (step 6), 1 returns to the
            // menu, and 3 shows a message (step 7).
            if(cm.dialogok == -1) {
                cm.showseldialog(cm.st[59], cm.st[105]);
                stp = 6;
            }
            if(cm.dialogok == 1) {
                stp = 1;
            }
            if(cm.dialogok == 3) {
                cm.showdialog(cm.st[53], cm.st[108]);
                stp = 7;
            }
        }
        else if(stp == 5) {
            if(cm.dialogok == 1) {
                // Logs and opens the link of banner wrk[3], chosen in step 1.
                SetActLogUrl(2, banner_link_url[wrk[3]]);
                gosite(banner_link_url[wrk[3]]);
                stp = 1;
            }
            if(cm.dialogok == 2) {
                stp = 1;
            }
        }
        else if(stp == 6) {
            if(cm.dialogok == 1) {
                // dialogok is cleared because step 4 treats 1 as "back to menu"; a stale 1 would
                // skip the news dialog on the next frame.
                cm.dialogok = 0;
                SetActLogUrl(3, cm.WebLinkUrl);
                gosite(cm.WebLinkUrl);
                stp = 4;
            }
            if(cm.dialogok == 2) {
                cm.dialogok = 0;
                stp = 4;
            }
        }
        else if(stp == 7) {
            if(cm.dialogok == 1) {
                stp = 1;
            }
        }
        else if(stp == 8) {
            // Maps workdata.Lang to a language code, so Lang must be 0, 1 or 2.
            String[] tbl = {"jp","en","ch"};
            // The request carries the app id, a limit of 8, the UserID hashed by Conv_MD5 and the
            // language code.
            String url = "http://banner-server.example/bin/banner_ex.php?" + "appid=YOUR_APP_ID" + "&max=8&xuuid=" + Conv_MD5(workdata.UserID) + "&lang=" + tbl[workdata.Lang];
            cm.pdlgmflg = 1;
            cm.herr_ret = 0;
            // Null data sets herr_ret to -3, which sends the job to 43 at the end of this frame.
            byte[] da = cm.showretryhttpdialog(url);
            if(da == null) cm.herr_ret = -3;
            else {
                String ds = new String(da);
                // The reply is split by splitLine with separator 44; a null result or one with a
                // single field counts as an error.
                String ss[] = splitLine(ds, 44);
                if(ss == null) cm.herr_ret = -3;
                else if(ss != null && ss.length <= 1) cm.herr_ret = -3;
                else {
                    // The first field must be "OK" (java_strequals gives 0 on a match here). The
                    // rest are pairs of image URL and link URL, e.g. 5 fields give (5-1)/2 = 2
                    // banners, and an odd last field is dropped.
                    if(cm.java_strequals(ss[0], "OK") != 0) cm.herr_ret = -3;
                    else {
                        int max = (ss.length - 1) / 2;
                        banner_max = max;
                        banner_url = new String[banner_max];
                        banner_link_url = new String[banner_max];
                        banner_img = new byte[banner_max][];
                        for(int i = 0; i != max; i++) {
                            banner_url[i] = ss[i * 2 + 0 + 1];
                            banner_link_url[i] = ss[i * 2 + 1 + 1];
                        }
                        // Returns without drawing; the next frame, in step 9, fetches the images.
                        stp = 9;
                        return;
                    }
                }
            }
        }
        else if(stp == 9) {
            // Fetches every image in one frame. Only banner_img[0] is checked below, so later
            // images may stay null.
            for(int i = 0; i != banner_max; i++) {
                cm.pdlgmflg = 1;
                cm.herr_ret = 0;
                banner_img[i] = cm.showretryhttpdialog(banner_url[i]);
            }
            cm.closepdialog();
            if(banner_img[0] == null) cm.herr_ret = -3;
            else {
                Main_SetBanner();
                if(NewsViewFlg == 0 && workdata.ProFlg == 1) {
                    NewsViewFlg = 1;
                    Main_SetNewDialog();
                }
                else stp = 1;
            }
        }

        //描画
        if(dp != null) {
            cm.dl_set(dp[0]);
            cm.dl_set(dp[1]);
            cm.dl_set(dp[2]);
            cm.dl_set(dp[3]);
            cm.dl_set(dp[4]);
            cm.dl_set(dp[5]);
            cm.dl_set(dp[7]);

            // Banner entries are drawn only when they hold a bitmap.
            if(dp[8].m != null) cm.dl_set(dp[8]);
            if(dp[9].m != null) cm.dl_set(dp[9]);
            if(dp[10].m != null) cm.dl_set(dp[10]);
            cm.dl_set(dp[11]);

            // Before ProFlg is set, dp[6] and dp[12] are drawn on top of the menu.
            if(workdata.ProFlg == 0) {
                cm.dl_set(dp[6]);
                cm.dl_set(dp[12]);
            }
        }

        // Any download error from steps 8 or 9 switches the job to 43, whatever step the screen is
        // in.
        if(cm.herr_ret != 0) job = 43;
    }

}
