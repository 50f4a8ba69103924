/*
 * Drives two menu screens as per-frame state machines: a paged picker of side stories and a detail
 * screen for the chosen one. Each entry point is called once per frame and switches on stp: step 0
 * loads images into im and builds the sprite array dp, step 1 reads touch and back-key input, and
 * later steps wait for fades, gallery images or store results before setting job to nextjob. The
 * selection screen stores the picked story in SubStoryNo and its character in SelChr, and the
 * detail screen reads both to load its portrait, emote animation, texts and purchase item. Both
 * screens reuse the scratch array wrk, which is reallocated in each step 0, so its slots mean
 * different things on each screen.
 */
package com.d3p.menyoshi_en_amazon;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LightingColorFilter;

import com.d3p.yuukaku.NDKLib;

public final class agam {
    public byte[][] PsbBuf;

    /**
     * Emote animation files indexed by SelChr (0 to 5); the last two entries name the same file.
     */
    String[] ChrMenuEmoteTbl= {"tko_000.psb","tkh_000.psb","kgr_000.psb","kag_001.psb","irh_000.psb","irh_000.psb"};

    /**
     * Tint for a pressed button: each channel is scaled by 128/255 for red and to zero for green
     * and blue, then 128 is added to blue.
     */
    LightingColorFilter BtnColFill=new LightingColorFilter(Color.rgb(128,0,0),Color.rgb(0,0,128));
    /**
     * Tint for a disabled button: every channel is scaled by 128/255, so the button shows at about
     * half brightness.
     */
    LightingColorFilter BtnDIColFill=new LightingColorFilter(Color.rgb(128,128,128),Color.rgb(0,0,0));

    /**
     * stp is the current step of the running screen; nextjob is the job stored in job once the
     * fade-out of step 2 ends.
     */
    public int job,nextjob,stp;
    public int SubStoryNo,SelChr,SubSelPageNo;
    /**
     * Maps touch ids to sprite slots: ids 0 to 5 are the six story frames dp[2..7], id 6 is dp[1]
     * (back), and ids 7 and 8 are the page arrows dp[8] and dp[9].
     */
    public int[] SubSel_TouchTbl={2,3,4,5,6,7,1,8,9};
    public int[] SubMenu_TouchTbl={1,2,3};

    public String SceFileName;

    /**
     * Selection screen: [0] pressed touch id or -1, [1] page, [2] page count, [3] arrow animation
     * frame, [4] entry count. Detail screen: [0] pressed id, [4] 1 while the gallery image is
     * shown, [5] frames waited for a purchase result.
     */
    private int[] wrk;

    private Bitmap[] im; private int imcnt;
    private adrw[] dp; private int dpcnt;

    public acmn cm;
    public acan ca;
    public cworkdata workdata;

    /**
     * Indexed by SubStoryNo and passed to SetActLog when a purchase completes with result 1.
     */
    public int[] SubMenu_SubStoryParam2={200,200,100,100,100,200,200,200,200,200,100};


    public void SubSel_Main(){

        int i;

        switch(stp){
            case 0:
                // Slots 3 to 8 hold the six character portraits loaded by the loop below, so a
                // character number c uses im[c+3].
                imcnt=16;
                im=new Bitmap[imcnt];
                cm.getimg(im,0,178,0);
                cm.getimg(im,1,61,0);
                cm.getimg(im,9,47,0);
                cm.getimg(im,10,46,0);
                for(i=0;i!=6;i++){
                    cm.getimg(im,i+3,i+62,0);
                }
                cm.getimg(im,2,15,0);
                cm.getimg(im,11,175,0);
                cm.getimg(im,12,170,0);

                dpcnt=70;
                dp=new adrw[dpcnt];
                for(i=0;i!=SubSel_adrw_Tbl.length;i++){
                    int[] ad=SubSel_adrw_Tbl[i];
                    int m=ad[0];
                    int x=ad[1];
                    int y=ad[2];
                    int u=ad[3];
                    int v=ad[4];
                    int w=ad[5];
                    int h=ad[6];
                    dp[i]=new adrw(im[m],x,y,u,v,w,h,0,0);
                }

                // Page label such as "1/1", drawn last and rewritten by SubSel_PageInit.
                dp[10]=new adrw("",540,660,Color.rgb(255,255,255),Color.rgb(0,0,0),2);
                dp[10].f=33;
                dp[10].g=3;

                wrk=new int[16];


                // Must run before the slot setup below, because it fills in the page and entry
                // count that SubSel_SetSubSelInf reads.
                SubSel_SetSubWorkMax();

                for(i=0;i!=6;i++){
                    SubSel_SetSubSelInf(i);
                }

                SubSel_SetTouch();

                SubSel_PageInit();

                cm.fadeinit(0,15,Color.rgb(0,0,0));

                stp=1;break;


            case 1:
                int hit;
                if(cm.backkey!=0){
                    play_sysse(1);
                    cm.backkey=0;
                    cm.fadeinit(1,15,Color.rgb(0,0,0));
                    // Back key skips the touch handling and fades out toward job 29, the same
                    // target as the on-screen back button.
                    nextjob=29;stp=2;
                } else {

                    // touch_id_inf 1 records the touched id as pressed, 2 clears it, and 3 marks a
                    // release that acts on whatever id is still recorded.
                    hit=0;
                    if(cm.touch_id_inf==1){
                        wrk[0]=cm.touch_id_sel;
                    } else if(cm.touch_id_inf==2){
                        wrk[0]=-1;
                    } else if(cm.touch_id_inf==3){
                        hit=1;
                    }

                    // Each pass sets or clears the pressed tint on the sprite that SubSel_TouchTbl
                    // maps to i; the six story frames are tinted only while the matching
                    // dp[48..53] is null.
                    for(i=0;i!=SubSel_TouchTbl.length;i++){
                        if(i==0&&dp[48]==null){
                            if(i==wrk[0])dp[2].setcolorfill(BtnColFill);
                            else dp[2].setcolorfill(null);
                        }

                        if(i==1&&dp[49]==null){
                            if(i==wrk[0])dp[3].setcolorfill(BtnColFill);
                            else dp[3].setcolorfill(null);
                        }

                        if(i==2&&dp[50]==null){
                            if(i==wrk[0])dp[4].setcolorfill(BtnColFill);
                            else dp[4].setcolorfill(null);
                        }

                        if(i==3&&dp[51]==null){
                            if(i==wrk[0])dp[5].setcolorfill(BtnColFill);
                            else dp[5].setcolorfill(null);
                        }
                        if(i==4&&dp[52]==null){
                            if(i==wrk[0])dp[6].setcolorfill(BtnColFill);
                            else dp[6].setcolorfill(null);
                        }
                        if(i==5&&dp[53]==null){
                            if(i==wrk[0])dp[7].setcolorfill(BtnColFill);
                            else dp[7].setcolorfill(null);
                        }
                        if(i==6){
                            if(i==wrk[0])dp[1].setcolorfill(BtnColFill);
                            else dp[1].setcolorfill(null);
                        }
                        if(i==7){
                            if(i==wrk[0])dp[8].setcolorfill(BtnColFill);
                            else dp[8].setcolorfill(null);
                        }
                        if(i==8){
                            if(i==wrk[0])dp[9].setcolorfill(BtnColFill);
                            else dp[9].setcolorfill(null);
                        }
                    }

                    if(hit!=0&&wrk[0]!=-1){
                        if(wrk[0]>=0&&wrk[0]<=5){
                            play_sysse(0);
                            // The absolute entry is page*6 + slot, for example slot 2 on page 1
                            // gives 8, which SubSel_GetSubScriptNo then maps to a script row.
                            SubStoryNo=SubSel_GetSubScriptNo(wrk[1]*6+wrk[0]);
                            // Column 1 of a script row is the character number, later used as
                            // SelChr by the detail screen.
                            SelChr=cm.java_parseInt(SubScriptTbl[SubStoryNo*5+1]);

                            cm.fadeinit(1,15,Color.rgb(0,0,0));
                            nextjob=17;stp=2;
                        }

                        if(wrk[0]==6){
                            play_sysse(1);
                            cm.fadeinit(1,15,Color.rgb(0,0,0));
                            nextjob=29;stp=2;
                        }
                        // The arrows act only when another page exists in that direction; after
                        // paging, the six slots and the touch list are rebuilt for the new page.
                        if(wrk[0]==7&&wrk[1]!=0){
                            play_sysse(0);
                            wrk[1]--;
                            SubSel_PageInit();
                            for(i=0;i!=6;i++){ SubSel_SetSubSelInf(i); }
                            SubSel_SetTouch();
                        }
                        if(wrk[0]==8&&wrk[1]!=wrk[2]-1){
                            play_sysse(0);
                            wrk[1]++;
                            SubSel_PageInit();
                            for(i=0;i!=6;i++){ SubSel_SetSubSelInf(i); }
                            SubSel_SetTouch();
                        }
                        // Clearing the pressed id after every release keeps a later release from
                        // acting on the same button again.
                        wrk[0]=-1;
                    }
                }break;
            case 2:
                if(cm.fadecnt==0){
                    // Saving the page lets SubSel_SetSubWorkMax reopen the picker on this page
                    // when the screen is entered again.
                    SubSelPageNo=wrk[1];
                    freejob();
                    job=nextjob;
                }break;

        }

        // Drawing runs every frame after the step logic and is skipped while dp is null.
        if(dp!=null){
            cm.dl_set(dp[0]);
            for(i=0;i!=6;i++){
                // A slot whose frame image is null is past the last entry, so none of its
                // portrait, texts or badges are drawn.
                if(dp[i+2].m!=null){
                    cm.dl_set(dp[i+2]);
                    // Slots i+20, i+26, i+32 and i+38 are the slot's four text lines, stored with
                    // a stride of 6 by SubSel_SetSubSelInf.
                    cm.dl_set(dp[i+12]);
                    cm.dl_set(dp[i+20]);
                    cm.dl_set(dp[i+26]);
                    cm.dl_set(dp[i+32]);
                    cm.dl_set(dp[i+38]);
                    if(dp[i+54].m!=null){
                        cm.dl_set(dp[i+54]);
                    }
                    if(dp[i+60].m!=null){
                        cm.dl_set(dp[i+60]);
                    }
                }
            }

            cm.dl_set(dp[1]);
            // Arrow offsets in pixels; with wrk[3] cycling 0 to 8, the arrows move 2, 4 and 8
            // pixels outward for three frames each, a nine-frame loop.
            int[] tbl={2,2,2,4,4,4,8,8,8};

            wrk[3]++;if(wrk[3]>=tbl.length)wrk[3]=0;

            if(wrk[1]!=0){
                // The offset is applied to the base x from the layout table, not to the current x,
                // so it never builds up.
                dp[8].x=SubSel_adrw_Tbl[8][1]-tbl[wrk[3]];
                cm.dl_set(dp[8]);
            }

            if(wrk[1]!=wrk[2]-1){
                dp[9].x=SubSel_adrw_Tbl[9][1]+tbl[wrk[3]];
                cm.dl_set(dp[9]);
            }
            cm.dl_set(dp[10]);
        }
    }


    /**
     * Fills story slot pos (0 to 5) for the current page, or hides it by nulling its frame image
     * when the entry index reaches the entry count in wrk[4].
     */
    public void SubSel_SetSubSelInf(int pos) {
        adrw bd=dp[pos+2],d;

        int x,y,w,h,spos,m,u,v;

        spos=wrk[1]*6+pos;
        if(spos>=wrk[4]){
            bd.m=null;
        } else {
            spos=SubSel_GetSubScriptNo(spos);
            bd.m=im[1];

            int chrno=cm.java_parseInt(SubScriptTbl[spos*5+1]);
            // The portrait, text lines and badges are created only the first time a slot is
            // filled; later calls, such as after paging, only change their images and strings.
            if(dp[pos+12]==null) {
                x=bd.x+10;
                y=bd.y+20;
                u=0;
                v=0;
                w=112;
                h=112;
                // The portrait sits 10 right and 20 below the frame corner, using a 112 by 112
                // area of the character's image.
                dp[pos+12]=new adrw(im[chrno+3],x,y,u,v,w,h,0,0);

                // Text line i of slot pos goes to dp[i*6+pos+20]; for pos 2 that is dp[22],
                // dp[28], dp[34] and dp[40]. x is frame x + 126, and each row is centred in a
                // 22-pixel band using the font height and ascent, with rows 30 pixels apart.
                for(int i=0;i!=4;i++){
                    m=i*6+pos;
                    dp[m+20]=new adrw("",
                            bd.x+112+10+8-4,
                            bd.y+20+(22-cm.fhS)/2-cm.faS+i*30,
                            Color.rgb(0,0,0),1);
                    dp[m+20].f=2;
                }
                // Badge placed 10 pixels above the portrait's top-left corner.
                dp[pos+54]=new adrw(im[11],dp[pos+12].x,dp[pos+12].y-10,0,0,60,22,0,0);
                // Second badge placed at the portrait's lower right, 72 across and 87 down from
                // its corner.
                dp[pos+60]=new adrw(im[12],dp[pos+12].x+w-40,dp[pos+12].y+h-25,0,0,60,60,40,40,0,4);

            }

            // Set on every call because the character in this slot can change when the page
            // changes.
            dp[pos+12].m=im[chrno+3];

            // The upper badge is shown only when column 2 of the script row is non-empty.
            if(cm.java_strlength(SubScriptTbl[spos*5+2])!=0){
                dp[pos+54].m=im[11];
            } else {
                dp[pos+54].m=null;
            }

            // The lower badge is shown only when ChkSubBuyFlg reports a nonzero flag for this
            // script row.
            if(workdata.ChkSubBuyFlg(spos)==0){
                dp[pos+60].m=null;
            } else {
                dp[pos+60].m=im[12];
            }

            //キャラ名挿入
            d=dp[pos+26];
            d.c=Color.rgb(235,109,165);
            // ChrNameTbl holds three names per character; for Lang other than 1 the name in column
            // 1 is added in brackets, for example Lang 0 and character 2 give
            // ChrNameTbl[6]+"("+ChrNameTbl[7]+")".
            if(workdata.Lang==1) {
                d.s = ChrNameTbl[chrno*3+workdata.Lang];
            } else {
                d.s = ChrNameTbl[chrno*3+workdata.Lang]+"("+ChrNameTbl[chrno*3+1]+")";
            }

            // Each script row owns six strings from cm.st[row*6+120]; the picker shows the first
            // three, so row 3 uses 138, 139 and 140.
            d=dp[pos+20];
            d.s=cm.st[spos*6+120];
            d.c=Color.rgb(235,109,165);

            d=dp[pos+32];
            d.s=cm.st[spos*6+121];

            d=dp[pos+38];
            d.s=cm.st[spos*6+122];
        }

    }


    /**
     * The entry count is fixed at 6, so wrk[2] works out as 1 plus 1 only when 6 % 6 is nonzero,
     * which it is not, giving one page.
     */
    public void SubSel_SetSubWorkMax(){

        int m=6;
        wrk[4]=m;
        wrk[1]=SubSelPageNo;
        wrk[2]=1;
        if(wrk[4]%6!=0)wrk[2]++;

    }

    public void SubSel_PageInit(){

        // Shows the page as one-based, for example page 0 of 1 gives "1/1".
        dp[10].s=(wrk[1]+1)+"/"+(wrk[2]);
    }


    /**
     * Finds the script row whose column 0 parses to spos + 5; for example entry 0 looks for id 5.
     * The scan stops at the first row whose column 1 is empty, so the table must end with such a
     * row, and row 0 is returned when no id matches.
     */
    public int SubSel_GetSubScriptNo(int spos){

        int i;
        int no=spos+5;

        i=0;
        while(cm.java_strlength(SubScriptTbl[i*5+1])!=0){
            int cno=cm.java_parseInt(SubScriptTbl[i*5+0]);
            if(cno==no)return i;
            i++;
        }
        // 見つからなければ先頭
        return 0;
    }




    /**
     * Touch ids are positions in SubMenu_TouchTbl (0 back, 1 buy or start, 2 gallery); a button
     * whose image is null gets no touch area, so a hidden gallery button cannot be pressed.
     */
    public void SubMenu_SetTouch(){
        //タッチリスト作成
        adrw d;
        cm.touch_list_clr();
        for(int i=0;i!=SubMenu_TouchTbl.length;i++){
            d=dp[SubMenu_TouchTbl[i]];
            if(d.m!=null){
                cm.touch_list_set(d.x,d.y,d.w,d.h,i);
            }
        }
        wrk[0]=-1;
    }

    public void SubMenu_Main() {
        adrw d;
        int i, hit;

        // Set every frame while this screen runs and cleared only when step 2 leaves it.
        cm.layflg = 1;
        switch (stp) {
            case 0:
                imcnt = 20;
                im = new Bitmap[imcnt];
                cm.getimg(im, 0, SelChr + 70, 0);
                cm.getimg(im, 1, 15, 0);
                cm.getimg(im, 2, 176, 0);
                cm.getimg(im, 3, 78, 0);
                cm.getimg(im, 4, 177, 0);
                cm.getimg(im, 5, 179, 0);

                dpcnt = 40;
                dp = new adrw[dpcnt];
                for (i = 0; i != SubMenu_adrw_Tbl.length; i++) {
                    int[] ad = SubMenu_adrw_Tbl[i];
                    int m = ad[0];
                    int x = ad[1];
                    int y = ad[2];
                    int u = ad[3];
                    int v = ad[4];
                    int w = ad[5];
                    int h = ad[6];
                    dp[i] = new adrw(im[m], x, y, u, v, w, h, 0, 0);
                }

                // Column 4 of the script row names the gallery image; when it is empty the gallery
                // button is hidden. This must come before SubMenu_SetSubInf and SubMenu_SetTouch,
                // which both check dp[3].m.
                if (cm.java_strlength(SubScriptTbl[SubStoryNo * 5 + 4]) == 0) {
                    dp[3].m = null;
                }
                // dp[3].g is set even when dp[3] is hidden.
                dp[3].g = 3;

                wrk = new int[16];

                SubMenu_SetSubInf();  //サブシナリオ情報表示
                SubMenu_SetBuyBtn();

                SubMenu_SetEmote(); //スプライトセットが完了した後でEmoteを出すこと

                SubMenu_SetTouch();

                cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
                stp = 1;
                break;

            case 1:
                if (cm.backkey != 0) {
                    //戻る
                    play_sysse(1);
                    cm.backkey = 0;
                    cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
                    nextjob = 16;
                    stp = 2;
                } else {

                    hit = 0;
                    if (cm.touch_id_inf == 1) {
                        wrk[0] = cm.touch_id_sel;
                    } else if (cm.touch_id_inf == 2) {
                        wrk[0] = -1;
                    } else if (cm.touch_id_inf == 3) {
                        hit = 1;
                    }

                    // When the gallery flag for this story is zero, the gallery button always gets
                    // the disabled tint, whether or not it is pressed.
                    for (i = 0; i != SubMenu_TouchTbl.length; i++) {
                        if (i == 0) {
                            if (i == wrk[0]) dp[1].setcolorfill(BtnColFill);
                            else dp[1].setcolorfill(null);
                        }
                        if (i == 1) {
                            if (i == wrk[0]) dp[2].setcolorfill(BtnColFill);
                            else dp[2].setcolorfill(null);
                        }
                        if (i == 2) {
                            if (workdata.ChkSubGallFlg(SubStoryNo) == 0)
                                dp[3].setcolorfill(BtnDIColFill);
                            else if (i == wrk[0]) dp[3].setcolorfill(BtnColFill);
                            else dp[3].setcolorfill(null);
                        }
                    }

                    if (hit != 0 && wrk[0] != -1) {
                        if (wrk[0] == 0) {
                            //戻る
                            play_sysse(1);
                            cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
                            nextjob = 16;
                            stp = 2;
                        }

                        // A release on the gallery button does nothing until ChkSubGallFlg reports
                        // it unlocked.
                        if (wrk[0] == 2&&workdata.ChkSubGallFlg(SubStoryNo) != 0) {
                            //ギャラリー表示
                            play_sysse(0);
                            cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
                            stp = 7;
                        }

                        if (wrk[0] == 1) {
                            //購入またはゲーム開始
                            play_sysse(0);
                            // An unbought story starts the store connection and waits in step 3; a
                            // bought one takes its script file name from column 3 and fades out
                            // toward job 20.
                            if (workdata.ChkSubBuyFlg(SubStoryNo) == 0) {
                                ca.am.IABInit();
                                stp = 3;
                            } else {
                                cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
                                SceFileName = SubScriptTbl[SubStoryNo * 5 + 3];
                                Game_InitGameWork(5);
                                nextjob = 20;
                                stp = 2;
                            }
                        }
                        wrk[0] = -1;
                    }
                }
                break;

            case 2:
                if (cm.fadecnt == 0) {
                    // Leaving the screen removes emote player 0 and frees the store connection, so
                    // this exit cleans up both the play path and the back path.
                    cm.layflg = 0;
                    Evt_DelEmotePlayer(0);
                    freejob();
                    ca.am.IABFree();
                    job = nextjob;
                }
                break;

            // Waits on IABInitFlg: values 1 and 2 both go on to the purchase, 3 shows an error
            // dialog, and any other value keeps waiting.
            case 3:
                if (ca.am.IABInitFlg == 1) {
                    stp = 5;
                } else if (ca.am.IABInitFlg == 2) {
                    stp = 5;
                } else if (ca.am.IABInitFlg == 3) {
                    cm.showdialog(cm.st[97], cm.st[98]);
                    stp = 4;
                }
                break;

            case 4:
                // The store connection is freed only after the dialog is confirmed, and then input
                // resumes in step 1.
                if (cm.dialogok != 0) {
                    ca.am.IABFree();
                    stp = 1;
                }
                break;

            case 5:
                wrk[5] = 0;
                // PurchaseFlg is cleared before BuyItem so that step 6 reacts only to the result
                // of this request.
                ca.am.PurchaseFlg = 0;
                ca.am.BuyItem(ca.am.IAB3_SubItemIdTbl[SubStoryNo]);
                stp = 6;
                break;

            case 6:
                // While AppMartBuyFlg is 2 and no result has arrived, frames are counted, and
                // after 20 such frames the screen returns to step 1.
                if (ca.am.AppMartBuyFlg == 2 && ca.am.PurchaseFlg == 0) {
                    wrk[5]++;
                    if (wrk[5] >= 20) {
                        stp = 1;
                    }
                }
                if (ca.am.PurchaseFlg != 0) {
                    // Results 1 and 107 both mark the story as bought, save, and swap the buy
                    // button image. Result 1 also logs the purchase and returns straight to step
                    // 1, while 107 shows a dialog first.
                    if (ca.am.PurchaseFlg == 1 || ca.am.PurchaseFlg == 107) {
                        workdata.OnSubBuyFlg(SubStoryNo);
                        SaveWorkData();
                        SubMenu_SetBuyBtn();
                        if (ca.am.PurchaseFlg == 1) {
                            SetActLog(1, 100, SubStoryNo + 1, SubMenu_SubStoryParam2[SubStoryNo]);
                            ca.am.IABFree();
                            stp = 1;
                        } else {
                            cm.showdialog(cm.st[59], cm.st[99]);
                            stp = 4;
                        }
                    } else {
                        // Any other result shows a dialog, with its own message for -905, and step
                        // 4 then frees the store connection.
                        if (ca.am.PurchaseFlg == -905) {
                            cm.showdialog(cm.st[59], cm.st[101]);
                        } else {
                            cm.showdialog(cm.st[59], cm.st[100]);
                        }
                        stp = 4;
                    }
                }
                break;

            case 7:
                if (cm.fadecnt == 0) {
                    Evt_ShowEmotePlayer(0, false);
                    cm.touch_list_clr();
                    // A single full-screen touch area with id 0 replaces the menu buttons, so any
                    // tap on the image is seen in step 8.
                    cm.touch_list_set(0, 0, 1080, 720, 0);
                    // The file name is column 4 of the script row followed by "B.jpg", built in
                    // cm.io_str and read from archive 1.
                    cm.java_strcpy(SubScriptTbl[SubStoryNo * 5 + 4]);
                    cm.java_strcat("B.jpg");
                    byte[] da;
                    da = cm.filebuf[1].UnZipData(cm.io_str);

                    cm.getimgmem(im, 6, da);
                    d = dp[5];
                    d.m = im[6];
                    // Switches the drawing below to the gallery image alone.
                    wrk[4] = 1;

                    cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
                    stp = 8;
                }
                break;

            case 8:
                if (cm.touch_id_inf == 3) {
                    cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
                    stp = 9;
                }
                break;

            case 9:
                if (cm.fadecnt == 0) {
                    Evt_ShowEmotePlayer(0, true);
                    // Frees the gallery image and rebuilds the menu touch list that step 7
                    // replaced, before fading back in to step 1.
                    cm.clrimg(im, 6);
                    dp[5].m = null;

                    wrk[4] = 0;

                    SubMenu_SetTouch();

                    cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
                    stp = 1;
                }
                break;
        }

        if (dp!= null) {
            // wrk[4] picks the view: 0 draws the background, the buttons, the info panel with its
            // six text lines and the gallery button if shown; 1 draws only the gallery image.
            if (wrk[4] == 0) {
                cm.dl_set(dp[0]);
                cm.dl_set(dp[1]);
                cm.dl_set(dp[2]);
                cm.dl_set(dp[4]);
                for (i = 0; i != 6; i++) {
                    cm.dl_set(dp[i + 10]);
                }
                if (dp[3].m != null) {
                    cm.dl_set(dp[3]);
                }
            } else {
                cm.dl_set(dp[5]);
            }
        }
    }

    public void SubMenu_SetEmote ( ){
        //発情ＳＤを作成
        Evt_DelEmotePlayer(0);

        String ss=ChrMenuEmoteTbl[SelChr];
        // Reading is done with the archive's setaes set to 0, and setaes(1) is restored right
        // after so that later reads from this archive are not affected.
        cm.filebuf[1].setaes(0);        //暗号OFF
        PsbBuf[0]=cm.filebuf[1].UnZipData(ss);
        cm.filebuf[1].setaes(1);

        // If the file is missing nothing is queued, so emote player 0 stays deleted.
        if( PsbBuf[0] != null){
            int size = PsbBuf[0].length;
            // A local copy of the size is needed because the anonymous Runnable can capture only
            // effectively final locals.
            int fsize = size;
            // The player calls run later on the GL view's thread; PsbBuf[0] is read when the event
            // runs, not when it is queued.
            ca.am.glview.queueEvent(new Runnable(){
                @Override
                public void run(){
                    NDKLib.CreateEmotePlayer( 0,PsbBuf[0],fsize );
                    NDKLib.SetEmotePlayerQueuing( 0,true );
                    // Position and scale are multiplied by cm.smod; for example, with smod 1.5 the
                    // pose is (-225, 90) at scale 1.2.
                    NDKLib.SetEmotePlayerPose( 0,1,
                            (int)(-150*cm.smod),
                            (int)(  60*cm.smod),
                            0.8f*cm.smod );
                    // The buffer is dropped once the player has been created, and System.gc() asks
                    // for its memory to be collected.
                    PsbBuf[0]=null;System.gc();

                }
            });
        }
    }

    public void SubMenu_SetBuyBtn(){

        // Unbought stories show im[4] on the buy button, and bought ones show im[2]; it is called
        // again after a purchase to swap the image.
        if(workdata.ChkSubBuyFlg(SubStoryNo)==0){
            dp[2].m=im[4];
        } else {
            dp[2].m=im[2];
        }
    }

    public void SubMenu_SetSubInf() {
        adrw bd = dp[4], d;

        int x, y;

        // The six text lines are created once, on the first call after step 0 builds a new dp;
        // they sit 10 pixels inside the info panel, 30 pixels apart.
        if (dp[10] == null) {
            for (int i = 0; i != 6; i++) {
                x = bd.x + 10;
                y = bd.y + 30 + (22 - cm.fhS) / 2 - cm.faS + i * 30;
                dp[i + 10] = new adrw("", x, y, Color.rgb(0, 0, 0), 1);
                dp[i + 10].f = 2;
                dp[i + 10].g = 3;
            }
        }

        d = dp[10];
        d.s = cm.st[SubStoryNo * 6 + 120];
        d.c = Color.rgb(235, 109, 165);

        d = dp[11];
        // The count line is filled only when the gallery button is shown; otherwise dp[11] keeps
        // the empty string it was created with. For Lang 0 the unit character is added after ":1".
        if (dp[3].m != null) {
            cm.java_strcpy(cm.st[119]);
            cm.java_strcat(":1");
            if (workdata.Lang == 0) cm.java_strcat("枚");
            d.s = cm.io_str;
            d.c = Color.rgb(235, 109, 165);
        }

        for (int i = 0; i != 3; i++) {
            d = dp[13 + i];
            d.s = cm.st[SubStoryNo * 6 + 123 + i];
        }
    }
}
