/*
 * Runs several full-screen scenes as state machines that advance one step per call, branching on
 * stp: a paged character gallery, a resource download screen with a progress bar, a settings
 * screen for language and purchase restore, and touch setup for a selection screen. Step 0 of each
 * scene loads bitmaps into im, builds adrw sprites in dp from a table, resets wrk, registers touch
 * rectangles and starts a fade-in. Leaving a scene starts a fade-out and stores the target in
 * nextjob; once cm.fadecnt is zero, freejob runs and job takes that value. After the step logic,
 * sprites are queued with cm.dl_set. im, dp and wrk are scratch state shared by all scenes and
 * rebuilt by each setup, so setup must run before any other step.
 */
package com.d3p.menyoshi_en_amazon;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.os.Environment;

import java.io.File;

public final class agam{
  public acmn cm;
  public acan ca;

  private Bitmap[] im;
  private adrw[] dp;
  private int imcnt;
  private int dpcnt;
  /**
   * Meaning depends on the scene. In the gallery, [0] is the selected touch id or -1, [1] the
   * page, [2] the page count and [6] the arrow bob phase. In the download scene, [0] is the
   * percent and [1] a frame counter. In settings, [0] is the touch id and [1] and [2] are flags
   * read on exit.
   */
  private int[] wrk;
  public int nextjob;
  public int stp;
  public int job;
  public int[] retjob;
  public cworkdata workdata;
  AsyncDownloadTask task;
  /**
   * Each row holds image index, x, y, source u, v, width and height, in adrw constructor order.
   * Row i becomes dp[i]: background, back button, left arrow, right arrow.
   */
  public int[][] ChrSyo_adrw_Tbl ={
    {0, 0, 0, 0, 0, 1080, 720},
    {1, 840, 576, 0, 0, 208, 128},
    {2, 20, 310, 0, 0, 100, 100},
    {3, 960, 310, 0, 0, 100, 100},
  };
  /**
   * Touch id i maps to dp[ChrSyo_TouchTbl[i]], so id 0 is dp[1] and id 2 is dp[3].
   */
  public int[] ChrSyo_TouchTbl={1, 2, 3};

  /**
   * Needs dp already built. Registers each listed sprite's rectangle under its table position and
   * clears the selection so no button starts highlighted.
   */
  public void ChrSyo_SetTouch(){
    cm.touch_list_clr();
    for(int i=0;i!=ChrSyo_TouchTbl.length;i++){
      adrw d=dp[ChrSyo_TouchTbl[i]];
      cm.touch_list_set(d.x,d.y,d.w,d.h,i);
    }
    wrk[0]=-1;
  }

  /**
   * LightingColorFilter multiplies by the first colour and then adds the second, so a highlighted
   * button keeps half its red, loses its green and gets blue fixed at 128.
   */
  LightingColorFilter BtnColFill=new LightingColorFilter(Color.rgb(128,0,0),Color.rgb(0,0,128));

  public void ChrSyo_Main(){
    int proc=stp;
    if (proc==0){
			imcnt=10;
      im=new Bitmap[imcnt];
      // Slot 0 stays empty here, so dp[0] is built with no bitmap until ChrSyo_SetGallImg assigns
      // dp[0].m.
      cm.getimg(this.im,1,15,0);
      cm.getimg(this.im,2,47,0);
      cm.getimg(this.im,3,46,0);
			dpcnt=10;
			dp=new adrw[dpcnt];
      for(int i=0;i!=ChrSyo_adrw_Tbl.length;i++){
        int[] da=ChrSyo_adrw_Tbl[i];
        int m=da[0];int x=da[1];int y=da[2];int u=da[3];int v=da[4];int w=da[5];int h=da[6];
        dp[i]=new adrw(im[m],x,y,u,v,w,h,0,0);
      }
      wrk=new int[16];
      // Six pages, numbered 0 to 5.
      wrk[2]=6;//CHR Data Num
      ChrSyo_SetGallImg();
      ChrSyo_SetTouch();
      cm.fadeinit(0,15,Color.rgb(0,0,0));//ﾌｪｰﾄﾞｲﾝ
      stp=1;
    }else
    if (proc==1){
      if (cm.backkey!=0){
        play_sysse(1);
        cm.backkey=0;
        cm.fadeinit(1,15,Color.rgb(0,0,0));//ﾌｪｰﾄﾞｱｳﾄ
        nextjob=30;
        stp=2;
      }else{
        boolean ok=false;
        // A value of 1 records the touched id, 2 clears it, and 3 confirms. A confirm acts only
        // when a selection is still held.
        if (cm.touch_id_inf==1){
          wrk[0]=cm.touch_id_sel;
        }else if (cm.touch_id_inf==2){
          wrk[0]=-1;
        }else if (cm.touch_id_inf==3){
          ok=true;
        }
        // Only the sprite for the selected id gets the filter. With wrk[0] at -1, every button is
        // drawn plain.
        for(int i=0;i!=ChrSyo_TouchTbl.length;i++){
          if(i==0){
            if(i==wrk[0]) dp[1].setcolorfill(BtnColFill); else dp[1].setcolorfill(null);
          }
          if(i==1){
            if(i==wrk[0]) dp[2].setcolorfill(BtnColFill); else dp[2].setcolorfill(null);
          }
          if(i==2){
            if(i==wrk[0]) dp[3].setcolorfill(BtnColFill); else dp[3].setcolorfill(null);
          }
        }//for
        if (ok==true && wrk[0]!=-1){
          //0:戻るボタン
          if(wrk[0]==0) {
            play_sysse(1);
            cm.fadeinit(1,15,Color.rgb(0,0,0));//ﾌｪｰﾄﾞｱｳﾄ
            nextjob=30;
            stp=2;
          }
          //1:左矢印
          if(wrk[0]==1) {
            play_sysse(0);
            // Paging stops at page 0 and at wrk[2]-1. A press at either end still plays the sound
            // but does not reload the image.
            if(wrk[1]!=0){
              wrk[1]--;
              ChrSyo_SetGallImg();
            }
          }
          //2:右矢印
          if(wrk[0]==2) {
            play_sysse(0);
            if(wrk[1]!=wrk[2]-1) {
              wrk[1]++;
              ChrSyo_SetGallImg();
            }
          }
          // Clearing the selection makes one confirm act only once.
          wrk[0]=-1;
        }

      }//if

    }//if

    else
    if (proc==2){
      // The job switch waits for the fade-out to finish.
      if (cm.fadecnt==0){
        freejob();
        job=nextjob;
      }
    }
    if (dp!=null){
      cm.dl_set(dp[0]);
      cm.dl_set(dp[1]);
      // The phase runs 1 to 8 and then wraps to 0, staying inside the nine-entry table. For
      // example, phase 5 gives offset 4, which puts the left arrow at x 16 and the right arrow at
      // x 964. Each arrow is drawn only when a move in its direction is possible.
      if(++wrk[6]>8) wrk[6]=0;
      int[] tbl={2,2,2,4,4,4,8,8,8};
      if(wrk[1]!=0){
        dp[2].x=ChrSyo_adrw_Tbl[2][1]-tbl[wrk[6]];
        cm.dl_set(dp[2]);
      }
      if(wrk[1]!=wrk[2]-1){
        dp[3].x=ChrSyo_adrw_Tbl[3][1]+tbl[wrk[6]];
        cm.dl_set(dp[3]);
      }
    }

  }//ChrSyo_Main()

  /**
   * Replaces the page image in slot 0. Page 0 uses a fixed image id and page n uses id n+92, so
   * page 3 loads 95. dp[0].m must be reassigned because the sprite holds the old bitmap.
   */
  public void ChrSyo_SetGallImg(){
    cm.clrimg(im,0);
    if(wrk[1]==0){
      cm.getimg(this.im,0,174,0);
    }else cm.getimg(this.im,0,wrk[1]+92,0);
    dp[0].m=im[0];
    wrk[3]=0;
    wrk[4]=0;
    wrk[5]=0;
  }

  /**
   * Background, frame and bar share one position. The bar's width is rewritten every frame from
   * the percent.
   */
  public int[][] ResL_adrw_Tbl ={//ﾘｿｰｽﾛｰﾄﾞ画面
    {0, 0, 0, 0, 0, 1080, 720},
    {1, 290, 280, 0, 0, 500, 50},
    {2, 290, 280, 0, 0, 500, 50},
  };

  public void ResL_Main(){
    int proc=stp;
    if (proc==0){
			imcnt=20;//ｲﾒｰｼﾞ呼び出し数
      im=new Bitmap[imcnt];
      cm.getimg(this.im,0,172,0);//白
      cm.getimg(this.im,1,101,0);//枠
      cm.getimg(this.im,2,100,0);//ﾊﾞｰ
			dpcnt=20;//ｽﾌﾟﾗｲﾄ呼び出し数
			dp=new adrw[dpcnt];
      for(int i=0;i!=ResL_adrw_Tbl.length;i++){
        int[] ad=ResL_adrw_Tbl[i];
        int m=ad[0];int x=ad[1];int y=ad[2];int u=ad[3];int v=ad[4];int w=ad[5];int h=ad[6];
        dp[i]=new adrw(im[m],x,y,u,v,w,h,0,0);
      }
      // Text sprites above the frame, placed from dp[1].y and font height cm.fhT. dp[11] shows the
      // percent, and its text is set each frame.
      dp[11]=new adrw("",540,dp[1].y-cm.fhT*2+cm.fhT/2+4,Color.rgb(255,255,255),Color.rgb(0,0,0),0);
      dp[11].f=33;
      dp[10]=new adrw(cm.st[88],540,dp[1].y-cm.fhT*3+cm.fhT/2,Color.rgb(255,255,255),Color.rgb(0,0,0),0);
      dp[10].f=33;
      wrk=new int[16];
      // A save file whose version is not 1 is deleted, and the version is saved as 1. The
      // existence check that follows then decides whether to download.
      if(cm.filebuf[1].isexists()&&workdata.DataVer!=1){//データ版が古い場合はファイルを削除してセーブデータを作り直す
        cm.filebuf[1].delete();
        workdata.DataVer=1;
        SaveWorkData();
      }
      // An existing file skips the download and fade-in and goes straight to step 3.
      if(cm.filebuf[1].isexists()){
        stp=3;
        return;
      }else{
        ResL_SetLoad();
        stp=1;
        cm.fadeinit(0,15,Color.rgb(0,0,0));
        stp=1;
      }

    }else
    if (proc==1){
      // task.state 1 fills the bar and moves to step 2. State 2 shows a retry dialog in step 5,
      // and state 3 shows a write-failure dialog in step 4.
      if(task.state==1){
        wrk[0]=100;
        stp=2;
      }else if(task.state==2){//error
        cm.showseldialog(cm.st[53],cm.st[112]);
        stp=5;//Error処理待ち
      }else
      if(task.state==3){
        cm.showdialog("Error writing to file","out of storage space");
        stp=4;//Error処理待ち
      }
      //ﾊﾞｰの更新
      if(task!=null&&task.nTotalFileSize.intValue()!=0){
        // Integer percent in kilobytes. For example, 2,560,000 of 10,240,000 bytes gives
        // 2500*100/10000 = 25. Dividing by 1024 before multiplying by 100 keeps the product within
        // int range for files of tens of megabytes.
        wrk[0]=task.nFileSizeCount.intValue()/1024*100/(task.nTotalFileSize.intValue()/1024);
      }

    }else
    if (proc==2){
      // Holds the full bar for 20 calls before fading out.
      wrk[1]++;
      if(wrk[1]>=20){
        cm.fadeinit(1,15,Color.rgb(0,0,0));
        stp=3;
      }

    }
    else
    if (proc==3){
      if(cm.fadecnt==0){
        freejob();
        //save
        workdata.DataVer=1;
        SaveWorkData();
        cm.setreshead(1);
        job=47;
        return;
      }
    }
    else
    if(stp==4){//Error
      // Step 4 sets ca.qa to 4 on answer 1. Step 5 sets it on answer 2, and its answer 1 restarts
      // the download.
      if(cm.dialogok==1){
        ca.qa=4;
      }
    }
    else
    if(stp==5){//Error
      if(cm.dialogok==2){
        ca.qa=4;
      }else if(cm.dialogok==1){//cont
        ResL_SetLoad();
        stp=1;
      }
    }

    if (dp!=null){
      cm.dl_set(dp[0]);
      cm.dl_set(dp[1]);
      // The bar is 500 pixels wide at 100 percent, so 25 percent gives a width of 125.
      dp[2].w=wrk[0]*500/100;
      cm.dl_set(dp[2]);
      dp[11].s=wrk[0]+"%";
      cm.dl_set(dp[10]);
      cm.dl_set(dp[11]);
    }

  }//ResL_Main()

  //リソースをロード
  public void ResL_SetLoad(){
		String[] strDownFileName = new String[ 1 ];
    cm.zpress2str(1,3);
    strDownFileName[0] = "yuukaku_sd.zip";//リソースﾌｧｲﾙ
    // Files are stored under the external storage root in a folder named after the package, and
    // fetched from a base URL with cm.io_str as a subfolder.
    String strStorePassPath = Environment.getExternalStorageDirectory().getPath()+"/"+ca.context.getPackageName();
		String strUrlPath = "https://files.example/appli/yuukaku_and_en_amazon/data/"+cm.io_str+"/";
    task=new AsyncDownloadTask(strDownFileName, strStorePassPath, strUrlPath);
		task.execute( 0 );
  }

  /**
   * Returns true only when the storage state is MEDIA_MOUNTED and its root directory is writable.
   */
  public boolean isSdCanWrite() {
    boolean mExternalStorageWriteable = false;
    String state = Environment.getExternalStorageState();
    if (Environment.MEDIA_MOUNTED.equals(state)) {
      File file = Environment.getExternalStorageDirectory();
      if (file.canWrite()){
        mExternalStorageWriteable = true;
      }
    }
    return mExternalStorageWriteable;
  }

  /**
   * Ids 0 to 3 map to dp[1] to dp[4]: back, restore purchases, job 34, and job 25.
   */
  public int[] Conf2_TouchTbl={1,2,3,4};

  public void Conf2_SetTouch(){
    cm.touch_list_clr();
    for(int i=0;i!=Conf2_TouchTbl.length;i++){
      adrw d=dp[Conf2_TouchTbl[i]];
      cm.touch_list_set(d.x,d.y,d.w,d.h,i);
    }
    wrk[0]=-1;
  }

  public void Conf_Main2(){
    int proc=stp;
    if (proc==0){
      Conf2_LoadImg();
      Conf2_SetTouch();
      cm.fadeinit(0,15,Color.rgb(0,0,0));//ﾌｪｰﾄﾞｲﾝ
      stp=1;
    }else
    if (proc==1){
      if (cm.backkey!=0){
        play_sysse(1);
        cm.backkey=0;
        cm.fadeinit(1,15,Color.rgb(0,0,0));//ﾌｪｰﾄﾞｱｳﾄ
        nextjob=29;
        stp=2;
      }else{
        // All three language sprites are hit-tested with dp[7]'s size. When touches overlap, a
        // later check wins.
        int lan=workdata.Lang;
        int w=dp[7].w;
        int h=dp[7].h;
        int x=dp[6].x;
        int y=dp[6].y;
        if(cm.touch_area_chk(1,x,y,w,h)!=0) lan=0;
        x=dp[7].x;
        y=dp[7].y;
        if(cm.touch_area_chk(1,x,y,w,h)!=0) lan=1;
        x=dp[8].x;
        y=dp[8].y;
        if(cm.touch_area_chk(1,x,y,w,h)!=0) lan=2;
        // Every language sprite's source v is set to its height, then the chosen one's is set to
        // 0, so only the chosen sprite shows the top of its bitmap.
        for(int i=0;i!=3;i++) dp[i+6].v=dp[i+6].h;dp[lan+6].v=0;
        int chg=0;
        if(workdata.Lang!=lan){
          workdata.Lang=lan;
          chg=3;
        }
        if(chg!=0){
          play_sysse(0);
          SaveWorkData();
          // Conf2_LoadImg replaces wrk, so wrk[2] is set after it. That flag makes the exit step
          // update the topic and clear the banner.
          if(chg==3){
            cm.font_init(workdata.Lang);
            cm.word_decode(workdata.Lang);
            cm.SetResFile(workdata.Lang);
            freejob();
            Conf2_LoadImg();
            Conf2_SetTouch();
            wrk[2]=1;
          }
        }
        boolean ok=false;
        if (cm.touch_id_inf==1){
          wrk[0]=cm.touch_id_sel;
        }else if (cm.touch_id_inf==2){
          wrk[0]=-1;
        }else if (cm.touch_id_inf==3){
          ok=true;
        }
        for(int i=0;i!=Conf2_TouchTbl.length;i++){
          if(i==0){
            if(i==wrk[0]) dp[1].setcolorfill(BtnColFill); else dp[1].setcolorfill(null);
          }
          if(i==1){
            if(i==wrk[0]) dp[2].setcolorfill(BtnColFill); else dp[2].setcolorfill(null);
          }
          if(i==2){
            if(i==wrk[0]) dp[3].setcolorfill(BtnColFill); else dp[3].setcolorfill(null);
          }
          if(i==3){
            if(i==wrk[0]) dp[4].setcolorfill(BtnColFill); else dp[4].setcolorfill(null);
          }
        }//for
        if (ok==true && wrk[0]!=-1){
          //0:戻るボタン
          if(wrk[0]==0) {
            play_sysse(1);
            cm.fadeinit(1,15,Color.rgb(0,0,0));//ﾌｪｰﾄﾞｱｳﾄ
            nextjob=29;
            stp=2;
          }
          if(wrk[0]==1) {
            play_sysse(0);
            cm.showseldialog(cm.st[59],cm.st[102]);
            stp=6;//確認待ち

          }
          if(wrk[0]==2) {
            play_sysse(0);
            cm.fadeinit(1,15,Color.rgb(0,0,0));//ﾌｪｰﾄﾞｱｳﾄ
            nextjob=34;
            stp=2;
          }
          if(wrk[0]==3) {
            play_sysse(0);
            cm.fadeinit(1,15,Color.rgb(0,0,0));//ﾌｪｰﾄﾞｱｳﾄ
            nextjob=25;
            // retjob[25] records where job 25 returns to.
            retjob[25]=32;//戻り先
            stp=2;
          }
          wrk[0]=-1;
        }
      }//if
    }else
    if (proc==2){
      if (cm.fadecnt==0){
        if(wrk[1]!=0){
          SaveWorkData();
        }
        if(wrk[2]!=0){
          ca.am.SetTopic(workdata.Lang);
          Main_ClrBanner();
        }
        freejob();
        job=nextjob;
      }
    }else
    if (proc==6){
      // Answer 1 initialises billing, restores owned items from purchase history and reports the
      // result. Answer 2 returns to step 1.
      if(cm.dialogok==1){
        ca.am.IABInit();//IAB_Setup
        Conf2_SetBuyItemListAmazon();
        cm.showdialog(cm.st[59],cm.st[103]);
        stp=5;//OK待ち
      }
      if(cm.dialogok==2){
        stp=1;
      }
    }else
    if (proc==3){
      //IAB待ち
      if(ca.am.IABInitFlg==1||ca.am.IABInitFlg==2){//OK
        ca.am.GetRirekiItem();
        stp=4;
      }else if(ca.am.IABInitFlg==3){//NG
        cm.showdialog(cm.st[97],cm.st[98]);
        stp=5;//OK待ち
      }
    }else
    if (proc==5){
      //OK待ち
      if(cm.dialogok!=0){
        // Any dialog answer releases the billing helper and returns to step 1.
        ca.am.IABFree();
        stp=1;
      }
    }else
    if (proc==4){
      //Item履歴取得待ち
      if (ca.am.mInventory != null){
        Conf2_SetBuyItemList();
        cm.showdialog(cm.st[59],cm.st[103]);
        stp=5;//OK待ち
      }else if(ca.am.IABInitFlg==2){
        cm.showdialog(cm.st[59],cm.st[104]);
        stp=5;//OK待ち

      }
    }
    if (dp!=null){
      cm.dl_set(dp[0]);
      cm.dl_set(dp[1]);
      cm.dl_set(dp[2]);
      cm.dl_set(dp[3]);
      cm.dl_set(dp[4]);
      int lan=workdata.Lang;
      // The language highlight is reapplied every frame, so it follows workdata.Lang.
      for(int i=0;i!=3;i++) dp[i+6].v=dp[i+6].h;dp[lan+6].v=0;
      cm.dl_set(dp[5]);
      cm.dl_set(dp[6]);
      cm.dl_set(dp[7]);
      cm.dl_set(dp[8]);
    }

  }//Conf_Main2()

  /**
   * Runs only if an inventory exists. Item index is w*3+s, so group 2, slot 1 reads entry 7. Empty
   * ids are skipped.
   */
  public void Conf2_SetBuyItemList(){
    if (ca.am.mInventory != null){
      for (int w=0;w!=6;++w){
        for(int s=0;s!=3;++s){
          String sku=ca.am.IAB3_ItemIdTbl[w*3+s];
          //商品ID未設定によるエラー回避
          if (cm.java_strlength(sku)!=0){
            if (ca.am.mInventory.hasPurchase(sku)){
              workdata.OnBuyFlg(w,s);
            }
          }
        }
      }
      // Stops at the first empty id, so the sub-item table needs an empty entry after its last id.
      for (int w=0;;++w){
        String sku=ca.am.IAB3_SubItemIdTbl[w];
        if (cm.java_strlength(sku)==0) break;
        if (ca.am.mInventory.hasPurchase(sku)){
          workdata.OnSubBuyFlg(w);
        }
      }
      SaveWorkData();
    }
  }

  /**
   * Rebuilds the images and sprites from Conf2_adrw_Tbl, and resets wrk, which clears the
   * selection and the exit flags.
   */
  public void Conf2_LoadImg(){
		imcnt=20;
    im=new Bitmap[imcnt];
    cm.getimg(this.im,0,102,0);
    cm.getimg(this.im,1,15,0);
    cm.getimg(this.im,2,103,0);
    cm.getimg(this.im,3,104,0);
    cm.getimg(this.im,4,105,0);
    cm.getimg(this.im,5,30,0);
    cm.getimg(this.im,6,31,0);
    cm.getimg(this.im,7,32,0);
    cm.getimg(this.im,8,33,0);
		dpcnt=30;
		dp=new adrw[dpcnt];
    for(int i=0;i!=Conf2_adrw_Tbl.length;i++){
      int m=Conf2_adrw_Tbl[i][0];int x=Conf2_adrw_Tbl[i][1];int y=Conf2_adrw_Tbl[i][2];
      int u=Conf2_adrw_Tbl[i][3];int v=Conf2_adrw_Tbl[i][4];int w=Conf2_adrw_Tbl[i][5];int h=Conf2_adrw_Tbl[i][6];
      dp[i]=new adrw(im[m],x,y,u,v,w,h,0,0);
    }
    wrk=new int[16];
  }//Conf2_LoadImg()

  /**
   * Same marking as Conf2_SetBuyItemList, but each id is checked with ChkRireki, and no inventory
   * is needed.
   */
  public void Conf2_SetBuyItemListAmazon(){
    for (int w=0;w!=6;++w){
      for(int s=0;s!=3;++s){
        String sku=ca.am.IAB3_ItemIdTbl[w*3+s];
        //商品ID未設定によるエラー回避
        if (cm.java_strlength(sku)!=0){
          if (ca.am.sampleIapManager.ChkRireki(sku)!=0){
            workdata.OnBuyFlg(w,s);
          }
        }
      }
    }
    for (int w=0;;++w){
      String sku=ca.am.IAB3_SubItemIdTbl[w];
      if (cm.java_strlength(sku)==0) break;
      if (ca.am.sampleIapManager.ChkRireki(sku)!=0){
        workdata.OnSubBuyFlg(w);
      }
    }
    SaveWorkData();
  }

  public int[] Syousel_TouchTbl={1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16};

  public void Syousel_SetTouch(){
    cm.touch_list_clr();
    for(int i=0;i!=Syousel_TouchTbl.length;i++){
      adrw d=dp[Syousel_TouchTbl[i]];
      // Ids 1 to 15 are registered only when their sprite has a bitmap and wrk[i] is nonzero. Id 0
      // is always registered. Skipped ids leave gaps, so each id still matches its table position.
      if(i>=1&&i<=15){
        if(d.m==null||wrk[i+1-1]==0) continue;
      }//if
      cm.touch_list_set(d.x,d.y,d.w,d.h,i);
    }
    wrk[0]=-1;
  }



}
