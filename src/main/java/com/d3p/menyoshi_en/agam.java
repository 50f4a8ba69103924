package com.d3p.menyoshi_en;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.app.Activity;
import android.os.AsyncTask;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import com.d3p.yuukaku.NDKLib;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import java.util.Calendar;
import java.util.Date;
import android.os.Environment;
import java.io.File;

public final class agam {

	/**
	 * dbgjob below pairs with this table by index, so both must keep the same length.
	 */
	private static String[] dbgstr = {"山田テスト","佐藤テスト"};
	private static int[]    dbgjob = {          0,         10};
	
	/*--------------- 立ち絵合成レイヤー情報 ------------------------------*/
	public static int[] ChrMaskTbl = {0,4,2,1,3,5,6};
	/**
	 * ChrMaskTbl and ChrABLTbl each hold seven entries, as JinIdTbl does. Keep all three the same
	 * length when a character is added.
	 */
	public static int[] ChrABLTbl = {0x034,0x036,0x034,0x034,0x038,0x078,0x082};

	/*--------------- ギャラリー関連情報 ----------------------------------*/
	public static String[][] Gall_FileData = {
		{"EG_000","0","EG_001","1","EG_002","2","EG_003","3","EG_004","4","EG_005","5","",""},
		{"EG_006","0","EG_007","1","EG_008","2","EG_009","3","EG_010","4","EG_011","5","",""},
		{"EG_012","0","EG_013","1","EG_014","2","EG_015","3","EG_016","4","EG_017","5","",""},
		{"EG_018","0","EG_019","1","EG_020","2","EG_021","3","EG_022","4","EG_023_000","5","EG_023_001","6","",""},
		{"EG_025","1","EG_026_000","2","EG_026_001","3","EG_027","4","EG_028_000","5","EG_028_001","6","EG_029","7","",""},
		{"EG_031","1","EG_032","2","EG_033","3","",""},
		{"EG_034_000","0","EG_035_000","1","EG_036_000","2","EG_037_000","3","EG_038_000","4","EG_039_000","5","",""},
	};
	public static int[] Gall_Data = {6,6,6,7,8,4};

	/*--------------------------------------------------------------------------------*/
	public static String[]  JinIdTbl = {"TKO","TKH","KGR","KAG","IRH","IRH2","HYB"};
	public static String[]  BgmFileNameTbl = {"BGM_000","BGM_001","BGM_002","BGM_003","BGM_004","BGM_005"};

	/*=====================================================================================*/

	public int  stp;			/*ステップ数*/
	public int  resstp;
    public int  rno;
	public int  OldScrNo;

	/*--------- 本文系 ソフト側バッファ不要 -------------*/
	private int[]                   wrk;        /*作業用変数*/
	public  View layoutview;	                 /*ビュー*/
	
	public int 				playtime;			/*プレイタイム*/
	public int 				ptm;

	public byte[] tmpsavework;			 /*セーブ用ワーク*/

	public int 				evtcmd_eflg;		   /*エディットエラー中*/
	/*====================*/
	public int[] EvtFlgBuf;                            /*フラグバッファ*/
	public int   EvtNextFlg;                           /*フラグチェック時の次行番号*/
	public int   EvtSPBUFlg;			  				   /*スペシャルBUフラグ*/
	public int   EvtSPWCnt;			      				   /*スペシャル表情カウンタ*/

	public int   nextjob;

	private byte[] BaseEvtData;                        /*シナリオデータファイルバッファ*/
	private int[]  pCurEvtData;                        /*カレントのシナリオデータ位置*/
	private int[]  EvtData;                            /*シナリオデータ解析用バッファ*/
	public int    gm_stp;                       /*ゲームステップ*/
	public byte[]   SysMsgBuf;						   /*システムメッセージ*/
	public byte[]   SceMsgBuf;						   /*シナリオメッセージ*/
	public String MsgName;							   /*メッセージ作品名*/
	public String SceFileName;						   /*シナリオファイル名*/
	public String BGFileName;						   /*背景ファイル名*/
	public String BUFileName;						   /*BUファイル名*/

	public int webloadflg;                              /*web読み込み用*/
	public String inwebviewurl;
	public String webviewurl;
	public int webviewendflg;
	AsyncDownloadTask task;

	/*--------------------------------------------------------------------------------*/
	public int SubSelPageNo;   /*ウインドウナンバー*/
	public int SelChr;		   /*セレクトキャラ*/
	public int SubStoryNo;			 /*サブストーリー*/

	/*--------------- 続き用ユーザー情報 ----------------------------------*/
	public String HikitugiUserID;
	public String SecretID;

	/*---------------- バナー画面 ----------------------------------------*/
	public String[] banner_url;
	public String[] banner_link_url;
	public byte [][] banner_img;
	public int banner_max;
	
	public int NewsViewFlg;

	/*---------*/
	public int  PrgVer;                                /*プログラムVer*/
    public String HttpErrMsg;

	/*----------------------------------------*/
	public String  DataURL="";                              /*ダウンロード先URL*/
	public String  PhpURL ="http://game-server.example/";   /*PhpURL*/
	
	public String  DebugURL;

	public boolean dbgflg=false;

	public Bitmap optim[];			                       /*オプション画像*/

	/*----------------------------------------------*/
	private  adrw fn[];                                /*UI*/
	private int fncnt;                                 /*UI数*/

	/*----------------------------------------------*/
	private adrw gm_dp[];                           /*ギャラリーUI*/
	private int gm_dpcnt;                              /*ギャラリーUI数*/
	private Bitmap gm_im[];								   /*ギャラリー画像バッファ*/
	private int gm_imcnt;
	
	/*----------------------------------------------*/
	private adrw dp[];                            /*スプライト*/
	private  int   dpcnt;
	private Bitmap im[];								/*スプライト画像バッファ*/
	private int imcnt;                            /*画像管理用*/
    private adrw bgdp;
    private Bitmap bgim[];                               /*背景画像*/
    private int bgmno;									   /*背景番号*/ 
	private int flg;                                   /*フラグ格納用*/
	private int seno;

	private aspr sp[];                                   /*スプライト用*/
	private int spcnt;
	
	private adrw dbgfn[];                              /*デバッグスプライト*/
	private int dbgstp;
	public EditText FirstEditText;    
	public EditText LastEditText; 
	public int LoadGameFlg;         /*ロードゲーム指示用*/
	private int dbgsel;
	
	public int NewSaveFlg;          /*新規セーブフラグ*/

	public int SaveFlg;             /*セーブ・ロード中管理フラグ*/
	
	public int[] GameWork;          /*ゲーム本編汎用ワーク*/
	
	/*==============================================================================================*/
	String[] ChrMenuEmoteTbl = {"tko_000.psb","tkh_000.psb","kgr_000.psb",
			                           "kag_001.psb","irh_000.psb","irh_000.psb",
			                           "hyb_000_s1.psb"};
	/**
	 * One row of eight file names, ended by an empty string. In order, the eight files match the
	 * eight rows of EmoteChrStartTbl. Only the DP2 and SUP entries of EmoteChrTbl use an _s2 file;
	 * every other HYB entry uses _s1.
	 */
	String[][] ChrSyoTbl = {{
	                         "hyb_000_s1.psb","hyb_000_s2.psb",
                             "hyb_001_s1.psb","hyb_001_s2.psb",
                             "hyb_002_s1.psb","hyb_002_s2.psb",
                             "hyb_003_s1.psb","hyb_003_s2.psb",
                             ""}};
	/**
	 * Each value lines up with a position in EmoteChrHyojoTbl. Row 0 gives DFO, SML, ANG, EMB,
	 * DP1, and row 1 gives DP2. Those are the six HYB_000_ codes in EmoteChrTbl, split by
	 * hyb_000_s1 and hyb_000_s2. Rows 4 and 5 give DFO, APS, SCL, SWE, KSS and then SUP, the
	 * HYB_002_ codes. Rows 2, 3, 6 and 7 repeat rows 0, 1, 4 and 5 for the next file pair.
	 * Renumbering EmoteChrHyojoTbl shifts every value here.
	 */
	public int[][] EmoteChrStartTbl ={
		      {0,1,5,3,13},
		      {14},
		      {0,1,5,3,13},
		      {14},
		      {0,15,16,17,18},
		      {6},
		      {0,15,16,17,18},
		      {6}
	};
	/**
	 * Five strings per entry: id, file, then the name in Japanese, English and Chinese. Entry n
	 * starts at index n*5, so entry 5 starts at 25 with "IRH_000". The name columns differ
	 * slightly from ChrNameTbl, for example "Kagero" against "Kagerou", and "Haya" against
	 * "Hayabusa".
	 */
	public String[] EmoteChrTbl = {
		                           "TKO_000","tko_000.psb","高尾","Takao","高尾",
		                           "TKO_001","tko_001.psb","高尾","Takao","高尾",
		                           "TKO_002","tko_002.psb","高尾","Takao","高尾",
		                           "TKO_003","tko_003.psb","高尾","Takao","高尾",
		                           "TKO_004","tko_004.psb","高尾","Takao","高尾",
		                           "IRH_000","irh_000.psb","いろは","Iroha","伊吕波",
		                           "IRH_001","irh_001.psb","いろは","Iroha","伊吕波",
		                           "IRH_002","irh_002.psb","いろは","Iroha","伊吕波",
		                           "IRH_003","irh_003.psb","いろは","Iroha","伊吕波",
		                           "IRH_004","irh_004.psb","いろは","Iroha","伊吕波",
		                           "IRH_005","irh_005.psb","いろは","Iroha","伊吕波",
		                           "IRH_006","irh_006.psb","いろは","Iroha","伊吕波",
		                           "IRH_007","irh_007.psb","いろは","Iroha","伊吕波",
		                           "IRH_008","irh_008.psb","いろは","Iroha","伊吕波",
		                           "IRH_009","irh_009.psb","いろは","Iroha","伊吕波",
		                           "IRH_010","irh_010.psb","いろは","Iroha","伊吕波",
		                           "IRH_011","irh_011.psb","いろは","Iroha","伊吕波",
		                           "KGR_000","kgr_000.psb","神楽","Kagura","神乐",
		                           "KGR_001","kgr_001.psb","神楽","Kagura","神乐",
		                           "KGR_002","kgr_002.psb","神楽","Kagura","神乐",
		                           "KGR_003","kgr_003.psb","神楽","Kagura","神乐",
		                           "TKH_000","tkh_000.psb","ときわ","Tokiwa","常叶",
		                           "TKH_001","tkh_001.psb","ときわ","Tokiwa","常叶",
		                           "TKH_002","tkh_002.psb","ときわ","Tokiwa","常叶",
		                           "TKH_003","tkh_003.psb","ときわ","Tokiwa","常叶",
		                           "TKH_004","tkh_004.psb","ときわ","Tokiwa","常叶",
		                           "KAG_000","kag_000.psb","かげろう","Kagero","阳炎",
		                           "KAG_001","kag_001.psb","かげろう","Kagero","阳炎",
		                           "KAG_002","kag_002.psb","かげろう","Kagero","阳炎",
		                           "KAG_003","kag_003.psb","かげろう","Kagero","阳炎",
		                           "HYB_000_DFO","hyb_000_s1.psb","隼","Haya","隼",
		                           "HYB_000_SML","hyb_000_s1.psb","隼","Haya","隼",
				                   "HYB_000_ANG","hyb_000_s1.psb","隼","Haya","隼",
				                   "HYB_000_EMB","hyb_000_s1.psb","隼","Haya","隼",
				                   "HYB_000_DP1","hyb_000_s1.psb","隼","Haya","隼",
				                   "HYB_000_DP2","hyb_000_s2.psb","隼","Haya","隼",
				                   "HYB_001_DFO","hyb_001_s1.psb","隼","Haya","隼",
				                   "HYB_001_SML","hyb_001_s1.psb","隼","Haya","隼",
		                           "HYB_001_ANG","hyb_001_s1.psb","隼","Haya","隼",
		                           "HYB_001_EMB","hyb_001_s1.psb","隼","Haya","隼",
		                           "HYB_001_DP1","hyb_001_s1.psb","隼","Haya","隼",
		                           "HYB_001_DP2","hyb_001_s2.psb","隼","Haya","隼",
		                           "HYB_002_DFO","hyb_002_s1.psb","隼","Haya","隼",
		                           "HYB_002_APS","hyb_002_s1.psb","隼","Haya","隼",
		                           "HYB_002_SCL","hyb_002_s1.psb","隼","Haya","隼",
		                           "HYB_002_SWE","hyb_002_s1.psb","隼","Haya","隼",
		                           "HYB_002_KSS","hyb_002_s1.psb","隼","Haya","隼",
		                           "HYB_002_SUP","hyb_002_s2.psb","隼","Haya","隼",
		                           "HYB_003_DFO","hyb_003_s1.psb","隼","Haya","隼",
		                           "HYB_003_APS","hyb_003_s1.psb","隼","Haya","隼",
		                           "HYB_003_SCL","hyb_003_s1.psb","隼","Haya","隼",
		                           "HYB_003_SWE","hyb_003_s1.psb","隼","Haya","隼",
		                           "HYB_003_KSS","hyb_003_s1.psb","隼","Haya","隼",
		                           "HYB_003_SUP","hyb_003_s2.psb","隼","Haya","隼",
		                           "","",""
	};
	public String[] EmoteChrHyojoStrTbl ={"通常","微笑","笑顔/ご機嫌","照れ","しょんぼり","怒る","驚き","照れ笑顔","キス","自信","しょんぼり２","口開け怒り","困り","意気消沈","意気消沈＋汚れ","困り笑い","叱る","甘やかし","キス",""
	};
	/**
	 * Parallel to EmoteChrHyojoStrTbl. Both hold twenty entries, and the last one is empty. KSS
	 * appears at both 8 and 18, so a front-to-back search by code stops at 8.
	 */
	public String[] EmoteChrHyojoTbl ={"DFO","SML","HAP","EMB","SAD","ANG","SUP","GAZ","KSS","CON","SD2","AG2","TRO","DP1","DP2","APS","SCL","SWE","KSS",""
	};
	public String[] EndScriptTbl ={""};

	/**
	 * Three strings per character (Japanese, English, Chinese), in the same order as JinIdTbl,
	 * followed by one extra triple for the prologue. Character i in language l sits at i*3+l. For
	 * example, HYB is character 6, so its English name is at 19, "Hayabusa".
	 */
	public String[] ChrNameTbl = {"高尾","Takao","高尾","ときわ","Tokiwa","常盘","神楽","Kagura","神乐","かげろう","Kagerou","阳炎",
								  "いろは","Iroha","伊吕波","いろは続編","Iroha 2nd Season","伊吕波续编","隼","Hayabusa","隼","プロローグ","Prologue","序章"
	};
    /**
     * Below, each StartScriptTbl row holds seventeen names. An empty string marks a slot with no
     * script, as in the sixth row. Keep the row length at seventeen even where a slot is unused.
     */
    public String DemoScript="op";

    /*-------------------------------------------------------------------------------------------*/
    public String[][] StartScriptTbl = {
    	 {
		 "HGOY_01_01_01","HGOY_01_02_01","HGOY_01_03_01","HGOY_01_04_01","HGOY_01_05_01",
		 "HGOY_01_06_01","HGOY_01_07_01","HGOY_01_08_01","HGOY_01_09_01","HGOY_01_10_01",
		 "HGOY_01_11_01","HGOY_01_12_01","HGOY_01_13_01","HGOY_01_14_01","HGOY_01_15_01",
		 "HGOY_01_G_01","HGOY_01_D_01"}, 
		 {
	     "HGOY_02_01_01","HGOY_02_02_01","HGOY_02_03_01","HGOY_02_04_01","HGOY_02_05_01",
		 "HGOY_02_06_01","HGOY_02_07_01","HGOY_02_08_01","HGOY_02_09_01","HGOY_02_10_01",
		 "HGOY_02_11_01","HGOY_02_12_01","HGOY_02_13_01","HGOY_02_14_01","HGOY_02_15_01",
		 "HGOY_02_G_01","HGOY_02_D_01"}, 
		 {
	     "HGOY_03_01_01","HGOY_03_02_01","HGOY_03_03_01","HGOY_03_04_01","HGOY_03_05_01",
		 "HGOY_03_06_01","HGOY_03_07_01","HGOY_03_08_01","HGOY_03_09_01","HGOY_03_10_01",
		 "HGOY_03_11_01","HGOY_03_12_01","HGOY_03_13_01","HGOY_03_14_01","HGOY_03_15_01",
		 "HGOY_03_G_01","HGOY_03_D_01"},
		 {
	     "HGOY_04_01_01","HGOY_04_02_01","HGOY_04_03_01","HGOY_04_04_01","HGOY_04_05_01",
		 "HGOY_04_06_01","HGOY_04_07_01","HGOY_04_08_01","HGOY_04_09_01","HGOY_04_10_01",
		 "HGOY_04_11_01","HGOY_04_12_01","HGOY_04_13_01","HGOY_04_14_01","HGOY_04_15_01",
		 "HGOY_04_G_01","HGOY_04_D_01"},
		 {
	     "HGOY_05_01_01","HGOY_05_02_01","HGOY_05_03_01","HGOY_05_04_01","HGOY_05_05_01",
		 "HGOY_05_06_01","HGOY_05_07_01","HGOY_05_08_01","HGOY_05_09_01","HGOY_05_10_01",
		 "HGOY_05_11_01","HGOY_05_12_01","HGOY_05_13_01","HGOY_05_14_01","HGOY_05_15_01",
		 "HGOY_05_G_01","HGOY_05_D_01"
		 },
		 {
	     "HGOY_06_01_01","HGOY_06_02_01","HGOY_06_03_01","HGOY_06_04_01","HGOY_06_05_01",
		 "HGOY_06_06_01","HGOY_06_07_01","HGOY_06_08_01","","",
		 "","","","HGOY_06_09_01","HGOY_06_10_01",
		 "HGOY_06_99_01",""
		 },
		 {
	     "HGOY_07_01","HGOY_07_02","HGOY_07_03","HGOY_07_04","HGOY_07_05",
		 "HGOY_07_06","HGOY_07_07","HGOY_07_08","HGOY_07_09","HGOY_07_10",
		 "HGOY_07_11","HGOY_07_12","HGOY_07_13","HGOY_07_14","HGOY_07_15",
		 "HGOY_07_G_01","HGOY_07_G_02"
		 }
		 
    };
/*================================*/

// The ScriptTbl string array lists script entries as flat groups of values.

	/**
	 * Each entry takes exactly five consecutive slots. Entry k starts at index 5*k: its id is at
	 * 5*k, its image file name at 5*k+1, and its three title strings at 5*k+2 to 5*k+4. For
	 * example, "HGOY_00_01_02" sits at index 5 and its Japanese title "序章" at index 7. Adding or
	 * removing one value anywhere shifts every later entry out of step, so edits must always touch
	 * whole groups of five.
	 */
	public String[] ScriptTbl = new String[]{
      "HGOY_00_01_01", "HGOY_PR_titlebg001.jpg", "序章", "Prologue", "序章", 
      "HGOY_00_01_02", "", "序章", "Prologue", "序章", 
      "HGOY_00_01_03", "", "序章", "Prologue", "序章", 
      "HGOY_00_01_04", "", "序章", "Prologue", "序章", 
      "HGOY_00_01_05", "", "序章", "Prologue", "序章", 
      "HGOY_00_02_01", "", "序章", "Prologue", "序章", 
      "HGOY_00_03_01", "", "序章", "Prologue", "序章", 
      "HGOY_00_03_02", "", "序章", "Prologue", "序章", 
      "HGOY_01_01_01", "HGOY_TKO_titlebg001.jpg", "第一章", "Chapter 1", "第一章", 
      "HGOY_01_01_02", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_01_01_03", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_01_01_04", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_01_01_05", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_01_01_06", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_01_01_07", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_01_01_08", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_01_01_09", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_01_02_01", "HGOY_TKO_titlebg002.jpg", "第二章", "Chapter 2", "第二章", 
      "HGOY_01_02_02", "", "第二章", "Chapter 2", "第二章", 
      "HGOY_01_02_03", "", "第二章", "Chapter 2", "第二章", 
      "HGOY_01_02_04", "", "第二章", "Chapter 2", "第二章", 
      "HGOY_01_02_05", "", "第二章", "Chapter 2", "第二章", 
      "HGOY_01_02_06", "", "第二章", "Chapter 2", "第二章", 
      "HGOY_01_02_07", "", "第二章", "Chapter 2", "第二章", 
      "HGOY_01_02_08", "", "第二章", "Chapter 2", "第二章", 
      "HGOY_01_03_01", "HGOY_TKO_titlebg003.jpg", "第三章", "Chapter 3", "第三章", 
      "HGOY_01_03_02", "", "第三章", "Chapter 3", "第三章", 
      "HGOY_01_03_03", "", "第三章", "Chapter 3", "第三章", 
      "HGOY_01_03_04", "", "第三章", "Chapter 3", "第三章", 
      "HGOY_01_03_05", "", "第三章", "Chapter 3", "第三章", 
      "HGOY_01_03_06", "", "第三章", "Chapter 3", "第三章", 
      "HGOY_01_03_07", "", "第三章", "Chapter 3", "第三章", 
      "HGOY_01_03_08", "", "第三章", "Chapter 3", "第三章", 
      "HGOY_01_03_09", "", "第三章", "Chapter 3", "第三章", 
      "HGOY_01_04_01", "HGOY_TKO_titlebg004.jpg", "第四章", "Chapter 4", "第四章", 
      "HGOY_01_04_02", "", "第四章", "Chapter 4", "第四章", 
      "HGOY_01_04_03", "", "第四章", "Chapter 4", "第四章", 
      "HGOY_01_04_04", "", "第四章", "Chapter 4", "第四章", 
      "HGOY_01_04_05", "", "第四章", "Chapter 4", "第四章", 
      "HGOY_01_04_06", "", "第四章", "Chapter 4", "第四章", 
      "HGOY_01_04_07", "", "第四章", "Chapter 4", "第四章", 
      "HGOY_01_04_08", "", "第四章", "Chapter 4", "第四章", 
      "HGOY_01_04_09", "", "第四章", "Chapter 4", "第四章", 
      "HGOY_01_04_10", "", "第四章", "Chapter 4", "第四章", 
      "HGOY_01_04_11", "", "第四章", "Chapter 4", "第四章", 
      "HGOY_01_05_01", "HGOY_TKO_titlebg005.jpg", "第五章", "Chapter 5", "第五章", 
      "HGOY_01_05_02", "", "第五章", "Chapter 5", "第五章", 
      "HGOY_01_05_03", "", "第五章", "Chapter 5", "第五章", 
      "HGOY_01_05_04", "", "第五章", "Chapter 5", "第五章", 
      "HGOY_01_05_05", "", "第五章", "Chapter 5", "第五章", 
      "HGOY_01_05_06", "", "第五章", "Chapter 5", "第五章", 
      "HGOY_01_05_07", "", "第五章", "Chapter 5", "第五章", 
      "HGOY_01_05_08", "", "第五章", "Chapter 5", "第五章", 
      "HGOY_01_06_01", "HGOY_TKO_titlebg006.jpg", "第六章", "Chapter 6", "第六章", 
      "HGOY_01_06_02", "", "第六章", "Chapter 6", "第六章", 
      "HGOY_01_06_03", "", "第六章", "Chapter 6", "第六章", 
      "HGOY_01_06_04", "", "第六章", "Chapter 6", "第六章", 
      "HGOY_01_06_05", "", "第六章", "Chapter 6", "第六章", 
      "HGOY_01_06_06", "", "第六章", "Chapter 6", "第六章", 
      "HGOY_01_06_07", "", "第六章", "Chapter 6", "第六章", 
      "HGOY_01_07_01", "HGOY_TKO_titlebg007.jpg", "第七章", "Chapter 7", "第七章", 
      "HGOY_01_07_02", "", "第七章", "Chapter 7", "第七章", 
      "HGOY_01_07_03", "", "第七章", "Chapter 7", "第七章", 
      "HGOY_01_07_04", "", "第七章", "Chapter 7", "第七章", 
      "HGOY_01_07_05", "", "第七章", "Chapter 7", "第七章", 
      "HGOY_01_07_06", "", "第七章", "Chapter 7", "第七章", 
      "HGOY_01_07_07", "", "第七章", "Chapter 7", "第七章", 
      "HGOY_01_07_08", "", "第七章", "Chapter 7", "第七章", 
      "HGOY_01_08_01", "HGOY_TKO_titlebg008.jpg", "第八章", "Chapter 8", "第八章", 
      "HGOY_01_08_02", "", "第八章", "Chapter 8", "第八章", 
      "HGOY_01_08_03", "", "第八章", "Chapter 8", "第八章", 
      "HGOY_01_08_04", "", "第八章", "Chapter 8", "第八章", 
      "HGOY_01_08_05", "", "第八章", "Chapter 8", "第八章", 
      "HGOY_01_08_06", "", "第八章", "Chapter 8", "第八章", 
      "HGOY_01_08_07", "", "第八章", "Chapter 8", "第八章", 
      "HGOY_01_08_08", "", "第八章", "Chapter 8", "第八章", 
      "HGOY_01_09_01", "HGOY_TKO_titlebg009.jpg", "第九章", "Chapter 9", "第九章", 
      "HGOY_01_09_02", "", "第九章", "Chapter 9", "第九章", 
      "HGOY_01_09_03", "", "第九章", "Chapter 9", "第九章", 
      "HGOY_01_09_04", "", "第九章", "Chapter 9", "第九章", 
      "HGOY_01_09_05", "", "第九章", "Chapter 9", "第九章", 
      "HGOY_01_09_06", "", "第九章", "Chapter 9", "第九章", 
      "HGOY_01_09_07", "", "第九章", "Chapter 9", "第九章", 
      "HGOY_01_09_08", "", "第九章", "Chapter 9", "第九章", 
      "HGOY_01_10_01", "HGOY_TKO_titlebg010.jpg", "第十章", "Chapter 10", "第十章", 
      "HGOY_01_10_02", "", "第十章", "Chapter 10", "第十章", 
      "HGOY_01_10_03", "", "第十章", "Chapter 10", "第十章", 
      "HGOY_01_10_04", "", "第十章", "Chapter 10", "第十章", 
      "HGOY_01_10_05", "", "第十章", "Chapter 10", "第十章", 
      "HGOY_01_10_06", "", "第十章", "Chapter 10", "第十章", 
      "HGOY_01_10_07", "", "第十章", "Chapter 10", "第十章", 
      "HGOY_01_11_01", "HGOY_TKO_titlebg011.jpg", "第十一章", "Chapter 11", "第十一章", 
      "HGOY_01_11_02", "", "第十一章", "Chapter 11", "第十一章", 
      "HGOY_01_11_03", "", "第十一章", "Chapter 11", "第十一章", 
      "HGOY_01_11_04", "", "第十一章", "Chapter 11", "第十一章", 
      "HGOY_01_11_05", "", "第十一章", "Chapter 11", "第十一章", 
      "HGOY_01_11_06", "", "第十一章", "Chapter 11", "第十一章", 
      "HGOY_01_11_07", "", "第十一章", "Chapter 11", "第十一章", 
      "HGOY_01_11_08", "", "第十一章", "Chapter 11", "第十一章", 
      "HGOY_01_12_01", "HGOY_TKO_titlebg012.jpg", "第十二章", "Chapter 12", "第十二章", 
      "HGOY_01_12_02", "", "第十二章", "Chapter 12", "第十二章", 
      "HGOY_01_12_03", "", "第十二章", "Chapter 12", "第十二章", 
      "HGOY_01_12_04", "", "第十二章", "Chapter 12", "第十二章", 
      "HGOY_01_12_05", "", "第十二章", "Chapter 12", "第十二章", 
      "HGOY_01_12_06", "", "第十二章", "Chapter 12", "第十二章", 
      "HGOY_01_12_07", "", "第十二章", "Chapter 12", "第十二章", 
      "HGOY_01_12_08", "", "第十二章", "Chapter 12", "第十二章", 
      "HGOY_01_13_01", "HGOY_TKO_titlebg013.jpg", "第十三章", "Chapter 13", "第十三章", 
      "HGOY_01_13_02", "", "第十三章", "Chapter 13", "第十三章", 
      "HGOY_01_13_03", "", "第十三章", "Chapter 13", "第十三章", 
      "HGOY_01_13_04", "", "第十三章", "Chapter 13", "第十三章", 
      "HGOY_01_13_05", "", "第十三章", "Chapter 13", "第十三章", 
      "HGOY_01_13_06", "", "第十三章", "Chapter 13", "第十三章", 
      "HGOY_01_13_07", "", "第十三章", "Chapter 13", "第十三章", 
      "HGOY_01_14_01", "HGOY_TKO_titlebg014.jpg", "最終章", "The last chapter", "最后一章", 
      "HGOY_01_14_02", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_01_14_03", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_01_14_04", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_01_14_05", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_01_14_06", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_01_14_07", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_01_15_01", "HGOY_TKO_titlebg015.jpg", "最終章", "The last chapter", "最后一章", 
      "HGOY_01_15_02", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_01_15_03", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_01_D_01", "HGOY_TKO_titlebg090.jpg", "逢い引き", "Date", "约会", 
      "HGOY_01_D_02", "", "逢い引き", "Date", "约会", 
      "HGOY_01_D_03", "", "逢い引き", "Date", "约会", 
      "HGOY_01_D_04", "", "逢い引き", "Date", "约会", 
      "HGOY_01_D_05", "", "逢い引き", "Date", "约会", 
      "HGOY_01_D_06", "", "逢い引き", "Date", "约会", 
      "HGOY_01_D_07", "", "逢い引き", "Date", "约会", 
      "HGOY_01_D_08", "", "逢い引き", "Date", "约会", 
      "HGOY_01_D_09", "", "逢い引き", "Date", "约会", 
      "HGOY_01_G_01", "HGOY_TKO_titlebg099.jpg", "後日談", "Sequel", "后话", 
      "HGOY_01_G_02", "", "後日談", "Sequel", "后话", 
      "HGOY_01_G_03", "", "後日談", "Sequel", "后话", 
      "HGOY_01_G_04", "", "後日談", "Sequel", "后话", 
      "HGOY_01_G_05", "", "後日談", "Sequel", "后话", 
      "HGOY_01_G_06", "", "後日談", "Sequel", "后话", 
      "HGOY_01_G_07", "", "後日談", "Sequel", "后话", 
      "HGOY_01_G_08", "", "後日談", "Sequel", "后话", 
      "EV001_01_01", "HGOY_TKO_titlebgEV001_01.jpg", "バレンタインシナリオ", "Valentine's Day Scenario", "情人节剧情", 
      "EV001_01_02", "", "バレンタインシナリオ", "Valentine's Day Scenario", "情人节剧情", 
      "EV001_01_03", "", "バレンタインシナリオ", "Valentine's Day Scenario", "情人节剧情", 
      "EV001_01_04", "", "バレンタインシナリオ", "Valentine's Day Scenario", "情人节剧情", 
      "EV001_01_05", "", "バレンタインシナリオ", "Valentine's Day Scenario", "情人节剧情", 
      "EV001_01_06", "", "バレンタインシナリオ", "Valentine's Day Scenario", "情人节剧情", 
      "EV002_01_01", "HGOY_TKO_titlebgEV002_01.jpg", "ホワイトデーシナリオ", "White Day Scenario", "白色情人节剧情", 
      "EV002_01_02", "", "ホワイトデーシナリオ", "White Day Scenario", "白色情人节剧情", 
      "EV002_01_03", "", "ホワイトデーシナリオ", "White Day Scenario", "白色情人节剧情", 
      "EV002_01_04", "", "ホワイトデーシナリオ", "White Day Scenario", "白色情人节剧情", 
      "EV002_01_05", "", "ホワイトデーシナリオ", "White Day Scenario", "白色情人节剧情", 
      "EV002_01_06", "", "ホワイトデーシナリオ", "White Day Scenario", "白色情人节剧情", 
      "EV003_01_01", "HGOY_TKO_titlebgEV003_01.jpg", "おにくじ", "おにくじ", "おにくじ", 
      "EV003_01_02", "HGOY_TKO_titlebgEV003_02.jpg", "おにくじ", "おにくじ", "おにくじ", 
      "EV004_01_01_01", "HGOY_TKO_titlebgEV004_01.jpg", "巫女服シナリオ", "巫女服シナリオ", "巫女服シナリオ", 
      "EV006_TKO_01", "HGOY_TKO_titlebgEV006_01.jpg", "誰にも言えない", "Unspeakable", "不能告诉别人", 
      "EV006_TKO_02", "", "誰にも言えない", "Unspeakable", "不能告诉别人", 
      "EV006_TKO_03", "", "誰にも言えない", "Unspeakable", "不能告诉别人", 
      "EV006_TKO_04", "", "誰にも言えない", "Unspeakable", "不能告诉别人", 
      "EV006_TKO_05", "", "誰にも言えない", "Unspeakable", "不能告诉别人", 
      "EV006_TKO_06", "", "誰にも言えない", "Unspeakable", "不能告诉别人", 
      "EV006_TKO_07", "", "誰にも言えない", "Unspeakable", "不能告诉别人", 
      "EV007_02_01", "HGOY_TKO_titlebgEV007_01.jpg", "特別ガチャシナリオ第１弾", "特別ガチャシナリオ第１弾", "特別ガチャシナリオ第１弾", 
      "HGOY_02_01_01", "HGOY_TKH_titlebg001.jpg", "第一章", "Chapter 1", "第一章", 
      "HGOY_02_01_02", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_02_01_03", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_02_01_04", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_02_01_05", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_02_01_06", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_02_01_07", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_02_02_01", "HGOY_TKH_titlebg002.jpg", "第二章", "Chapter 2", "第二章", 
      "HGOY_02_02_02", "", "第二章", "Chapter 2", "第二章", 
      "HGOY_02_02_03", "", "第二章", "Chapter 2", "第二章", 
      "HGOY_02_02_04", "", "第二章", "Chapter 2", "第二章", 
      "HGOY_02_02_05", "", "第二章", "Chapter 2", "第二章", 
      "HGOY_02_02_06", "", "第二章", "Chapter 2", "第二章", 
      "HGOY_02_03_01", "HGOY_TKH_titlebg003.jpg", "第三章", "Chapter 3", "第三章", 
      "HGOY_02_03_02", "", "第三章", "Chapter 3", "第三章", 
      "HGOY_02_03_03", "", "第三章", "Chapter 3", "第三章", 
      "HGOY_02_03_04", "", "第三章", "Chapter 3", "第三章", 
      "HGOY_02_03_05", "", "第三章", "Chapter 3", "第三章", 
      "HGOY_02_03_06", "", "第三章", "Chapter 3", "第三章", 
      "HGOY_02_04_01", "HGOY_TKH_titlebg004.jpg", "第四章", "Chapter 4", "第四章", 
      "HGOY_02_04_02", "", "第四章", "Chapter 4", "第四章", 
      "HGOY_02_04_03", "", "第四章", "Chapter 4", "第四章", 
      "HGOY_02_04_04", "", "第四章", "Chapter 4", "第四章", 
      "HGOY_02_04_05", "", "第四章", "Chapter 4", "第四章", 
      "HGOY_02_04_06", "", "第四章", "Chapter 4", "第四章", 
      "HGOY_02_05_01", "HGOY_TKH_titlebg005.jpg", "第五章", "Chapter 5", "第五章", 
      "HGOY_02_05_02", "", "第五章", "Chapter 5", "第五章", 
      "HGOY_02_05_03", "", "第五章", "Chapter 5", "第五章", 
      "HGOY_02_05_04", "", "第五章", "Chapter 5", "第五章", 
      "HGOY_02_05_05", "", "第五章", "Chapter 5", "第五章", 
      "HGOY_02_05_06", "", "第五章", "Chapter 5", "第五章", 
      "HGOY_02_06_01", "HGOY_TKH_titlebg006.jpg", "第六章", "Chapter 6", "第六章", 
      "HGOY_02_06_02", "", "第六章", "Chapter 6", "第六章", 
      "HGOY_02_06_03", "", "第六章", "Chapter 6", "第六章", 
      "HGOY_02_06_04", "", "第六章", "Chapter 6", "第六章", 
      "HGOY_02_06_05", "", "第六章", "Chapter 6", "第六章", 
      "HGOY_02_06_06", "", "第六章", "Chapter 6", "第六章", 
      "HGOY_02_07_01", "HGOY_TKH_titlebg007.jpg", "第七章", "Chapter 7", "第七章", 
      "HGOY_02_07_02", "", "第七章", "Chapter 7", "第七章", 
      "HGOY_02_07_03", "", "第七章", "Chapter 7", "第七章", 
      "HGOY_02_07_04", "", "第七章", "Chapter 7", "第七章", 
      "HGOY_02_07_05", "", "第七章", "Chapter 7", "第七章", 
      "HGOY_02_08_01", "HGOY_TKH_titlebg008.jpg", "第八章", "Chapter 8", "第八章", 
      "HGOY_02_08_02", "", "第八章", "Chapter 8", "第八章", 
      "HGOY_02_08_03", "", "第八章", "Chapter 8", "第八章", 
      "HGOY_02_08_04", "", "第八章", "Chapter 8", "第八章", 
      "HGOY_02_08_05", "", "第八章", "Chapter 8", "第八章", 
      "HGOY_02_09_01", "HGOY_TKH_titlebg009.jpg", "第九章", "Chapter 9", "第九章", 
      "HGOY_02_09_02", "", "第九章", "Chapter 9", "第九章", 
      "HGOY_02_09_03", "", "第九章", "Chapter 9", "第九章", 
      "HGOY_02_09_04", "", "第九章", "Chapter 9", "第九章", 
      "HGOY_02_09_05", "", "第九章", "Chapter 9", "第九章", 
      "HGOY_02_09_06", "", "第九章", "Chapter 9", "第九章", 
      "HGOY_02_09_07", "", "第九章", "Chapter 9", "第九章", 
      "HGOY_02_09_08", "", "第九章", "Chapter 9", "第九章", 
      "HGOY_02_10_01", "HGOY_TKH_titlebg010.jpg", "第十章", "Chapter 10", "第十章", 
      "HGOY_02_10_02", "", "第十章", "Chapter 10", "第十章", 
      "HGOY_02_10_03", "", "第十章", "Chapter 10", "第十章", 
      "HGOY_02_10_04", "", "第十章", "Chapter 10", "第十章", 
      "HGOY_02_10_05", "", "第十章", "Chapter 10", "第十章", 
      "HGOY_02_10_06", "", "第十章", "Chapter 10", "第十章", 
      "HGOY_02_10_07", "", "第十章", "Chapter 10", "第十章", 
      "HGOY_02_10_08", "", "第十章", "Chapter 10", "第十章", 
      "HGOY_02_11_01", "HGOY_TKH_titlebg011.jpg", "第十一章", "Chapter 11", "第十一章", 
      "HGOY_02_11_02", "", "第十一章", "Chapter 11", "第十一章", 
      "HGOY_02_11_03", "", "第十一章", "Chapter 11", "第十一章", 
      "HGOY_02_11_04", "", "第十一章", "Chapter 11", "第十一章", 
      "HGOY_02_11_05", "", "第十一章", "Chapter 11", "第十一章", 
      "HGOY_02_11_06", "", "第十一章", "Chapter 11", "第十一章", 
      "HGOY_02_11_07", "", "第十一章", "Chapter 11", "第十一章", 
      "HGOY_02_12_01", "HGOY_TKH_titlebg012.jpg", "第十二章", "Chapter 12", "第十二章", 
      "HGOY_02_12_02", "", "第十二章", "Chapter 12", "第十二章", 
      "HGOY_02_12_03", "", "第十二章", "Chapter 12", "第十二章", 
      "HGOY_02_12_04", "", "第十二章", "Chapter 12", "第十二章", 
      "HGOY_02_12_05", "", "第十二章", "Chapter 12", "第十二章", 
      "HGOY_02_12_06", "", "第十二章", "Chapter 12", "第十二章", 
      "HGOY_02_12_07", "", "第十二章", "Chapter 12", "第十二章", 
      "HGOY_02_13_01", "HGOY_TKH_titlebg013.jpg", "第十三章", "Chapter 13", "第十三章", 
      "HGOY_02_13_02", "", "第十三章", "Chapter 13", "第十三章", 
      "HGOY_02_13_03", "", "第十三章", "Chapter 13", "第十三章", 
      "HGOY_02_13_04", "", "第十三章", "Chapter 13", "第十三章", 
      "HGOY_02_13_05", "", "第十三章", "Chapter 13", "第十三章", 
      "HGOY_02_13_06", "", "第十三章", "Chapter 13", "第十三章", 
      "HGOY_02_14_01", "HGOY_TKH_titlebg014.jpg", "最終章", "The last chapter", "最后一章", 
      "HGOY_02_14_02", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_02_14_03", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_02_14_04", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_02_14_05", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_02_14_06", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_02_15_01", "HGOY_TKH_titlebg015.jpg", "最終章", "The last chapter", "最后一章", 
      "HGOY_02_15_02", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_02_15_03", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_02_15_04", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_02_15_05", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_02_15_06", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_02_D_01", "HGOY_TKH_titlebg090.jpg", "逢い引き", "Date", "约会", 
      "HGOY_02_D_02", "", "逢い引き", "Date", "约会", 
      "HGOY_02_D_03", "", "逢い引き", "Date", "约会", 
      "HGOY_02_D_04", "", "逢い引き", "Date", "约会", 
      "HGOY_02_D_05", "", "逢い引き", "Date", "约会", 
      "HGOY_02_D_06", "", "逢い引き", "Date", "约会", 
      "HGOY_02_D_07", "", "逢い引き", "Date", "约会", 
      "HGOY_02_D_08", "", "逢い引き", "Date", "约会", 
      "HGOY_02_G_01", "HGOY_TKH_titlebg099.jpg", "後日談", "Sequel", "后话", 
      "HGOY_02_G_02", "", "後日談", "Sequel", "后话", 
      "HGOY_02_G_03", "", "後日談", "Sequel", "后话", 
      "HGOY_02_G_04", "", "後日談", "Sequel", "后话", 
      "HGOY_02_G_05", "", "後日談", "Sequel", "后话", 
      "HGOY_02_G_06", "", "後日談", "Sequel", "后话", 
      "HGOY_02_G_07", "", "後日談", "Sequel", "后话", 
      "HGOY_02_G_08", "", "後日談", "Sequel", "后话", 
      "HGOY_02_G_09", "", "後日談", "Sequel", "后话", 
      "EV003_02_01", "HGOY_TKH_titlebgEV003_01.jpg", "おにくじ", "おにくじ", "おにくじ", 
      "EV003_02_02", "HGOY_TKH_titlebgEV003_02.jpg", "おにくじ", "おにくじ", "おにくじ", 
      "EV006_TKH_01", "HGOY_TKH_titlebgEV006_01.jpg", "誘惑色の花嫁支度", "A Bride in Alluring Colors", "诱惑的新娘装束", 
      "EV006_TKH_02", "", "誘惑色の花嫁支度", "A Bride in Alluring Colors", "诱惑的新娘装束", 
      "EV006_TKH_03", "", "誘惑色の花嫁支度", "A Bride in Alluring Colors", "诱惑的新娘装束", 
      "EV006_TKH_04", "", "誘惑色の花嫁支度", "A Bride in Alluring Colors", "诱惑的新娘装束", 
      "EV006_TKH_05", "", "誘惑色の花嫁支度", "A Bride in Alluring Colors", "诱惑的新娘装束", 
      "EV006_TKH_06", "", "誘惑色の花嫁支度", "A Bride in Alluring Colors", "诱惑的新娘装束", 
      "EV006_TKH_07", "", "誘惑色の花嫁支度", "A Bride in Alluring Colors", "诱惑的新娘装束", 
      "HGOY_03_01_01", "HGOY_KGR_titlebg001.jpg", "第一章", "Chapter 1", "第一章", 
      "HGOY_03_01_02", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_03_01_03", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_03_01_04", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_03_01_05", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_03_01_06", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_03_01_07", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_03_01_08", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_03_02_01", "HGOY_KGR_titlebg002.jpg", "第二章", "Chapter 2", "第二章", 
      "HGOY_03_02_02", "", "第二章", "Chapter 2", "第二章", 
      "HGOY_03_02_03", "", "第二章", "Chapter 2", "第二章", 
      "HGOY_03_02_04", "", "第二章", "Chapter 2", "第二章", 
      "HGOY_03_02_05", "", "第二章", "Chapter 2", "第二章", 
      "HGOY_03_02_06", "", "第二章", "Chapter 2", "第二章", 
      "HGOY_03_02_07", "", "第二章", "Chapter 2", "第二章", 
      "HGOY_03_02_08", "", "第二章", "Chapter 2", "第二章", 
      "HGOY_03_02_09", "", "第二章", "Chapter 2", "第二章", 
      "HGOY_03_03_01", "HGOY_KGR_titlebg003.jpg", "第三章", "Chapter 3", "第三章", 
      "HGOY_03_03_02", "", "第三章", "Chapter 3", "第三章", 
      "HGOY_03_03_03", "", "第三章", "Chapter 3", "第三章", 
      "HGOY_03_03_04", "", "第三章", "Chapter 3", "第三章", 
      "HGOY_03_03_05", "", "第三章", "Chapter 3", "第三章", 
      "HGOY_03_03_06", "", "第三章", "Chapter 3", "第三章", 
      "HGOY_03_03_07", "", "第三章", "Chapter 3", "第三章", 
      "HGOY_03_03_08", "", "第三章", "Chapter 3", "第三章", 
      "HGOY_03_04_01", "HGOY_KGR_titlebg004.jpg", "第四章", "Chapter 4", "第四章", 
      "HGOY_03_04_02", "", "第四章", "Chapter 4", "第四章", 
      "HGOY_03_04_03", "", "第四章", "Chapter 4", "第四章", 
      "HGOY_03_04_04", "", "第四章", "Chapter 4", "第四章", 
      "HGOY_03_04_05", "", "第四章", "Chapter 4", "第四章", 
      "HGOY_03_04_06", "", "第四章", "Chapter 4", "第四章", 
      "HGOY_03_04_07", "", "第四章", "Chapter 4", "第四章", 
      "HGOY_03_04_08", "", "第四章", "Chapter 4", "第四章", 
      "HGOY_03_05_01", "HGOY_KGR_titlebg005.jpg", "第五章", "Chapter 5", "第五章", 
      "HGOY_03_05_02", "", "第五章", "Chapter 5", "第五章", 
      "HGOY_03_05_03", "", "第五章", "Chapter 5", "第五章", 
      "HGOY_03_05_04", "", "第五章", "Chapter 5", "第五章", 
      "HGOY_03_05_05", "", "第五章", "Chapter 5", "第五章", 
      "HGOY_03_05_06", "", "第五章", "Chapter 5", "第五章", 
      "HGOY_03_05_07", "", "第五章", "Chapter 5", "第五章", 
      "HGOY_03_05_08", "", "第五章", "Chapter 5", "第五章", 
      "HGOY_03_06_01", "HGOY_KGR_titlebg006.jpg", "第六章", "Chapter 6", "第六章", 
      "HGOY_03_06_02", "", "第六章", "Chapter 6", "第六章", 
      "HGOY_03_06_03", "", "第六章", "Chapter 6", "第六章", 
      "HGOY_03_06_04", "", "第六章", "Chapter 6", "第六章", 
      "HGOY_03_06_05", "", "第六章", "Chapter 6", "第六章", 
      "HGOY_03_06_06", "", "第六章", "Chapter 6", "第六章", 
      "HGOY_03_06_07", "", "第六章", "Chapter 6", "第六章", 
      "HGOY_03_06_08", "", "第六章", "Chapter 6", "第六章", 
      "HGOY_03_07_01", "HGOY_KGR_titlebg007.jpg", "第七章", "Chapter 7", "第七章", 
      "HGOY_03_07_02", "", "第七章", "Chapter 7", "第七章", 
      "HGOY_03_07_03", "", "第七章", "Chapter 7", "第七章", 
      "HGOY_03_07_04", "", "第七章", "Chapter 7", "第七章", 
      "HGOY_03_07_05", "", "第七章", "Chapter 7", "第七章", 
      "HGOY_03_07_06", "", "第七章", "Chapter 7", "第七章", 
      "HGOY_03_07_07", "", "第七章", "Chapter 7", "第七章", 
      "HGOY_03_07_08", "", "第七章", "Chapter 7", "第七章", 
      "HGOY_03_07_09", "", "第七章", "Chapter 7", "第七章", 
      "HGOY_03_08_01", "HGOY_KGR_titlebg008.jpg", "第八章", "Chapter 8", "第八章", 
      "HGOY_03_08_02", "", "第八章", "Chapter 8", "第八章", 
      "HGOY_03_08_03", "", "第八章", "Chapter 8", "第八章", 
      "HGOY_03_08_04", "", "第八章", "Chapter 8", "第八章", 
      "HGOY_03_08_05", "", "第八章", "Chapter 8", "第八章", 
      "HGOY_03_08_06", "", "第八章", "Chapter 8", "第八章", 
      "HGOY_03_09_01", "HGOY_KGR_titlebg009.jpg", "第九章", "Chapter 9", "第九章", 
      "HGOY_03_09_02", "", "第九章", "Chapter 9", "第九章", 
      "HGOY_03_09_03", "", "第九章", "Chapter 9", "第九章", 
      "HGOY_03_09_04", "", "第九章", "Chapter 9", "第九章", 
      "HGOY_03_09_05", "", "第九章", "Chapter 9", "第九章", 
      "HGOY_03_09_06", "", "第九章", "Chapter 9", "第九章", 
      "HGOY_03_09_07", "", "第九章", "Chapter 9", "第九章", 
      "HGOY_03_09_08", "", "第九章", "Chapter 9", "第九章", 
      "HGOY_03_09_09", "", "第九章", "Chapter 9", "第九章", 
      "HGOY_03_09_10", "", "第九章", "Chapter 9", "第九章", 
      "HGOY_03_10_01", "HGOY_KGR_titlebg010.jpg", "第十章", "Chapter 10", "第十章", 
      "HGOY_03_10_02", "", "第十章", "Chapter 10", "第十章", 
      "HGOY_03_10_03", "", "第十章", "Chapter 10", "第十章", 
      "HGOY_03_10_04", "", "第十章", "Chapter 10", "第十章", 
      "HGOY_03_10_05", "", "第十章", "Chapter 10", "第十章", 
      "HGOY_03_10_06", "", "第十章", "Chapter 10", "第十章", 
      "HGOY_03_10_07", "", "第十章", "Chapter 10", "第十章", 
      "HGOY_03_10_08", "", "第十章", "Chapter 10", "第十章", 
      "HGOY_03_11_01", "HGOY_KGR_titlebg011.jpg", "第十一章", "Chapter 11", "第十一章", 
      "HGOY_03_11_02", "", "第十一章", "Chapter 11", "第十一章", 
      "HGOY_03_11_03", "", "第十一章", "Chapter 11", "第十一章", 
      "HGOY_03_11_04", "", "第十一章", "Chapter 11", "第十一章", 
      "HGOY_03_11_05", "", "第十一章", "Chapter 11", "第十一章", 
      "HGOY_03_11_06", "", "第十一章", "Chapter 11", "第十一章", 
      "HGOY_03_11_07", "", "第十一章", "Chapter 11", "第十一章", 
      "HGOY_03_12_01", "HGOY_KGR_titlebg012.jpg", "第十二章", "Chapter 12", "第十二章", 
      "HGOY_03_12_02", "", "第十二章", "Chapter 12", "第十二章", 
      "HGOY_03_12_03", "", "第十二章", "Chapter 12", "第十二章", 
      "HGOY_03_12_04", "", "第十二章", "Chapter 12", "第十二章", 
      "HGOY_03_12_05", "", "第十二章", "Chapter 12", "第十二章", 
      "HGOY_03_12_06", "", "第十二章", "Chapter 12", "第十二章", 
      "HGOY_03_12_07", "", "第十二章", "Chapter 12", "第十二章", 
      "HGOY_03_12_08", "", "第十二章", "Chapter 12", "第十二章", 
      "HGOY_03_12_09", "", "第十二章", "Chapter 12", "第十二章", 
      "HGOY_03_13_01", "HGOY_KGR_titlebg013.jpg", "第十三章", "Chapter 13", "第十三章", 
      "HGOY_03_13_02", "", "第十三章", "Chapter 13", "第十三章", 
      "HGOY_03_13_03", "", "第十三章", "Chapter 13", "第十三章", 
      "HGOY_03_13_04", "", "第十三章", "Chapter 13", "第十三章", 
      "HGOY_03_13_05", "", "第十三章", "Chapter 13", "第十三章", 
      "HGOY_03_13_06", "", "第十三章", "Chapter 13", "第十三章", 
      "HGOY_03_13_07", "", "第十三章", "Chapter 13", "第十三章", 
      "HGOY_03_13_08", "", "第十三章", "Chapter 13", "第十三章", 
      "HGOY_03_13_09", "", "第十三章", "Chapter 13", "第十三章", 
      "HGOY_03_13_10", "", "第十三章", "Chapter 13", "第十三章", 
      "HGOY_03_14_01", "HGOY_KGR_titlebg014.jpg", "最終章", "The last chapter", "最后一章", 
      "HGOY_03_14_02", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_03_14_03", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_03_14_04", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_03_14_05", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_03_14_06", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_03_15_01", "HGOY_KGR_titlebg015.jpg", "最終章", "The last chapter", "最后一章", 
      "HGOY_03_15_02", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_03_15_03", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_03_15_04", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_03_D_01", "HGOY_KGR_titlebg090.jpg", "逢い引き", "Date", "约会", 
      "HGOY_03_D_02", "", "逢い引き", "Date", "约会", 
      "HGOY_03_D_03", "", "逢い引き", "Date", "约会", 
      "HGOY_03_D_04", "", "逢い引き", "Date", "约会", 
      "HGOY_03_D_05", "", "逢い引き", "Date", "约会", 
      "HGOY_03_D_06", "", "逢い引き", "Date", "约会", 
      "HGOY_03_D_07", "", "逢い引き", "Date", "约会", 
      "HGOY_03_D_08", "", "逢い引き", "Date", "约会", 
      "HGOY_03_D_09", "", "逢い引き", "Date", "约会", 
      "HGOY_03_G_01", "HGOY_KGR_titlebg099.jpg", "後日談", "Sequel", "后话", 
      "HGOY_03_G_02", "", "後日談", "Sequel", "后话", 
      "HGOY_03_G_03", "", "後日談", "Sequel", "后话", 
      "HGOY_03_G_04", "", "後日談", "Sequel", "后话", 
      "HGOY_03_G_05", "", "後日談", "Sequel", "后话", 
      "HGOY_03_G_06", "", "後日談", "Sequel", "后话", 
      "HGOY_03_G_07", "", "後日談", "Sequel", "后话", 
      "EV003_03_01", "HGOY_KGR_titlebgEV003_01.jpg", "おにくじ", "おにくじ", "おにくじ", 
      "EV003_03_02", "HGOY_KGR_titlebgEV003_02.jpg", "おにくじ", "おにくじ", "おにくじ", 
      "EV012_01_01", "HGOY_KGR_titlebgEV012_001.jpg", "媚薬の香", "Aphrodisiac Incense", "春药之香", 
      "EV012_01_02", "", "媚薬の香", "Aphrodisiac Incense", "春药之香", 
      "EV012_01_03", "", "媚薬の香", "Aphrodisiac Incense", "春药之香", 
      "EV012_01_04", "", "媚薬の香", "Aphrodisiac Incense", "春药之香", 
      "EV012_01_05", "", "媚薬の香", "Aphrodisiac Incense", "春药之香", 
      "EV012_01_06", "", "媚薬の香", "Aphrodisiac Incense", "春药之香", 
      "EV012_01_07", "", "媚薬の香", "Aphrodisiac Incense", "春药之香", 
      "HGOY_04_01_01", "HGOY_KAG_titlebg001.jpg", "第一章", "Chapter 1", "第一章", 
      "HGOY_04_01_02", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_04_01_03", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_04_01_04", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_04_01_05", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_04_01_06", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_04_01_07", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_04_01_08", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_04_01_09", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_04_02_01", "HGOY_KAG_titlebg002.jpg", "第二章", "Chapter 2", "第二章", 
      "HGOY_04_02_02", "", "第二章", "Chapter 2", "第二章", 
      "HGOY_04_02_03", "", "第二章", "Chapter 2", "第二章", 
      "HGOY_04_02_04", "", "第二章", "Chapter 2", "第二章", 
      "HGOY_04_02_05", "", "第二章", "Chapter 2", "第二章", 
      "HGOY_04_02_06", "", "第二章", "Chapter 2", "第二章", 
      "HGOY_04_02_07", "", "第二章", "Chapter 2", "第二章", 
      "HGOY_04_03_01", "HGOY_KAG_titlebg003.jpg", "第三章", "Chapter 3", "第三章", 
      "HGOY_04_03_02", "", "第三章", "Chapter 3", "第三章", 
      "HGOY_04_03_03", "", "第三章", "Chapter 3", "第三章", 
      "HGOY_04_03_04", "", "第三章", "Chapter 3", "第三章", 
      "HGOY_04_03_05", "", "第三章", "Chapter 3", "第三章", 
      "HGOY_04_03_06", "", "第三章", "Chapter 3", "第三章", 
      "HGOY_04_03_07", "", "第三章", "Chapter 3", "第三章", 
      "HGOY_04_04_01", "HGOY_KAG_titlebg004.jpg", "第四章", "Chapter 4", "第四章", 
      "HGOY_04_04_02", "", "第四章", "Chapter 4", "第四章", 
      "HGOY_04_04_03", "", "第四章", "Chapter 4", "第四章", 
      "HGOY_04_04_04", "", "第四章", "Chapter 4", "第四章", 
      "HGOY_04_04_05", "", "第四章", "Chapter 4", "第四章", 
      "HGOY_04_04_06", "", "第四章", "Chapter 4", "第四章", 
      "HGOY_04_04_07", "", "第四章", "Chapter 4", "第四章", 
      "HGOY_04_05_01", "HGOY_KAG_titlebg005.jpg", "第五章", "Chapter 5", "第五章", 
      "HGOY_04_05_02", "", "第五章", "Chapter 5", "第五章", 
      "HGOY_04_05_03", "", "第五章", "Chapter 5", "第五章", 
      "HGOY_04_05_04", "", "第五章", "Chapter 5", "第五章", 
      "HGOY_04_05_05", "", "第五章", "Chapter 5", "第五章", 
      "HGOY_04_05_06", "", "第五章", "Chapter 5", "第五章", 
      "HGOY_04_06_01", "HGOY_KAG_titlebg006.jpg", "第六章", "Chapter 6", "第六章", 
      "HGOY_04_06_02", "", "第六章", "Chapter 6", "第六章", 
      "HGOY_04_06_03", "", "第六章", "Chapter 6", "第六章", 
      "HGOY_04_06_04", "", "第六章", "Chapter 6", "第六章", 
      "HGOY_04_06_05", "", "第六章", "Chapter 6", "第六章", 
      "HGOY_04_07_01", "HGOY_KAG_titlebg007.jpg", "第七章", "Chapter 7", "第七章", 
      "HGOY_04_07_02", "", "第七章", "Chapter 7", "第七章", 
      "HGOY_04_07_03", "", "第七章", "Chapter 7", "第七章", 
      "HGOY_04_07_04", "", "第七章", "Chapter 7", "第七章", 
      "HGOY_04_07_05", "", "第七章", "Chapter 7", "第七章", 
      "HGOY_04_07_06", "", "第七章", "Chapter 7", "第七章", 
      "HGOY_04_07_07", "", "第七章", "Chapter 7", "第七章", 
      "HGOY_04_08_01", "HGOY_KAG_titlebg008.jpg", "第八章", "Chapter 8", "第八章", 
      "HGOY_04_08_02", "", "第八章", "Chapter 8", "第八章", 
      "HGOY_04_08_03", "", "第八章", "Chapter 8", "第八章", 
      "HGOY_04_08_04", "", "第八章", "Chapter 8", "第八章", 
      "HGOY_04_08_05", "", "第八章", "Chapter 8", "第八章", 
      "HGOY_04_08_06", "", "第八章", "Chapter 8", "第八章", 
      "HGOY_04_09_01", "HGOY_KAG_titlebg009.jpg", "第九章", "Chapter 9", "第九章", 
      "HGOY_04_09_02", "", "第九章", "Chapter 9", "第九章", 
      "HGOY_04_09_03", "", "第九章", "Chapter 9", "第九章", 
      "HGOY_04_09_04", "", "第九章", "Chapter 9", "第九章", 
      "HGOY_04_09_05", "", "第九章", "Chapter 9", "第九章", 
      "HGOY_04_10_01", "HGOY_KAG_titlebg010.jpg", "第十章", "Chapter 10", "第十章", 
      "HGOY_04_10_02", "", "第十章", "Chapter 10", "第十章", 
      "HGOY_04_10_03", "", "第十章", "Chapter 10", "第十章", 
      "HGOY_04_10_04", "", "第十章", "Chapter 10", "第十章", 
      "HGOY_04_10_05", "", "第十章", "Chapter 10", "第十章", 
      "HGOY_04_10_06", "", "第十章", "Chapter 10", "第十章", 
      "HGOY_04_10_07", "", "第十章", "Chapter 10", "第十章", 
      "HGOY_04_10_08", "", "第十章", "Chapter 10", "第十章", 
      "HGOY_04_10_09", "", "第十章", "Chapter 10", "第十章", 
      "HGOY_04_11_01", "HGOY_KAG_titlebg011.jpg", "第十一章", "Chapter 11", "第十一章", 
      "HGOY_04_11_02", "", "第十一章", "Chapter 11", "第十一章", 
      "HGOY_04_11_03", "", "第十一章", "Chapter 11", "第十一章", 
      "HGOY_04_11_04", "", "第十一章", "Chapter 11", "第十一章", 
      "HGOY_04_11_05", "", "第十一章", "Chapter 11", "第十一章", 
      "HGOY_04_11_06", "", "第十一章", "Chapter 11", "第十一章", 
      "HGOY_04_11_07", "", "第十一章", "Chapter 11", "第十一章", 
      "HGOY_04_11_08", "", "第十一章", "Chapter 11", "第十一章", 
      "HGOY_04_12_01", "HGOY_KAG_titlebg012.jpg", "第十二章", "Chapter 12", "第十二章", 
      "HGOY_04_12_02", "", "第十二章", "Chapter 12", "第十二章", 
      "HGOY_04_12_03", "", "第十二章", "Chapter 12", "第十二章", 
      "HGOY_04_12_04", "", "第十二章", "Chapter 12", "第十二章", 
      "HGOY_04_12_05", "", "第十二章", "Chapter 12", "第十二章", 
      "HGOY_04_12_06", "", "第十二章", "Chapter 12", "第十二章", 
      "HGOY_04_12_07", "", "第十二章", "Chapter 12", "第十二章", 
      "HGOY_04_13_01", "HGOY_KAG_titlebg013.jpg", "第十三章", "Chapter 13", "第十三章", 
      "HGOY_04_13_02", "", "第十三章", "Chapter 13", "第十三章", 
      "HGOY_04_13_03", "", "第十三章", "Chapter 13", "第十三章", 
      "HGOY_04_13_04", "", "第十三章", "Chapter 13", "第十三章", 
      "HGOY_04_13_05", "", "第十三章", "Chapter 13", "第十三章", 
      "HGOY_04_13_06", "", "第十三章", "Chapter 13", "第十三章", 
      "HGOY_04_13_07", "", "第十三章", "Chapter 13", "第十三章", 
      "HGOY_04_13_08", "", "第十三章", "Chapter 13", "第十三章", 
      "HGOY_04_13_09", "", "第十三章", "Chapter 13", "第十三章", 
      "HGOY_04_13_10", "", "第十三章", "Chapter 13", "第十三章", 
      "HGOY_04_14_01", "HGOY_KAG_titlebg014.jpg", "最終章", "The last chapter", "最后一章", 
      "HGOY_04_14_02", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_04_14_03", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_04_14_04", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_04_14_05", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_04_14_06", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_04_14_07", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_04_15_01", "HGOY_KAG_titlebg015.jpg", "最終章", "The last chapter", "最后一章", 
      "HGOY_04_15_02", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_04_15_03", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_04_15_04", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_04_15_05", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_04_15_06", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_04_15_07", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_04_15_08", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_04_D_01", "HGOY_KAG_titlebg090.jpg", "逢い引き", "Date", "约会", 
      "HGOY_04_D_02", "", "逢い引き", "Date", "约会", 
      "HGOY_04_D_03", "", "逢い引き", "Date", "约会", 
      "HGOY_04_D_04", "", "逢い引き", "Date", "约会", 
      "HGOY_04_D_05", "", "逢い引き", "Date", "约会", 
      "HGOY_04_D_06", "", "逢い引き", "Date", "约会", 
      "HGOY_04_D_07", "", "逢い引き", "Date", "约会", 
      "HGOY_04_D_08", "", "逢い引き", "Date", "约会", 
      "HGOY_04_G_01", "HGOY_KAG_titlebg099.jpg", "後日談", "Sequel", "后话", 
      "HGOY_04_G_02", "", "後日談", "Sequel", "后话", 
      "HGOY_04_G_03", "", "後日談", "Sequel", "后话", 
      "HGOY_04_G_04", "", "後日談", "Sequel", "后话", 
      "HGOY_04_G_05", "", "後日談", "Sequel", "后话", 
      "HGOY_04_G_06", "", "後日談", "Sequel", "后话", 
      "HGOY_04_G_07", "", "後日談", "Sequel", "后话", 
      "HGOY_04_G_08", "", "後日談", "Sequel", "后话", 
      "EV001_05_01", "HGOY_KAG_titlebgEV001_05.jpg", "バレンタインデーシナリオ", "Valentine's Day Scenario", "情人节剧情", 
      "EV001_05_02", "", "バレンタインデーシナリオ", "Valentine's Day Scenario", "情人节剧情", 
      "EV001_05_03", "", "バレンタインデーシナリオ", "Valentine's Day Scenario", "情人节剧情", 
      "EV001_05_04", "", "バレンタインデーシナリオ", "Valentine's Day Scenario", "情人节剧情", 
      "EV001_05_05", "", "バレンタインデーシナリオ", "Valentine's Day Scenario", "情人节剧情", 
      "EV001_05_06", "", "バレンタインデーシナリオ", "Valentine's Day Scenario", "情人节剧情", 
      "EV002_05_01", "HGOY_KAG_titlebgEV002_05.jpg", "ホワイトデーシナリオ", "White Day Scenario", "白色情人节剧情", 
      "EV002_05_02", "", "ホワイトデーシナリオ", "White Day Scenario", "白色情人节剧情", 
      "EV002_05_03", "", "ホワイトデーシナリオ", "White Day Scenario", "白色情人节剧情", 
      "EV002_05_04", "", "ホワイトデーシナリオ", "White Day Scenario", "白色情人节剧情", 
      "EV002_05_05", "", "ホワイトデーシナリオ", "White Day Scenario", "白色情人节剧情", 
      "EV002_05_06", "", "ホワイトデーシナリオ", "White Day Scenario", "白色情人节剧情", 
      "EV003_04_01", "HGOY_KAG_titlebgEV003_01.jpg", "おにくじ", "おにくじ", "おにくじ", 
      "EV003_04_02", "HGOY_KAG_titlebgEV003_02.jpg", "おにくじ", "おにくじ", "おにくじ", 
      "EV008_01_01_01", "HGOY_KAG_EV008_01.jpg", "しるし", "A Sign", "印记", 
      "EV008_01_01_02", "", "しるし", "A Sign", "印记", 
      "EV008_01_01_03", "", "しるし", "A Sign", "印记", 
      "EV008_01_01_04", "", "しるし", "A Sign", "印记", 
      "EV008_01_01_05", "", "しるし", "A Sign", "印记", 
      "EV008_01_01_06", "", "しるし", "A Sign", "印记", 
      "EV008_01_01_07", "", "しるし", "A Sign", "印记", 
      "EV010_01_01", "HGOY_KAG_titlebgEV007_01.jpg", "特別ガチャシナリオ第2弾", "特別ガチャシナリオ第2弾", "特別ガチャシナリオ第2弾", 
      "HGOY_05_01_01", "HGOY_IRH_titlebg001.jpg", "第一章", "Chapter 1", "第一章", 
      "HGOY_05_01_02", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_05_01_03", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_05_01_04", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_05_01_05", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_05_01_06", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_05_01_07", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_05_01_08", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_05_01_09", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_05_01_10", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_05_01_11", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_05_01_12", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_05_01_13", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_05_02_01", "HGOY_IRH_titlebg002.jpg", "第二章", "Chapter 2", "第二章", 
      "HGOY_05_02_02", "", "第二章", "Chapter 2", "第二章", 
      "HGOY_05_02_03", "", "第二章", "Chapter 2", "第二章", 
      "HGOY_05_02_04", "", "第二章", "Chapter 2", "第二章", 
      "HGOY_05_02_05", "", "第二章", "Chapter 2", "第二章", 
      "HGOY_05_02_06", "", "第二章", "Chapter 2", "第二章", 
      "HGOY_05_02_07", "", "第二章", "Chapter 2", "第二章", 
      "HGOY_05_02_08", "", "第二章", "Chapter 2", "第二章", 
      "HGOY_05_02_09", "", "第二章", "Chapter 2", "第二章", 
      "HGOY_05_03_01", "HGOY_IRH_titlebg003.jpg", "第三章", "Chapter 3", "第三章", 
      "HGOY_05_03_02", "", "第三章", "Chapter 3", "第三章", 
      "HGOY_05_03_03", "", "第三章", "Chapter 3", "第三章", 
      "HGOY_05_03_04", "", "第三章", "Chapter 3", "第三章", 
      "HGOY_05_03_05", "", "第三章", "Chapter 3", "第三章", 
      "HGOY_05_03_06", "", "第三章", "Chapter 3", "第三章", 
      "HGOY_05_03_07", "", "第三章", "Chapter 3", "第三章", 
      "HGOY_05_03_08", "", "第三章", "Chapter 3", "第三章", 
      "HGOY_05_03_09", "", "第三章", "Chapter 3", "第三章", 
      "HGOY_05_04_01", "HGOY_IRH_titlebg004.jpg", "第四章", "Chapter 4", "第四章", 
      "HGOY_05_04_02", "", "第四章", "Chapter 4", "第四章", 
      "HGOY_05_04_03", "", "第四章", "Chapter 4", "第四章", 
      "HGOY_05_04_04", "", "第四章", "Chapter 4", "第四章", 
      "HGOY_05_04_05", "", "第四章", "Chapter 4", "第四章", 
      "HGOY_05_04_06", "", "第四章", "Chapter 4", "第四章", 
      "HGOY_05_04_07", "", "第四章", "Chapter 4", "第四章", 
      "HGOY_05_04_08", "", "第四章", "Chapter 4", "第四章", 
      "HGOY_05_05_01", "HGOY_IRH_titlebg005.jpg", "第五章", "Chapter 5", "第五章", 
      "HGOY_05_05_02", "", "第五章", "Chapter 5", "第五章", 
      "HGOY_05_05_03", "", "第五章", "Chapter 5", "第五章", 
      "HGOY_05_05_04", "", "第五章", "Chapter 5", "第五章", 
      "HGOY_05_05_05", "", "第五章", "Chapter 5", "第五章", 
      "HGOY_05_05_06", "", "第五章", "Chapter 5", "第五章", 
      "HGOY_05_05_07", "", "第五章", "Chapter 5", "第五章", 
      "HGOY_05_05_08", "", "第五章", "Chapter 5", "第五章", 
      "HGOY_05_05_09", "", "第五章", "Chapter 5", "第五章", 
      "HGOY_05_06_01", "HGOY_IRH_titlebg006.jpg", "第六章", "Chapter 6", "第六章", 
      "HGOY_05_06_02", "", "第六章", "Chapter 6", "第六章", 
      "HGOY_05_06_03", "", "第六章", "Chapter 6", "第六章", 
      "HGOY_05_06_04", "", "第六章", "Chapter 6", "第六章", 
      "HGOY_05_06_05", "", "第六章", "Chapter 6", "第六章", 
      "HGOY_05_06_06", "", "第六章", "Chapter 6", "第六章", 
      "HGOY_05_06_07", "", "第六章", "Chapter 6", "第六章", 
      "HGOY_05_06_08", "", "第六章", "Chapter 6", "第六章", 
      "HGOY_05_06_09", "", "第六章", "Chapter 6", "第六章", 
      "HGOY_05_07_01", "HGOY_IRH_titlebg007.jpg", "第七章", "Chapter 7", "第七章", 
      "HGOY_05_07_02", "", "第七章", "Chapter 7", "第七章", 
      "HGOY_05_07_03", "", "第七章", "Chapter 7", "第七章", 
      "HGOY_05_07_04", "", "第七章", "Chapter 7", "第七章", 
      "HGOY_05_07_05", "", "第七章", "Chapter 7", "第七章", 
      "HGOY_05_07_06", "", "第七章", "Chapter 7", "第七章", 
      "HGOY_05_07_07", "", "第七章", "Chapter 7", "第七章", 
      "HGOY_05_07_08", "", "第七章", "Chapter 7", "第七章", 
      "HGOY_05_07_09", "", "第七章", "Chapter 7", "第七章", 
      "HGOY_05_08_01", "HGOY_IRH_titlebg008.jpg", "第八章", "Chapter 8", "第八章", 
      "HGOY_05_08_02", "", "第八章", "Chapter 8", "第八章", 
      "HGOY_05_08_03", "", "第八章", "Chapter 8", "第八章", 
      "HGOY_05_08_04", "", "第八章", "Chapter 8", "第八章", 
      "HGOY_05_08_05", "", "第八章", "Chapter 8", "第八章", 
      "HGOY_05_08_06", "", "第八章", "Chapter 8", "第八章", 
      "HGOY_05_08_07", "", "第八章", "Chapter 8", "第八章", 
      "HGOY_05_08_08", "", "第八章", "Chapter 8", "第八章", 
      "HGOY_05_08_09", "", "第八章", "Chapter 8", "第八章", 
      "HGOY_05_08_10", "", "第八章", "Chapter 8", "第八章", 
      "HGOY_05_09_01", "HGOY_IRH_titlebg009.jpg", "第九章", "Chapter 9", "第九章", 
      "HGOY_05_09_02", "", "第九章", "Chapter 9", "第九章", 
      "HGOY_05_09_03", "", "第九章", "Chapter 9", "第九章", 
      "HGOY_05_09_04", "", "第九章", "Chapter 9", "第九章", 
      "HGOY_05_09_05", "", "第九章", "Chapter 9", "第九章", 
      "HGOY_05_09_06", "", "第九章", "Chapter 9", "第九章", 
      "HGOY_05_09_07", "", "第九章", "Chapter 9", "第九章", 
      "HGOY_05_09_08", "", "第九章", "Chapter 9", "第九章", 
      "HGOY_05_09_09", "", "第九章", "Chapter 9", "第九章", 
      "HGOY_05_09_10", "", "第九章", "Chapter 9", "第九章", 
      "HGOY_05_10_01", "HGOY_IRH_titlebg010.jpg", "第十章", "Chapter 10", "第十章", 
      "HGOY_05_10_02", "", "第十章", "Chapter 10", "第十章", 
      "HGOY_05_10_03", "", "第十章", "Chapter 10", "第十章", 
      "HGOY_05_10_04", "", "第十章", "Chapter 10", "第十章", 
      "HGOY_05_10_05", "", "第十章", "Chapter 10", "第十章", 
      "HGOY_05_10_06", "", "第十章", "Chapter 10", "第十章", 
      "HGOY_05_10_07", "", "第十章", "Chapter 10", "第十章", 
      "HGOY_05_10_08", "", "第十章", "Chapter 10", "第十章", 
      "HGOY_05_10_09", "", "第十章", "Chapter 10", "第十章", 
      "HGOY_05_11_01", "HGOY_IRH_titlebg011.jpg", "第十一章", "Chapter 11", "第十一章", 
      "HGOY_05_11_02", "", "第十一章", "Chapter 11", "第十一章", 
      "HGOY_05_11_03", "", "第十一章", "Chapter 11", "第十一章", 
      "HGOY_05_11_04", "", "第十一章", "Chapter 11", "第十一章", 
      "HGOY_05_11_05", "", "第十一章", "Chapter 11", "第十一章", 
      "HGOY_05_11_06", "", "第十一章", "Chapter 11", "第十一章", 
      "HGOY_05_11_07", "", "第十一章", "Chapter 11", "第十一章", 
      "HGOY_05_11_08", "", "第十一章", "Chapter 11", "第十一章", 
      "HGOY_05_11_09", "", "第十一章", "Chapter 11", "第十一章", 
      "HGOY_05_11_10", "", "第十一章", "Chapter 11", "第十一章", 
      "HGOY_05_11_11", "", "第十一章", "Chapter 11", "第十一章", 
      "HGOY_05_11_12", "", "第十一章", "Chapter 11", "第十一章", 
      "HGOY_05_12_01", "HGOY_IRH_titlebg012.jpg", "第十二章", "Chapter 12", "第十二章", 
      "HGOY_05_12_02", "", "第十二章", "Chapter 12", "第十二章", 
      "HGOY_05_12_03", "", "第十二章", "Chapter 12", "第十二章", 
      "HGOY_05_12_04", "", "第十二章", "Chapter 12", "第十二章", 
      "HGOY_05_12_05", "", "第十二章", "Chapter 12", "第十二章", 
      "HGOY_05_12_06", "", "第十二章", "Chapter 12", "第十二章", 
      "HGOY_05_12_07", "", "第十二章", "Chapter 12", "第十二章", 
      "HGOY_05_12_08", "", "第十二章", "Chapter 12", "第十二章", 
      "HGOY_05_12_09", "", "第十二章", "Chapter 12", "第十二章", 
      "HGOY_05_12_10", "", "第十二章", "Chapter 12", "第十二章", 
      "HGOY_05_13_01", "HGOY_IRH_titlebg013.jpg", "第十三章", "Chapter 13", "第十三章", 
      "HGOY_05_13_02", "", "第十三章", "Chapter 13", "第十三章", 
      "HGOY_05_13_03", "", "第十三章", "Chapter 13", "第十三章", 
      "HGOY_05_13_04", "", "第十三章", "Chapter 13", "第十三章", 
      "HGOY_05_13_05", "", "第十三章", "Chapter 13", "第十三章", 
      "HGOY_05_13_06", "", "第十三章", "Chapter 13", "第十三章", 
      "HGOY_05_13_07", "", "第十三章", "Chapter 13", "第十三章", 
      "HGOY_05_13_08", "", "第十三章", "Chapter 13", "第十三章", 
      "HGOY_05_13_09", "", "第十三章", "Chapter 13", "第十三章", 
      "HGOY_05_13_10", "", "第十三章", "Chapter 13", "第十三章", 
      "HGOY_05_13_11", "", "第十三章", "Chapter 13", "第十三章", 
      "HGOY_05_13_12", "", "第十三章", "Chapter 13", "第十三章", 
      "HGOY_05_14_01", "HGOY_IRH_titlebg014.jpg", "最終章", "The last chapter", "最后一章", 
      "HGOY_05_14_02", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_05_14_03", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_05_14_04", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_05_14_05", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_05_14_06", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_05_14_07", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_05_14_08", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_05_14_09", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_05_14_10", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_05_15_01", "HGOY_IRH_titlebg015.jpg", "最終章", "The last chapter", "最后一章", 
      "HGOY_05_15_02", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_05_15_03", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_05_15_04", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_05_15_05", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_05_15_06", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_05_15_07", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_05_15_08", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_05_15_09", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_05_15_10", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_05_D_01", "HGOY_IRH_titlebg090.jpg", "逢い引き", "Date", "约会", 
      "HGOY_05_D_02", "", "逢い引き", "Date", "约会", 
      "HGOY_05_D_03", "", "逢い引き", "Date", "约会", 
      "HGOY_05_D_04", "", "逢い引き", "Date", "约会", 
      "HGOY_05_D_05", "", "逢い引き", "Date", "约会", 
      "HGOY_05_D_06", "", "逢い引き", "Date", "约会", 
      "HGOY_05_D_07", "", "逢い引き", "Date", "约会", 
      "HGOY_05_D_08", "", "逢い引き", "Date", "约会", 
      "HGOY_05_G_01", "HGOY_IRH_titlebg099.jpg", "後日談", "Sequel", "后话", 
      "HGOY_05_G_02", "", "後日談", "Sequel", "后话", 
      "HGOY_05_G_03", "", "後日談", "Sequel", "后话", 
      "HGOY_05_G_04", "", "後日談", "Sequel", "后话", 
      "HGOY_05_G_05", "", "後日談", "Sequel", "后话", 
      "HGOY_05_G_06", "", "後日談", "Sequel", "后话", 
      "HGOY_05_G_07", "", "後日談", "Sequel", "后话", 
      "HGOY_05_G_08", "", "後日談", "Sequel", "后话", 
      "EV001_04_01", "HGOY_IRH_titlebgEV001_04.jpg", "バレンタインシナリオ", "Valentine's Day Scenario", "情人节剧情", 
      "EV001_04_02", "", "バレンタインシナリオ", "Valentine's Day Scenario", "情人节剧情", 
      "EV001_04_03", "", "バレンタインシナリオ", "Valentine's Day Scenario", "情人节剧情", 
      "EV001_04_04", "", "バレンタインシナリオ", "Valentine's Day Scenario", "情人节剧情", 
      "EV001_04_05", "", "バレンタインシナリオ", "Valentine's Day Scenario", "情人节剧情", 
      "EV002_04_01", "HGOY_IRH_titlebgEV002_04.jpg", "ホワイトデーシナリオ", "White Day Scenario", "白色情人节剧情", 
      "EV002_04_02", "", "ホワイトデーシナリオ", "White Day Scenario", "白色情人节剧情", 
      "EV002_04_03", "", "ホワイトデーシナリオ", "White Day Scenario", "白色情人节剧情", 
      "EV002_04_04", "", "ホワイトデーシナリオ", "White Day Scenario", "白色情人节剧情", 
      "EV002_04_05", "", "ホワイトデーシナリオ", "White Day Scenario", "白色情人节剧情", 
      "EV002_04_06", "", "ホワイトデーシナリオ", "White Day Scenario", "白色情人节剧情", 
      "EV003_05_01", "HGOY_IRH_titlebgEV003_01.jpg", "おにくじ", "おにくじ", "おにくじ", 
      "EV003_05_02", "HGOY_IRH_titlebgEV003_02.jpg", "おにくじ", "おにくじ", "おにくじ", 
      "EV005_IRH_01", "HGOY_IRH_titlebgEV005_01.jpg", "魅惑の休息", "A Repose from Temptation", "魅惑的休息", 
      "EV005_IRH_02", "", "魅惑の休息", "A Repose from Temptation", "魅惑的休息", 
      "EV005_IRH_03", "", "魅惑の休息", "A Repose from Temptation", "魅惑的休息", 
      "EV005_IRH_04", "", "魅惑の休息", "A Repose from Temptation", "魅惑的休息", 
      "EV005_IRH_05", "", "魅惑の休息", "A Repose from Temptation", "魅惑的休息", 
      "EV005_IRH_06", "", "魅惑の休息", "A Repose from Temptation", "魅惑的休息", 
      "EV005_IRH_07", "", "魅惑の休息", "A Repose from Temptation", "魅惑的休息", 
      "EV007_01_01", "HGOY_IRH_titlebgEV007_01.jpg", "特別ガチャシナリオ第１弾", "特別ガチャシナリオ第１弾", "特別ガチャシナリオ第１弾", 
      "EV013_01_01_01", "HGOY_IRH_titlebgEV013_01.jpg", "AGFイベント特別シナリオ", "AGFイベント特別シナリオ", "AGFイベント特別シナリオ", 
      "EV013_01_01_02", "", "AGFイベント特別シナリオ", "AGFイベント特別シナリオ", "AGFイベント特別シナリオ", 
      "HGOY_06_01_01", "HGOY_IRH2_titlebg001.jpg", "第一章", "Chapter 1", "第一章", 
      "HGOY_06_01_02", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_06_01_03", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_06_01_04", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_06_01_05", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_06_01_06", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_06_01_07", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_06_01_08", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_06_01_09", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_06_01_10", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_06_01_11", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_06_01_12", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_06_01_13", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_06_01_14", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_06_01_15", "", "第一章", "Chapter 1", "第一章", 
      "HGOY_06_02_01", "HGOY_IRH2_titlebg002.jpg", "第二章", "Chapter 2", "第二章", 
      "HGOY_06_02_02", "", "第二章", "Chapter 2", "第二章", 
      "HGOY_06_02_03", "", "第二章", "Chapter 2", "第二章", 
      "HGOY_06_02_04", "", "第二章", "Chapter 2", "第二章", 
      "HGOY_06_02_05", "", "第二章", "Chapter 2", "第二章", 
      "HGOY_06_02_06", "", "第二章", "Chapter 2", "第二章", 
      "HGOY_06_02_07", "", "第二章", "Chapter 2", "第二章", 
      "HGOY_06_02_08", "", "第二章", "Chapter 2", "第二章", 
      "HGOY_06_02_09", "", "第二章", "Chapter 2", "第二章", 
      "HGOY_06_02_10", "", "第二章", "Chapter 2", "第二章", 
      "HGOY_06_02_11", "", "第二章", "Chapter 2", "第二章", 
      "HGOY_06_02_12", "", "第二章", "Chapter 2", "第二章", 
      "HGOY_06_02_13", "", "第二章", "Chapter 2", "第二章", 
      "HGOY_06_02_14", "", "第二章", "Chapter 2", "第二章", 
      "HGOY_06_02_15", "", "第二章", "Chapter 2", "第二章", 
      "HGOY_06_03_01", "HGOY_IRH2_titlebg003.jpg", "第三章", "Chapter 3", "第三章", 
      "HGOY_06_03_02", "", "第三章", "Chapter 3", "第三章", 
      "HGOY_06_03_03", "", "第三章", "Chapter 3", "第三章", 
      "HGOY_06_03_04", "", "第三章", "Chapter 3", "第三章", 
      "HGOY_06_03_05", "", "第三章", "Chapter 3", "第三章", 
      "HGOY_06_03_06", "", "第三章", "Chapter 3", "第三章", 
      "HGOY_06_03_07", "", "第三章", "Chapter 3", "第三章", 
      "HGOY_06_03_08", "", "第三章", "Chapter 3", "第三章", 
      "HGOY_06_03_09", "", "第三章", "Chapter 3", "第三章", 
      "HGOY_06_03_10", "", "第三章", "Chapter 3", "第三章", 
      "HGOY_06_03_11", "", "第三章", "Chapter 3", "第三章", 
      "HGOY_06_03_12", "", "第三章", "Chapter 3", "第三章", 
      "HGOY_06_03_13", "", "第三章", "Chapter 3", "第三章", 
      "HGOY_06_03_14", "", "第三章", "Chapter 3", "第三章", 
      "HGOY_06_03_15", "", "第三章", "Chapter 3", "第三章", 
      "HGOY_06_04_01", "HGOY_IRH2_titlebg004.jpg", "第四章", "Chapter 4", "第四章", 
      "HGOY_06_04_02", "", "第四章", "Chapter 4", "第四章", 
      "HGOY_06_04_03", "", "第四章", "Chapter 4", "第四章", 
      "HGOY_06_04_04", "", "第四章", "Chapter 4", "第四章", 
      "HGOY_06_04_05", "", "第四章", "Chapter 4", "第四章", 
      "HGOY_06_04_06", "", "第四章", "Chapter 4", "第四章", 
      "HGOY_06_04_07", "", "第四章", "Chapter 4", "第四章", 
      "HGOY_06_04_08", "", "第四章", "Chapter 4", "第四章", 
      "HGOY_06_04_09", "", "第四章", "Chapter 4", "第四章", 
      "HGOY_06_04_10", "", "第四章", "Chapter 4", "第四章", 
      "HGOY_06_04_11", "", "第四章", "Chapter 4", "第四章", 
      "HGOY_06_04_12", "", "第四章", "Chapter 4", "第四章", 
      "HGOY_06_04_13", "", "第四章", "Chapter 4", "第四章", 
      "HGOY_06_04_14", "", "第四章", "Chapter 4", "第四章", 
      "HGOY_06_04_15", "", "第四章", "Chapter 4", "第四章", 
      "HGOY_06_05_01", "HGOY_IRH2_titlebg005.jpg", "第五章", "Chapter 5", "第五章", 
      "HGOY_06_05_02", "", "第五章", "Chapter 5", "第五章", 
      "HGOY_06_05_03", "", "第五章", "Chapter 5", "第五章", 
      "HGOY_06_05_04", "", "第五章", "Chapter 5", "第五章", 
      "HGOY_06_05_05", "", "第五章", "Chapter 5", "第五章", 
      "HGOY_06_05_06", "", "第五章", "Chapter 5", "第五章", 
      "HGOY_06_05_07", "", "第五章", "Chapter 5", "第五章", 
      "HGOY_06_05_08", "", "第五章", "Chapter 5", "第五章", 
      "HGOY_06_05_09", "", "第五章", "Chapter 5", "第五章", 
      "HGOY_06_05_10", "", "第五章", "Chapter 5", "第五章", 
      "HGOY_06_05_11", "", "第五章", "Chapter 5", "第五章", 
      "HGOY_06_05_12", "", "第五章", "Chapter 5", "第五章", 
      "HGOY_06_05_13", "", "第五章", "Chapter 5", "第五章", 
      "HGOY_06_05_14", "", "第五章", "Chapter 5", "第五章", 
      "HGOY_06_05_15", "", "第五章", "Chapter 5", "第五章", 
      "HGOY_06_06_01", "HGOY_IRH2_titlebg006.jpg", "第六章", "Chapter 6", "第六章", 
      "HGOY_06_06_02", "", "第六章", "Chapter 6", "第六章", 
      "HGOY_06_06_03", "", "第六章", "Chapter 6", "第六章", 
      "HGOY_06_06_04", "", "第六章", "Chapter 6", "第六章", 
      "HGOY_06_06_05", "", "第六章", "Chapter 6", "第六章", 
      "HGOY_06_06_06", "", "第六章", "Chapter 6", "第六章", 
      "HGOY_06_06_07", "", "第六章", "Chapter 6", "第六章", 
      "HGOY_06_06_08", "", "第六章", "Chapter 6", "第六章", 
      "HGOY_06_06_09", "", "第六章", "Chapter 6", "第六章", 
      "HGOY_06_06_10", "", "第六章", "Chapter 6", "第六章", 
      "HGOY_06_06_11", "", "第六章", "Chapter 6", "第六章", 
      "HGOY_06_06_12", "", "第六章", "Chapter 6", "第六章", 
      "HGOY_06_06_13", "", "第六章", "Chapter 6", "第六章", 
      "HGOY_06_06_14", "", "第六章", "Chapter 6", "第六章", 
      "HGOY_06_06_15", "", "第六章", "Chapter 6", "第六章", 
      "HGOY_06_06_16", "", "第六章", "Chapter 6", "第六章", 
      "HGOY_06_07_01", "HGOY_IRH2_titlebg007.jpg", "第七章", "Chapter 7", "第七章", 
      "HGOY_06_07_02", "", "第七章", "Chapter 7", "第七章", 
      "HGOY_06_07_03", "", "第七章", "Chapter 7", "第七章", 
      "HGOY_06_07_04", "", "第七章", "Chapter 7", "第七章", 
      "HGOY_06_07_05", "", "第七章", "Chapter 7", "第七章", 
      "HGOY_06_07_06", "", "第七章", "Chapter 7", "第七章", 
      "HGOY_06_07_07", "", "第七章", "Chapter 7", "第七章", 
      "HGOY_06_07_08", "", "第七章", "Chapter 7", "第七章", 
      "HGOY_06_07_09", "", "第七章", "Chapter 7", "第七章", 
      "HGOY_06_07_10", "", "第七章", "Chapter 7", "第七章", 
      "HGOY_06_07_11", "", "第七章", "Chapter 7", "第七章", 
      "HGOY_06_07_12", "", "第七章", "Chapter 7", "第七章", 
      "HGOY_06_07_13", "", "第七章", "Chapter 7", "第七章", 
      "HGOY_06_07_14", "", "第七章", "Chapter 7", "第七章", 
      "HGOY_06_07_15", "", "第七章", "Chapter 7", "第七章", 
      "HGOY_06_08_01", "HGOY_IRH2_titlebg008.jpg", "第八章", "Chapter 8", "第八章", 
      "HGOY_06_08_02", "", "第八章", "Chapter 8", "第八章", 
      "HGOY_06_08_03", "", "第八章", "Chapter 8", "第八章", 
      "HGOY_06_08_04", "", "第八章", "Chapter 8", "第八章", 
      "HGOY_06_08_05", "", "第八章", "Chapter 8", "第八章", 
      "HGOY_06_08_06", "", "第八章", "Chapter 8", "第八章", 
      "HGOY_06_08_07", "", "第八章", "Chapter 8", "第八章", 
      "HGOY_06_08_08", "", "第八章", "Chapter 8", "第八章", 
      "HGOY_06_08_09", "", "第八章", "Chapter 8", "第八章", 
      "HGOY_06_08_10", "", "第八章", "Chapter 8", "第八章", 
      "HGOY_06_08_11", "", "第八章", "Chapter 8", "第八章", 
      "HGOY_06_08_12", "", "第八章", "Chapter 8", "第八章", 
      "HGOY_06_08_13", "", "第八章", "Chapter 8", "第八章", 
      "HGOY_06_08_14", "", "第八章", "Chapter 8", "第八章", 
      "HGOY_06_08_15", "", "第八章", "Chapter 8", "第八章", 
      "HGOY_06_09_01", "HGOY_IRH2_titlebg009.jpg", "最終章", "The last chapter", "最后一章", 
      "HGOY_06_09_02", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_06_09_03", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_06_09_04", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_06_09_05", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_06_10_01", "HGOY_IRH2_titlebg010.jpg", "最終章", "The last chapter", "最后一章", 
      "HGOY_06_10_02", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_06_10_03", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_06_10_04", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_06_10_05", "", "最終章", "The last chapter", "最后一章", 
      "HGOY_06_99_01", "HGOY_IRH2_titlebg099.jpg", "後日談", "Sequel", "后话", 
      "HGOY_06_99_02", "", "後日談", "Sequel", "后话", 
      "HGOY_06_99_03", "", "後日談", "Sequel", "后话", 
      "HGOY_01_G_09", "HGOY_TKO_titlebg09G.jpg", "散らぬは恋の桜", "The Sakura of Love that Never Withers", "樱花落尽情未了", 
      "HGOY_02_G_10", "HGOY_TKH_titlebg10G.jpg", "宵に咲く花", "Evening Flower", "夜半花开", 
      "HGOY_03_G_08", "HGOY_KGR_titlebg09G.jpg", "誠の愛を結ぶ藤", "The Wisteria of True Love", "紫藤之恋千年结", 
      "HGOY_04_G_09", "HGOY_KAG_titlebg09G.jpg", "甘き毒を秘め", "The Flower that Hides a Sweet Poison", "蜜毒隐于花", 
      "HGOY_05_G_09", "HGOY_IRH_titlebg09G.jpg", "穢したい白きしゃくなげ", "A White Azalea that Wants to be Tainted", "石楠清白惹春风", 
      "HGOY_07_01", "HGOY_HYB_titlebg01.jpg", "第一章", "Chapter 1", "第一章", 
      "HGOY_07_02", "HGOY_HYB_titlebg02.jpg", "第二章", "Chapter 2", "第二章", 
      "HGOY_07_03", "HGOY_HYB_titlebg03.jpg", "第三章", "Chapter 3", "第三章", 
      "HGOY_07_04", "HGOY_HYB_titlebg04.jpg", "第四章", "Chapter 4", "第四章", 
      "HGOY_07_05", "HGOY_HYB_titlebg05.jpg", "第五章", "Chapter 5", "第五章", 
      "HGOY_07_06", "HGOY_HYB_titlebg06.jpg", "第六章", "Chapter 6", "第六章", 
      "HGOY_07_07", "HGOY_HYB_titlebg07.jpg", "第七章", "Chapter 7", "第七章", 
      "HGOY_07_08", "HGOY_HYB_titlebg08.jpg", "第八章", "Chapter 8", "第八章", 
      "HGOY_07_09", "HGOY_HYB_titlebg09.jpg", "第九章", "Chapter 9", "第九章", 
      "HGOY_07_10", "HGOY_HYB_titlebg10.jpg", "第十章", "Chapter 10", "第十章", 
      "HGOY_07_11", "HGOY_HYB_titlebg11.jpg", "第十一章", "Chapter 11", "第十一章", 
      "HGOY_07_12", "HGOY_HYB_titlebg12.jpg", "第十二章", "Chapter 12", "第十二章", 
      "HGOY_07_13", "HGOY_HYB_titlebg13.jpg", "第十三章", "Chapter 13", "第十三章", 
      "HGOY_07_14", "HGOY_HYB_titlebg14.jpg", "最終章", "The last chapter", "最后一章", 
      "HGOY_07_15", "HGOY_HYB_titlebg15.jpg", "最終章", "The last chapter", "最后一章", 
      "HGOY_07_G_02", "HGOY_HYB_titlebg02G.jpg", "逢い引き", "Date", "约会", 
      "HGOY_07_G_01", "HGOY_HYB_titlebg01G.jpg", "後日談", "Sequel", "后话", 
      "", ""
	};

/*
 * Constant lookup tables and colour filters: title strings, sub-script
 * data, language URLs and event file names, plus layout and touch tables
 * for the menus, config, name, title, gallery and save screens.
 */

    /**
     * Flat table read in triples: image file name, English title, Chinese title. Event and
     * alternate images carry empty titles, the opening entry carries single spaces, and a final
     * triple of empty strings ends the table, so entries must be added as whole triples.
     */
    public String[] TobiraStrTbl = { "HGOY_PR_titlebg001.jpg" ," "," "

		,"HGOY_TKO_titlebg001.jpg","You're choosing me…?","第一次就选我","HGOY_TKO_titlebg002.jpg","You are mine tonight.","今晚你是属于我的人","HGOY_TKO_titlebg003.jpg","Call me Takao.","叫我高尾"
		,"HGOY_TKO_titlebg004.jpg","Takao's attendant,Tokiwa.","高尾的随从・常盘","HGOY_TKO_titlebg005.jpg","I will take your purity.","收下你纯洁的身体","HGOY_TKO_titlebg006.jpg","Someday, I want to go with you.","早晚,和你一起"
		,"HGOY_TKO_titlebg007.jpg","My wife for the night. ","只今晚的妻子","HGOY_TKO_titlebg008.jpg","You're a foolish woman...","笨蛋的女孩","HGOY_TKO_titlebg009.jpg","Can I hug you…?","能让我抱紧你吗?"
		,"HGOY_TKO_titlebg010.jpg","The siblings.","兄妹","HGOY_TKO_titlebg011.jpg","To the mainland.","往本土","HGOY_TKO_titlebg012.jpg","To live out my life with you","想走的路，该走的路"
		,"HGOY_TKO_titlebg013.jpg","The stories of the past.","老故事","HGOY_TKO_titlebg014.jpg","Once my duty is done.","恢复自由身","HGOY_TKO_titlebg015.jpg","The cherry blossoms.","樱花"
		,"HGOY_TKO_titlebg090.jpg","The Kiss.","接吻","HGOY_TKO_titlebg099.jpg","The cherry tree in Yoshiwara","去不去赏樱花"
		
		,"HGOY_TKH_titlebg001.jpg","Is this your first time to come here?","第一次来吉原了吗？","HGOY_TKH_titlebg002.jpg","I just wanted to tease you.","忍不住想要逗弄你","HGOY_TKH_titlebg003.jpg","That's the way of our life.","在吉原的生活"
		,"HGOY_TKH_titlebg004.jpg","Green eyes, blonde hair","金发碧眼","HGOY_TKH_titlebg005.jpg","The canary","金丝雀","HGOY_TKH_titlebg006.jpg","The stand-in for Takao","高尾的替角"
		,"HGOY_TKH_titlebg007.jpg","To accept myself","为了得到我自己的认可","HGOY_TKH_titlebg008.jpg","The courtesan's procession","花魁游行","HGOY_TKH_titlebg009.jpg","The serious love ","真正的爱情", "HGOY_TKH_titlebg010.jpg","On the eve","前夜"
		,"HGOY_TKH_titlebg011.jpg","The courtesan's procession","花魁游行","HGOY_TKH_titlebg012.jpg","The truth","真相","HGOY_TKH_titlebg013.jpg","At last night","最后一夜"
		,"HGOY_TKH_titlebg014.jpg","The wedding","婚礼","HGOY_TKH_titlebg015.jpg","Like the king of a country.","一国一城之主"
		,"HGOY_TKH_titlebg090.jpg","The stormy night has just begun.","在暴风雨夜","HGOY_TKH_titlebg099.jpg","The true identity of a ghost","幽灵的真面目"

		,"HGOY_KGR_titlebg001.jpg","What do you desire?","想要什么?","HGOY_KGR_titlebg002.jpg","A gentleman of a night","吉原的男子是…","HGOY_KGR_titlebg003.jpg","The man that moves my heart","亲爱的人"
		,"HGOY_KGR_titlebg004.jpg","Kagura's desire","神乐的愿望","HGOY_KGR_titlebg005.jpg","The dream","梦想","HGOY_KGR_titlebg006.jpg","At the interval","幕间休息"
		,"HGOY_KGR_titlebg007.jpg","The passionate kiss","有热的接吻","HGOY_KGR_titlebg008.jpg","The white daffodil","水仙花", "HGOY_KGR_titlebg009.jpg","The western studies book","兰学书"
		,"HGOY_KGR_titlebg010.jpg","Filled with tears","眼泪","HGOY_KGR_titlebg011.jpg","Gen'emon-san","源卫门","HGOY_KGR_titlebg012.jpg","The love like a mother","母亲的爱"
		,"HGOY_KGR_titlebg013.jpg","Once again","再一次","HGOY_KGR_titlebg014.jpg","The wedding","婚礼","HGOY_KGR_titlebg015.jpg","Once my duty is done.","恢复自由身"
		,"HGOY_KGR_titlebg090.jpg","My sweet.","心爱的人","HGOY_KGR_titlebg099.jpg","The cherry blossoms","樱花"
		
		,"HGOY_KAG_titlebg001.jpg","You have no sense of humor,miss.","不懂幽默的小姐呢","HGOY_KAG_titlebg002.jpg","The sercret","秘密","HGOY_KAG_titlebg003.jpg","Kagerou in the daytime","白天的阳炎"
		,"HGOY_KAG_titlebg004.jpg","Shion","紫苑","HGOY_KAG_titlebg005.jpg","The candy apple.","苹果糖","HGOY_KAG_titlebg006.jpg","Like a real brothers.","亲兄弟"
		,"HGOY_KAG_titlebg007.jpg","I'm still a man.","我可是男人啊","HGOY_KAG_titlebg008.jpg","In retribution","惩罚","HGOY_KAG_titlebg009.jpg","I like you.","我喜欢你"
		,"HGOY_KAG_titlebg010.jpg","The day of his debut","成为倾城的日子","HGOY_KAG_titlebg011.jpg","The high fever","发高烧", "HGOY_KAG_titlebg012.jpg","The happiness","幸福"
		,"HGOY_KAG_titlebg013.jpg","I want to know you more.","我想更了解你","HGOY_KAG_titlebg014.jpg","The wedding","婚礼","HGOY_KAG_titlebg015.jpg","The abiding love","永远不变的爱情"
		,"HGOY_KAG_titlebg090.jpg","In the big festival","在节日","HGOY_KAG_titlebg099.jpg","The Komachi rouge","小町口红"
		
		,"HGOY_IRH_titlebg001.jpg","The sake, or the kiss","酒,或者吻","HGOY_IRH_titlebg002.jpg","The event of last night.","那晚的事情","HGOY_IRH_titlebg003.jpg","The adult and the child","成人和孩子"
		,"HGOY_IRH_titlebg004.jpg","The wife for the night of the manager .","负责人的今晚妻子", "HGOY_IRH_titlebg005.jpg","Eyes glittering red.","红光的眼睛", "HGOY_IRH_titlebg006.jpg","The reason why I won't hug you","不愿抱我的理由"
		,"HGOY_IRH_titlebg007.jpg","The wife for the night.","今晚的妻子", "HGOY_IRH_titlebg008.jpg","If you don't come, I miss you...","如果您不来，我很寂寞", "HGOY_IRH_titlebg009.jpg","The ornamental hairpin.","一根簪子"
		,"HGOY_IRH_titlebg010.jpg","The ogre is…","所谓鬼,", "HGOY_IRH_titlebg011.jpg","Tokiwa's conspiracy","常盘的阴谋", "HGOY_IRH_titlebg012.jpg","You did that to protect to me...?","为了保护我？"
		,"HGOY_IRH_titlebg013.jpg","In a dream","梦想和幻觉", "HGOY_IRH_titlebg014.jpg","The wedding","婚礼", "HGOY_IRH_titlebg015.jpg","Stay with me in Kikuya","一起往菊屋"
		,"HGOY_IRH_titlebg090.jpg","Cleaning the Inari shrine ","打扫稻荷神社", "HGOY_IRH_titlebg099.jpg","The quarrel","吵嘴"
		
		,"HGOY_IRH2_titlebg001.jpg","The enduring dream","梦在继续","HGOY_IRH2_titlebg002.jpg","Our future","我们的未来", "HGOY_IRH2_titlebg003.jpg","Ogres and thieves","鬼和盗贼"
		,"HGOY_IRH2_titlebg004.jpg","Filled with worry","充满着不安", "HGOY_IRH2_titlebg005.jpg","The temptation","诱惑", "HGOY_IRH2_titlebg006.jpg","Carrot and stick","威逼利诱"
		,"HGOY_IRH2_titlebg007.jpg","Why don't we go to Kikuya.","一起去菊屋吧", "HGOY_IRH2_titlebg008.jpg","The stormy wedding","风波的婚礼", "HGOY_IRH2_titlebg009.jpg","I'm so happy","我真是幸福啊"
		,"HGOY_IRH2_titlebg010.jpg","I'm getting a bad feeling.","不好的预感", "HGOY_IRH2_titlebg099.jpg","The sequel to the story","事后谈"

		,"HGOY_TKO_titlebgEV001_01.jpg","","","HGOY_TKO_titlebgEV002_01.jpg","","","HGOY_TKO_titlebgEV006_01.jpg","",""
		,"HGOY_TKH_titlebgEV006_01.jpg","","","HGOY_KGR_titlebgEV012_001.jpg","","","HGOY_KAG_titlebgEV001_05.jpg","",""
		,"HGOY_KAG_titlebgEV002_05.jpg","","","HGOY_KAG_EV008_01.jpg","","","HGOY_IRH_titlebgEV001_04.jpg","",""
		,"HGOY_IRH_titlebgEV002_04.jpg","","","HGOY_IRH_titlebgEV005_01.jpg","",""
		,"HGOY_TKO_titlebg09G.jpg","","","HGOY_TKH_titlebg10G.jpg","","","HGOY_KGR_titlebg09G.jpg","",""
		,"HGOY_KAG_titlebg09G.jpg","","","HGOY_IRH_titlebg09G.jpg","","","HGOY_HYB_titlebg01.jpg","Always a Cry Baby","你跟以前一样还是爱哭鬼呢"
		,"HGOY_HYB_titlebg02.jpg","We'll Meet Again","还会再见的","HGOY_HYB_titlebg03.jpg","My Name is Hayabusa Here","我在这里的名字叫隼"
		,"HGOY_HYB_titlebg04.jpg","Pinky Promise","拉钩","HGOY_HYB_titlebg05.jpg","Memories of That Day","记忆中的那一天"
		,"HGOY_HYB_titlebg06.jpg","The Rules of Yoshiwara","吉原的规矩","HGOY_HYB_titlebg07.jpg","While We're Apart","分开的那些日子"
		,"HGOY_HYB_titlebg08.jpg","Skillful in Bed","床上功夫好","HGOY_HYB_titlebg09.jpg","You're Special to Me","对我来说你是特别的"
		,"HGOY_HYB_titlebg10.jpg","Arrest Me","要抓就抓我","HGOY_HYB_titlebg11.jpg","Let Me Do as I Please","以后你也会让我保护你吧？"
		,"HGOY_HYB_titlebg12.jpg","Like a Final Farewell","感觉就像这辈子都见不到了","HGOY_HYB_titlebg13.jpg","You're My Treasure","我们之间的每件事都是宝物"
		,"HGOY_HYB_titlebg14.jpg","Wedding Ceremony","祝辞","HGOY_HYB_titlebg15.jpg","Let's Be Happy Together","与你一起得到幸福"
		,"HGOY_HYB_titlebg01G.jpg","Our Happiness Right Now","眼前的幸福","HGOY_HYB_titlebg02G.jpg","Matching Seashells","成对的贝壳",""
		,"",""
		};

    /**
     * Flat table read in steps of five fields per row, so adding or dropping one field shifts
     * every later row. The last row is all empty strings and marks the end. The second field stays
     * within 0–4, the third is "1" only in the last five real rows, and the fifth may be empty.
     */
    public String[] SubScriptTbl = { "10","0","","EV001_01_01","EG_EV001_01"
		,"11","0","","EV002_01_01","EG_EV002_01"
		,"8","0","","EV006_TKO_01",""
		,"9","1","","EV006_TKH_01",""
		,"14","2","","EV012_01_01",""
		,"12","3","","EV001_05_01","EG_EV001_05"
		,"13","3","","EV002_05_01","EG_EV002_05"
		,"7","3","","EV008_01_01_01","EG_EV008_01"
		,"5","4","","EV001_04_01","EG_EV001_04"
		,"6","4","","EV002_04_01","EG_EV002_04"
		,"15","4","","EV005_IRH_01",""
		,"0","0","1","HGOY_01_G_09",""
		,"1","1","1","HGOY_02_G_10",""
		,"2","2","1","HGOY_03_G_08",""
		,"3","3","1","HGOY_04_G_09",""
		,"4","4","1","HGOY_05_G_09",""
		,"","","","",""
		};
	
	/**
	 * Same language order as LangEvtTbl (Japanese, English, Chinese). A new language needs an
	 * entry at the same position in both.
	 */
	public String[] UrlLangTbl = { "jp/", "en/", "ch/" };

	String[] actstr = { "start","buy","banner","info" };
	
	/**
	 * LightingColorFilter multiplies each channel by mul/255, adds the add colour and clamps at
	 * 255, leaving alpha alone. Here red is halved, green drops to zero and blue becomes a flat
	 * 128, so white (255,255,255) comes out as (128,0,128).
	 */
	LightingColorFilter BtnColFill = new LightingColorFilter(Color.rgb(128, 0, 0), Color.rgb(0, 0, 128));
	/**
	 * Multiplies every channel by 128/255 with nothing added, so white turns mid-grey
	 * (128,128,128) and black stays black.
	 */
	LightingColorFilter BtnDIColFill = new LightingColorFilter(Color.rgb(128, 128, 128), Color.rgb(0, 0, 0));
	/**
	 * Four steps ending in 0, the same length as Evt_FadeTbl and EvtFadeDPSpdTbl.
	 */
	public int[] msgspdtbl = { 1, 2, 4, 0 };
	
	public String[] LangEvtTbl = { "_jp.mdt", "_en.mdt", "_ch.mdt" };

	/**
	 * Four entries, like msgspdtbl and EvtFadeDPSpdTbl. These fall from 120 to 2 while
	 * EvtFadeDPSpdTbl rises from 10 to 100, so at each index a larger value here sits beside a
	 * smaller one there.
	 */
	public int[] Evt_FadeTbl = { 120, 30, 15, 2 };
	public int[] EvtFadeDPSpdTbl = { 10, 20, 40, 100 };
	
	// メイン
	public int[][] GMMenu_adrw_Tbl = { {0,0,0,0,0,1080,720},{1,150,130,0,0,208,128},{2,436,130,0,0,208,128},{3,722,130,0,0,208,128}
		,{5,150,318,0,0,208,128},{4,840,576,0,0,208,128},{6,436,318,0,0,208,128},{7,285,480,0,0,510,80},{8,615,498,0,0,50,45},{8,685,498,0,0,50,45}
	};

	/**
	 * Rows of the adrw tables hold seven ints. The first row spans 0,0 at 1080x720, so the last
	 * two columns read as a size and the second and third as a position. For example,
	 * {1,150,130,0,0,208,128} covers x 150–358 and y 130–258. These values are the first-column
	 * entries of GMMenu_adrw_Tbl rows 1 to 6 in row order, keeping the 5-before-4 order. The rows
	 * starting with 7 and 8 are not listed, so reordering rows means updating this list.
	 */
	public int[] GMMenu_TouchTbl = { 1,2,3,5,4,6 };
	
	// 設定
	public int[][] Conf_adrw_Tbl = { {0,0,0,0,0,1080,720},{1,30,185,0,0,240,50},{2,280,180,0,0,190,60},{3,480,180,0,0,190,60},{4,30,265,0,0,240,50}
		,{5,280,260,0,0,190,60},{6,480,260,0,0,190,60},{7,680,260,0,0,190,60},{8,880,260,0,0,190,60},{9,840,576,0,0,208,128}
		,{10,30,345,0,0,240,50},{11,280,340,0,0,190,60},{12,480,340,0,0,190,60},{13,680,340,0,0,190,60}
		,{14,30,105,0,0,240,50},{15,280,100,0,0,400,50},{16,280,95,0,0,40,60},{17,808,82,0,0,250,120},{18,32,584,0,0,380,120}
	};
	
	/**
	 * Only rows starting with 9 and 18 are listed. Row 9 uses the same 840,576 box of 208x128 that
	 * also appears in the main menu, gallery and save tables.
	 */
	public int[] Conf_TouchTbl = { 9,18 };
	
	// 名前入力
	public int[][] Name_adrw_Tbl = { {0,0,0,0,0,1080,720},{1,390,552,0,0,300,128}
	};

	/**
	 * Only the 300x128 box at 390,552 is listed. No touch table lists the full-screen first row.
	 */
	public int[] Name_TouchTbl = { 1 };
	
	// Title
	public int[][] Title_adrw_Tbl = { {0,0,0,0,0,1080,720},{1,182,620,0,0,276,64}
	};

	// Gallery
	public int[][] Gall_adrw_Tbl = { {0,0,0,0,0,1080,720},{1,160,100,0,0,300,200},{2,620,100,0,0,300,200},{3,160,330,0,0,300,200}
		,{4,620,330,0,0,300,200},{5,840,576,0,0,208,128},{6,20,310,0,0,100,100},{7,960,310,0,0,100,100},{0,0,0,0,0,1080,720}
	};

	/**
	 * Values 1 to 7 match both the first column and the row position in Gall_adrw_Tbl. The
	 * trailing full-screen row starting with 0 is not listed.
	 */
	public int[] Gall_TouchTbl = { 1,2,3,4,5,6,7 };
	
	// save / load
	public int[][] Save_adrw_Tbl = { {0,0,0,0,0,1080,720},{1,20,80,0,0,500,155},{1,560,80,0,0,500,155},{1,20,245,0,0,500,155},{1,560,245,0,0,500,155}
		,{1,20,410,0,0,500,155},{1,560,410,0,0,500,155},{2,840,576,0,0,208,128}
	};

	/**
	 * The first column of Save_adrw_Tbl repeats (1 six times, then 2), so these seven values match
	 * row positions 1 to 7 rather than distinct first-column values.
	 */
	public int[] Save_TouchTbl = { 1,2,3,4,5,6,7 };

	public acan ca;				//アプリケーション
	public acmn cm;				//共通描画・インフラ
			//文字用描画データ
	public String SPFileName[];

		//プレイ時間カウンタ

	public int retjob[];
	public int job,sk[];
	public int[][] Main_adrw_Tbl={{0,0,0,0,0,1080,720},{1,650,160,0,0,380,120},
			{2,650,20,0,0,380,120},{3,650,440,0,0,380,120},{4,620,580,0,0,140,128},
			{5,770,580,0,0,140,128},{6,0,-40,0,0,1080,720},{7,920,580,0,0,140,128},
			{8,30,404,0,0,576,90},{9,30,514,0,0,576,90},{10,30,624,0,0,576,90},
			{11,650,300,0,0,380,120},{6,0,680,0,680,1080,40}};
	public int[] Main_TouchTbl={1,2,3,4,5,7,8,9,10,11};
	public int[][] ChrSel_adrw_Tbl={{0,0,0,0,0,1080,720},{2,840,576,0,0,208,128},
			{1,8,80,0,0,530,155},{1,542,80,0,0,530,155},{1,8,242,0,0,530,155},
			{1,542,242,0,0,530,155},{1,8,404,0,0,530,155},{1,542,404,0,0,530,155},
			{1,8,566,0,0,530,155},{10,550,584,0,0,280,120}};
	public int[] ChrSel_TouchTbl={2,3,4,5,6,7,8,1,9};
	public int[][] ChrMenu_adrw_Tbl={{0,0,0,0,0,1080,720},{1,840,576,0,0,208,128},
			{2,680,90,0,0,380,110},{3,145,584,0,0,380,120},{4,680,210,0,0,380,110},
			{5,680,330,0,0,380,110},{6,680,450,0,0,380,110},{7,80,480,0,0,510,80},
			{8,410,498,0,0,50,45},{8,480,498,0,0,50,45},{14,578,293,0,0,400,200}};
	public int[] ChrMenu_TouchTbl={1,2,3,4,5,6};
	public int[][] ChrSyo_adrw_Tbl={{0,0,0,0,0,1080,720},{1,840,576,0,0,208,128},
			{2,20,310,0,0,100,100},{3,960,310,0,0,100,100}};
	public int[] ChrSyo_TouchTbl={1,2,3};
	public int[][] ResL_adrw_Tbl={{0,0,0,0,0,1080,720},{1,290,280,0,0,500,50},
			{2,290,280,0,0,500,50}};
	public int[][] Conf2_adrw_Tbl={{0,0,0,0,0,1080,720},{1,840,576,0,0,208,128},
			{2,120,260,0,0,200,200},{3,440,260,0,0,200,200},{4,760,260,0,0,200,200},
			{5,30,135,0,0,240,50},{6,280,130,0,0,190,60},{7,480,130,0,0,190,60},
			{8,680,130,0,0,190,60}};
	public int[] Conf2_TouchTbl={1,2,3,4};
	public int[][] Syousel_adrw_Tbl={{0,0,0,0,0,1080,720},{1,840,576,0,0,208,128},
			{2,60,220,0,0,180,100},{3,255,220,0,0,180,100},{4,450,220,0,0,180,100},
			{5,645,220,0,0,180,100},{6,840,220,0,0,180,100},{7,60,345,0,0,180,100},
			{8,255,345,0,0,180,100},{9,450,345,0,0,180,100},{10,645,345,0,0,180,100},
			{11,840,345,0,0,180,100},{12,60,470,0,0,180,100},{13,255,470,0,0,180,100},
			{14,450,470,0,0,180,100},{15,645,470,0,0,180,100},{16,840,470,0,0,180,100}};
	public int[] Syousel_TouchTbl={1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16};
	public int[][] Hiki0_adrw_Tbl={{0,0,0,0,0,1080,720},{1,840,576,0,0,208,128},
			{2,340,210,0,0,400,120},{3,340,590,0,0,400,120}};
	public int[] Hiki0_TouchTbl={1,2,3};
	public int[][] Hiki1_adrw_Tbl={{0,0,0,0,0,1080,720},{1,840,576,0,0,208,128},
			{2,340,470,0,0,400,120}};
	public int[] Hiki1_TouchTbl={1,2};
	public int[][] Asobi_adrw_Tbl={{0,0,0,0,0,1080,720},{1,840,576,0,0,208,128},
			{2,57,512,0,0,200,200},{3,314,512,0,0,200,200},{4,571,512,0,0,200,200}};
	public int[] Asobi_TouchTbl={1,2,3,4};
	public int[][] Yoku_adrw_Tbl={{0,0,0,0,0,1080,720},{1,840,576,0,0,208,128},
			{2,340,580,0,0,400,120}};
	public int[] Yoku_TouchTbl={1,2};
	public int[][] Otoi_adrw_Tbl={{0,0,0,0,0,1080,720},{1,840,576,0,0,208,128},
			{2,340,580,0,0,400,120}};
	public int[] Otoi_TouchTbl={1,2};
	public int[][] Asobi_B_adrw_Tbl={{0,0,0,0,0,1080,720},{1,840,576,0,0,208,128},
			{2,20,310,0,0,100,100},{3,960,310,0,0,100,100}};
	public int[] Asobi_B_TouchTbl={1,2,3};
	public int[][] Lang_adrw_Tbl={{0,0,0,0,0,1080,720},{1,30,185,0,0,240,50},
			{2,280,180,0,0,190,60},{3,480,180,0,0,190,60},{4,680,180,0,0,190,60},
			{5,390,552,0,0,300,128}};
	public int[] Lang_TouchTbl={5};
	public int[][] SubSel_adrw_Tbl={{0,0,0,0,0,1080,720},{2,840,576,0,0,208,128},
			{1,8,80,0,0,530,155},{1,542,80,0,0,530,155},{1,8,245,0,0,530,155},
			{1,542,245,0,0,530,155},{1,8,410,0,0,530,155},{1,542,410,0,0,530,155},
			{10,340,580,0,0,100,100},{11,640,590,0,0,100,100}};
	public int[] SubSel_TouchTbl={2,3,4,5,6,7,1,8,9};
	public int[][] SubMenu_adrw_Tbl={{0,0,0,0,0,1080,720},{1,840,576,0,0,208,128},
			{2,680,340,0,0,380,110},{3,145,584,0,0,380,120},{5,660,90,0,0,400,230},
			{0,0,0,0,0,1080,720}};
	public int[] SubMenu_TouchTbl={1,2,3};

	public int[] SubMenu_SubStoryParam2={200,200,100,100,100,200,200,200,200,200,100,100,100,100,100,
			100};

	public short dat[];				//共通データ

	public byte[][] PsbBuf;			//メモリ

				//スプライト

			//debug work

	public cworkdata workdata;	//セーブデータ

	public int svdt[];

	/*---------------------------------------------------------------------
		agam
		共通データを展開して初期化します。
	---------------------------------------------------------------------*/
	public agam(acmn cmn){
		cm=cmn;
		ca=cmn.ca;
		PsbBuf=new byte[6][];

		// cm.dat[0] is read as little-endian byte pairs, so its length must be even or i+1 runs
		// past the end. Bytes 0x34,0x12 give 0x1234.
		dat=new short[cm.dat[0].length/2];
		for(int i=0;i<cm.dat[0].length;i+=2){
			int c,ld,hd;
			ld=cm.dat[0][i+0];hd=cm.dat[0][i+1];
			// Java bytes are signed, so a low byte of -1 becomes 255, and the high byte is masked
			// so that its sign bits do not leak into the upper half.
			if(ld<0)ld+=256;hd<<=8;hd&=0xff00;
			c=ld|hd;dat[i/2]=(short)c;
		}
		// After this the packed form is gone and only dat holds the data.
		cm.dat[0]=null;

		job=40;sk=new int[8];svdt=new int[2048];
		retjob=new int[60];workdata=new cworkdata();
		SPFileName=new String[3];
	}

	/*---------------------------------------------------------------------
		main
		メインプロセスをコントロールします。
	---------------------------------------------------------------------*/
	public void main(){
		int old=job;
		ptm++;			//プロセス時間カウンタ

		if(dbgflg==true){
			dbg_menu();
			return;
		}

		// job starts at 40 in the constructor. Numbers not matched here fall through to sysmain.
		if(job==20)		Game_Main();
		else if(job==23)Conf_Main();
		else if(job==22)Title_Main();
		else if(job==25)Name_Main();
		else if(job==26)Gall_Main();
		else if(job==28)Save_Main();
		else if(job==29)Main_Main();
		else if(job==30)ChrSel_Main();
		else if(job==27)ChrMenu_Main();
		else if(job==31)ChrSyo_Main();
		else if(job==32)Conf_Main2();
		else if(job==33)Syousel_Main();
		else if(job==34)Hiki0_Main();
		else if(job==35)Hiki1_Main();
		else if(job==36)Asobi_Main();
		else if(job==37)Yoku_Main();
		else if(job==38)Otoi_Main();
		else if(job==39)Asobi_B_Main();

		else if(job==10){
			SceFileName="test";Game_InitGameWork(0);
			job=20;
		}

		else if(job==15)Lang_Main();
		else if(job==16)SubSel_Main();
		else if(job==17)SubMenu_Main();

		else sysmain();

		// A change of job always restarts the new job at step 0, whatever stp the old handler
		// left.
		if(job!=old)stp=0;
		cm.fadeloop();
		playtime++;
		cm.fg|=0x100;cm.fg&=(~0x02);
	}

	/*---------------------------------------------------------------------
		freejob
		直前までのプロセスをフリーします。
	---------------------------------------------------------------------*/
	public void freejob(){
		int i;

		cm.fg|=0x80;				//ロード中

		if(imcnt!=0){
			for(i=0;i!=imcnt;i++){
				if(im[i]!=null)cm.clrimg(im,i);
			}
			im=null;imcnt=0;
		}

		if(spcnt!=0){
			for(i=0;i!=spcnt;i++){
				if(sp[i]!=null){sp[i].delaspr();if(sp[i].wk!=null)sp[i].wk=null;sp[i]=null;}
			}
			sp=null;spcnt=0;
		}

		if(dpcnt!=0){
			for(i=0;i!=dpcnt;i++){
				if(dp[i]!=null){
					dp[i]=null;
				}
			}
			dp=null;dpcnt=0;
		}

		if(fncnt!=0){
			for(i=0;i!=fncnt;i++){
				if(fn[i]!=null){
					fn[i]=null;
				}
			}
			fn=null;fncnt=0;
		}

		wrk=null;
		cm.touch_list_clr();

		cm.fg|=0x80;
	}

	/*---------------------------------------------------------------------
		save/load
		svdtとセーブ用バッファを4バイト単位で変換します。
	---------------------------------------------------------------------*/
	public int save(){
		int i,j;

		// Each int is stored as 4 bytes, low byte first, so savework needs at least svdt.length*4
		// bytes. 0x12345678 is stored as 78 56 34 12.
		j=0;for(i=0;i!=svdt.length;i++){
			cm.savework[j+0]=(byte)(svdt[i]&0x000000ff);
			cm.savework[j+1]=(byte)((svdt[i]&0x0000ff00)>>8);
			cm.savework[j+2]=(byte)((svdt[i]&0x00ff0000)>>16);
			cm.savework[j+3]=(byte)((svdt[i]&0xff000000)>>24);
			j+=4;
		}

		return(cm.save());
	}

	public int load(){
		int i,j,c;
		j=0;for(i=0;i!=svdt.length;i++){
			// Every byte is masked before it is shifted, so a signed byte cannot set the bits
			// above it. This is the exact inverse of save(), and it always returns 1.
			c=cm.savework[j+0]&0xff;
			c+=(cm.savework[j+1]<<8)&0xff00;
			c+=(cm.savework[j+2]<<16)&0xff0000;
			c+=(cm.savework[j+3]<<24)&0xff000000;
			svdt[i]=c;
			j+=4;
		}
		return(1);
	}

	public void playse(int pos,int n){
		if(workdata.BgmOff!=0)return;	//BGMオフ扱い
		// Caller slot 0 maps to channel 1. A busy channel is replaced only by a different sound
		// whose setbl value is greater than that of the sound playing now.
		pos++;
		if(cm.isplay[pos]!=0){
			if(cm.seid[pos]==n)return;
			else if(cm.setbl[cm.seid[pos]*2+1]>=cm.setbl[n*2+1])return;
		}
		cm.se_play(pos,n);
	}
	public void playse(int n){
		if(workdata.BgmOff!=0)return;	//BGMオフ扱い
		// Channel 1 is used if it is idle, then channel 2. When both are busy, channel 1 is still
		// used and its sound is cut off.
		int pos=1;
		if(cm.isplay[1]==0){pos=1;}
		else if(cm.isplay[2]==0){pos=2;}
		cm.se_play(pos,n);
	}
	public void playbgm(int n){
		playbgm(n,0);
	}
	public void playbgm(int n,int time){
		// While sound is off, only the number is kept in cm.bgmno and nothing plays.
		if(workdata.BgmOff!=0){cm.bgmno=n;return;}		//BGMオフ扱い
		cm.fg|=0x20;
		cm.bgm_play(n,time);
	}
	public void stopbgm(){
		cm.fg&=(~0x20);
		cm.bgm_play(-1);
	}
	public void play_sysse(int no){
		if(workdata.BgmOff!=0)return;		//BGMオフ扱い
		cm.se_play(3,no);
	}
	public void SaveWorkData(){
		SaveWorkData(ca.context,workdata);
	}
	public void playvoice(){
		// The random draw comes before the checks, so it is used up even when nothing plays.
		// Channel 3 is shared with play_sysse.
		int no=this.cm.getrand(9);
		if(workdata.BgmOff!=0)return;		//BGMオフ扱い
		if(cm.isplay[3]!=0)return;
		cm.voice_play(no);
	}

	public void SaveWorkData(Context con,cworkdata data){
		workdata.save(this);
	}
	public cworkdata LoadWorkData(Context con){
		return(workdata);
	}

	public void LoadSaveData(){
		NewSaveFlg=0;
		GameWork=new int[80];
		EvtFlgBuf=new int[8];

		workdata.load(this);
		// Any value other than 1234 counts as no save data. Defaults are written back at once.
		if(workdata.isSave!=1234){
			NewSaveFlg=1;
			workdata.reset();
			workdata.save(this);

			SceFileName="HGOY_00_01_01";
		}
		// This runs after the load so that fonts, words and resources follow the saved language.
		cm.font_init(workdata.Lang);
		cm.word_decode(workdata.Lang);
		cm.SetResFile(workdata.Lang);
	}

	/**
	 * Always returns lmax lines. A line ends at a newline or when its dot width reaches wmax. If
	 * the width goes past wmax, the last character moves to the next line. Lines after the text
	 * runs out are "".
	 */
	public String[] SplitLine(String inf,int lmax,int wmax){
		int m,st,ed,l;
		String ss,tmp[]=new String[lmax];

		// Removing \r makes CRLF text break the same way as LF text.
		inf=inf.replaceAll("\r","");

		ed=st=0;ed++;

		m=0;while(m!=lmax){
			while(true){
				if(ed<inf.length()){
					if(inf.charAt(ed)=='\n'){
						tmp[m]=inf.substring(st,ed);st=ed+1;ed=st;
						break;
					}else{
						ss=inf.substring(st,ed);l=cm.java_StrDotLength(ss);
						if(l>wmax){tmp[m]=inf.substring(st,ed-1);st=ed-1;break;}
						if(l==wmax){tmp[m]=inf.substring(st,ed);st=ed;ed++;break;}
						ed++;
					}
				}else{
					ed=inf.length();
					if(st==ed)tmp[m]="";
					else{tmp[m]=inf.substring(st,ed);st=ed;}break;
				}
			}
			m++;
		}

		return(tmp);
	}

	//区切り文字で分割します（最後の区切り文字以降は含みません）
	public String[] splitLine(String _str,int _delim){
		int num,pos_s,pos_e;
		String list[];

		num=0;pos_e=-1;
		while(true){
			pos_e=_str.indexOf(_delim,pos_e+1);
			if(pos_e==-1)break;
			num++;
		}
		list=new String[num];

		pos_s=0;num=0;
		while(true){
			pos_e=_str.indexOf(_delim,pos_s);
			if(pos_e==-1)return(list);
			list[num]=_str.substring(pos_s,pos_e);
			pos_s=pos_e+1;num++;
		}
	}

	public void PrintMem(){
	}

	private void dbg_menu(){
		int i;

		boolean sl=false;
		if(dbgstp==0){
			dbgstp=1;
			dbgfn=new adrw[dbgstr.length];

			int x,y;
			// Entries are fhS*6 apart and start fhS*3 above the vertical centre of the 720-high
			// screen. Each touch area is fhS*4 tall and centred on its entry, and its id is the
			// entry index.
			x=540;y=360-cm.fhS*3;

			cm.touch_list_clr();
			for(i=0;i<dbgstr.length;i++){
				dbgfn[i]=new adrw(dbgstr[i],x,y,Color.rgb(255,255,255),1);
				cm.touch_list_set(0,y-cm.fhS*2,1080,cm.fhS*4,i);
				y+=cm.fhS*6;
			}
			dbgsel=-1;
		}else if(dbgstp==1){
			// inf 1 selects the touched entry, 2 clears the selection, and 3 confirms it.
			// Confirming with nothing selected does nothing.
			if(cm.touch_id_inf==1){dbgsel=cm.touch_id_sel;}
			else if(cm.touch_id_inf==2){dbgsel=-1;}
			else if(cm.touch_id_inf==3){sl=true;}

			if(sl==true && dbgsel>=0){
				for(i=dbgfn.length-1;i>=0;i--){
					if(dbgfn[i]!=null){dbgfn[i].s=null;dbgfn[i]=null;}
				}
				dbgfn=null;
				dbgflg=false;dbgstp=0;
				job=dbgjob[dbgsel];stp=0;
				cm.touch_list_clr();
				return;
			}
		}
		cm.fg|=0x01;
		cm.cc=Color.rgb(0,0,0);
		for(i=0;i<dbgfn.length;i++){
			if(i==dbgsel)dbgfn[i].c=Color.rgb(255,255,255);
			else dbgfn[i].c=Color.rgb(128,128,128);
			cm.fn_set(dbgfn[i]);
		}
	}

	private void sysmain(){
		if(job==40)sysstart();
		else if(job==41)ResL_Main();
		else if(job==43)tushierrmain();
		else if(job==45)GetUserID();
		else if(job==46)sitemain();
		else if(job==47)splashmain();
	}

	private void sysstart(){
		LoadSaveData();
		job=45;
	}

	private void sitemain(){
		if(stp==0){
			Uri uri=Uri.parse("");
			Intent i =new Intent(Intent.ACTION_VIEW,uri);
			cm.ca.context.startActivity(i);
			job=nextjob;
		}
	}

	public void gosite(String url){
		Uri uri=Uri.parse(url);
		Intent i =new Intent(Intent.ACTION_VIEW,uri);
		cm.ca.context.startActivity(i);
	}

	/**
	 * Steps run 0, 2, 3, 4, 13, 14, 23, showing im[0], im[2] and then im[1]. Each of the first two
	 * is held for 40 frames between 30-frame fades.
	 */
	public void splashmain(){
		int i;

		if(stp==0){
			imcnt=3;im=new Bitmap[imcnt];
			dpcnt=2;dp=new adrw[dpcnt];

			i=0;cm.getimg(im,i++,41,0);
			cm.getimg(im,i++,152,0);
			cm.getimg(im,i++,153,0);

			// Only dp[0] is used. The later steps swap its bitmap instead of adding entries.
			i=0;dp[i++]=new adrw(im[0],0,0,0,0,1080,720,0,0);

			wrk=new int[1];
			cm.fadeinit(0,30,Color.rgb(255,255,255));
			stp=2;
		}
		else if(stp==2){
			wrk[0]++;if(wrk[0]>=40){cm.fadeinit(1,30,Color.rgb(255,255,255));stp=3;}
		}
		else if(stp==3){if(cm.fadecnt==0){dp[0].m=im[2];cm.fadeinit(0,30,Color.rgb(255,255,255));wrk[0]=0;stp=4;}}
		else if(stp==4){
			wrk[0]++;if(wrk[0]>=40){cm.fadeinit(1,30,Color.rgb(255,255,255));stp=13;}
		}
		else if(stp==13){if(cm.fadecnt==0){dp[0].m=im[1];cm.fadeinit(0,30,Color.rgb(255,255,255));stp=14;}}
		else if(stp==14){
			// Key input is ignored until the fade-in has finished.
			if(cm.fadecnt!=0){}
			else if((cm.kt&0x02)!=0){stp=23;cm.fadeinit(1,30,Color.rgb(255,255,255));}
		}
		else if(stp==23){
			if(cm.fadecnt!=0){}
			else{
				job=22;
				// Returning here keeps dl_set from touching dp after freejob has set it to null.
				freejob();return;
			}
		}
		if(dp!=null){
			cm.dl_set(dp[0]);
		}
		cm.cc=Color.rgb(255,255,255);
		cm.fg|=0x01;
	}

	public void dispbg(){
	}

	public String GetApiErrSt(){
		String ss;
		if(cm.herr_ret==-3)ss=cm.st[107];
		else if(cm.herr_ret==-2)ss=cm.st[106];
		else if(cm.herr_ret==-1)ss=HttpErrMsg;
		else ss=cm.st[108];
		return(ss);
	}

	public void tushierrmain()
	{
        if (stp == 0)
        {
            cm.closepdialog();
            cm.showdialog(cm.st[53], GetApiErrSt());
			stp++;
		}
        else if (stp == 1)
        {
            if (cm.dialogok == 1)
                ca.qa = 4;
		}
	}

	// Registers a user ID with the server if none is stored yet, then sets up the account.
	public void GetUserID()
	{
		String url, ds;
		byte[] da;
		String[] ss;

        if (stp == 0)
        {
            if (cm.java_strlength(workdata.UserID) != 0)
            {
				stp++;
				return;
			}

			url =  "http://game-server.example/bin/create_user.php?appid=YOUR_APP_ID";
			cm.herr_ret = 0;
			da = cm.showretryhttpdialog(url);
            if (da == null)
				cm.herr_ret = -3;
			else
			{
				ds  = new String(da);
				ss = splitLine(ds, ',');
                if ((ss != null) && (ss.length > 1))
				{
					if (cm.java_strequals(ss[0], "OK") == 0)
					{
						workdata.UserID = ss[1];
						SaveWorkData();
						stp++;
					}
					else
						cm.herr_ret = -3;
				}
				else
					cm.herr_ret = -3;
			}
		}
        else if (stp == 1)
        {
			String useid = Conv_MD5("YOUR_APP_ID" + workdata.UserID);
			String pass  = Conv_MD5("YOUR_APP_ID" + workdata.UserID + "pass");
			ca.am.SetKillSys(useid, pass, workdata.Lang);

			SecretID = GetSecret(workdata.UserID);

			cm.closepdialog();
            if (SecretID != null)
            {
                job = 41;
                if (NewSaveFlg != 0) job = 15;
                return;
            }
			else
				cm.herr_ret = -3;
		}

        if (cm.herr_ret != 0) job = 43;
	}

	public String  Conv_MD5( String s )
	{
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(s.getBytes());
			byte[] messageDigest = digest.digest();

			StringBuffer hexString = new StringBuffer();
			for (int i=0;i<messageDigest.length;i++)
				hexString.append(String.format("%02x", 0xFF & messageDigest[i]));
			return hexString.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return "";
	}

	public void SetActLog( int actno, int param0, int param1, int param2 )
	{
		String url;

		url  = "http://game-server.example/bin/actionlog.php?appid=YOUR_APP_ID";
		url += "&xuuid=" + Conv_MD5(workdata.UserID);
		url += "&action=" + actstr[actno];
		url += "&param0=" + param0;
		url += "&param1=" + param1;
		url += "&param2=" + param2;
		url += "&msec=" + System.currentTimeMillis();
		SetActLog(url);
	}
	public void SetActLog( int actno, int param0, int param1 )
	{
		String url;

		url  = "http://game-server.example/bin/actionlog.php?appid=YOUR_APP_ID";
		url += "&xuuid=" + Conv_MD5(workdata.UserID);
		url += "&action=" + actstr[actno];
		url += "&param0=" + param0;
		url += "&param1=" + param1;
		url += "&msec=" + System.currentTimeMillis();
		SetActLog(url);
	}
	public void SetActLogUrl( int actno, String linkurl )
	{
		String uurl = "";
		String url;
		try {
			uurl = URLEncoder.encode(linkurl, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		url  = "http://game-server.example/bin/actionlog.php?appid=YOUR_APP_ID";
		url += "&xuuid=" + Conv_MD5(workdata.UserID);
		url += "&action=" + actstr[actno];
		url += "&param0=" + uurl;
		url += "&msec=" + System.currentTimeMillis();
		SetActLog(url);
	}

	// Sends the log request in the background, trying up to three times.
    public void SetActLog( final String url )
    {
	    ((Activity)cm.ca.context).runOnUiThread(new Runnable() {
	        public void run() {

				new AsyncTask<Void, Void, String>() {
				    @Override
				    protected void onPreExecute() {

				    }

				    @Override
				    protected String doInBackground(Void... params) {

						byte[] da;

	            		for(int ii=0; ii!= 3; ii++)
	            		{
							cm.http.start(url, null);
							for(;;)
							{
								if (cm.http.isDone() == true)
                                {
									if (cm.http.isOK() == true)
										da = cm.http.get();
                                    else
										da = null;
									break;
								}
                                else
									Thread.yield();
							}
							if (da != null) break;
							try
							{
								Thread.sleep(2000);
							}
                            catch (Exception e)
                            {
							}
	            		}

				        return null;
				    }

				    @Override
				    protected void onPostExecute(String msg) {
				    }
				}.execute();
	        }
	    });
	}

	public void Game_Main()
	{
		int key = gm_stp;
		cm.layflg = 0;

			if (gm_stp == 0)
            {
				gm_dpcnt = 128;
				gm_dp = new adrw[gm_dpcnt];
				gm_imcnt = 32;
				gm_im = new Bitmap[gm_imcnt];
				stopbgm();
				EvtInit();
				ClrEvtRes();
				SetEvtRes();

				if (LoadGameFlg != 0)
                {
					LoadGameFlg = 0;
                    if (gm_stp != 8)
                        SetLoadGame();
				}
				cm.InitMsgLog();
				cm.MsgLogFlg = 1;
                if (gm_stp == 0) gm_stp = 1;
			}

            if (key == 8)
            {
				if (cm.fadecnt == 0)
                {
                    if (cm.touch_id_inf == 3)
                    {
						GameWork[34] = 0;
                        play_sysse(0);
                        cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
                        gm_stp = 9;
					}
                }
                Game_DrawTitleBG();
                cm.fg |= 1;
				cm.cc = Color.rgb(0, 0, 0);
			}

            else if (key == 9)
            {
                if (cm.fadecnt == 0)
                {
                    cm.clrimg(gm_im, 0);
                    gm_dp[0].m = null;
                    SetEvtTouchDef();
                    gm_stp = 1;
                }
                Game_DrawTitleBG();
			}

            else if (key == 10)
            {
				String ss = String.format(cm.st[89], ScriptTbl[OldScrNo * 5 + 2 + workdata.Lang]);
				cm.showseldialog(cm.st[59], ss);
                gm_stp = 11;
			}
            else if (key == 11)
            {
                if (cm.dialogok == 1)
                {
					retjob[28] = 24;
					stp = 0;
					SaveFlg = 1;
                    gm_stp = 12;
				}
                if (cm.dialogok == 2)
                {
                    gm_dp[0].m = gm_im[0];
                    cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
                    gm_stp = 8;
				}
			}
            else if (key == 12)
            {
				if (Save_Main() == 24)
                {
					stp = 0;
					gm_dp[0].m = gm_im[0];
                    gm_stp = 8;
					cm.touch_list_set(0, 0, 1080, 720, 0);
					cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
				}

            }
            else
            {
                if (key == 1)
                {
                    cm.layflg = 1;
                    ChkEvt();
				}

                if (key == 4)
                {
                    if (cm.fadecnt == 0)
                    {
						Evt_ShowEmotePlayer(-1, false);
						stp = 0;
                        gm_stp = 3;
					}
				}

                if (key == 3)
                {
					int ret = GMMenu_Main();
                    if (ret == 20)
                    {
						cm.layflg = 1;
						SetEvtTouchDef();
						Evt_ShowEmotePlayer(-1, true);
						cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
                        gm_stp = 1;
					}

                    if (ret == 23)
                    {
						retjob[23] = 24;
						cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
						stp = 0;
                        gm_stp = 5;
					}
                    if (ret == 28)
                    {
						retjob[28] = 24;
						cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
						stp = 0;
                        gm_stp = 6;
					}
                    if (ret == 29)
                    {
                        stopbgm();
						Game_Free();
						playbgm(0);
						job = 29;
					}
				}
                else
                {
                    if (key == 2)
                    {
                        cm.layflg = 1;
                        if (cm.dialogok == 1)
                            gm_stp = 1;
                    }

                    if (key == 5)
                    {
                        if (Conf_Main() == 24)
                        {
                            cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
                            stp = 0;
                            gm_stp = 3;
                        }
                    }
                    else if (key == 6)
                    {
                        int ret = Save_Main();
                        if (ret == 24)
                        {
                            cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
                            stp = 0;
                            gm_stp = 3;
                        }
                        if (LoadGameFlg != 0)
                            gm_stp = 6;
                        if ((SaveFlg == 0) && (ret == 20))
                        {
                            stopbgm();
                            Game_Free();
                            stp = 0;
                            gm_stp = 0;
                        }
                    }

                    else if ((key == 7) && (cm.fadecnt == 0))
                    {
                        stopbgm();
                        Game_Free();
                        job = 27;
                        if (GameWork[27] == 2) job = 30;
                        if (GameWork[27] == 3) job = 30;
                        if (GameWork[27] == 4)
                        {
                            GameWork[29] = 2;
                            job = 27;
                        }
                        if (GameWork[27] == 1) job = 22;
                        if (GameWork[27] == 5) job = 16;
                        playbgm(0);
                    }

                    else
                    {
                        if (key == 13)
                        {
                            if (cm.fadecnt == 0)
                            {
                                stopbgm();
                                if (GameWork[0] == 5)
                                    cm.showdialog("", cm.st[96]);
                                else
                                    cm.showdialog("", cm.st[95]);
                                gm_stp = 14;
                            }
                        }
                        else if (key == 14)
                        {
                            if (cm.dialogok != 0)
                                gm_stp = 15;
                        }
                        else if (key == 15)
                        {
                            SecretID = GetSecret(workdata.UserID);
                            if (SecretID == null)
                            {
                                cm.showdialog(cm.st[53], cm.st[54]);
                                gm_stp = 16;
                            }
                            else
                            {
                                if (SaveTusin() == 0)
                                {
                                    cm.showdialog(cm.st[53], cm.st[54]);
                                    gm_stp = 16;
                                }
                                else
                                {
                                    cm.showdialog(cm.st[59], cm.st[91]);
                                    gm_stp = 16;
                                }
                            }
                        }
                        else if (key == 16)
                        {
                            if (cm.dialogok == 1)
                                gm_stp = 7;
                        }

                        if (gm_dp[0].m != null)
                            cm.dl_set(gm_dp[0]);
                        for(int i=0; i!=3; i++)
                        {
                            if (gm_dp[i +2].m != null)
                                cm.dl_set(gm_dp[i + 2]);
                        }
                        if (gm_dp[1].m != null)
                            cm.dl_set(gm_dp[1]);

                        if (GameWork[6] == 0)
                        {
                            if (GameWork[22] == 0)
                            {
                                if (GameWork[3] != 0)
                                {
                                    if (GameWork[9] != 0)
                                        cm.dl_set(gm_dp[6]);
                                    gm_dp[5].c = Color.argb(workdata.MsgWindAlpha, 0, 0, 0);
                                    cm.dl_set(gm_dp[5]);
                                }

                                if (GameWork[27] != 1)
                                {
                                    if (GameWork[4] == 0)
                                    {
                                        cm.dl_set(gm_dp[15]);
                                        cm.dl_set(gm_dp[16]);
                                        cm.dl_set(gm_dp[17]);
                                        cm.dl_set(gm_dp[18]);
                                    }
                                    else
                                    {
                                        cm.dl_set(gm_dp[20]);
                                    }
                                }

                                if (GameWork[13] != 0)
                                {
                                    cm.dl_set(gm_dp[21]);
                                }
                            }
                            for(int i=0; i!=GameWork[13]; i++)
                            {
                                cm.dl_set(gm_dp[i +  7]);
                                cm.dl_set(gm_dp[i + 11]);
                            }

                            cm.msg_ctrl(3);
                        }
                        cm.fg |= 1;
                        cm.cc = Color.rgb(0, 0, 0);
                    }
                }
			}
	}
	public void Game_Free()
	{
        cm.fg |= 128;

        if (gm_imcnt != 0)
        {
            for (int i = 0; i != gm_imcnt; i++)
            {
                if (gm_im[i] != null)
                    cm.clrimg(gm_im, i);
            }
			gm_im = null;
            gm_imcnt = 0;
		}

        if (gm_dpcnt != 0)
        {
            for (int i = 0; i != gm_dpcnt; i++)
            {
                if (gm_dp[i] != null)
                    gm_dp[i] = null;
            }
			gm_dp = null;
            gm_dpcnt = 0;
		}

        Evt_DelEmotePlayer(-1);

        cm.layflg = 0;
		cm.MsgLogFlg = 0;

	}

	void Game_InitGameWork(int gamemode)
	{
		GameWork = new int[80];
		GameWork[0] = SelChr;
		GameWork[27] = gamemode;
		if (gamemode == 4)
			GameWork[29] = 1;

		gm_stp         = 0;

		BUFileName   = null;
		BGFileName   = null;
		SPFileName   = new String[3];
        if (gamemode == 5)
			GameWork[1] = SubStoryNo;
	}

	void Game_DrawTitleBG()
	{
        if (gm_dp[0].m != null)
            cm.dl_set(gm_dp[0]);

        if (cm.java_strlength(gm_dp[23].s) != 0)
		{
			gm_dp[5].c = Color.argb(workdata.MsgWindAlpha, 0, 0, 0);
            cm.dl_set(gm_dp[5]);
            cm.dl_set(gm_dp[23]);
            cm.dl_set(gm_dp[24]);
		}
	}

// Reads a zero-terminated string from the event data.
private String GetStringData( int dpos )
{
	int da;
	int max = 0;
	byte ss[];
	String s;

	for(;;)
    {
		da = BaseEvtData[dpos + max] & 255;
        if (da == 0) break;
		max++;
	}
    if (max == 0)
        s = "";
    else
    {
		ss = new byte[max];
        for (int i = 0; i != max; i++)
            ss[i] = (byte) (BaseEvtData[dpos + i] & 255);
		s = new String(ss);
	}
	return s;
}

	private void ClrEvtRes()
	{
		BaseEvtData = null;
		SceMsgBuf = null;
		EvtData = new int[8];
		EvtSPWCnt = 0;

		cm.fg |= 128;
	}

	private void SetCapEvt( int capno )
	{
		for(int i=0; i!= 8; i++)  EvtData[i] = 0;
		EvtData[1] = 1;
		EvtData[3] = capno;
	}
	public void ChgEvtModeLang()
	{
		cm.clrimg(gm_im, 12);
		cm.getimg(gm_im, 12, 13, 0);

		gm_dp[20].m = gm_im[12];
	}
	public void EvtInit()
	{
		cm.getimg(gm_im, 6, 7, 0);

		cm.getimg(gm_im, 5, 6, 0);

		cm.getimg(gm_im, 7, 8, 0);
		cm.getimg(gm_im, 8, 9, 0);
		cm.getimg(gm_im, 9, 10, 0);
		cm.getimg(gm_im,10, 11, 0);

		cm.getimg(gm_im,11, 12, 0);
		cm.getimg(gm_im,12, 13, 0);

		gm_dp[ 5] = new adrw(
			0,
			590,
			0,
			0,
			1080,
			130,
			3,
			2,
			Color.argb(workdata.MsgWindAlpha, 0, 0, 0)
		);			
						
		gm_dp[15] = new adrw(
			gm_im[7],
			1008,
			8,
			0,
			0,
			64,
			64,
			4,
			0
		);			
		gm_dp[16] = new adrw(
			gm_im[8],
			912,
			8,
			0,
			0,
			64,
			64,
			4,
			0
		);		
		
		gm_dp[17] = new adrw(
			gm_im[9],
			8,
			8,
			0,
			0,
			64,
			64,
			4,
			0
		);		
		gm_dp[18] = new adrw(
			gm_im[10],
			104,
			8,
			0,
			0,
			64,
			64,
			4,
			0
		);		
		
		gm_dp[20] = new adrw(
			gm_im[12],
			390,
			210,
			0,
			0,
			300,
			200,
			3,
			0
		);		
		
		gm_dp[0] = new adrw(
			(Bitmap) null,
			0,
			0,
			0,
			0,
			1080,
			720,
			0,
			0
		);		
		gm_dp[1] = new adrw(
			(Bitmap) null,
			0,
			0,
			0,
			0,
			1080,
			720,
			1,
			0
		);	
		
		for(int i=0; i!=3; i++)
		{
			gm_dp[i+2] = new adrw(
				(Bitmap) null,
				0,
				0,
				0,
				0,
				0,
				0,
				1,
				0
			);	
		}
		
		gm_dp[6] = new adrw(
			"",
			gm_dp[5].x  + 206,
			gm_dp[5].y  + 26 + ((28 - cm.fhT) / 2) - cm.faT,
			Color.rgb(255, 255, 255),
			Color.rgb(0, 0, 0),
			0
		);		
		gm_dp[6].f = 1;
		gm_dp[6].g = 4;

		for(int i=0; i!= 4; i++)
		{
			gm_dp[i +  7] = new adrw(
				gm_im[6],
				227,
				(i * 140 + 106),
				0,
				0,
				626,
				76,
				4,
				0
			);
			
			gm_dp[i + 11] = new adrw(
				"",
				540,
				gm_dp[i + 7].y + ((76 - cm.fhT) / 2) - cm.faT,
				Color.rgb(255, 255, 255),
				4
			);
			gm_dp[i+11].f = 1;
			gm_dp[i+11].g = 4;
		}

		gm_dp[21] = new adrw(
			0,
			0,
			0,
			0,
			1080,
			720,
			3,
			2,
			Color.argb(128, 0, 0, 0)
		);		
		cm.PcFName = workdata.PcFName;
		cm.PcLName = workdata.PcLName;
		gm_dp[23] = new adrw(
			"",
			540,
	 		gm_dp[5].y + (130 - cm.fhT*2)/2 - cm.faT,
			Color.rgb(255, 255, 255),
			0
		);		
		gm_dp[23].f = 1;
		gm_dp[23].g = 4;

		gm_dp[24] = new adrw(
			"",
			540,
	 		gm_dp[23].y+cm.fhT,
			Color.rgb(255, 255, 255),
			0
		);		
		gm_dp[24].f = 1;
		gm_dp[24].g = 4;

		cm.fg |= 128;
	}

	private void SetEvtRes()
	{
		cm.java_strcpy(SceFileName);
		cm.java_strcat(".bin");
        BaseEvtData = cm.filebuf[1]
                .UnZipData("script/" + cm.io_str);

		SetLangEvtMsg();
		SetCapEvt(0);
		SetEvtTouchDef();

		// Find the script's row in ScriptTbl (stops at the empty terminator).
		int i;
        for (i = 0;
			(cm.java_strlength(ScriptTbl[i * 5 + 0]) != 0)
				&& (cm.java_strequals(SceFileName, ScriptTbl[i * 5 + 0]) != 0);
			i++);
		OldScrNo = GameWork[20];
		GameWork[20] = i;

		if ((LoadGameFlg == 0) || ((GameWork[34] != 0) && (LoadGameFlg != 0)))
        {
			String ss = ScriptTbl[i * 5 + 1];
			if (cm.java_strlength(ss) != 0)
            {
				String ss1 = ScriptTbl[i * 5 + 2 + workdata.Lang];
				byte[] d = cm.filebuf[1].UnZipData("titlebg/" + ss);
				cm.getimgmem(gm_im, 0, d);
				gm_dp[0].m = gm_im[0];

				gm_dp[23].s = "";
				gm_dp[24].s = "";
                if (workdata.Lang != 0)
                {
					for(i = 0; cm.java_strlength(TobiraStrTbl[i * 3 + 0])!= 0; i++)
                    {
                        if (cm.java_strequals(ss, TobiraStrTbl[i * 3 + 0]) == 0)
                        {
							gm_dp[24].s = TobiraStrTbl[i * 3 + workdata.Lang];
							gm_dp[23].s = ss1;
 							break;
						}

					}
				}

                gm_stp = 8;
				cm.touch_list_clr();
				cm.touch_list_set(0, 0, 1080, 720, 0);
				cm.fadeinit(0, 15, Color.rgb(0, 0, 0));

                if (LoadGameFlg == 0)
                {
                    if (GameWork[0] != 7)
                    {
                        for(i=0;i!=17;i++)
                        {
                        	if (cm.java_strequals(SceFileName, StartScriptTbl[GameWork[0]][i]) == 0)
                        		SetActLog(0, GameWork[0]+1, i+1);
                        }
                    }

                    if (GameWork[27] ==5)
                    	SetActLog(0, 100, SubStoryNo+1);
                }
			}
		}
	}

	// Loads the message file for the current language, falling back to language 0.
	public	void 	SetLangEvtMsg()
	{
		if (SceFileName == null) return;
		if (cm.java_strlength(SceFileName) == 0) return;

		if (SceMsgBuf != null)
			SceMsgBuf = null;

		cm.java_strcpy(SceFileName);
        cm.java_strcat(LangEvtTbl[workdata.Lang]);
        SceMsgBuf = cm.filebuf[1].UnZipData("script/" + cm.io_str);

        if (SceMsgBuf == null)
        {
        	if (workdata.Lang != 0) {
        		workdata.Lang = 0;
    			SetLangEvtMsg();
        	}
        }
        else
    		SetEvtMsg();
	}

	public void SetEvtTouchDef()
	{
		SetEvtTouch();
        if (GameWork[13] == 0)
        {
            if (GameWork[27] == 1)
				cm.touch_list_set(0, 0, 1080, 720, 3+4);
			else
				cm.touch_list_set(0, 100, 1080, 620, 1+4);
		}
        else
        {
            for(int i=0; i!= GameWork[13]; i++)
            {
				adrw d = gm_dp[i+7];
	        	cm.touch_list_set(d.x, d.y, d.w, d.h, i+10);
			}
		}
	}

// イベントスクリプト実行（メッセージ・選択肢・フェード・背景・BGM・口パク）

					// 共通クラス

	// シナリオファイル名

	// シナリオテキスト

		// コマンド実行モード
	// メインイベントデータ
		// メインイベント進行管理データ

	// コマンド読み込みポインタ
	// 1,3 0でイベント終了
	// 2 ウェイト値

		// イベントフラグ

			// ゲーム進行ステップ

	// ゲームワークの詳細
	// 0 選択キャラクター
	// 3 メッセージ表示状態
	// 4 スキップ状態
	// 5 メッセージ送り状態
	// 7 クエイク状態
	// 8 クエイク現在値
	// 9 メッセージ状態
	// 10 選択されたボタンID
	// 11 メッセージ番号+1
	// 12 BGM番号
	// 13 選択肢の数
	// 22 ギャラリー表示状態
	// 23 口パク中の表示位置+1
	// 25    選択肢のコマンド位置
	// 26    背景フェードコマンド通過数
	// 27    オートモード
	// 28    オート送りカウンタ
	// 30-33 メインイベント進行情報
	// 38    BU表示キャラ
	// 39-41 SP表示キャラ
	// 55-   1周目所持能力値

	//文字表示速度表

	//背景フェード時間

	//背景透過速度表

	// ＢＧＭ表

/////////////////////////////////////////////////////////////////////////////////

	public void ResetEvtMsgCmd() {

		byte[] tbuf = new byte[32];
		byte[] sbuf;
		int ivar;

		if (GameWork[9] != 0) {

			// Swaps in a scratch buffer holding one message command so that EvtCmd_Msg(0) redraws
			// the current message. The layout matches what EvtCmd_Msg reads: the number's low byte
			// at +1 and its high byte at +2. GameWork[11] holds the number + 1, so 301 becomes
			// 300, stored as bytes 44 and 1.
			sbuf = BaseEvtData;

			BaseEvtData = tbuf;
			ivar = GameWork[11] - 1;
			tbuf[0] = 15;
			tbuf[1] = (byte)(ivar & 0xff);
			tbuf[2] = (byte)(ivar / 256);

			// Logging is off during the replay so the redrawn line is not logged twice. The real
			// script buffer must be restored afterwards.
			cm.MsgLogFlg = 0;

			EvtCmd_Msg(0);

			cm.MsgLogFlg = 1;

			BaseEvtData = sbuf;
		}

		if (GameWork[13] != 0) {
			// Cleared first because EvtCmd_Select returns at once while GameWork[13] is nonzero.
			GameWork[13] = 0;
			EvtCmd_Select(GameWork[25]);
		}
	}

	public void SetLoadGame() {

		byte[] sbuf;
		int ivar;

		byte[] tbuf = new byte[32];

		sbuf = BaseEvtData;

		BaseEvtData = tbuf;

		// BGM設定
		if (GameWork[12] != (-1)) {
			playbgm(GameWork[12]);
		}

		// 背景設定
		if (BGFileName != null) {
			if (cm.java_strlength(BGFileName) != 0) {
				Evt_SetBGFile(BGFileName);
			}
		}

		// BUファイル設定
		if (BUFileName != null) {
			if (cm.java_strlength(BUFileName) != 0) {
				GameWork[38] = 0;
				Evt_SetBUFile(BUFileName);
			}
		}

		// SPファイル設定
		for (ivar = 0; ivar != 3; ivar++) {
			if (SPFileName[ivar] != null) {
				if (cm.java_strlength(SPFileName[ivar]) != 0) {
					GameWork[39 + ivar] = 0;
					Evt_SetSPFile(SPFileName[ivar], ivar);

					try {
						Thread.sleep(200);
					} catch (Exception e) {
					}
				}
			}
		}

		// メッセージ設定
		if (GameWork[9] != 0) {
			ivar = GameWork[11] - 1;
			// A GameWork[11] of 0 means no message was shown, which gives -1 here and skips the
			// replay.
			if (ivar >= 0) {
				tbuf[0] = 15;
				tbuf[1] = (byte)(ivar & 0xff);
				tbuf[2] = (byte)(ivar / 256);
				EvtCmd_Msg(0);
			}
		}

		// 選択肢設定
		if (GameWork[13] != 0) {

			GameWork[13] = 0;
			// The real script must be back before this call, since GameWork[25] is an offset into
			// it, not into the scratch buffer.
			BaseEvtData = sbuf;
			EvtCmd_Select(GameWork[25]);
		}

		// イベントワーク
		EvtData[0] = GameWork[30];
		EvtData[1] = GameWork[31];
		EvtData[2] = GameWork[32];
		EvtData[3] = GameWork[33];

		BaseEvtData = sbuf;

		// フェードイン
		cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
	}

	// タッチ範囲設定
	public void SetEvtTouch() {

		adrw wsp;

		cm.touch_list_clr();

		if (GameWork[27] != 1) {
			wsp = gm_dp[15];
			// Each touch area is 12 px larger on every side. None are set in auto mode.
			cm.touch_list_set(wsp.x - 12, wsp.y - 12, wsp.w + 24, wsp.h + 24, 0);
			wsp = gm_dp[16];
			cm.touch_list_set(wsp.x - 12, wsp.y - 12, wsp.w + 24, wsp.h + 24, 1);
			wsp = gm_dp[17];
			cm.touch_list_set(wsp.x - 12, wsp.y - 12, wsp.w + 24, wsp.h + 24, 2);
			wsp = gm_dp[18];
			cm.touch_list_set(wsp.x - 12, wsp.y - 12, wsp.w + 24, wsp.h + 24, 3);
		}

		GameWork[10] = -1;
	}

/////////////////////////////////////////////////////////////////////////////////
//
// シナリオコマンド
//
/////////////////////////////////////////////////////////////////////////////////

	// 背景表示フェードチェック
	private int ChkEvtFadeEnd() {
		if (cm.fadecnt == 0) {
			return 1;
		} else {
			return 0;
		}
	}

	// ＥＮＤ
	private int EvtCmd_End(int psp) {

		pCurEvtData[1] = 0;
		pCurEvtData[3] = 0;

		return 0;
	}

	// フラグオン
	private int EvtCmd_FlgOn(int psp) {

		WorkBitOn(EvtFlgBuf, 0, BaseEvtData[psp + 1] & 0xff);
		return psp + 2;
	}

	// フラグオフ
	private int EvtCmd_FlgOff(int psp) {

		WorkBitOff(EvtFlgBuf, 0, BaseEvtData[psp + 1] & 0xff);
		return psp + 2;
	}

	// フラグオンジャンプ
	private int EvtCmd_FlgOnJp(int psp) {

    	if (WorkBitChk(EvtFlgBuf, 0, BaseEvtData[psp + 1] & 0xff) != 0) {
    		// The target is an absolute 16-bit little-endian offset. With no jump, the opcode,
    		// flag byte and two target bytes are skipped.
    		return (BaseEvtData[psp + 2] & 0xff) + (BaseEvtData[psp + 2 + 1] & 0xff) * 256;
    	} else {
    		return psp + 4;
    	}
	}

	// フラグオフジャンプ
	private int EvtCmd_FlgOffJp(int psp) {

    	if (WorkBitChk(EvtFlgBuf, 0, BaseEvtData[psp + 1] & 0xff) == 0) {
    		return (BaseEvtData[psp + 2] & 0xff) + (BaseEvtData[psp + 2 + 1] & 0xff) * 256;
    	} else {
    		return psp + 4;
    	}
	}

	// ウェイト
	private int EvtCmd_Wait(int psp) {

		if (pCurEvtData[2] != 0) {
			pCurEvtData[2]--;
			if (pCurEvtData[2] == 0) {
				return psp + 2;
			}
		} else {
			// The counter is the wait byte / 3 + 1. For 90 that is 31: this setup call returns 0,
			// and the 31st later call advances. Even 0 waits one extra call.
			pCurEvtData[2] = (BaseEvtData[psp + 1] & 0xff) / 3 + 1;
		}

		return 0;
	}

    // システムコマンド（読み飛ばすのみ）
	private int EvtCmd_Sys(int psp) {

		return psp + 2;
	}

/////////////////////////////////////////////////////////////////////////////////
//
// エンディングセットフラグ
//
/////////////////////////////////////////////////////////////////////////////////

	public void Evt_SetEndFlg(int no) {

		int ivar = GameWork[0];

		if (ivar != 7) {

			// Checked before OnEndFlg, so the ending just reached does not count. Step 13 means
			// neither ending was set before, and step 15 means one was. Character 7 goes to step 7
			// and records nothing.
			if ((workdata.ChkEndFlg(ivar, 0) == 0) &&
				(workdata.ChkEndFlg(ivar, 1) == 0)) {

				gm_stp = 13;
			} else {

				gm_stp = 15;
			}

			workdata.OnEndFlg(ivar, no);

			SaveWorkData();

		} else {

			gm_stp = 7;

		}
	}

/////////////////////////////////////////////////////////////////////////////////
//
// シナリオコマンド一次抜け
//
/////////////////////////////////////////////////////////////////////////////////

	// シナリオ移動
	private int EvtCmd_Next(int psp) {

		String ss = GetStringData(psp + 1);
		int ivar;

		// java_strequals returns 0 on a match. If the character is bought, ss becomes its second
		// start script. That name fails the END/1SYO test below and loads like any other script.
		if (cm.java_strequals(ss, "1SYO") == 0) {
			workdata.ChrABL_1Syo[SelChr] = GameWork[SelChr + 55];

			if (workdata.ChkBuyFlg(SelChr, 0) != 0) {
				ss = StartScriptTbl[GameWork[0]][1];
			}
			SaveWorkData();
		}

		if ((cm.java_strequals(ss, "END") == 0) || (cm.java_strequals(ss, "1SYO") == 0)) {

			Evt_SetSkipModeOff();

			cm.fadeinit(1, 15, Color.rgb(0, 0, 0));

			pCurEvtData[1] = 0;
			pCurEvtData[3] = 0;
			gm_stp = 7;

		} else {

			if (cm.java_strequals(ss, "END1") == 0) {

				Evt_SetSkipModeOff();

				cm.fadeinit(1, 120, Color.rgb(0, 0, 0));

				pCurEvtData[1] = 0;
				pCurEvtData[3] = 0;

				Evt_SetEndFlg(0);

			} else {

				if (cm.java_strequals(ss, "END2") == 0) {

					Evt_SetSkipModeOff();

					cm.fadeinit(1, 120, Color.rgb(0, 0, 0));

					pCurEvtData[1] = 0;
					pCurEvtData[3] = 0;

					Evt_SetEndFlg(1);

				} else {

					if (GameWork[0] != 7) {

						for (ivar = 0; ivar != 17; ivar++) {

							if (cm.java_strequals(ss, StartScriptTbl[GameWork[0]][ivar]) == 0) {
								workdata.OnReadFlg(GameWork[0], ivar);
							}
						}
					}

					SaveWorkData();

					SceFileName = ss;

					ClrEvtRes();
					SetEvtRes();

					// Outside step 8, BGM and sprite clearing are put off. Bgm and FadeOut
					// commands check EvtNextFlg, and EvtSetNextFlgChk applies the change later.
					if (gm_stp != 8) {

						EvtNextFlg = 1;
						EvtSPBUFlg = -1;

					} else {

						gm_stp = 10;

						gm_dp[0].m = null;

						GameWork[34] = 1;

						cm.fadeinit(1, 1, Color.rgb(0, 0, 0));

						Evt_SetSkipModeOff();
						ClrBU(1);
						ClrSP(1);

						stopbgm();
					}
				}
			}
		}

		return 0;
	}

	// クエイク開始
	private int EvtCmd_Quake(int psp) {
		GameWork[7] = BaseEvtData[psp + 1] & 0xff;
		GameWork[8] = 0;
		return psp + 2;
	}

	// ここからメッセージ系
	private void SetEvtMsg() {

		cm.msg_ctrl(2);
		cm.msg_ctrl(0);

		cm.msg_wrk[0] = 1;
		cm.msg_wrk[1] = (-1);

		if (workdata.Lang == 1) {

			cm.msg_wrk[10] = 2;
			// Lang 1 uses two lines with a 90 px margin, giving width 1080 - 180 = 900. Otherwise
			// three lines, with margins that centre 16 double-width characters.
			cm.msg_wrk[12] = 180/2;
			cm.msg_wrk[13] = cm.fhT + 590 + cm.fhT / 2;

			cm.msg_wrk[14] = 1080 - cm.msg_wrk[12]*2;
			cm.msg_wrk[15] = cm.fhT*2 + 8 + 4;

			cm.msg_wrk[6] = Color.rgb(255, 255, 255);
			cm.msg_wrk[7] = Color.rgb(0, 0, 0);

			cm.msg_wrk[9] = 34;

		} else {

			cm.msg_wrk[10] = 3;
			cm.msg_wrk[12] = (1080 - cm.fwT*2*16)/2;
			cm.msg_wrk[13] = cm.fhT + 590;
			cm.msg_wrk[14] = 641;
			cm.msg_wrk[15] = cm.fhT*3 + 8 + 4;

			cm.msg_wrk[6] = Color.rgb(255, 255, 255);
			cm.msg_wrk[7] = Color.rgb(0, 0, 0);

			cm.msg_wrk[9] = 34;
		}

		cm.msg_wrk[8] = workdata.MsgSpd;

		cm.msg_flg |= 2;

		cm.msg_ctrl(1);

		cm.txtbuf = SceMsgBuf;

		cm.wordbuf2 = SceMsgBuf;
	}

	// メッセージ状態チェック
	private int ChkEvtMsgEnd() {

		// A msg_wrk[3] of -1 means no message is active, which counts as finished.
		if (cm.msg_wrk[3] != (-1)) {

			Evt_SetEvtMsgSpd();
			if ((cm.msg_flg & 1) == 0) {
				boolean fskip = false;
				// スキップ入力
				if (GameWork[4] != 0) {
					cm.msg_wrk[8] = 0;
					fskip = true;
				}
				// オート入力
				if ((cm.msg_flg & 0xc) != 0) {
					if (GameWork[27] == 1) {
						GameWork[28]++;
						// In auto mode a waiting message advances after 20 checks. EvtCmd_Msg
						// resets the counter for each new message.
						if (GameWork[28] >= 20) {
							fskip = true;
						}
					}
				}
				//メッセージ表示中
				if ((cm.msg_flg & 8) != 0) {

					// Advances when bit 2 is off, when the player asked (GameWork[5] == 1), or
					// when skip or the auto timeout applies. Setting GameWork[5] to 2 marks the
					// request as used.
					if (((cm.msg_flg & 2) == 0) ||
						((cm.msg_flg & 2) != 0) && (GameWork[5] == 1)   ||
						(fskip == true)) {

						cm.msg_ctrl(6);
						GameWork[5] = 2;
					} else {
						GameWork[21] = 0;
					}
					Evt_StopEmoteMouth();
				//ウェイト
				} else if ((cm.msg_flg & 4) != 0) {
					if (((cm.msg_flg & 2) == 0) ||
						((cm.msg_flg & 2) != 0) && (GameWork[5] == 1)   ||
						(fskip == true)) {
						GameWork[5] = 2;
						return 1;
					} else {
						GameWork[21] = 0;
					}
					Evt_StopEmoteMouth();
				//それ以外
				} else {
					if (GameWork[5] == 1) {
						cm.msg_wrk[8] = 0;
						GameWork[5] = 2;
					}
				}
			}
			return 0;
		} else {
			return 1;
		}
	}

	// 口パク
	public void Evt_SetEmoteMouth(String name) {
		int i, npos;
		GameWork[23] = 0;
		for (npos = 0; npos != 4; npos++) {
			// EmoteChrTbl rows are five entries wide and end at a row whose first entry is empty.
			// Entry 2 + Lang holds the name looked for in the speaker string.
			for (i = 0; cm.java_strlength(EmoteChrTbl[i*5 + 0]) != 0; i++) {
				if (cm.java_indexOf(name, EmoteChrTbl[i*5 + 2 + workdata.Lang], 0) != (-1)) {
					// Only a character shown in one of the four slots GameWork[38..41] gets lip
					// sync. Its stored id is the row index + 1.
					if (GameWork[npos + 38] == (i+1)) {
						// 口パク開始
						int fpos = npos;
						int ppos = npos + GameWork[npos+50]*4;
						// Poses are set on the GL thread. The slot and pose index are captured
						// now, but GameWork[fpos+42] is read when the event runs.
						ca.am.glview.queueEvent(new Runnable(){
							@Override
							public void run() {
								NDKLib.SetEmotePlayerPose(ppos, 2 + GameWork[fpos+42]*4, -1000, 0, 0.0f);
							}
						});

						// The slot is stored + 1 so that 0 means no mouth is moving.
						// Evt_StopEmoteMouth relies on this.
						GameWork[23] = npos + 1;
						evtcmd_eflg = 4;
						return;
					}
				}
			}
		}
	}

	public void Evt_StopEmoteMouth() {
		if (GameWork[23] != 0) {
			int fpos = GameWork[23] - 1;
			int ppos = fpos + GameWork[fpos+50]*4;
			ca.am.glview.queueEvent(new Runnable(){
				@Override
				public void run() {
					NDKLib.SetEmotePlayerQueuing(ppos, false);
					NDKLib.SetEmotePlayerPose(ppos, 1 + GameWork[fpos+42]*4, -1000, 0, 0.0f);
					NDKLib.SetEmotePlayerQueuing(ppos, true);
				}
			});
			GameWork[23] = 0;
		}
	}

	private int EvtCmd_Msg(int psp) {

 		int msgno = (BaseEvtData[psp + 1] & 0xff) + (BaseEvtData[psp + 2] & 0xff) * 256;

 		// フェード中・メッセージ表示中なら待つ
		if ((ChkEvtFadeEnd() == 0) || (ChkEvtMsgEnd() == 0)) {
  			return 0;
		}

		GameWork[11] = msgno + 1;

		// メッセージ枠
		cm.msg_flg |= 2;

		cm.msg_ctrl(13);

		cm.msg_wrk[3] = msgno + 1;
		cm.msg_wrk[6] = Color.rgb(248, 248, 248);
		cm.msg_wrk[7] = Color.rgb(4, 4, 4);

		GameWork[9] = 1;

 		cm.msg_wrk[18] = msgno;
 		cm.msg_ctrl(11);

 		// Placeholder names are replaced with the player's first, last or full name. The full
 		// pattern cannot match the shorter ones, so the order does not matter.
 		if (cm.java_strequals(cm.word_str, "\u25B3\u25B3\u25B3\u25B3") == 0) {
 			cm.word_str = workdata.PcFName;
 		}
 		if (cm.java_strequals(cm.word_str, "\u25CB\u25CB\u25CB\u25CB") == 0) {
 			cm.word_str = workdata.PcLName;
 		}
 		if (cm.java_strequals(cm.word_str, "\u25B3\u25B3\u25B3\u25B3\u25CB\u25CB\u25CB\u25CB") == 0) {
 			cm.word_str = workdata.PcFName + workdata.PcLName;
 		}

 		// キャラ名指定
		if (workdata.Lang == 1) {

			gm_dp[6].x = cm.msg_wrk[12];
			gm_dp[6].f = 34;
			gm_dp[6].s = cm.word_str;
		} else {

			gm_dp[6].x = cm.msg_wrk[12] - cm.fwT*2;
			gm_dp[6].y = cm.msgfn[0].y;
			gm_dp[6].f = 36;
			gm_dp[6].s = cm.word_str;
		}

		// 口パク
		if ((GameWork[4] == 0) && (workdata.MsgSpd != 3)) {

			Evt_SetEmoteMouth(cm.word_str);
		}

		// ログセット

		// 名前がスペース以外のときのみ
		if (cm.java_strequals(cm.word_str, "\u3000") != 0) {

			// ログ出力を有効にしている場合
			if (cm.MsgLogFlg != 0) {

				cm.SetMsgLog(cm.word_str);
			}
		}

		Evt_SetEvtMsgSpd();

		cm.txtbuf = SceMsgBuf;

		cm.msg_ctrl(4);
		GameWork[28] = 0;

		if (workdata.Lang == 1) {

			gm_dp[6].y = cm.msgfn[0].y - cm.fhT - 4;
		} else {

			gm_dp[6].y = cm.msgfn[0].y;
		}

		GameWork[3] = 1;
		return psp + 3;
	}

	// キャラ名を表示幅に合わせたものに修正する
	public String Evt_MakeNameTrim(String ss) {

		int ilen;

  		ilen = cm.java_GetStringWidth(ss);

 		// 名前最大幅を超えたら末尾を削って省略記号を付ける
		if (ilen >= 124) {

   			do {

   	   			// java_substring leaves its result in cm.io_str. One character is dropped per pass
   	   			// until the name plus an ellipsis is under 124 wide.
   	   			cm.java_substring(ss, 0, cm.java_strlength(ss) - 1);
  				ss = cm.io_str;

     		} while (cm.java_GetStringWidth(ss + "\u2026") >= 124);

     		ss += "\u2026";
 		}

 		return ss;
	}

	// オート状態によるメッセージ速度設定
	public void Evt_SetEvtMsgSpd() {

		if (GameWork[27] == 1) {	// オートモード
			cm.msg_wrk[8] = 1;
		} else {
			cm.msg_wrk[8] = msgspdtbl[workdata.MsgSpd];
		}
	}

	// メッセージクローズ
	private int EvtCmd_MsgClose(int psp) {
		if (ChkEvtMsgEnd() != 0) {

			// メッセージ枠切り替え
			cm.msg_ctrl(5);
			cm.msg_flg &= (~0x10);
			GameWork[9] = 0;

			cm.SetMsgLog("\n");

			return psp + 1;
		} else {
			return 0;
		}
	}

	// メッセージウェイト
	private int EvtCmd_MsgWait(int psp) {

		if (ChkEvtMsgEnd() != 0) {
			cm.msg_flg &= (~2);
			return psp + 1;
		} else {
			return 0;
		}
	}

	// 選択肢
	private int EvtCmd_Select(int psp) {
  int i, ilen;
  int msgno;

		if ((ChkEvtMsgEnd() == 0) || (GameWork[13] != 0)) {
			return 0;
		}

		// 選択肢文字列クリア
		for (i = 0; i != 4; i++) {

			gm_dp[i+11].s = "";
		}

		// The count byte is at +1 and the first message number at +2..+3. Choices use consecutive
		// message numbers.
		msgno = (BaseEvtData[psp + 2] & 0xff) + (BaseEvtData[psp + 3] & 0xff) * 256;
		ilen = BaseEvtData[psp + 1] & 0xff;

		for (i = 0; i != ilen; ++i) {

			// 選択肢文字列セット

	  		cm.msg_wrk[18] = msgno + i;
	  		cm.msg_ctrl(11);

			gm_dp[i+11].s = cm.word_str;

		}

		GameWork[13] = ilen;
		// Always returns 0, so this command stays current. GameWork[25] keeps its offset so a
		// loaded game can rebuild the choices.
		GameWork[25] = psp;

		SetEvtTouchDef();

		// スキップ解除
		GameWork[21] = 0;

		return 0;
	}

/////////////////////////////////////////////////////////////////////////////////
//
// シナリオコマンド拡張
//
/////////////////////////////////////////////////////////////////////////////////

	// メッセージオフ
	private int EvtCmd_MOF(int psp) {

		GameWork[3] = 0;
		return psp + 1;
	}

	// メッセージオン
	private int EvtCmd_MON(int psp) {

		GameWork[3] = 1;
		return psp + 1;
	}

	// ＢＧＭ設定
	private int EvtCmd_Bgm(int psp) {

		String bgmstr = GetStringData(psp + 1);
		int ilen = cm.java_strlength(bgmstr);
		int i;

		if (ilen != 0) {

			// BGMリスト内の番号を探す
			for (i = 0; (i != 6) && (cm.java_strequals(bgmstr, BgmFileNameTbl[i]) != 0); i++) {
			}
			// BGM再生へ
			if (EvtNextFlg == 0) {
				playbgm(i);
			}
		} else {
			//停止へ
			i = -1;
			if (EvtNextFlg == 0) {
				stopbgm();
			}
		}

		GameWork[12] = i;
		// Length is the opcode, the name and its terminator: ilen + 2.
		return psp + (ilen + 1 + 1);
	}

	// ＢＧＭ設定チェック
	public void EvtSetNextFlgChk() {
		if (EvtNextFlg != 0) {
			playbgm(GameWork[12]);
			if (EvtSPBUFlg == -1) {
				ClrBU(1);
				ClrSP(1);
			}
			EvtNextFlg = 0;
		}
	}

	//画面フェードイン
	private int EvtCmd_FadeIn(int psp) {

		// Waits until GameWork[26] passes 2 before fading in. A fade starts only if none is
		// running and the last one was a fade-out.
		if (GameWork[26] <= 2) {

			GameWork[26]++;
			return 0;

		} else {

			EvtSetNextFlgChk();

			GameWork[26] = 0;

			int no = BaseEvtData[psp + 1] & 0xff;
			int spd = BaseEvtData[psp + 2] & 0xff;

			if ((cm.fadecnt == 0) && (cm.fadetype == 1)) {

				if (no == 0) {
					cm.fadeinit(0, Evt_FadeTbl[spd], Color.rgb(0, 0, 0));
				} else {
					cm.fadeinit(0, Evt_FadeTbl[spd], Color.rgb(255, 255, 255));
				}
			}
			return psp + 3;
		}
	}

	//画面フェードアウト
	private int EvtCmd_FadeOut(int psp) {

		// Right after a script change the fade-out is skipped and EvtNextFlg moves to 2.
		if (EvtNextFlg == 1) {

			EvtNextFlg = 2;
			return psp + 3;

		} else {

			// Takes two calls: the first starts the fade and returns 0, the second advances. It
			// does not wait for the fade to end.
			if (GameWork[26] == 0) {

				GameWork[26] = 1;

				int no = BaseEvtData[psp + 1] & 0xff;
				int spd = BaseEvtData[psp + 2] & 0xff;

				if ((cm.fadecnt == 0) && (cm.fadetype == 0)) {

					if (no == 0) {
						cm.fadeinit(1, Evt_FadeTbl[spd], Color.rgb(0, 0, 0));
					} else {
						cm.fadeinit(1, Evt_FadeTbl[spd], Color.rgb(255, 255, 255));
					}
				}

				GameWork[24] = 1;

				return 0;

			} else {

				GameWork[26] = 0;
				return psp + 3;
			}
		}
	}

	//表示物フェード設定
	public void SetEvtFadeDP(int no, int spd) {
		gm_dp[no].setalpha(0);
		gm_dp[no].alphaadd = EvtFadeDPSpdTbl[spd];
		if (GameWork[4] != 0) {
			gm_dp[no].alphaadd = 255;
		}
	}

	//背景表示
	private int EvtCmd_BG(int psp) {

		if (GameWork[22] == 1) {
			return 0;
		} else {

			int i1 = BaseEvtData[psp + 1] & 0xff;
			String ss = GetStringData(psp + 2);
			int ilen;

			cm.clrimg(gm_im, 0);
			gm_dp[0].m = null;
			BGFileName = null;

			ilen = cm.java_strlength(ss);

			if (ilen != 0) {

				if (GameWork[27] != 1) {	// オートモードでない

					// When the background unlocks a gallery image, its "B" image is shown with a
					// full-screen touch area (id 4). The command returns 0 until GameWork[22]
					// changes.
					if (
						(Gall_SetGallFlg(GameWork[0], ss) != 0) &&
						(GameWork[22] == 0))
					{

						GameWork[22] = 1;

						cm.touch_list_clr();

						cm.touch_list_set(0, 0, 1080, 720, 4);

						cm.java_strcpy(ss);
						cm.java_strcat("B");
						ss = cm.io_str;

						if ((cm.fadetype == 1) && (cm.fadecnt == 0)) {

							cm.fadeinit(0, Evt_FadeTbl[2], Color.rgb(0, 0, 0));
						}

						GameWork[24] = 1;

						EvtSetNextFlgChk();

						// ギャラリー画像表示処理を行うため、この先の設定はスキップ
					} else {

						SetEvtTouchDef();

						if (GameWork[22] == 2) {

							cm.fadeinit(0, Evt_FadeTbl[2], Color.rgb(0, 0, 0));
						}

						GameWork[22] = 0;
					}
				}

				BGFileName = ss;

				Evt_SetBGFile(ss);

				if (GameWork[22] == 1) {
					// ギャラリー表示中は待つ
					return 0;
				}
			}

			// Length is the opcode, the parameter byte, the name and its terminator: ilen + 3. An
			// empty name leaves the background cleared.
			return psp + (ilen + 1 + 1 + 1);
		}
	}

	// 背景切り替え
	public void Evt_SetBGFile(String ss) {

		cm.java_strcpy(ss);
		cm.java_strcat(".jpg");

		byte[] buf = cm.filebuf[1].UnZipData(cm.io_str);

		cm.getimgmem(gm_im, 0, buf);
		gm_dp[0].m = gm_im[0];
	}

	// int型変数の配列

	// 共通クラス

	// 表情テーブル

	// 背景・スプライト画像ファイル名

	// イベントデータ

	// エフェクト待ちカウンタ

	// Sprite

	// ////////////////////////////////////////////////////////////////////////////
	// 背景クリア
	// mode 0=画像のみ 1=+背景のEmote削除
	private void ClrBU(int mode) {
		if (mode != 0) {
			Evt_DelEmotePlayer(0);
		}
		cm.clrimg(gm_im, 1);

		gm_dp[1].m = null;

		BUFileName = null;
	}

	// ////////////////////////////////////////////////////////////////////////////
	// 全スプライトクリア
	// mode 0=画像のみ 1=+スプライトのEmote削除
	private void ClrSP(int mode) {
		if (mode != 0) {
			for (int i = 0; i != 3; i++) {
				Evt_DelEmotePlayer(i + 1);
			}
		}
		for (int i = 0; i != 3; i++) {
			cm.clrimg(gm_im, i + 2);

			gm_dp[i + 2].m = null;

			SPFileName[i] = null;
		}
	}

	// ////////////////////////////////////////////////////////////////////////////
	// 指定ポジションのスプライトクリア
	private void ClrSPPos(int spidx) {
		cm.clrimg(gm_im, spidx + 2);
		gm_dp[spidx + 2].m = null;
		SPFileName[spidx] = null;
	}

	// ////////////////////////////////////////////////////////////////////////////
	// イベントコマンド：背景をフェードさせながら表示する
	private int EvtCmd_BU(int psp) {
		EvtSPBUFlg = 0;
		String ss;
		int fsp;
		int len;

		fsp = BaseEvtData[psp + 1] & 255;

		ss = GetStringData(psp + 2);

		// 全スプライトクリア
		ClrSP(1);

		// 背景クリア
		ClrBU(0);
		len = cm.java_strlength(ss);

		if (len != 0) {
			BUFileName = ss;

			Evt_SetBUFile(ss);

			SetEvtFadeDP(1, fsp);
		} else {
			Evt_DelEmotePlayer(0);
		}
		// エフェクト待ち
		evtcmd_eflg = 4;

		// Skips the opcode, fade byte, string and its terminator, e.g. len 5 moves 8 bytes.
		psp += 1 + len + 2;

		return psp;
	}

	public void Evt_SetBUFile(final String ss) {
		if (Evt_SetEmoteFile(0, ss) != 0) {
			final int ppos = GameWork[50] * 4 + 0;
			final int oldpose = GameWork[42];
			final int newpose = GameWork[46];
			GameWork[42] = GameWork[46];

			// The expressions are captured when the runnable is queued. Pose index is
			// expression*4 + k: the old expression's +3, then the new one's +0 queued, then +1.
			ca.am.glview.queueEvent(new Runnable() {
				@Override
				public void run() {
					if(oldpose != newpose){
					NDKLib.SetEmotePlayerQueuing(ppos, false);
					NDKLib.SetEmotePlayerPose(ppos, oldpose * 4 + 3,
							0, (int)(250f*cm.smod), 1.2f*cm.smod);
					NDKLib.SetEmotePlayerQueuing(ppos, true);
					NDKLib.SetEmotePlayerPose(ppos, newpose * 4 + 0,
							0, (int)(250f*cm.smod), 1.2f*cm.smod);
					}
					NDKLib.SetEmotePlayerPose(ppos, newpose * 4 + 1, 0,
							(int)(250f*cm.smod), 1.2f*cm.smod);
				}
			});
		} else {
		int len;
			// ステージ背景
			cm.java_strcpy(ss);
			cm.java_strcat(".png");
			byte[] da = cm.filebuf[1].UnZipData(cm.io_str);
			cm.getimgmem(gm_im, 1, da);

			// Sprite定義
			adrw d = gm_dp[1];
			d.m = gm_im[1];

			len = d.m.getWidth();
			// Centred on a 1080-wide layout, e.g. a width of 720 gives x = 180.
			d.x = (1080 - len) / 2;
		}
	}

	// ////////////////////////////////////////////////////////////////////////////
	// Emote読み込み
	public int Evt_SetEmoteFile(int epos, String ss) {

		int hno, no;

		// チェック
		for (no = 0; ; no++) {
			// EmoteChrTbl rows are 5 entries wide: column 0 is the name looked for in ss, and
			// column 1 is the psb file. A row with an empty name ends the table.
			if (cm.java_strlength(EmoteChrTbl[no * 5 + 0]) == 0) {
				no = -1;
				break;
			}
			if (cm.java_indexOf(ss, EmoteChrTbl[no * 5 + 0], 0) != -1) {
				break;
			}
		}
		// Returning 0 makes the caller fall back to a plain .png image.
		if (no == -1) {
			// キャラ未定義
			Evt_DelEmotePlayer(epos);
			return 0; // 未定義エラー
		}

		// すでに読み込んでいる場合は無視
		if (GameWork[epos + 38] != (no + 1)) {

			System.gc();
			PrintMem();

			// setaes is 0 only for the psb read and back to 1 before any later read.
			cm.filebuf[1].setaes(0);

			String efile = EmoteChrTbl[no * 5 + 1];

			if (epos != 0) {
				efile = efile.replaceAll(".psb", "_sp.psb");
				PsbBuf[epos] = cm.filebuf[1].UnZipData(efile);
			} else {
				PsbBuf[epos] = cm.filebuf[1].UnZipData(efile);
			}

			int fsize = PsbBuf[epos].length;
			cm.filebuf[1].setaes(1);

			int sflg = 0; // 別キャラとの差し替え

			if (GameWork[epos + 38] != 0) {
				int oldno = GameWork[epos + 38] - 1; // 以前のno
				String s1 = EmoteChrTbl[no * 5 + 0];
				String s2 = EmoteChrTbl[oldno * 5 + 0];
				// Characters whose names share the first 7 characters count as the same person.
				// sflg 1 swaps the file at once, sflg 2 keeps the loaded player, and sflg 0 fades
				// the old one out.
				s1 = s1.substring(0, 7);
				s2 = s2.substring(0, 7);
				if (cm.java_strequals(s1, s2) == 0) {
					if (cm.java_strequals(EmoteChrTbl[no * 5 + 1],
							EmoteChrTbl[oldno * 5 + 1]) != 0) {
						// 差し替え
						sflg = 1;
					} else {
						// 同じファイルなので読み込み不要
						sflg = 2;
					}
				}
			}

			if (sflg == 0) {
				Evt_FadeOutEmotePlayer(epos);
			}

			if (sflg != 2) {
				
				final int fsflg = sflg;
				// Each position has two native players, epos and epos + 4. GameWork[epos + 50]
				// picks the live one; flipping it lets the new player load while the old one fades
				// or is released.
				final int ppos2 = epos + GameWork[epos + 50] * 4;
				
				GameWork[epos + 50] ^= 1;

				final int ppos = epos + GameWork[epos + 50] * 4;
				final byte[] psb = PsbBuf[epos];

				ca.am.glview.queueEvent(new Runnable() {
					@Override
					public void run() {
						synchronized (this) {

							NDKLib.CreateEmotePlayer(ppos, psb, fsize);

							NDKLib.SetEmotePlayerQueuing(ppos, true);

							NDKLib.SetEmotePlayerColor(ppos, 0x20202000, 0, 0);

							// While EvtNextFlg is set, the new player is created hidden. Otherwise
							// it goes to 0x808080FF, at once when swapping (old player released)
							// or over 30 for a fresh character.
							if (EvtNextFlg != 0) {
								NDKLib.SetEmotePlayerShow(ppos, false);
							} else {
								if (fsflg != 0) {
									NDKLib.SetEmotePlayerColor(ppos, 0x808080FF, 0, 0);
									NDKLib.SetEmotePlayerShow(ppos2, false);
									NDKLib.ReleaseEmotePlayer(ppos2);
								} else {
									NDKLib.SetEmotePlayerColor(ppos, 0x808080FF, 30, 0);
								}
							}

							// The buffer is dropped on the GL thread, only after CreateEmotePlayer
							// has used it; fsize was captured earlier for that call.
							PsbBuf[epos] = null;
							System.gc();
						}
					}
				});

				// キャラ番号セット
				GameWork[epos + 38] = no + 1;

				// モーションセット
				GameWork[epos + 42] = 0;

				// 表情番号セット
				GameWork[epos + 46] = 0;
			}

		}

		// 表情番号セット
		for (hno = 0; ; hno++) {
			if (cm.java_strlength(EmoteChrHyojoTbl[hno]) == 0) {
				hno = 0;
				break;
			}
			if (cm.java_indexOf(ss, EmoteChrHyojoTbl[hno], 0) != -1) {
				break;
			}
		}
		GameWork[epos + 46] = hno;		

		return 1;
	}

	/**
	 * -1 fades all four positions 0 to 3.
	 */
	public void Evt_FadeOutEmotePlayer(int epos) {
		if (epos == -1) {
			for (int i = 0; i != 4; i++) {
				Evt_FadeOutEmotePlayer(i);
			}
		} else {
			if (GameWork[epos + 38] != 0) {

				final int ppos = epos + GameWork[epos + 50] * 4;

				ca.am.glview.queueEvent(new Runnable() {
					@Override
					public void run() {
						NDKLib.SetEmotePlayerColor(ppos, 0x80808000, 30, 0);
					}
				});
			}
			// キャラ番号クリア
			GameWork[epos + 38] = 0;
			// モーションリセット
			GameWork[epos + 42] = 0;
			// 表情番号初期化
			GameWork[epos + 46] = 0;
		}
	}

	/**
	 * With -1 the caller's thread sleeps 200 ms between positions.
	 */
	public void Evt_ShowEmotePlayer(int epos, final boolean show) {
		if (epos == -1) {
			for (int i = 0; i != 4; i++) {
				Evt_ShowEmotePlayer(i, show);

				try {
					Thread.sleep(200);
				} catch (Exception e) {}
				
			}
		} else {
			ca.am.glview.queueEvent(new Runnable() {
				@Override
				public void run() {
					synchronized (this) {
						NDKLib.SetEmotePlayerShow(epos, show);
						NDKLib.SetEmotePlayerShow(epos + 4, show);
						if (show) {
							NDKLib.SetEmotePlayerColor(epos + GameWork[epos + 50] * 4, 0x808080FF, 30, 0);
						}
					}
				}
			});
		}
	}

	/**
	 * Releases both buffers of the position and marks it empty, so the next load always creates a
	 * new player.
	 */
	public void Evt_DelEmotePlayer(int pos) {
		if (pos == -1) {
			for (int i = 0; i != 4; i++) {
				Evt_DelEmotePlayer(i);
			}
		} else {
			ca.am.glview.queueEvent(new Runnable() {
				@Override
				public void run() {
					NDKLib.ReleaseEmotePlayer(pos);
					NDKLib.ReleaseEmotePlayer(pos + 4);
					System.gc();
				}
			});
			// キャラ番号クリア
			GameWork[pos + 38] = 0;
			// モーションリセット
			GameWork[pos + 42] = 0;
			// 表情番号初期化
			GameWork[pos + 46] = 0;
		}
	}

	// 1回目は0を返し、待ち後に同じコマンドを再実行させる
	private int EvtCmd_SP(int psp) {
		int nsp = 0;
		EvtSPBUFlg = 0;

		EvtSPWCnt++;

		if (EvtSPWCnt == 1) {
			ClrBU(1);
			ClrSP(0);
			// Players 1 and 3 are deleted but not 2, so the centre character can be reused by the
			// load in pass 2 without a reload.
			Evt_DelEmotePlayer(1);
			Evt_DelEmotePlayer(3);

			evtcmd_eflg = 4;
		} else {
			if (EvtSPWCnt == 2) {
				int fsp = BaseEvtData[psp + 1] & 255;

				psp = SetEvtSP(psp + 2, 1, fsp);
				evtcmd_eflg = 4;
			}
			EvtSPWCnt = 0;
			nsp = psp;
		}
		return nsp;
	}

	private int EvtCmd_SL(int psp) {
		int nsp = 0;

		EvtSPBUFlg = 0;

		EvtSPWCnt++;

		if (EvtSPWCnt == 1) {
			ClrBU(1);
			Evt_DelEmotePlayer(2);
			ClrSPPos(1);
			
			evtcmd_eflg = 4;
		} else {
			if (EvtSPWCnt == 2) {
				int fsp = BaseEvtData[psp + 1] & 255;
				psp = SetEvtSP(psp + 2, 0, fsp);
				
				evtcmd_eflg = 4;
			}
			EvtSPWCnt = 0;
			nsp = psp;
		}

		return nsp;
	}

	private int EvtCmd_SR(int psp) {
		int nsp = 0;

		EvtSPBUFlg = 0;

		EvtSPWCnt++;

		if (EvtSPWCnt == 1) {
			ClrBU(1);
			Evt_DelEmotePlayer(2);
			ClrSPPos(1);
			evtcmd_eflg = 4;
		} else {
			if (EvtSPWCnt == 2) {
				int fsp = BaseEvtData[psp + 1] & 255;
				psp = SetEvtSP(psp + 2, 2, fsp);
				evtcmd_eflg = 4;
			}
			EvtSPWCnt = 0;
			nsp = psp;
		}

		return nsp;
	}

	// ////////////////////////////////////////////////////////////////////////////
	// イベントコマンド：スプライト表示
	private int EvtCmd_SW(int psp) {
		int nsp = 0;

		EvtSPBUFlg = 0;

		EvtSPWCnt++;

		int fsp = BaseEvtData[psp + 1] & 255;

		// SW takes three passes: clear, then the left sprite, then the right sprite. Only the
		// third returns a nonzero offset.
		if (EvtSPWCnt == 1) {
			ClrBU(1);

			Evt_DelEmotePlayer(2);
			ClrSPPos(1);
			
			evtcmd_eflg = 4;
		} else if (EvtSPWCnt == 2) {
			SetEvtSP(psp + 2, 0, fsp);

			evtcmd_eflg = 4;

		} else {
			String ss = GetStringData(psp + 2);

			int len = cm.java_strlength(ss);

			nsp = SetEvtSP(psp + 2 + len + 1, 2, fsp);

			evtcmd_eflg = 4;

			EvtSPWCnt = 0;
		}
		return nsp;
	}

	private int SetEvtSP(int psp, int no, int fsp) {
		String ss = GetStringData(psp);

		cm.clrimg(gm_im, no + 2);

		gm_dp[no + 2].m = null;
		SPFileName[no] = null;

		int len = cm.java_strlength(ss);

		if (len != 0) {
			SPFileName[no] = ss;
			Evt_SetSPFile(ss, no);

			SetEvtFadeDP(no + 2, fsp);
		} else {
			// Emote削除
			Evt_DelEmotePlayer(no + 1);
		}
		return psp + 1 + len;
	}

	public void Evt_SetSPFile(final String ss, final int no) {
		if (Evt_SetEmoteFile(no + 1, ss) != 0) {

			int x = 0;
			if (no == 0) {
				x = (int) (-260f * cm.smod);
			} else if (no == 1) {
				x = 0;
			} else if (no == 2) {
				x = (int) (260f * cm.smod);
			}

			final int fx = x;
			final int pos = no + 1;

			final int ppos = pos + GameWork[50 + 1 + no] * 4;
			final int oldpose = GameWork[pos+42];
			final int newpose = GameWork[pos+46];
			GameWork[pos+42] = GameWork[pos+46];

			ca.am.glview.queueEvent(new Runnable() {
				@Override
				public void run() {
					// Same pose sequence as the background, placed at fx: -260, 0 or +260 scaled
					// by smod for positions 0 to 2.
					if(oldpose != newpose){
					NDKLib.SetEmotePlayerQueuing(ppos, false);
					NDKLib.SetEmotePlayerPose(ppos, oldpose * 4 + 3, fx, (int)(60f*cm.smod), 1.2f*cm.smod);
					NDKLib.SetEmotePlayerQueuing(ppos, true);
					NDKLib.SetEmotePlayerPose(ppos, newpose * 4 + 0, fx, (int)(60f*cm.smod), 1.2f*cm.smod);
					}
					NDKLib.SetEmotePlayerPose(ppos, newpose * 4 + 1, fx, (int)(60f*cm.smod), 1.2f*cm.smod);
				}
			});
		} else {

			int len;

			// スプライト画像
			cm.java_strcpy(ss);
			cm.java_strcat(".png");
			byte[] da = cm.filebuf[1].UnZipData(cm.io_str);
			cm.getimgmem(gm_im, 2 + no, da);

			// Sprite定義
			adrw d = gm_dp[2 + no];
			d.m = gm_im[2 + no];

			len = d.m.getWidth();
			d.w = d.m.getWidth();
			d.h = d.m.getHeight();
			if (no == 0) {
				d.x = 0;
			} else if (no == 1) {
				d.x = (1080 - len) / 2;
			} else {
				d.x = 1080 -len;
			}
			d.y = 0;
		}
	}

	// XAずつ親密度加算。(XA=signed)
	private int EvtCmd_XABL(int psp) {
		int nsp, len;

		String ss = GetStringData(psp + 1);
		len = cm.java_strlength(ss);

		if (len != 0) {
			int i;
			for (i = 0; i != 7; i++) {
				if (cm.java_strequals(ss, JinIdTbl[i]) == 0) {
					break;
				}
			}
			if (cm.java_strequals(ss, "AZS") == 0) {
				// AZS shares affinity slot 6 with HYB. An unknown name leaves i at 7, so
				// GameWork[62] is used.
				i = 6; // AZSも6番として扱う
			}

			// The amount byte is signed, e.g. 200 becomes -56.
			int xa = BaseEvtData[psp + 1 + len + 1] & 255;
			if (xa >= 128) {
				xa = xa - 256;
			}

			// Affinities live at GameWork[55..61], one per JinIdTbl entry.
			GameWork[55 + i] += xa;
		}

		nsp = psp + 1 + len + 1 + 1;
		return nsp;
	}

	// 親密度が指定値以上ならGo
	private int EvtCmd_GABL(int psp) {
		int nsp = psp, len;

		String ss = GetStringData(psp + 1);
		len = cm.java_strlength(ss);

		if (len != 0) {
			int i;
			for (i = 0; i != 7; i++) {
				if (cm.java_strequals(ss, JinIdTbl[i]) == 0) {
					break;
				}
			}
			if (cm.java_strequals(ss, "AZS") == 0) {
				i = 6; // AZSも6番として扱う
			}

			int v = BaseEvtData[psp + 1 + len + 1] & 255;

			if (GameWork[55 + i] >= v) {
				nsp = psp + 1 + len + 1 + 1;
				// Jump targets are 16-bit little-endian, e.g. bytes 0x34, 0x12 give 0x1234.
				int adr = BaseEvtData[nsp] & 255;
				nsp++;
				adr += (BaseEvtData[nsp] & 255) * 256;
				nsp = adr;
			} else {
				nsp = psp + 1 + len + 1 + 1 + 2;
			}
		}
		return nsp;
	}

	// 親密度比較
	private int EvtCmd_CABL(int psp) {
		int nsp = psp, len, len2;
		String ss = GetStringData(psp + 1);
		len = cm.java_strlength(ss);

		String ss2 = GetStringData(psp + 1 + len + 1);
		len2 = cm.java_strlength(ss2);

		if (len != 0 && len2 != 0) {
			int i;
			for (i = 0; i != 7; i++) {
				if (cm.java_strequals(ss, JinIdTbl[i]) == 0) {
					break;
				}
			}

			int j;
			for (j = 0; j != 7; j++) {
				if (cm.java_strequals(ss2, JinIdTbl[j]) == 0) {
					break;
				}
			}

			if (GameWork[55 + i] >= GameWork[55 + j]) {
				nsp = psp + 1 + len + 1 + len2 + 1 + 1;
				int adr = BaseEvtData[nsp] & 255;
				nsp++;
				adr += (BaseEvtData[nsp] & 255) * 256;
				nsp = adr;
			} else {
				nsp = psp + 1 + len + 1 + 1 + len2 + 1 + 1;
			}
		}
		return nsp;
	}

	// ////////////////////////////////////////////////////////////////////////////
	// 無条件jmp
	private int EvtCmd_Go(int psp) {
		int adr = BaseEvtData[psp + 1] & 255;
		psp++;
		// Reads the two address bytes at psp + 1 and psp + 2.
		adr += (BaseEvtData[psp + 1] & 255) * 256;
		return adr;
	}

	// ////////////////////////////////////////////////////////////////////////////
	// EvtCmd_Clr：何もせず次のコマンドへ
	private int EvtCmd_Clr(int psp) {
		return psp + 1;
	}
	
	private int EvtCmd_GABL2(int psp) {
		int nsp = psp, len;

		String ss = GetStringData(psp + 1);
		len = cm.java_strlength(ss);

		if (len != 0) {
			int i;
			for (i = 0; i != 7; i++) {
				if (cm.java_strequals(ss, JinIdTbl[i]) == 0) {
					break;
				}
			}

			// GABL2 takes a 16-bit threshold, e.g. 0x2C, 0x01 gives 300, where GABL only allows 0
			// to 255.
			int v = (BaseEvtData[psp + 1 + len + 1] & 255)
					+ (BaseEvtData[psp + 1 + len + 1 + 1] & 255) * 256;

			if (GameWork[55 + i] >= v) {
				nsp = psp + 1 + len + 1 + 2;
				int adr = BaseEvtData[nsp] & 255;
				nsp++;
				adr += (BaseEvtData[nsp] & 255) * 256;
				nsp = adr;
			} else {
				nsp = psp + 1 + len + 1 + 2 + 2;
			}
		}
		return nsp;
	}

	// ////////////////////////////////////////////////////////////////////////////
	// イベント
	// ////////////////////////////////////////////////////////////////////////////
	// コマンドチェック
	private void ChkEvtCmd(int pevt[]) {
		pCurEvtData = pevt;

		int cmd;
		int psp = pevt[1];

		// エフェクト処理中でないなら、次のコマンドを実行する(毎フレーム実行）
		if (evtcmd_eflg == 0) {

			// //////////////////////////////
			// 次のコマンドを実行
			for (;;) {
				// コマンド実行
				cmd = BaseEvtData[psp] & 255;
				// Every case must return the next command's offset. Returning 0 leaves pevt[1]
				// unchanged, so the same command runs again on a later call; multi-pass commands
				// rely on this.
				switch (cmd) {
				case 0: // 終了
					psp = EvtCmd_End(psp);
					break;
				case 1: // None
				case 2: // None
				case 3: // None
				case 4: // None
					break;
				case 5: // FadeIn
					psp = EvtCmd_FadeIn(psp);
					break;
				case 6: // FadeOut
					psp = EvtCmd_FadeOut(psp);
					break;
				case 7: // BG
					psp = EvtCmd_BG(psp);
					break;
				case 8: // BU
					psp = EvtCmd_BU(psp);
					break;
				case 9: // SP
					psp = EvtCmd_SP(psp);
					break;

				case 10: // SW
					psp = EvtCmd_SW(psp);
					break;

				case 11: // SL
					psp = EvtCmd_SL(psp);
					break;

				case 12: // SR
					psp = EvtCmd_SR(psp);
					break;

				case 13: // Event Next
					psp = EvtCmd_Next(psp);
					break;
				case 14: // BGM
					psp = EvtCmd_Bgm(psp);
					break;
				case 15: // Msg
					psp = EvtCmd_Msg(psp);
					break;
				case 16: // Msg Close
					psp = EvtCmd_MsgClose(psp);
					break;
				case 17: // Wait
					psp = EvtCmd_Wait(psp);
					break;
				case 18: // Quake
					psp = EvtCmd_Quake(psp);
					break;
				case 19: // XABL
					psp = EvtCmd_XABL(psp);
					break;
				case 20: // GABL
					psp = EvtCmd_GABL(psp);
					break;
				case 21: // CABL
					psp = EvtCmd_CABL(psp);
					break;
				case 22: // GO
					psp = EvtCmd_Go(psp);
					break;
				case 23: // Select
					psp = EvtCmd_Select(psp);
					break;
				
				case 24: // EvtCmd_MON
					psp = EvtCmd_MON(psp);
					break;
				case 25: // EvtCmd_MOF
					psp = EvtCmd_MOF(psp);
					break;
				case 26: // EvtCmd_Clr
					psp = EvtCmd_Clr(psp);
					break;
				case 32: // 好感度判定jmp
					psp = EvtCmd_GABL2(psp);
					break;
				default:
					psp = 0;
				}
				// エラーチェック
				if (psp == 0) {
					return;
				}
				pevt[1] = psp;

				// エフェクト処理中ならループ抜け
				if (evtcmd_eflg != 0) {
					break;
				}
			}
			// //////////////////////////////
		}
		// エフェクト処理中
		else {
			// Each later call only counts down, so evtcmd_eflg = 4 holds the script for four calls
			// before the next command runs.
			evtcmd_eflg--;
		}
	}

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

/**
 * Mode handlers for config, name entry, title and CG gallery. Each *_Main advances its mode by stp
 * on every call, and wrk is reallocated per mode, so its slots mean different things in each mode.
 */

		// シナリオファイル名

					// ジョブの処理段階
				// 次のジョブ

				// 選択キャラクター

						// 画像
							// 画像の数
							// スプライト
							// スプライトの数
							// ワーク
						// 戻りジョブ
	
						// サブストーリー番号

	// デモスクリプト

	// 色フィルタ

	// ====================================================================================================
	// ＣＦＧモード

	public void Conf_LoadImg(){
	
		// 画像を読み込む
		imcnt = 20;
		im = new Bitmap[imcnt];
		cm.getimg(im,0,21,0);
		cm.getimg(im,1,22,0);
		cm.getimg(im,2,25,0);
		cm.getimg(im,3,24,0);
		cm.getimg(im,4,23,0);
		cm.getimg(im,5,26,0);
		cm.getimg(im,6,27,0);
		cm.getimg(im,7,28,0);
		cm.getimg(im,8,29,0);
		cm.getimg(im,9,15,0);
		cm.getimg(im,10,30,0);
		cm.getimg(im,11,31,0);
		cm.getimg(im,12,32,0);
		cm.getimg(im,13,33,0);
		cm.getimg(im,14,34,0);
		cm.getimg(im,15,36,0);
		cm.getimg(im,16,35,0);
		cm.getimg(im,17,37,0);
		cm.getimg(im,18,38,0);
		
		// スプライトを初期化
		dpcnt = 30;
		dp = new adrw[dpcnt];
		// The table may hold at most dpcnt rows. Each row is image index, x, y, u, v, w, h.
		for(int i1=0;i1!=Conf_adrw_Tbl.length;i1++) {
			int _m = Conf_adrw_Tbl[i1][0];
			int _x = Conf_adrw_Tbl[i1][1];
			int _y = Conf_adrw_Tbl[i1][2];
			int _u = Conf_adrw_Tbl[i1][3];
			int _v = Conf_adrw_Tbl[i1][4];
			int _w = Conf_adrw_Tbl[i1][5];
			int _h = Conf_adrw_Tbl[i1][6];
			dp[i1] = new adrw(im[_m],_x,_y,_u,_v,_w,_h,0,0);
		}

		// 文字表示スプライト
		dp[25] = new adrw("",dp[15].x+dp[15].w+cm.fwT*6,dp[15].y+(50-cm.fhT)/2-cm.faT,Color.rgb(255,255,255),Color.rgb(0,0,0),0);
		dp[25].f = 20;

		dp[23] = new adrw(dp[17].x+25,dp[17].y+35,0,0,200,80,3,2,Color.rgb(255,255,255));

		// スライダー位置設定
		dp[16].x = dp[15].x+workdata.MsgWindAlpha*(dp[15].w-dp[16].w)/255;
		// Just above, dp[16] is placed by scaling knob travel (track width minus knob width) by
		// alpha over 255 with integer division: track 400, knob 40, alpha 128 gives 128*360/255 =
		// 180.
		Conf_SetMsgWindAlpha();
		
		// ワーク初期化
		wrk = new int[16];
	}	

	// ====================================================================================================
	// 名前入力モード

	public void Name_SetTouch() {
		cm.touch_list_clr();
		for(int i=0;i!=Name_TouchTbl.length;i++) {
			adrw d = dp[Name_TouchTbl[i]];
			cm.touch_list_set(d.x,d.y,d.w,d.h,i);
		}
		wrk[0] = -1;
	}
	
	public void Name_Main() {
		
		switch(stp) {
		
		// 初期化
		case 0:
			// 画像を読み込む
			imcnt = 20;
			im = new Bitmap[imcnt];
			cm.getimg(im,0,39,0);
			cm.getimg(im,1,40,0);
			// スプライトを初期化
			dpcnt = 20;
			dp = new adrw[dpcnt];
			for(int i=0;i!=Name_adrw_Tbl.length;i++) {
				int _m = Name_adrw_Tbl[i][0];
				int _x = Name_adrw_Tbl[i][1];
				int _y = Name_adrw_Tbl[i][2];
				int _u = Name_adrw_Tbl[i][3];
				int _v = Name_adrw_Tbl[i][4];
				int _w = Name_adrw_Tbl[i][5];
				int _h = Name_adrw_Tbl[i][6];
				dp[i] = new adrw(im[_m],_x,_y,_u,_v,_w,_h,0,0);
			}
			// ワーク初期化
			wrk = new int[16];
			// Defaults are filled in before Name_MakeView runs on the UI thread, which loads them
			// into the fields.
			if(cm.java_strlength(workdata.PcFName)==0) {
				workdata.PcFName = cm.st[60];
				workdata.PcLName = cm.st[61];
			}
			((Activity) ca.context).runOnUiThread
			(
					new Runnable() {
						public void run(){
							Name_MakeView();
						}
					}
			);
			Name_SetTouch();
			cm.fadeinit(0,15,Color.rgb(0,0,0));
			stp = 1;
			break;

		// メイン
		case 1:
			// タッチチェック
			boolean  CnfUp = false;
			if(cm.touch_id_inf==1)      wrk[0] = cm.touch_id_sel;	// タッチリストから離れた
			else if(cm.touch_id_inf==2) wrk[0] = -1;					// タッチリストに無くなった
			else if(cm.touch_id_inf==3) CnfUp = true;					// タッチ
			// Only entry 0, sprite dp[1], is highlighted while it is the selected touch.
			for(int i=0;i!=Name_TouchTbl.length;i++) {
				if(i==0) {
					if(i==wrk[0])	dp[1].setcolorfill(BtnColFill);
					else			dp[1].setcolorfill(null);
				}
			}
			// A release acts only on a selection held from an earlier state 1 report, and the
			// selection is cleared afterwards.
			if(CnfUp) {
				if(wrk[0]!=-1) {
					if(wrk[0]==0) {
						Name_GetText();
						stp = 3;
					}
					wrk[0] = -1;
				}
			}
			break;

		// フェードアウト
		case 2:
			if(cm.fadecnt==0) {
				// The views are removed on the UI thread. Returning skips display registration
				// once job has moved to retjob[25].
				Name_FreeView(); 
				freejob();
				job = retjob[25];
				return;
			}
			break;

		// 入力内容の確認
		case 3:
			// Stays in this step until the UI-thread copy from Name_GetText has finished.
			boolean got;
			synchronized (this) { got = (wrk[1]!=0); }
			if(got) {
				if(cm.java_strlength(workdata.PcFName)==0) {
					cm.showdialog(cm.st[56],cm.st[57]);
					stp = 4;
				}
				else if(cm.java_strlength(workdata.PcLName)==0) {
					cm.showdialog(cm.st[56],cm.st[58]);
					stp = 4;
				}
				else {
					play_sysse(0);
					SaveWorkData();
					cm.fadeinit(1,15,Color.rgb(0,0,0));	// フェードアウト開始
					stp = 2;
				}
			}
			break;

		case 4:
			// After the empty-name dialog is acknowledged, input resumes at step 1 so the names
			// can be edited again.
			if(cm.dialogok==1) stp = 1;
			break;
		
		}

		// 表示リスト登録
		if(dp!=null) {
			cm.dl_set(dp[0]);
			cm.dl_set(dp[1]);
		}

	}

	// 文字内容を取得する
	public void Name_GetText() {
		// Cleared before posting, so step 3 of Name_Main waits until the UI thread has copied both
		// fields and set wrk[1] to 1.
		wrk[1] = 0;
		((Activity) ca.context).runOnUiThread
		(
				new Runnable() {
					public void run(){
						synchronized (agam.this) {
							workdata.PcFName = FirstEditText.getText().toString();
							workdata.PcLName = LastEditText.getText().toString();
							wrk[1] = 1;
						}
					}
				}
		);
	}
		
	// EditText生成

	public void Name_MakeView() {
		
		RelativeLayout.LayoutParams vgl1,vgl2;

		// 名字EditText
		FirstEditText = new EditText(ca.context);
		FirstEditText.setMaxLines(1);
		FirstEditText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);								// 左寄せ・上下中央よせ
		// LengthFilter counts characters, while Name_TrimName in the listener also caps the byte
		// length, so both limits apply.
		FirstEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });	// 10文字までに制限
		FirstEditText.setBackgroundColor(Color.TRANSPARENT);		// 背景色を透明に設定
		FirstEditText.setTextColor(Color.rgb(0,0,0));					// 色を黒に設定
		FirstEditText.setText(workdata.PcFName);							// 文字を設定
		FirstEditText.setInputType(InputType.TYPE_CLASS_TEXT);			// 文字入力タイプを設定
		FirstEditText.addTextChangedListener(new TextWatcher(){			// リスナ設定
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				if(s!=null) {
				    String ss = s.toString();
				    String ds = Name_TrimName(ss);
				    // setText below fires this listener again. The second pass finds the text
				    // already trimmed, so this comparison is what ends the re-entry. The cursor is
				    // moved to the end because setText resets it.
				    if(cm.java_strequals(ss,ds)!=0) {
				    	FirstEditText.setText(ds);
				    	FirstEditText.setSelection(ds.length());		// 指定した位置にカーソルを移動する
				    }
				}
			}
		});
		vgl1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		// Margins are in 1080x720 units scaled by smod: this field spans x 170 to 435 (1080-645)
		// and y 214 to 280 (720-440).
		vgl1.setMargins(
			(int)(cm.smod*170)+cm.dx,(int)(cm.smod*214)+cm.dy,
			(int)(cm.smod*645)+cm.dx,(int)(cm.smod*440)+cm.dy
		);
		ca.am.layout.addView(FirstEditText,vgl1);
		SetTextViewFontSize(FirstEditText,(int)(cm.smod*40));

		// 名前EditText
		LastEditText = new EditText(ca.context);
		LastEditText.setMaxLines(1);
		LastEditText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);								// 左寄せ・上下中央よせ
		LastEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });	// 10文字までに制限
		LastEditText.setBackgroundColor(Color.TRANSPARENT);		// 背景色を透明に設定
		LastEditText.setTextColor(Color.rgb(0,0,0));					// 色を黒に設定
		LastEditText.setText(workdata.PcLName);							// 文字を設定
		LastEditText.setInputType(InputType.TYPE_CLASS_TEXT);			// 文字入力タイプを設定
		LastEditText.addTextChangedListener(new TextWatcher(){			// リスナ設定
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				if(s!=null) {
				    String ss = s.toString();
				    String ds = Name_TrimName(ss);
				    // As in the first field, this comparison stops the re-entry caused by setText.
				    if(cm.java_strequals(ss,ds)!=0) {
				    	LastEditText.setText(ds);
				    	LastEditText.setSelection(ds.length());		// 指定した位置にカーソルを移動する
				    }
				}
			}
		});
		vgl2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		// Spans x 640 to 910 (1080-170) at the same height as the first field.
		vgl2.setMargins(
			(int)(cm.smod*640)+cm.dx,(int)(cm.smod*214)+cm.dy,
			(int)(cm.smod*170)+cm.dx,(int)(cm.smod*440)+cm.dy
		);
		ca.am.layout.addView(LastEditText,vgl2);
		SetTextViewFontSize(LastEditText,(int)(cm.smod*40));

	}
	
	// ＳＪＩＳで１０バイト以内に切り詰める
	public String Name_TrimName(String ss) {
	    // Null and empty input come back unchanged. Otherwise one trailing character is dropped
	    // per pass until java_ByteLength_sjis reports 10 or less; if six characters count as 12
	    // bytes, one pass leaves five at 10.
	    if(ss==null || ss.length()<1) return(ss);
	    while(cm.java_ByteLength_sjis(ss)>10) ss = ss.substring(0,ss.length()-1);
	    return(ss);
	}
	
	// 名前入力解除
	public void Name_FreeView() {
		((Activity) ca.context).runOnUiThread
		(
				new Runnable() {
					public void run(){
						if(FirstEditText!=null) {
							ca.am.layout.removeView(FirstEditText);
							FirstEditText = null;
						}
						if(LastEditText!=null) {
							ca.am.layout.removeView(LastEditText);
							LastEditText = null;
						}
					}
				}
		);
	}
	
	// フォントサイズ修正
	private void SetTextViewFontSize(EditText ev,int viewHeight) {
		// Steps the pixel size down by one until top plus descent fits viewHeight, never below 10.
		// The result is set in pixels, so it is not rescaled.
		float textSize = ev.getTextSize();
		Paint paint = new Paint();
		paint.setTextSize(textSize);
		Paint.FontMetrics fm = paint.getFontMetrics();
		float textHeight = Math.abs(fm.top) + Math.abs(fm.descent);
		while(viewHeight < textHeight){
			if(10 >= textSize) {
				textSize = 10;
				break;
			}
			textSize--;
			paint.setTextSize(textSize);
			fm = paint.getFontMetrics();
			textHeight = Math.abs(fm.top) + Math.abs(fm.descent);
		}
		ev.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
	}

	// ====================================================================================================
	// ＴＴＬモード

	public void Title_SetTouch() {
		cm.touch_list_clr();
		cm.touch_list_set(0,0, 1080,720, 0);				// 全域
		wrk[0] = -1;
	}
	
	public void Title_Main() {
		
		switch(stp) {
		
		// 初期化
		case 0:
			// 画像を読み込む
			imcnt = 20;
			im = new Bitmap[imcnt];
			cm.getimg(im,0,173,0);
			cm.getimg(im,1,43,0);
			// スプライトを初期化
			dpcnt = 20;
			dp = new adrw[dpcnt];
			for(int i=0;i!=Title_adrw_Tbl.length;i++) {
				int _m = Title_adrw_Tbl[i][0];
				int _x = Title_adrw_Tbl[i][1];
				int _y = Title_adrw_Tbl[i][2];
				int _u = Title_adrw_Tbl[i][3];
				int _v = Title_adrw_Tbl[i][4];
				int _w = Title_adrw_Tbl[i][5];
				int _h = Title_adrw_Tbl[i][6];
				dp[i] = new adrw(im[_m],_x,_y,_u,_v,_w,_h,0,0);
			}
			// ワーク初期化
			wrk = new int[16];
			Title_SetTouch();
			playbgm(0);
			cm.fadeinit(0,15,Color.rgb(0,0,0));
			stp = 1;
			break;

		// メイン
		case 1:
			// wrk[2] counts calls since the title started and no touch resets it, so the demo
			// starts 160 calls in regardless of input.
			wrk[2]++;
			if(wrk[2]>=160) {
				cm.fadeinit(1,15,Color.rgb(0,0,0));
				SelChr = 7;
				this.SceFileName = DemoScript;
				Game_InitGameWork(1);
				nextjob = 20;
				stp = 2;
				// Returns so this call registers no sprites.
				return;
			}
			// バックキーチェック
			if(cm.backkey!=0) {
				cm.backkey = 0;
				cm.fg |= 0x400;
				break;
			}
			// タッチチェック
			boolean CnfUp = false;
			if(cm.touch_id_inf==1)      wrk[0] = cm.touch_id_sel;	// タッチリストから離れた
			else if(cm.touch_id_inf==2) wrk[0] = -1;					// タッチリストに無くなった
			else if(cm.touch_id_inf==3) CnfUp = true;					// タッチ
			if(CnfUp) {
				if(wrk[0]!=-1) {
					if(cm.java_strlength(workdata.PcFName)==0) {
						nextjob = 25;
						// With no first name yet, job 25 runs first, and its finish goes through
						// retjob[25] to job 29.
						retjob[25] = 29;
					}
					else nextjob = 29;
					play_sysse(0);
					stp = 2;
					cm.fadeinit(1,15,Color.rgb(0,0,0));
				}
			}
			break;

		// フェードアウト
		case 2:
			if(cm.fadecnt==0) {
				freejob();
				job = nextjob;
			}
			break;
		
		}

		// 表示リスト登録
		if(dp!=null) {
			cm.dl_set(dp[0]);
			wrk[1]++;
			// 23 keeps bits 0, 1, 2 and 4, so the value is 7 or less exactly when bit 4 is clear:
			// counts 0 to 15 show the sprite, 16 to 31 hide it.
			if((wrk[1]&23)<=7) cm.dl_set(dp[1]);
		}

	}

	// ====================================================================================================
	// ＣＧギャラリーモード

	// ギャラリーフラグを立てる
	public int Gall_SetGallFlg(int chrno,String filename) {
		
		// サブストーリーフラグ
		if(GameWork[27]==5) {
			// サブストーリーのファイルかチェック
			if(cm.java_strequals(this.SubScriptTbl[this.SubStoryNo*5+4],filename)==0) {
				// Only the file at column 4 of the five-wide SubScriptTbl row for SubStoryNo gets
				// here while GameWork[27] is 5. Any other file returns 0.
				workdata.OnSubGallFlg(this.SubStoryNo);
				SaveWorkData();
				return(1);
			}
			return(0);
		}

		// キャラクター
		if(chrno>=7) chrno = 0;
		
		// ファイル名からインデックスを取得する
		for(int i2=0;cm.java_strlength(Gall_FileData[chrno][i2*2+0])!=0;i2++) {
			// Rows alternate file name and number, and the scan stops at the first empty name, so
			// each Gall_FileData row needs an empty-name end marker. The flag is saved either way,
			// but 0 is returned when GameWork[0] is 6.
			if(cm.java_strequals(Gall_FileData[chrno][i2*2+0],filename)==0) {
				int fno = cm.java_parseInt(Gall_FileData[chrno][i2*2+1]);
				workdata.OnGallFlg(chrno,fno);
				SaveWorkData();
				if(GameWork[0]!=6) return(1);
				return(0);
			}
		}
		return(0);
		
	}

	// ワーク
	// ０選択
	// １ページ
	// ２ページ最大
	// ３ＣＧ表示中
	// ４矢印アニメ

	public void Gall_SetTouch() {
		cm.touch_list_clr();
		for(int i2=0;i2!=Gall_TouchTbl.length;i2++) {
			adrw d = dp[Gall_TouchTbl[i2]];
			int w,h;
			if(Gall_TouchTbl[i2]>=1&&Gall_TouchTbl[i2]<=4) {
				// Empty CG slots get no touch area. The id passed is the table index, so the
				// remaining slots keep their ids.
				if(d.m==null) continue;
				// Type 4 sprites are hit-tested with w2 and h2 instead of w and h.
				if(d.t==4) {
					w = d.w2;
					h = d.h2;
				}
				else {
					w = d.w;
					h = d.h;
				}
			}
			else {
				w = d.w;
				h = d.h;
			}
			cm.touch_list_set(d.x,d.y,w,h,i2);
		}
		wrk[0] = -1;
	}

	public int Gall_Main() {

		switch(stp) {
		
		// 初期化
		case 0:
			// 画像を読み込む
			imcnt = 20;
			im = new Bitmap[imcnt];
			cm.getimg(im,0,45,0);
			cm.getimg(im,5,15,0);
			cm.getimg(im,6,47,0);
			cm.getimg(im,7,46,0);
			// スプライトを初期化
			dpcnt = 20;
			dp = new adrw[dpcnt];
			for(int i1=0;i1!=Gall_adrw_Tbl.length;i1++) {
				int _m = Gall_adrw_Tbl[i1][0];
				int _x = Gall_adrw_Tbl[i1][1];
				int _y = Gall_adrw_Tbl[i1][2];
				int _u = Gall_adrw_Tbl[i1][3];
				int _v = Gall_adrw_Tbl[i1][4];
				int _w = Gall_adrw_Tbl[i1][5];
				int _h = Gall_adrw_Tbl[i1][6];
				dp[i1] = new adrw(im[_m],_x,_y,_u,_v,_w,_h,0,0);
			}
			// ワーク初期化
			wrk = new int[16];
			Gall_SetGallWorkMax(SelChr);
			// The page count is wrk[5] over 4, rounded up: 9 entries give 2 plus 1, so 3 pages.
			wrk[2] = wrk[5]/4;
			if((wrk[5]%4)!=0) wrk[2]++;
			dp[18] = new adrw("",540,660,Color.rgb(255,255,255),Color.rgb(0,0,0),2);
			dp[18].f = 33;
			dp[18].g = 3;
			Gall_SetGallImg();
			Gall_SetTouch();
			cm.fadeinit(0,15,Color.rgb(0,0,0));
			stp = 1;
			break;

		// メイン
		case 1:
			// バックキーチェック
			if(cm.backkey!=0) {
				play_sysse(1);				// キャンセル音
				cm.backkey = 0;
				cm.fadeinit(1,15,Color.rgb(0,0,0));
				nextjob = 27;
				stp = 2;
				break;
			}
			// タッチチェック
			boolean CnfUp = false;
			if(cm.touch_id_inf==1)      wrk[0] = cm.touch_id_sel;	// タッチリストから離れた
			else if(cm.touch_id_inf==2) wrk[0] = -1;					// タッチリストに無くなった
			else if(cm.touch_id_inf==3) CnfUp = true;					// タッチ
			for(int i2=0;i2!=Gall_TouchTbl.length;i2++) {
				if(i2==0) {
					// ＣＧ１
					if(i2==wrk[0])	dp[1].setcolorfill(BtnColFill);
					else			dp[1].setcolorfill(null);
				}
				if(i2==1) {
					// ＣＧ２
					if(i2==wrk[0])	dp[2].setcolorfill(BtnColFill);
					else			dp[2].setcolorfill(null);
				}
				if(i2==2) {
					// ＣＧ３
					if(i2==wrk[0])	dp[3].setcolorfill(BtnColFill);
					else			dp[3].setcolorfill(null);
				}
				if(i2==3) {
					// ＣＧ４
					if(i2==wrk[0])	dp[4].setcolorfill(BtnColFill);
					else			dp[4].setcolorfill(null);
				}
				if(i2==4) {
					// 戻るボタン
					if(i2==wrk[0])	dp[5].setcolorfill(BtnColFill);
					else			dp[5].setcolorfill(null);
				}
				if(i2==5) {
					// ←ボタン
					if(i2==wrk[0])	dp[6].setcolorfill(BtnColFill);
					else			dp[6].setcolorfill(null);
				}
				if(i2==6) {
					// →ボタン
					if(i2==wrk[0])	dp[7].setcolorfill(BtnColFill);
					else			dp[7].setcolorfill(null);
				}
			}
			//　（0〜6）タッチされた
			if(CnfUp && wrk[0]!=-1) {
				// Only a slot holding a type 4 sprite opens. The branches below test wrk[0] on
				// their own.
				if(wrk[0]>=0&&wrk[0]<=3&&dp[wrk[0]+1].m!=null&&dp[wrk[0]+1].t==4) {
					play_sysse(0);
					cm.touch_list_clr();
					// One full-screen area replaces the list, so any touch in step 3 closes the
					// picture.
					cm.touch_list_set(0,0,1080, 720,0);
					// The index is (page*4+slot)*2, the name column of the pair; page 1, slot 2
					// gives 12. The "B.jpg" variant is tried first, then ".jpg".
					cm.java_strcpy(Gall_FileData[SelChr][(wrk[1]*4+wrk[0])*2+0]);
					cm.java_strcat("B.jpg");
					byte[] da = cm.filebuf[1].UnZipData(cm.io_str);
					if(da==null) {
						cm.java_strcpy(Gall_FileData[SelChr][(wrk[1]*4+wrk[0])*2+0]);
						cm.java_strcat(".jpg");
						da = cm.filebuf[1].UnZipData(cm.io_str);
					}
					cm.getimgmem(im,8,da);
					adrw d = dp[8];
					d.m = im[8];
					wrk[3] = 1;
					stp = 3;
				}
				if(wrk[0]==4) {
					// 戻るボタン
					play_sysse(1);
					cm.fadeinit(1,15,Color.rgb(0,0,0));
					nextjob = 27;
					stp = 2;
				}
				if(wrk[0]==5&&wrk[1]!=0) {
					// ←ボタン
					play_sysse(0);
					wrk[1]--;
					Gall_SetGallImg();
					Gall_SetTouch();
				}
				if(wrk[0]==6&&wrk[1]!=wrk[2]-1) {
					// →ボタン
					play_sysse(0);
					wrk[1]++;
					Gall_SetGallImg();
					Gall_SetTouch();
				}
				wrk[0] = -1;
			}
			break;

		// フェードアウト
		case 2:
			if(cm.fadecnt==0) {
				freejob();
				job = nextjob;
			}
			break;
		
		// ＣＧ表示中
		case 3:
			if(cm.touch_id_inf==3) {
				// Frees the enlarged picture and restores the page's touch areas before returning
				// to step 1.
				cm.clrimg(im,8);
				dp[8].m = null;
				wrk[3] = 0;
				Gall_SetTouch();
				stp = 1;
			}
			break;
		
		}

		// 表示リスト登録
		if(dp!=null) {
			cm.dl_set(dp[0]);
			// 一覧表示
			if(wrk[3]==0) {
				for(int i2=0;i2!=4;i2++) {
					if(dp[i2+1].m!=null) cm.dl_set(dp[i2+1]);
				}
				// 戻るボタンの表示
				cm.dl_set(dp[5]);
				// ページ送り矢印の表示
				wrk[4]++;
				// wrk[4] cycles 0 to 8. The arrows are pushed outward from their table x by 2, 4
				// or 8 pixels, three calls each.
				if(wrk[4]>=9) wrk[4] = 0;
				int[] work_tbl = {2,2,2,4,4,4,8,8,8};
				if(wrk[1]!=0) {
					dp[6].x = Gall_adrw_Tbl[6][1]-work_tbl[wrk[4]];
					cm.dl_set(dp[6]);
				}
				if(wrk[1]!=wrk[2]-1) {
					dp[7].x = Gall_adrw_Tbl[7][1]+work_tbl[wrk[4]];
					cm.dl_set(dp[7]);
				}
				// 進捗表示
				cm.dl_set(dp[18]);
			}
			// ＣＧ
			if(wrk[3]==1) cm.dl_set(dp[8]);
		}
		
		return(0);
	}

	// Gallery
	public void Gall_SetGallImg() {
		int i;
		for (i = 0; i != 0 + 4; i++) {
			cm.clrimg(im, 1 + i); // Image buffer
			dp[1 + i].m = null;
		}

		int chrno = SelChr;
		int m = wrk[1] * 4;
		for (i = 0; i != 0 + 4; i++, m++) {
			if (m >= wrk[5]) {
				break;
			}

			int fno = cm.java_parseInt(Gall_FileData[chrno][m * 2 + 1]);
			if (workdata.ChkGallFlg(chrno, fno) == 0) {
				cm.getimg(im, 1 + i, 44, 0);
				adrw d = dp[1 + i];
				d.m = im[1 + i];
				d.t = 0;
				d.w = 300;
				d.h = 200;

			} else {
				cm.java_strcpy(Gall_FileData[chrno][m * 2 + 0]);
				cm.java_strcat(".jpg");
				byte[] da = cm.filebuf[1].UnZipData(cm.io_str);
				cm.getimgmem(im, 1 + i, da);

				adrw d = dp[1 + i];
				d.m = im[1 + i];
				d.t = 4; // 4 = resize
				d.w = 1080;
				d.h = 720;
				d.w2 = 300;
				d.h2 = 200;
			}
		}

		dp[18].s = "" + (wrk[1] + 1) + "/" + wrk[2];
	}

	public void Gall_SetGallWorkMax(int chrno) {
		int i;
		for (i = 0; cm.java_strlength(Gall_FileData[chrno][i * 2 + 0]) != 0; i++)
			;
		wrk[5] = i;
	}

	// Save and Load
 // Sprite No

	public void Save_SetTouch() {
		// Reset number data
		cm.touch_list_clr();
		for (int i = 0; i != Save_TouchTbl.length; i++) {
			adrw d = dp[Save_TouchTbl[i]];
			cm.touch_list_set(d.x, d.y, d.w, d.h, i);
		}
		wrk[0] = -1; // Touch No
	}

	public int Save_Main() {

		int i, m;

		int proc = stp;

		if (proc == 0) {
			// * {Preparation process} *
			// Load image
			imcnt = 10;
			im = new Bitmap[imcnt];
			if (SaveFlg != 0) {
				cm.getimg(im, 0, 48, 0);
			} else {
				if (retjob[28] == 29) {
					cm.getimg(im, 0, 49, 0);
				} else {
					cm.getimg(im, 0, 50, 0);
				}
			}
			cm.getimg(im, 1, 51, 0);
			cm.getimg(im, 2, 15, 0);

			// Arrange sprite
			dpcnt = 50;
			dp = new adrw[dpcnt];
			for (i = 0; i != Save_adrw_Tbl.length; i++) {
				int[] ad = Save_adrw_Tbl[i];
				m = ad[0];
				int x = ad[1];
				int y = ad[2];
				int u = ad[3];
				int v = ad[4];
				int w = ad[5];
				int h = ad[6];
				dp[i] = new adrw(im[m], x, y, u, v, w, h, 0, 0);
			}

			// Work initialization
			wrk = new int[16];

			// Confirm saved game
			for (i = 0; i != 6; i++) {
				Save_SetSaveInf(i);
			}

			// Touch data setting
			Save_SetTouch();

			cm.fadeinit(0, 15, Color.rgb(0, 0, 0)); // Fade IN
			stp = 1;
		} else if (proc == 1) {
			// *** <touch process> ***
			// Go back
			if (cm.backkey != 0) {
				play_sysse(1);
				cm.backkey = 0;
				cm.fadeinit(1, 15, Color.rgb(0, 0, 0)); // Fade OUT
				wrk[1] = retjob[28];
				stp = 2;
			} else {
				boolean ok = false;
				if (cm.touch_id_inf == 1) {
					wrk[0] = cm.touch_id_sel; // Touch id
				} else if (cm.touch_id_inf == 2) {
					wrk[0] = -1;
				} else if (cm.touch_id_inf == 3) {
					ok = true;
				}
				// ---Active control of buttons --- --- --- --- --- ---
				for (i = 0; i != Save_TouchTbl.length; i++) {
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
					if (i == 4) {
						if (i == wrk[0]) {
							dp[5].setcolorfill(BtnColFill);
						} else {
							dp[5].setcolorfill(null);
						}
					}
					if (i == 5) {
						if (i == wrk[0]) {
							dp[6].setcolorfill(BtnColFill);
						} else {
							dp[6].setcolorfill(null);
						}
					}
					if (i == 6) {
						if (i == wrk[0]) {
							dp[7].setcolorfill(BtnColFill);
						} else {
							dp[7].setcolorfill(null);
						}
					}

				}

				if (ok && wrk[0] != -1) { // Release check
					// * {Other than touch} *
					// Save load button
					if (wrk[0] >= 0 && wrk[0] <= 5) {
						if (SaveFlg != 0) {
							play_sysse(0);
							wrk[2] = wrk[0];
							cm.showseldialog(cm.st[59], cm.st[85]); // save?
							stp = 3;
						} else {
							if (Save_LoadGameWork(wrk[0]) != 0) {
								play_sysse(0);
								cm.fadeinit(1, 15, Color.rgb(0, 0, 0)); // Fade
								wrk[1] = 20;
								stp = 2;
							}
						}
					}
					if (wrk[0] == 6) {
						// back Button
						play_sysse(1);
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0)); // Fade OUT
						wrk[1] = retjob[28];
						stp = 2;
					}
					wrk[0] = -1;
				}
			}
		} else if (proc == 2) {
			// *** {Next job preparation} ***
			// Wait for fade completion
			if (cm.fadecnt == 0) {
				int j = wrk[1];
				freejob();
				if (j != 24) {
					job = j;
				}
				return j;
			}
		} else if (proc == 3) {
			// {Game Save confirmation},
			if (cm.dialogok == 1) {
				Save_SaveGameWork(wrk[2]); // save Data
				Save_SetSaveInf(wrk[2]);
				stp = 1;
			} else if (cm.dialogok == 2) {
				stp = 1;
			}
		}

		// * {draw} *
		if (dp != null) {
			cm.dl_set(dp[0]); // Background
			for (i = 0; i != 0 + 6; i++) {
				cm.dl_set(dp[1 + i]);
				cm.dl_set(dp[20 + i]);
				cm.dl_set(dp[26 + i]);
				cm.dl_set(dp[32 + i]);
			}
			cm.dl_set(dp[7]);
		}
		return 0;
	}

	public void Save_SaveGameWork(int pos) {
		int i;
		int[] sg = workdata.SaveGameWork[pos];

		// {Save Date}
		Calendar c = Calendar.getInstance();
		c.setTime(new Date(System.currentTimeMillis()));
		GameWork[14] = c.get(Calendar.YEAR);
		GameWork[15] = c.get(Calendar.MONTH) + 1;
		GameWork[16] = c.get(Calendar.DATE);
		GameWork[17] = c.get(Calendar.HOUR_OF_DAY);
		GameWork[18] = c.get(Calendar.MINUTE);

		// Current setting value
		GameWork[30] = EvtData[0]; // event backup
		GameWork[31] = EvtData[1];
		GameWork[32] = EvtData[2];
		GameWork[33] = EvtData[3];

		// Save GameWork
		for (i = 0; i != 80; i++) {
			sg[i] = GameWork[i];
		}
		String[] sl = workdata.SaveFileName[pos];
		sl[0] = SceFileName;
		sl[1] = BUFileName;
		sl[2] = BGFileName;
		for (i = 0; i != 03; i++) {
			sl[3 + i] = SPFileName[i];
		}
		workdata.ChrABL[SelChr] = GameWork[55 + SelChr];
		SaveWorkData(); // Save Data
	}

	public int Save_LoadGameWork(int pos) {
		int ret = 0;
		String ss = workdata.SaveFileName[pos][0];
		if (cm.java_strlength(ss) != 0) {

			// Load GameWork
			int[] sg = workdata.SaveGameWork[pos];
			int i;
			for (i = 0; i != 80; i++) {
				GameWork[i] = sg[i];
			}
			String[] sl = workdata.SaveFileName[pos];
			SceFileName = sl[0];
			BUFileName = sl[1];
			BGFileName = sl[2];
			for (i = 0; i != 03; i++) {
				SPFileName[i] = sl[3 + i];
			}
			SelChr = GameWork[0];
			workdata.ChrABL[SelChr] = GameWork[55 + SelChr];
			LoadGameFlg = 1;

			// Game initialization
			gm_stp = 0;

			SubStoryNo = GameWork[1];

			ret = 1;
		}
		return ret;
	}

	public void Save_SetSaveInf(int pos) {
		String ss = workdata.SaveFileName[pos][0];

		// {Button layout processing}
		adrw bd = dp[pos + 1];

		if (dp[pos + 20] == null) {
			for (int i = 0; i != 3; i++) {
				int m = i * 6 + pos;
				dp[20 + m] = new adrw("", bd.x + 20, bd.y + 20 + (28 - cm.fhT) / 2 - cm.faT + i * 36,
						Color.rgb(0, 0, 0), 4);
				dp[20 + m].f = 2;
			}
		}

		// Bring up save information for slot
		if (cm.java_strlength(ss) != 0) {
			// {Save Data Display}
			int[] sg = workdata.SaveGameWork[pos];
			int year, mon, day, hour, min;
			String ds;

			// Name and Script title (complete version / simple version)
			adrw d = dp[pos + 20];
			cm.java_strcpy(ChrNameTbl[sg[0] * 3 + workdata.Lang]);
			cm.java_strcat("　");
			cm.java_strcat(ScriptTbl[sg[20] * 5 + 2 + workdata.Lang]); // Script title
			d.s = cm.io_str;
			// Save Date
			d = dp[pos + 26];
			year = sg[14];
			mon = sg[15];
			day = sg[16];
			hour = sg[17];
			min = sg[18];
			ds = String.format("%4d/%02d/%02d %02d:%02d", year, mon, day, hour, min);
			d.s = ds;

			if (sg[0] != 7) {
				if (sg[27] == 5) {
					// {Complete Version}
					dp[pos + 20].s = ChrNameTbl[sg[0] * 3 + workdata.Lang];
					dp[pos + 26].s = ScriptTbl[sg[20] * 5 + 2 + workdata.Lang]; // Script Title
					dp[pos + 32].s = ds; // Date

				} else {
					// {Simple Version}
					d = dp[pos + 32];
					GM_MakeABLStr(sg[0], sg[55 + sg[0]]);
					d.s = cm.io_str; // Route status Info
				}
			}
		}
	}

	// Main Menu Screen
 // Sprite No

	public void Main_SetTouch() {
		// Reset number data
		cm.touch_list_clr();
		for (int i = 0; i != Main_TouchTbl.length; i++) {
			adrw d = dp[Main_TouchTbl[i]];
			if (workdata.ProFlg != 0 || Main_TouchTbl[i] == 2) {
				if (d.t == 4) {
					cm.touch_list_set(d.x, d.y, d.w2, d.h2, i);
				} else {
					cm.touch_list_set(d.x, d.y, d.w, d.h, i);
				}
			}
		}
		wrk[0] = -1; // Touch No
	}

	public void Main_Main() {

		int i, m;
		int proc = stp;

		if (proc == 0) {
			cm.herr_ret = 0;	// an error already handled on another screen must not end the app here
			// * {Preparation process} *
			// Load image
			imcnt = 20;
			im = new Bitmap[imcnt];
			cm.getimg(im, 0, 171, 0); // Background
			cm.getimg(im, 1, 53, 0); // Button 1
			cm.getimg(im, 2, 54, 0); // Button 2
			cm.getimg(im, 3, 55, 0); // Button 3
			cm.getimg(im, 4, 58, 0); // Button 4
			cm.getimg(im, 5, 56, 0); // Button 5
			cm.getimg(im, 6, 59, 0); // Button 6
			cm.getimg(im, 7, 57, 0); // Button 7
			cm.getimg(im, 11, 180, 0);

			// Arrange sprite
			dpcnt = 40;
			dp = new adrw[dpcnt];
			for (i = 0; i != Main_adrw_Tbl.length; i++) {
				int[] ad = Main_adrw_Tbl[i];
				m = ad[0];
				int x = ad[1];
				int y = ad[2];
				int u = ad[3];
				int v = ad[4];
				int w = ad[5];
				int h = ad[6];
				dp[i] = new adrw(im[m], x, y, u, v, w, h, 0, 0);
			}

			// Work initialization
			wrk = new int[16];

			// Banner display
			Main_SetBanner();

			// Touch data setting
			Main_SetTouch();

			cm.fadeinit(0, 15, Color.rgb(0, 0, 0)); // Fade IN
			if (banner_max == 0) {
				stp = 8;
				return;
			}
			if (NewsViewFlg == 0 && workdata.ProFlg == 1) {
				NewsViewFlg = 1;
				Main_SetNewDialog();
			} else {
				stp = 1;
			}
		} else if (proc == 1) {
			// *** <touch process> ***
			// Return

			if (cm.backkey != 0) {
				cm.backkey = 0;
				cm.fg |= 0x400;
			} else {
				boolean ok = false;
				if (cm.touch_id_inf == 1) {
					wrk[0] = cm.touch_id_sel; // Touch id
				} else if (cm.touch_id_inf == 2) {
					wrk[0] = -1;
				} else if (cm.touch_id_inf == 3) {
					ok = true;
				}
				// ---Active control of buttons --- --- --- --- --- ---
				for (i = 0; i != Main_TouchTbl.length; i++) {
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
					if (i == 4) {
						if (i == wrk[0]) {
							dp[5].setcolorfill(BtnColFill);
						} else {
							dp[5].setcolorfill(null);
						}
					}
					if (i == 5) {
						if (i == wrk[0]) {
							dp[7].setcolorfill(BtnColFill);
						} else {
							dp[7].setcolorfill(null);
						}
					}
					if (i == 9) {
						if (i == wrk[0]) {
							dp[11].setcolorfill(BtnColFill);
						} else {
							dp[11].setcolorfill(null);
						}
					}
				}
				if (ok && wrk[0] != -1) { // Release check
					// * {Other than touch} *
					if (wrk[0] == 0) {
						play_sysse(0);
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0)); // Fade
						nextjob = 30;
						stp = 2;
					}

					if (wrk[0] == 1) {
						// * New Game
						play_sysse(0);
						SetActLog(0, 0, 0);
						// * {Initial settings for new games}
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0)); // Fade
						SelChr = 7;
						SceFileName = ScriptTbl[0]; // Script file name
						// Game initialization
						Game_InitGameWork(3);
						nextjob = 20;
						stp = 2;
					}
					if (wrk[0] == 2) {
						// Load
						play_sysse(0);
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0)); // Fade
						retjob[28] = 29; // Return job
						nextjob = 28;
						SaveFlg = 0;
						stp = 2;
					}

					if (wrk[0] == 3) {
						play_sysse(0);
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0)); // Fade
						nextjob = 32;
						stp = 2;
					}
					if (wrk[0] == 4) {
						play_sysse(0);
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0)); // Fade
						nextjob = 36;
						stp = 2;
					}
					if (wrk[0] == 5) {
						// News
						play_sysse(0);
						Main_SetNewDialog();
					}
					if (wrk[0] == 6) {
						// Banner
						play_sysse(0);
						wrk[3] = wrk[1];
						cm.showseldialog(cm.st[59], cm.st[105]); // Confirm opening link
						stp = 5;
					}
					if (wrk[0] == 7) {
						// Banner
						play_sysse(0);
						{
							int bpos = wrk[1] + 1;
							if (bpos >= banner_max) {
								bpos = 0;
							}
							wrk[3] = bpos;
						}
						cm.showseldialog(cm.st[59], cm.st[105]); // Confirm opening link
						stp = 5;
					}
					if (wrk[0] == 8) {
						// Banner
						play_sysse(0);
						{
							int bpos = wrk[1] + 2;
							while (bpos >= banner_max) {
								bpos -= banner_max;
							}
							wrk[3] = bpos;
						}
						cm.showseldialog(cm.st[59], cm.st[105]); // Confirm opening link
						stp = 5;
					}
					if (wrk[0] == 9) {
						play_sysse(0);
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0)); // Fade
						SubSelPageNo = 0;
						nextjob = 16;
						stp = 2;
					}

					wrk[0] = -1;
				}
			}
		} else if (proc == 2) {
			// *** {Next job preparation} ***
			// Wait for fade completion
			if (cm.fadecnt == 0) {
				workdata.ProFlg = 1; // Progress OK
				SaveWorkData();
				freejob();
				job = nextjob;
			}
		} else if (proc == 4) {
			if (cm.dialogok == -1) {
				cm.showseldialog(cm.st[59], cm.st[105]); // Confirm opening link
				stp = 6;
			}
			if (cm.dialogok == 1) {
				stp = 1;
			}
			if (cm.dialogok == 3) {
				cm.showdialog(cm.st[53], cm.st[108]);
				stp = 7;
			}
		} else if (proc == 5) {
			if (cm.dialogok == 1) {
				SetActLogUrl(2, banner_link_url[wrk[3]]);
				gosite(banner_link_url[wrk[3]]);
				stp = 1;
			}
			if (cm.dialogok == 2) {
				stp = 1;
			}
		} else if (proc == 6) {
			if (cm.dialogok == 1) {
				cm.dialogok = 0;
				SetActLogUrl(3, cm.WebLinkUrl);
				gosite(cm.WebLinkUrl);
				stp = 4;
			}
			if (cm.dialogok == 2) {
				cm.dialogok = 0;
				stp = 4;
			}
		} else if (proc == 7) {
			if (cm.dialogok == 1) {
				stp = 1;
			}
		} else if (proc == 8) {
			// Download banner address
			String[] tbl = { "jp", "en", "ch" };
			String url = "http://app-server.example/bin/banner_ex.php?appid=YOUR_APP_ID&max=8&xuuid="
					+ Conv_MD5(workdata.UserID) + "&lang=" + tbl[workdata.Lang];
			cm.pdlgmflg = 1;
			cm.herr_ret = 0;
			byte[] da = cm.showretryhttpdialog(url);
			if (da == null) {
				cm.herr_ret = -3; // Server error
			} else {
				String ds = new String(da);
				String[] ss = splitLine(ds, ',');
				if (ss == null || (ss != null && ss.length <= 1)) {
					// Loading failure
					cm.herr_ret = -3; // Server error
				} else {
					if (cm.java_strequals(ss[0], "OK") != 0) {
						cm.herr_ret = -3; // Server error
					} else {
						banner_max = (ss.length - 1) / 2;
						banner_url = new String[banner_max];
						banner_link_url = new String[banner_max];
						banner_img = new byte[banner_max][];
						for (i = 0; i != banner_max; i++) {
							banner_url[i] = ss[i * 2 + 0 + 1];
							banner_link_url[i] = ss[i * 2 + 1 + 1];
						}
						stp = 9;
						return;
					}
				}
			}
		} else if (proc == 9) {
			// Download banner image
			for (i = 0; i != banner_max; i++) {
				cm.pdlgmflg = 1;
				cm.herr_ret = 0;
				banner_img[i] = cm.showretryhttpdialog(banner_url[i]);
			}
			cm.closepdialog();
			if (banner_img[0] == null) {
				cm.herr_ret = -3; // Server error
			} else {
				Main_SetBanner();

				if (NewsViewFlg == 0 && workdata.ProFlg == 1) {
					NewsViewFlg = 1;
					Main_SetNewDialog();
				} else {
					stp = 1;
				}
			}
		}

		// * {描画バッファ指定} *
		if (dp != null) {
			cm.dl_set(dp[0]); // Background

			cm.dl_set(dp[1]);
			cm.dl_set(dp[2]);
			cm.dl_set(dp[3]);
			cm.dl_set(dp[4]);
			cm.dl_set(dp[5]);
			cm.dl_set(dp[7]);
			if (dp[8].m != null) {
				cm.dl_set(dp[8]);
			}
			if (dp[9].m != null) {
				cm.dl_set(dp[9]);
			}
			if (dp[10].m != null) {
				cm.dl_set(dp[10]);
			}
			cm.dl_set(dp[11]);

			if (workdata.ProFlg == 0) {
				cm.dl_set(dp[6]);
				cm.dl_set(dp[12]);
			}
		}

		if (cm.herr_ret != 0) {
			// Move to error screen
			job = 43;
		}
	}

	public void Main_SetNewDialog() {
		// Get News
		String[] tbl = { "jp", "en", "ch" };
		cm.showwebdialog(cm.st[84], "http://app-server.example/bin/information_ex.php?appid=YOUR_APP_ID&xuuid="
				+ Conv_MD5(workdata.UserID) + "&lang=" + tbl[workdata.Lang]);
		stp = 4;
	}

	//ゲーム用

	//共通定数
	//キャラパターンタブル

	//メモリエリア読み出しデータセット

	//パラメータ

	//読み込み

	//エモートデータ用

	//キャラメニューのエモートファイル

	//バナー

	public void Main_SetBanner()
	{
		if(banner_max != 0)
		{
			//使うバナーをセット
			wrk[1] = cm.getrand(banner_max);
			for(int i = 0; i != 3; i++)
			{
				int bpos = wrk[1] + i;
				while(bpos >= banner_max)
					bpos -= banner_max;
				if(banner_img[bpos] != null)
				{
					dp[8 + i].m = null;
					cm.clrimg(im, 8 + i);
					cm.getimgmem(im, 8 + i, banner_img[bpos]);
					adrw d = dp[8 + i];
					d.m = im[8 + i];
					d.w2 = 576;
					d.h2 = 90;
					d.t = 4;
					d.w = im[8 + i].getWidth();
					d.h = im[8 + i].getHeight();
				}
			}
		}
	}

	public void Main_ClrBanner()
	{
		for (int i = 0; i != banner_max; i++) {
			banner_url = null;
			banner_link_url = null;
			banner_img = null;
		}
		banner_max = 0;
	}

	//タッチタブル設定

	public void ChrSel_SetTouch()
	{
		cm.touch_list_clr();
		for (int i = 0; i != ChrSel_TouchTbl.length; i++) {
			adrw d = dp[ChrSel_TouchTbl[i]];
			if(ChrSel_TouchTbl[i] > 8 || dp[60 + i] == null)
				cm.touch_list_set(d.x, d.y, d.w, d.h, i);
		}
		wrk[0] = -1;
	}

	public void ChrSel_Main()
	{
		if(stp == 0)
		{
			//読み込み
			imcnt = 20;
			im = new Bitmap[imcnt];

			cm.getimg(im, 0, 60, 0);	//背景
			cm.getimg(im, 1, 61, 0);

			for (int i = 0; i != 7; i++) {
				cm.getimg(im, i + 3, i + 62, 0);	//サムネ
			}
			cm.getimg(im, 2, 15, 0);
			cm.getimg(im, 10, 181, 0);

			//定数
			dpcnt = 70;
			dp = new adrw[dpcnt];

			//アドレステーブルより作成
			for (int i = 0; i != ChrSel_adrw_Tbl.length; i++) {
				int ad[] = ChrSel_adrw_Tbl[i];
				int m = ad[0];
				int x = ad[1];
				int y = ad[2];
				int u = ad[3];
				int v = ad[4];
				int w = ad[5];
				int h = ad[6];
				dp[i] = new adrw(im[m], x, y, u, v, w, h, 0, 0);
			}
			wrk = new int[16];

			for (int i = 0; i != 7; i++)
				ChrSel_SetChrSelInf(i);

			//暗転マスク
			for(int i = 0; i != 7; i++)
			{
				if(i >= 7)
				{
					int cno = ChrMaskTbl[i];
					dp[cno + 60] = new adrw(dp[cno + 2].x, dp[cno + 2].y, 0, 0, dp[7].w, dp[7].h, 3, 2, Color.argb(128, 0, 0, 0));
				}
				else if(i == 5)
				{
					if (workdata.ChkEndFlg(4, 0) == 0 && workdata.ChkEndFlg(4, 1) == 0)
					{
						dp[65] = new adrw(dp[7].x, dp[7].y, 0, 0, dp[7].w, dp[7].h, 3, 2, Color.argb(128, 0, 0, 0));
					}
				}
			}

			ChrSel_SetTouch();
			
			cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
			stp = 1;
			
		}
		else if(stp == 1)
		{
			//戻るボタン
			if (cm.backkey != 0) {
				play_sysse(1);
				cm.backkey = 0;
				cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
				nextjob = 29;
				stp = 2;
			} else {
				int ok = 0;
				if (cm.touch_id_inf == 1) {
					wrk[0] = cm.touch_id_sel;
				} else if (cm.touch_id_inf == 2) {
					wrk[0] = -1;
				} else if (cm.touch_id_inf == 3) {
					ok = 1;
				}

				for (int i = 0; i != ChrSel_TouchTbl.length; i++) {
					if (i == 0 && dp[60] == null) {
						if (i == wrk[0]) {
							dp[2].setcolorfill(BtnColFill);
						} else {
							dp[2].setcolorfill(null);
						}
					}
					if (i == 1 && dp[61] == null) {
						if (i == wrk[0]) {
							dp[3].setcolorfill(BtnColFill);
						} else {
							dp[3].setcolorfill(null);
						}
					}
					if (i == 2 && dp[62] == null) {
						if (i == wrk[0]) {
							dp[4].setcolorfill(BtnColFill);
						} else {
							dp[4].setcolorfill(null);
						}
					}
					if (i == 3 && dp[63] == null) {
						if (i == wrk[0]) {
							dp[5].setcolorfill(BtnColFill);
						} else {
							dp[5].setcolorfill(null);
						}
					}
					if (i == 4 && dp[64] == null) {
						if (i == wrk[0]) {
							dp[6].setcolorfill(BtnColFill);
						} else {
							dp[6].setcolorfill(null);
						}
					}
					if (i == 5 && dp[65] == null) {
						if (i == wrk[0]) {
							dp[7].setcolorfill(BtnColFill);
						} else {
							dp[7].setcolorfill(null);
						}
					}
					if (i == 6 && dp[66] == null) {
						if (i == wrk[0]) {
							dp[8].setcolorfill(BtnColFill);
						} else {
							dp[8].setcolorfill(null);
						}
					}
					if (i == 7) {
						if (i == wrk[0]) {
							dp[1].setcolorfill(BtnColFill);
						} else {
							dp[1].setcolorfill(null);
						}
					}
					if (i == 8) {
						if (i == wrk[0]) {
							dp[9].setcolorfill(BtnColFill);
						} else {
							dp[9].setcolorfill(null);
						}
					}
				}
				if (ok != 0 && wrk[0] != -1) {
					if (wrk[0] >= 0 && wrk[0] <= 6) {
						play_sysse(0);
						SelChr = wrk[0];
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
						nextjob = 27;	//キャラメニューへ進む
						stp = 2;
					}
					if (wrk[0] == 7) {
						//戻る
						play_sysse(1);
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
						nextjob = 29;
						stp = 2;
					}
					if (wrk[0] == 8) {
						play_sysse(0);
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
						nextjob = 31;
						stp = 2;
					}
					wrk[0] = -1;

				}
			}
		}
		else if(stp == 2)
		{
			if(cm.fadecnt == 0)
			{
				freejob();
				job = nextjob;
			}
		}
		if (dp != null) {
			cm.dl_set(dp[0]);	//背景
			for (int i = 0; i != 7; i++) {
				cm.dl_set(dp[i + 2]);	//サムネボタン
				cm.dl_set(dp[i + 10]);	//サムネ
				cm.dl_set(dp[i + 20]);	//名前
				cm.dl_set(dp[i + 30]);
				cm.dl_set(dp[i + 40]);
				cm.dl_set(dp[i + 50]);
			}
			cm.dl_set(dp[1]);	//戻るボタン
			cm.dl_set(dp[9]);

			//暗転マスク
			for (int i = 0; i != 7; i++) {
				if (dp[60 + i] != null)
					cm.dl_set(dp[60 + i]);
			}
		}
	}

	public void ChrSel_SetChrSelInf(int pos)
	{
		adrw bd = dp[2 + pos];
		if (dp[10 + pos] == null) {
			int x = bd.x + 10;
			int y = bd.y + 20;
			int u = 0;
			int v = 0;
			int w = 112;
			int h = 112;
			dp[10 + pos] = new adrw(im[3 + pos], x, y, u, v, w, h, 0, 0);

			for(int i = 0; i != 4; i++)
			{
				int m = i * 10 + pos;
				dp[20 + m] = new adrw("", bd.x + 112 + 10 + 8 - 4, bd.y + 20 + (22 - cm.fhS) / 2 - cm.faS + i * 30, Color.rgb(0, 0, 0), 1);
				dp[20 + m].f = 2;
			}

		}

		//名前
		adrw d = dp[20 + pos];
		if(workdata.Lang == 1)
			d.s = ChrNameTbl[pos * 3 + workdata.Lang];
		else
			d.s = ChrNameTbl[pos * 3 + workdata.Lang] + "(" + ChrNameTbl[pos * 3 + 1] + ")";	//英語以外の時は英語名を追加
		d.c = Color.rgb(235, 109, 165);

		d = dp[30 + pos];
		d.s = cm.st[62 + pos * 3];
		d = dp[40 + pos];
		d.s = cm.st[63 + pos * 3];
		d = dp[50 + pos];
		d.s = cm.st[64 + pos * 3];
	}

	//ボタンを押した際のカラーフィル
	//ボタンを無効化する際のカラーフィル

	public void ChrMenu_SetTouch()
	{
		cm.touch_list_clr();
		for (int i = 0; i != ChrMenu_TouchTbl.length; i++) {
			adrw d = dp[ChrMenu_TouchTbl[i]];
			if (d.m != null)
				cm.touch_list_set(d.x, d.y, d.w, d.h, i);
		}
		wrk[0] = -1;
	}

	//選択したキャラメニュー
	public void ChrMenu_Main() {
		int ok;
		cm.layflg = 1;

		if (stp == 0) {
			//読み込み
			imcnt = 20;
			im = new Bitmap[imcnt];

			cm.getimg(im, 0, SelChr + 70, 0);
			cm.getimg(im, 1, 15, 0);
			cm.getimg(im, 2, 79, 0);
			cm.getimg(im, 3, 78, 0);
			cm.getimg(im, 4, 83, 0);
			cm.getimg(im, 5, 85, 0);
			cm.getimg(im, 6, 87, 0);
			if (SelChr != 5) {
				cm.getimg(im, 11, 166, 0);
			} else {
				cm.getimg(im, 11, 167, 0);
			}
			cm.getimg(im, 12, 168, 0);
			cm.getimg(im, 13, 169, 0);
			cm.getimg(im, 7, 77, 0);
			cm.getimg(im, 8, 89, 0);
			cm.getimg(im, 9, 90, 0);
			cm.getimg(im, 10, 91, 0);

			cm.getimg(im, 14, 88, 0);

			dpcnt = 40;
			dp = new adrw[dpcnt];

			//アドレステーブルより作成
			for (int i = 0; i != ChrMenu_adrw_Tbl.length; i++) {
				int ad[] = ChrMenu_adrw_Tbl[i];
				int m = ad[0];
				int x = ad[1];
				int y = ad[2];
				int u = ad[3];
				int v = ad[4];
				int w = ad[5];
				int h = ad[6];
				dp[i] = new adrw(im[m], x, y, u, v, w, h, 0, 0);
			}

			GM_MakeABLStr(SelChr, workdata.ChrABL[SelChr]);
			dp[20] = new adrw(cm.io_str, dp[7].x + 140, dp[7].y + (80 - cm.fhT2) / 2 - cm.faT2, Color.rgb(255, 255, 255), Color.rgb(0, 0, 0), 4);
			dp[20].f = 18;
			if (workdata.ChkEndFlg(SelChr, 0) != 0) {
				dp[8].m = im[9];    //TB
			}
			if (workdata.ChkEndFlg(SelChr, 1) != 0) {
				dp[9].m = im[10];    //FC
			}

			//アニメーションセット
			dp[3].g = 3;
			dp[7].g = 3;
			dp[8].g = 3;
			dp[9].g = 3;
			dp[20].g = 3;
			dp[10].g = 3;

			//work
			wrk = new int[16];

			//エンド未達成ならFC・CCボタンを無効化
			if (workdata.ChkEndFlg(SelChr, 0) == 0 && workdata.ChkEndFlg(SelChr, 1) == 0) {
				wrk[1] = 1;
				wrk[2] = 1;
			}

			ChrMenu_SetBuyBtn();
			ChrMenu_SetEmote();

			ChrMenu_SetTouch();
			
			cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
			stp = 1;
		} else if (stp == 1) {
			if (cm.backkey != 0) {
				play_sysse(1);
				cm.backkey = 0;
				cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
				nextjob = 30;	//キャラ選択画面に戻る
				stp = 2;
			} else {
				ok = 0;
				if (cm.touch_id_inf == 1) {
					wrk[0] = cm.touch_id_sel;
				} else if (cm.touch_id_inf == 2) {
					wrk[0] = -1;
				} else if (cm.touch_id_inf == 3) {
					ok = 1;
				}

				for (int i = 0; i != ChrMenu_TouchTbl.length; i++) {
					//タッチ処理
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
					if (i == 4) {
						if (wrk[1] != 0) {
							dp[5].setcolorfill(BtnDIColFill);
						} else if (i == wrk[0]) {
							dp[5].setcolorfill(BtnColFill);
						} else {
							dp[5].setcolorfill(null);
						}
					}
					if (i == 5) {
						if (wrk[2] != 0) {
							dp[6].setcolorfill(BtnDIColFill);
						} else if (i == wrk[0]) {
							dp[6].setcolorfill(BtnColFill);
						} else {
							dp[6].setcolorfill(null);
						}
					}
				}
				if (ok != 0 && wrk[0] != -1) {
					if (wrk[0] == 0) {
						//戻る
						play_sysse(1);
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
						nextjob = 30;	//キャラ選択画面に戻る
						stp = 2;
					}
					if (wrk[0] == 1) {
						//ADV開始
						play_sysse(0);
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
						SceFileName = StartScriptTbl[SelChr][0];
						Game_InitGameWork(4);
						nextjob = 20;	//ゲーム実行パートに進む
						stp = 2;
					}
					if (wrk[0] == 2) {
						play_sysse(0);
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
						nextjob = 26;
						stp = 2;
					}
					if (wrk[0] == 3) {
						//TB
						play_sysse(0);
						if (workdata.ChkBuyFlg(SelChr, 0) == 0) {
							//未購入の場合は購入処理を開始
							wrk[3] = 0;
							ca.am.IABInit();
							stp = 3;
						} else {
							cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
							nextjob = 33;
							stp = 2;
						}
					}

					if (wrk[0] == 4 && wrk[1] == 0) {
						//FC
						play_sysse(0);
						if (workdata.ChkBuyFlg(SelChr, 1) == 0) {
							//未購入の場合は購入処理を開始
							wrk[3] = 1;
							ca.am.IABInit();
							stp = 3;
						} else {
							cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
							SceFileName = StartScriptTbl[SelChr][15];
							Game_InitGameWork(0);
							nextjob = 20;	//ゲーム実行パートに進む
							stp = 2;
						}
					}

					if (wrk[0] == 5 && wrk[2] == 0)	{
						//CC
						//未購入の場合は購入処理を開始
						play_sysse(0);
						if (workdata.ChkBuyFlg(SelChr, 2) == 0) {
							wrk[3] = 2;
							ca.am.IABInit();
							stp = 3;
						} else {
							cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
							SceFileName = StartScriptTbl[SelChr][16];
							Game_InitGameWork(0);
							nextjob = 20;
							stp = 2;
						}
					}
					wrk[0] = -1;
				}
			}
		} else if (stp == 2) {
			if(cm.fadecnt == 0)
			{
				if(GameWork[29] == 2)
					GameWork[29] = 0;
				cm.layflg = 0;

				Evt_DelEmotePlayer(0);
				freejob();
				ca.am.IABFree();
				job = nextjob;

			}
		}
		else if(stp == 3)
		{
			if (ca.am.IABInitFlg == 1) {
				stp = 5;
			} else if (ca.am.IABInitFlg == 2) {
				stp = 5;
			} else if (ca.am.IABInitFlg == 3) {
				cm.showdialog(cm.st[97], cm.st[98]);	//エラーメッセージ表示
				stp = 4;
			}

		}
		else if(stp == 4)
		{
			if(cm.dialogok != 0)
			{
				ca.am.IABFree();
				stp = 1;
			}
		}
		else if(stp == 5)
		{
			ca.am.PurchaseFlg = 0;
			ca.am.BuyItem(ca.am.IAB3_ItemIdTbl[SelChr * 3 + wrk[3]]);
			stp = 6;
		}
		else if(stp == 6)
		{
			if(ca.am.PurchaseFlg != 0)
			{
				if(ca.am.PurchaseFlg == 1 || ca.am.PurchaseFlg == 107)
				{
					workdata.OnBuyFlg(SelChr, wrk[3]);
					SaveWorkData();
					ChrMenu_SetBuyBtn();
					if(ca.am.PurchaseFlg == 1)
					{
						SetActLog(1, SelChr + 1, wrk[3]);

						ca.am.IABFree();
						stp = 1;
					}
					else
					{
						cm.showdialog(cm.st[59], cm.st[99]);
						stp = 4;
					}
				}
				else
				{
					if(ca.am.PurchaseFlg == -905)
						cm.showdialog(cm.st[59], cm.st[101]);
					else
						cm.showdialog(cm.st[59], cm.st[100]);

					stp = 4;
				}
			}
		}
		if (dp != null) {
			cm.dl_set(dp[0]);	//背景
			cm.dl_set(dp[1]);	//戻るボタン
			cm.dl_set(dp[2]);
			cm.dl_set(dp[3]);
			cm.dl_set(dp[4]);
			if(dp[5].m != null)
				cm.dl_set(dp[5]);

			if(dp[6].m != null)
				cm.dl_set(dp[6]);

			cm.dl_set(dp[7]);
			cm.dl_set(dp[8]);
			cm.dl_set(dp[9]);
			cm.dl_set(dp[20]);
			if(GameWork[29] == 2)
			{
				if(workdata.ChkBuyFlg(SelChr, 0) == 0)
					cm.dl_set(dp[10]);
			}
		}
	}

	public void ChrMenu_SetEmote()
	{
		Evt_DelEmotePlayer(0);

		String ss;
		ss = ChrMenuEmoteTbl[SelChr];
		
		cm.filebuf[1].setaes(0);
		PsbBuf[0] = cm.filebuf[1].UnZipData(ss);
		cm.filebuf[1].setaes(1);
		if (PsbBuf[0] != null) {
			final int fsize = PsbBuf[0].length;
			ca.am.glview.queueEvent(new Runnable() {
				@Override
				public void run() {
					NDKLib.CreateEmotePlayer(0, PsbBuf[0], fsize);
					NDKLib.SetEmotePlayerQueuing(0, true);
					NDKLib.SetEmotePlayerPose(0, 1, (int)(-150.0f * cm.smod), (int)(60.0f * cm.smod), 0.8f * cm.smod);	//各キャラのエモートを変える場合は第三引数以降を変える
					PsbBuf[0] = null;
					System.gc();
				}
			});
		}
		
	}

	public void ChrMenu_SetBuyBtn()
	{
		//TB
		if (workdata.ChkBuyFlg(SelChr, 0) == 0) {
			dp[4].m = im[11];
		} else {
			dp[4].m = im[4];
		}
		//FC
		if (workdata.ChkBuyFlg(SelChr, 1) == 0) {
			dp[5].m = im[12];
		} else {
			dp[5].m = im[5];
		}
		//CC
		if (SelChr != 5)
		{
			if (workdata.ChkBuyFlg(SelChr, 2) == 0) {
				dp[6].m = im[13];
			} else {
				dp[6].m = im[6];
			}
		}
		else	//CC
			dp[6].m = null;
	}

	public void ChrSyo_SetTouch()
	{
		cm.touch_list_clr();
		for (int i = 0; i != ChrSyo_TouchTbl.length; i++) {
			adrw d = dp[ChrSyo_TouchTbl[i]];
			cm.touch_list_set(d.x, d.y, d.w, d.h, i);
		}
		wrk[0] = -1;
	}

	public void ChrSyo_Main() {
		int i;
		int ok = 0;

		//最初だけ実行
		if (stp == 0) {
			//イメージ読み込み
			imcnt = 10;
			im = new Bitmap[imcnt];
			cm.getimg(im, 1, 15, 0);
			cm.getimg(im, 2, 47, 0);
			cm.getimg(im, 3, 46, 0);

			//イメージのデバイス依存変換
			dpcnt = 10;
			dp = new adrw[dpcnt];
			for (i = 0; i != ChrSyo_adrw_Tbl.length; i++) {
				dp[i] = new adrw(im[ChrSyo_adrw_Tbl[i][0]], ChrSyo_adrw_Tbl[i][1], ChrSyo_adrw_Tbl[i][2], ChrSyo_adrw_Tbl[i][3], ChrSyo_adrw_Tbl[i][4], ChrSyo_adrw_Tbl[i][5], ChrSyo_adrw_Tbl[i][6], 0, 0);
			}

			//処理用ワーク初期化
			wrk = new int[16];
			wrk[2] = 7;	//画像枚数

			//画像セット
			ChrSyo_SetGallImg();
			//タッチイベントセット
			ChrSyo_SetTouch();
			//フェードイン
			cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
			//次へ
			stp = 1;
		}
		//フェイダー管理
		else if (stp == 1) {
			// The back key does the same as the on-screen back button; it is cleared so one press
			// is handled once.
			if(cm.backkey != 0)
			{
				play_sysse(1);
				cm.backkey = 0;
				//フェードアウト
				cm.fadeinit(1, 15, Color.rgb(0, 0, 0));

				//設定に戻ｒｙ
				nextjob = 30;

				//次へ
				stp = 2;
			}
			else
			{
				//タッチ処理
				ok = 0;
				if (cm.touch_id_inf == 1) {
					wrk[0] = cm.touch_id_sel;
				} else if (cm.touch_id_inf == 2) {
					wrk[0] = -1;
				} else if (cm.touch_id_inf == 3) {
					ok = 1;
				}

				//選択状態
				for (i = 0; i != ChrSyo_TouchTbl.length; i++) {
					//もどる
					if (i == 0) {
						// Touch id i highlights dp[i + 1], following ChrSyo_TouchTbl.
						if (i == wrk[0]) dp[1].setcolorfill(BtnColFill);
						else dp[1].setcolorfill(null);
					}
					//左
					if (i == 1) {
						if (i == wrk[0]) dp[2].setcolorfill(BtnColFill);
						else dp[2].setcolorfill(null);
					}
					//右
					if (i == 2) {
						if (i == wrk[0]) dp[3].setcolorfill(BtnColFill);
						else dp[3].setcolorfill(null);
					}
				}

				// An action fires only on touch_id_inf 3 while a selection from an earlier state 1
				// is still held.
				if (ok != 0 && wrk[0] != -1) {
					//戻る
					if (wrk[0] == 0) {
						play_sysse(1);
						//フェードアウト
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));

						//設定に戻ｒｙ
						nextjob = 30;

						//次へ
						stp = 2;
					}

					//左
					if (wrk[0] == 1) {
						play_sysse(0);

						if (wrk[1] != 0) {
							wrk[1]--;
							ChrSyo_SetGallImg();
						}
					}
					//右
					if (wrk[0] == 2) {
						play_sysse(0);

						// wrk[2] holds the image count of 7, so wrk[1] stays within 0 to 6.
						if (wrk[1] != (wrk[2] - 1)) {
							wrk[1]++;
							ChrSyo_SetGallImg();
						}
					}

					// The selection is cleared so that one release triggers one action.
					wrk[0] = -1;
				}
			}

		}
		//ジョブ変更
		else if (stp == 2) {
			// Images are freed and the job switched only after the fade-out has ended.
			if (cm.fadecnt == 0) {
				//使用イメージ解放
				freejob();
				//次のジョブ
				job = nextjob;
			}
		}

		//表示セット
		if (dp != null) {
			cm.dl_set(dp[0]);
			cm.dl_set(dp[1]);

			//左右　スライドアニメ
			wrk[6]++;
			if (wrk[6] >= 9) wrk[6] = 0;
			int[] sttbl = new int[9];
			sttbl[0] = sttbl[1] = sttbl[2] = 2;
			sttbl[3] = sttbl[4] = sttbl[5] = 4;
			sttbl[6] = sttbl[7] = sttbl[8] = 8;

			// The left arrow is hidden on the first image and the right arrow on the last,
			// matching the bounds in the touch handling.
			if (wrk[1] != 0) {
				dp[2].x = ChrSyo_adrw_Tbl[2][1] - sttbl[wrk[6]];
				cm.dl_set(dp[2]);
			}
			if (wrk[1] != (wrk[2] - 1)) {
				dp[3].x = ChrSyo_adrw_Tbl[3][1] + sttbl[wrk[6]];
				cm.dl_set(dp[3]);
			}
		}

	}

	//ギャラリーイメージ設定
	public void ChrSyo_SetGallImg() {
		//開放処理
		cm.clrimg(im, 0);

		//イメージ読み込み
		if (wrk[1] == 0) {
			cm.getimg(im, 0, 174, 0);
		}
		else {
			// Image 0 uses 174; every other index maps to wrk[1] + 92, e.g. 3 gives 95.
			cm.getimg(im, 0, wrk[1] + 92, 0);
		}

		//イメージ再セット
		dp[0].m = im[0];

		//Xとかｒｙ　ちゃんと0にしないとバグるよ！
		wrk[3] = wrk[4] = wrk[5] = wrk[7] = 0;
	}

	//雛形用

//タッチ処理用ID

	//ロード画面
	public void ResL_Main() {
		int i;

		//最初だけ実行
		if (stp == 0) {
			//イメージ読み込み
			imcnt = 20;
			im = new Bitmap[imcnt];
			cm.getimg(im, 0, 172, 0);
			cm.getimg(im, 1, 101, 0);
			cm.getimg(im, 2, 100, 0);

			//イメージのデバイス依存変換
			dpcnt = 20;
			dp = new adrw[dpcnt];
			for (i = 0; i != ResL_adrw_Tbl.length; i++) {
				dp[i] = new adrw(im[ResL_adrw_Tbl[i][0]], ResL_adrw_Tbl[i][1], ResL_adrw_Tbl[i][2], ResL_adrw_Tbl[i][3], ResL_adrw_Tbl[i][4], ResL_adrw_Tbl[i][5], ResL_adrw_Tbl[i][6], 0, 0);
			}
			// The percent text sits above the bar, offset by the font height fhT, and the caption
			// dp[10] sits one fhT line higher still.
			dp[11] = new adrw("", 540, dp[1].y - cm.fhT * 2 + cm.fhT / 2 + 4, Color.rgb(255, 255, 255), Color.rgb(0, 0, 0), 0);
			dp[11].f = 33;
			dp[10] = new adrw(cm.st[88], 540, dp[1].y - cm.fhT * 3 + cm.fhT / 2, Color.rgb(255, 255, 255), Color.rgb(0, 0, 0), 0);
			dp[10].f = 33;

			//処理用ワーク初期化
			wrk = new int[16];
			// Saved data with a DataVer other than 5 deletes the existing file, so the check below
			// sees no file and the download runs again.
			if(cm.filebuf[1].isexists() && workdata.DataVer != 5){
				cm.filebuf[1].delete();
				workdata.DataVer = 5;
				SaveWorkData();
			}

			// When the file is present no fade-in is started and the step jumps straight to 3,
			// which switches job as soon as fadecnt is 0.
			if (cm.filebuf[1].isexists()) {
				//フェードはコールしない
				//次へ
				stp = 3;
				return;
			} else {
				//ダウンロード処理開始
				ResL_SetLoad();

				//次へ
				stp = 1;
				cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
				stp = 1;
			}
		}
		//ダウンロード処理
		else if (stp == 1) {
			//エラーをチェックする
			if (task.state == 1) {
				//終了
				wrk[0] = 100;
				stp = 2;
			} else if (task.state == 2) {
				//エラー対応
				cm.showseldialog(cm.st[53], cm.st[112]);
				stp = 5;
			} else if (task.state == 3) {
				//致命的なエラー
				cm.showdialog("Error writing to file", "out of storage space");
				stp = 4;
			}

			//プログレスバーセット
			if (task != null && task.nTotalFileSize.intValue() != 0) {
				// Both byte counts are cut to KiB before the multiply by 100, which keeps the
				// product in int range; e.g. 512000 of 1024000 bytes gives 500 * 100 / 1000 = 50.
				wrk[0] = (task.nFileSizeCount.intValue() / 1024 * 100) / (task.nTotalFileSize.intValue() / 1024);
			}
		}
		//完了後の待ち時間
		else if (stp == 2) {
			wrk[1]++;
			if (wrk[1] >= 20) {
				cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
				stp = 3;
			}
		}
		//ジョブ変更
		else if (stp == 3) {
			if (cm.fadecnt == 0) {
				//使用イメージ解放
				freejob();

				//必須ファイルをダウンロード完了した印をつける！
				//ロードファイルを保存しないとまたダウンロードになっちゃう
				workdata.DataVer = 5;
				// DataVer 5 is saved only after a finished download, so an interrupted download is
				// redone on the next start.
				SaveWorkData();

				cm.setreshead(1);

				//次のジョブ
				job = 47;
				return;
			}
		}
		//ダイアログによる中止処理
		else if (stp == 4) {
			if (cm.dialogok == 1) ca.qa = 4;
		}
		//ダイアログによる再開処理
		else if (stp == 5) {
			if (cm.dialogok == 2) ca.qa = 4;
			else if (cm.dialogok == 1) {
				ResL_SetLoad();
				stp = 1;
			}
		}

		//表示セット
		if (dp != null) {
			cm.dl_set(dp[0]);
			cm.dl_set(dp[1]);
			// The bar width scales the table width by the percent; e.g. 50% of 500 gives 250.
			dp[2].w = (wrk[0] * ResL_adrw_Tbl[2][5]) / 100;
			cm.dl_set(dp[2]);
			dp[11].s = wrk[0] + "%";
			cm.dl_set(dp[10]);
			cm.dl_set(dp[11]);
		}

	}
	//ダウンロード設定
	public void ResL_SetLoad() {
		//ダウンロードオプション
		String[] urllist = {
			"yuukaku_sd.zip",
		};
		//データ種類
		cm.zpress2str(5, 3);

		//保存先
		String savepath = Environment.getExternalStorageDirectory().getPath() + "/" + ca.context.getPackageName();
		//ベースurl
		String baseurl = "https://downloads.example/appli/yuukaku_and_en/data/" + cm.io_str + "/";
		//ビルド
		task = new AsyncDownloadTask(urllist, savepath, baseurl);
		//起動
		task.execute(0);
	}

	//　sdカードに書き込み可能か
	public boolean isSdCanWrite(){
		// Returns true only when external storage is mounted and its root is writable.
		if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())){
            File dir = Environment.getExternalStorageDirectory();
            if (dir.canWrite()) return true;
        }
		return false;
	}
		//ロード画面

	//タッチ処理用ID

	//ジョブ　設定画面2
	public void Conf_Main2() {
		int i, ok = 0;

		//最初だけ実行
		if (stp == 0) {
			//イメージ読み込み
			Conf2_LoadImg();

			//タッチイベントセット
			Conf2_SetTouch();

			//フェードイン
			cm.fadeinit(0, 15, Color.rgb(0, 0, 0));

			//次へ
			stp = 1;
		}

		//フェイダー管理
		else if (stp == 1) {
			if (cm.backkey != 0) {
				play_sysse(1);
				cm.backkey = 0;
				cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
				//戻る
				nextjob = 29;
				//次へ
				stp = 2;
			} else {
				int wk = workdata.Lang;
				// All three language buttons use the size of dp[7]; when areas overlap, the later
				// check wins.
				int w = dp[7].w, h = dp[7].h, x = dp[6].x, y = dp[6].y;

				if (cm.touch_area_chk(1, x, y, w, h) != 0) {
					wk = 0;
				}
				x = dp[7].x;
				y = dp[7].y;
				if (cm.touch_area_chk(1, x, y, w, h) != 0) {
					wk = 1;
				}
				x = dp[8].x;
				y = dp[8].y;
				if (cm.touch_area_chk(1, x, y, w, h) != 0) {
					wk = 2;
				}

				for (i = 0; i != 3; i++) {
					// Unselected language buttons show the source row one button height down; the
					// selected one shows row 0.
					dp[i + 6].v = dp[i + 6].h;
				}
				dp[wk + 6].v = 0;

				//変更
				int langflg = 0;
				if (workdata.Lang != wk) {
					workdata.Lang = wk;
					langflg = 3;
				}

				//データ保存　言語変更時も即保存
				//リソースも変更
				if (langflg != 0) {
					play_sysse(0);

					SaveWorkData();

					if (langflg == 3) {
						cm.font_init(workdata.Lang);
						cm.word_decode(workdata.Lang);
						cm.SetResFile(workdata.Lang);

						//イメージ再読み込み
						//開放処理
						freejob();
						// Conf2_LoadImg allocates a fresh wrk and Conf2_SetTouch resets wrk[0], so
						// the topic update flag has to be set after both calls or it is lost.
						Conf2_LoadImg();
						//タッチイベントセット
						Conf2_SetTouch();
						//トピック更新フラグ
						wrk[2] = 1;
					}
				}

				//タッチ処理
				ok = 0;
				if (cm.touch_id_inf == 1) {
					wrk[0] = cm.touch_id_sel;
				} else if (cm.touch_id_inf == 2) {
					wrk[0] = -1;
				} else if (cm.touch_id_inf == 3) {
					ok = 1;
				}

				//選択状態
				for (i = 0; i != Conf2_TouchTbl.length; i++) {
					if (i == 0) {
						if (i == wrk[0]) dp[1].setcolorfill(BtnColFill);
						else dp[1].setcolorfill(null);
					}
					if (i == 1) {
						if (i == wrk[0]) dp[2].setcolorfill(BtnColFill);
						else dp[2].setcolorfill(null);
					}
					if (i == 2) {
						if (i == wrk[0]) dp[3].setcolorfill(BtnColFill);
						else dp[3].setcolorfill(null);
					}
					if (i == 3) {
						if (i == wrk[0]) dp[4].setcolorfill(BtnColFill);
						else dp[4].setcolorfill(null);
					}
				}

				if (ok != 0 && wrk[0] != -1) {
					if (wrk[0] == 0) {
						play_sysse(1);
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
						//戻る
						nextjob = 29;
						//次へ
						stp = 2;
					}
					if (wrk[0] == 1) {
						//アイテム復元の確認
						play_sysse(0);
						cm.showseldialog(cm.st[59], cm.st[102]);
						stp = 6;
					}
					if (wrk[0] == 2) {
						play_sysse(0);
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
						nextjob = 34;
						//次へ
						stp = 2;
					}
					if (wrk[0] == 3) {
						play_sysse(0);
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
						nextjob = 25;
						// retjob[25] records which job job 25 returns to.
						retjob[25] = 32;
						//次へ
						stp = 2;
					}

					wrk[0] = -1;
				}
			}

		}
		//ジョブ変更
		else if (stp == 2) {
			if (cm.fadecnt == 0) {
				if (wrk[1] != 0) SaveWorkData();
				//トピック更新
				if (wrk[2] != 0) {
					ca.am.SetTopic(workdata.Lang);
					Main_ClrBanner();
				}

				//使用イメージ解放
				freejob();
				//次のジョブ
				job = nextjob;
			}
		}
		//確認ダイアログの結果待ち
		else if (stp == 6) {
			// Dialog result 1 starts billing init and result 2 returns to the menu.
			if(cm.dialogok == 1){
				ca.am.IABInit();
				stp = 3;
			}
			if(cm.dialogok == 2){
				stp = 1;
			}
		}
		//処理完了待ち
		else if (stp == 3) {
			// Flags 1 and 2 go on to fetch purchases; flag 3 shows an error and frees billing on
			// close.
			if (ca.am.IABInitFlg == 1 || ca.am.IABInitFlg == 2) {
				//購入履歴の取得
				ca.am.GetRirekiItem();
				stp = 4;
			} else if (ca.am.IABInitFlg == 3) {
				cm.showdialog(cm.st[97], cm.st[98]);
				stp = 5;
			}
		}
		//閉じるボタンが押された処理
		else if(stp == 5)
		{
			if(cm.dialogok != 0)
			{
				ca.am.IABFree();
				stp = 1;
			}
		}
		//アイテムリスト受け取り完了
		else if (stp == 4) {
			// This waits until either an inventory arrives or flag 2 reports nothing to restore.
			if(ca.am.mInventory != null){
				Conf2_SetBuyItemList();
				cm.showdialog(cm.st[59], cm.st[103]);	//アイテムを復元しました
				stp = 5;
			}
			else if(ca.am.IABInitFlg == 2){
				cm.showdialog(cm.st[59], cm.st[104]);	//アイテム復元不要
				stp = 5;
			}
		}

		//表示セット
		if (dp != null) {
			cm.dl_set(dp[0]);
			cm.dl_set(dp[1]);
			cm.dl_set(dp[2]);
			cm.dl_set(dp[3]);
			cm.dl_set(dp[4]);

			int wk = workdata.Lang;
			for (i = 0; i != 3; i++) {
				dp[i + 6].v = dp[i + 6].h;
			}
			dp[wk + 6].v = 0;

			cm.dl_set(dp[5]);
			cm.dl_set(dp[6]);
			cm.dl_set(dp[7]);
			cm.dl_set(dp[8]);
		}

	}

	//アイテムリスト取得後完了処理
	public void Conf2_SetBuyItemList() {
		int i, m;
		String sz;

		//主アイテムチェックやるよ
		if (ca.am.mInventory != null) {
			//チェック
			for (i = 0; i != 7; i++) {
				for (m = 0; m != 3; m++) {
					// Main item ids form 7 groups of 3; e.g. i = 2, m = 1 reads entry 7. Empty ids
					// are skipped.
					sz = ca.am.IAB3_ItemIdTbl[i * 3 + m];
					if (cm.java_strlength(sz) != 0) {
						//そのアイテムを探す
						if (ca.am.mInventory.hasPurchase(sz) == true) {
							//フラグを立てる
							workdata.OnBuyFlg(i, m);
						}
					}
				}
			}

			//サブアイテム
			i = 0;
			// The index only advances on a non-empty id, so the loop ends at the first empty
			// entry; the sub-item table must end with one.
			do {
				sz = ca.am.IAB3_SubItemIdTbl[i];
				if (cm.java_strlength(sz) != 0) {
					//そのアイテムを探す
					if (ca.am.mInventory.hasPurchase(sz) == true) {
						//フラグを立てる
						workdata.OnSubBuyFlg(i);
					}
					i++;
				}
			} while (cm.java_strlength(sz) != 0);

			//データ保存
			SaveWorkData();
		}
	}

	//イメージ読み込み
	public void Conf2_LoadImg() {
		int i, m, x, y, xx, yy, ww, hh;

		//イメージ読み込み
		imcnt = 20;
		im = new Bitmap[imcnt];
		cm.getimg(im, 0, 102, 0);
		cm.getimg(im, 1, 15, 0);
		cm.getimg(im, 2, 103, 0);
		cm.getimg(im, 3, 104, 0);
		cm.getimg(im, 4, 105, 0);
		cm.getimg(im, 5, 30, 0);
		cm.getimg(im, 6, 31, 0);
		cm.getimg(im, 7, 32, 0);
		cm.getimg(im, 8, 33, 0);

		//イメージのデバイス依存変換
		dpcnt = 30;
		dp = new adrw[dpcnt];
		for (i = 0; i != Conf2_adrw_Tbl.length; i++) {
			m = Conf2_adrw_Tbl[i][0];
			x = Conf2_adrw_Tbl[i][1];
			y = Conf2_adrw_Tbl[i][2];
			xx = Conf2_adrw_Tbl[i][3];
			yy = Conf2_adrw_Tbl[i][4];
			ww = Conf2_adrw_Tbl[i][5];
			hh = Conf2_adrw_Tbl[i][6];

			//イメージ作成
			dp[i] = new adrw(im[m], x, y, xx, yy, ww, hh, 0, 0);
		}

		//処理用ワーク初期化
		wrk = new int[16];
	}

	//タッチ判定セット
	public void Conf2_SetTouch() {
		int i;
		adrw d;

		cm.touch_list_clr();

		//設定
		for (i = 0; i != Conf2_TouchTbl.length; i++) {
			// Touch ids are positions in the touch table, not dp indexes, so wrk[0] == i refers to
			// dp[Conf2_TouchTbl[i]].
			d = dp[Conf2_TouchTbl[i]];
			cm.touch_list_set(d.x, d.y, d.w, d.h, i);
		}

		//クリア
		wrk[0] = -1;
	}
	public void Syousel_SetTouch(){
		int i;
		adrw d;

		cm.touch_list_clr();

		//設定
		for (i = 0; i != Syousel_TouchTbl.length; i++) {
			d = dp[Syousel_TouchTbl[i]];

			//章は画像があり既読のものだけ
			if (i >= 1 && i <= 15) {
				// Touch id i (1 to 15) is chapter i - 1, whose read flag sits in wrk[i]; a chapter
				// is touchable only if its image loaded and it has been read.
				if (d.m == null || wrk[(i + 1) - 1] == 0)
					continue;
			}
			cm.touch_list_set(d.x, d.y, d.w, d.h, i);
		}

		//クリア
		wrk[0] = -1;

	}

	public void Syousel_Main(){
		int i, ok = 0;

		//最初だけ実行
		if (stp == 0) {
			// 20 slots, because wrk[1] to wrk[15] hold the chapter read flags.
			wrk = new int[20];

			//イメージ読み込み
			imcnt = 20;
			im = new Bitmap[imcnt];
			cm.getimg(im, 0, SelChr + 106, 0);
			cm.getimg(im, 1, 15, 0);	//もどる

			//読了フラグを立てる
			workdata.OnReadFlg(SelChr, 0);	//プロローグ
			// Prologue and chapter 1 are always flagged read, so their entries are always
			// touchable when their images exist.
			workdata.OnReadFlg(SelChr, 1);	//1章は必ず読了扱いとする

			//章
			for (i = 0; i != 15; i++) {
				if (cm.java_strlength(StartScriptTbl[SelChr][i]) != 0) {
					int ofs = 0;
					if (workdata.ChkReadFlg(SelChr, i) != 0) {
						//既に読了している
						ofs = 1;
						wrk[i + 1] = 1;
					}

					// Each chapter has two images, the read one one id above; e.g. chapter 3 read
					// loads 113 + 6 + 1 = 120.
					cm.getimg(im, i + 2, 113 + i * 2 + ofs, 0);
				}
			}

			//イメージのデバイス依存変換
			dpcnt = 30;
			dp = new adrw[dpcnt];
			for (i = 0; i != Syousel_adrw_Tbl.length; i++) {
				int[] ad = Syousel_adrw_Tbl[i];
				int m = ad[0];
				int x = ad[1];
				int y = ad[2];
				int u = ad[3];
				int v = ad[4];
				int w = ad[5];
				int h = ad[6];
				dp[i] = new adrw(im[m], x, y, u, v, w, h, 0, 0);
			}

			Syousel_SetTouch();

			cm.fadeinit(0, 15, Color.rgb(0, 0, 0));

			//次へ
			stp = 1;
		}

		//フェイダー管理
		else if (stp == 1) {
			if(cm.backkey != 0)
			{
				play_sysse(1);
				cm.backkey = 0;
				//フェードアウト
				cm.fadeinit(1, 15, Color.rgb(0, 0, 0));

				//戻る
				nextjob = 27;

				//次へ
				stp = 2;
			}
			else
			{
				//タッチ処理
				ok = 0;
				if (cm.touch_id_inf == 1) {
					wrk[0] = cm.touch_id_sel;
				} else if (cm.touch_id_inf == 2) {
					wrk[0] = -1;
				} else if (cm.touch_id_inf == 3) {
					ok = 1;
				}
				//選択状態
				for (i = 0; i != Syousel_TouchTbl.length; i++) {
					if (i == 0) {
						if (i == wrk[0]) dp[1].setcolorfill(BtnColFill);
						else dp[1].setcolorfill(null);
					}
					//章
					if (i >= 1 && i <= 15) {
						if (i == wrk[0]) dp[(i + 2) - 1].setcolorfill(BtnColFill);
						else dp[(i + 2) - 1].setcolorfill(null);
					}
				}

				if (ok != 0 && wrk[0] != -1) {
					if (wrk[0] == 0) {
						play_sysse(1);
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));

						//戻る
						nextjob = 27;

						//次へ
						stp = 2;
					}

					//選択値
					if (wrk[0] >= 1 && wrk[0] <= 15) {
						play_sysse(0);
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));

						//ファイル名セット
						SceFileName = StartScriptTbl[SelChr][wrk[0] - 1];
						//ゲーム変数など初期化
						Game_InitGameWork(0);

						// Touch id 2 is chapter 1; its status is written after
						// Game_InitGameWork(0), so it is the last write to that slot.
						if (wrk[0] == 2) {
							//1章ならステータス引継ぐ
							GameWork[55 + SelChr] = workdata.ChrABL_1Syo[SelChr];
						}

						//ゲームシーンへ
						nextjob = 20;

						//次へ
						stp = 2;
					}

					wrk[0] = -1;
				}
			}

		}
		//ジョブ変更
		else if (stp == 2) {
			if (cm.fadecnt == 0) {
				//使用イメージ解放
				freejob();
				//次のジョブ
				job = nextjob;
			}
		}

		//表示セット
		if (dp != null) {
			cm.dl_set(dp[0]);
			cm.dl_set(dp[1]);

			for (i = 0; i != 15; i++) {
				if (dp[i + 2].m != null) cm.dl_set(dp[i + 2]);
			}
		}
	}

	//タッチ処理用ID

	//タッチ処理用ID

	//タッチ判定セット
	public void Hiki0_SetTouch() {
		int i;
		adrw d;

		cm.touch_list_clr();

		//設定
		for (i = 0; i != Hiki0_TouchTbl.length; i++) {
			d = dp[Hiki0_TouchTbl[i]];
			cm.touch_list_set(d.x, d.y, d.w, d.h, i);
		}

		//クリア
		wrk[0] = -1;
	}

						// アクティビティへの参照
						// 汎用関数モジュールへの参照
					// ジャンル共通ジョブ番号
					// ジョブ内ステップ番号
					// スプライトボブデータ
				// スプライトボブの数
				// キャラクタイメージ
				// キャラクタイメージの数
					// ジョブごとのワーク
		
					// サーバから取得したシークレットID
						// 進む先のジョブ番号
		
				// ユーザデータ格納ワークエリア

	// 選択中ボタンの色

	public void Hiki0_Main()
	{
		if (stp == 0)	// 第１ステップでは、初期化を行います
		{
					// リソース読み込み

			imcnt = 20;
			im = new Bitmap[imcnt];
			cm.getimg(im , 0 ,143 ,0);	//背景
			cm.getimg(im , 1 ,15 ,0);	//戻る
			cm.getimg(im , 2 ,145 ,0);	//引継ぐ
			cm.getimg(im , 3 ,146 ,0);	//引渡す
			
					// スプライト初期化
			dpcnt = 20;
			dp = new adrw[dpcnt];
			for(int i=0 ; i != Hiki0_adrw_Tbl.length ; i++) {
				int[] ad = Hiki0_adrw_Tbl[i];
				int m = ad[0];	// 使用するイメージのアドレス
				int x = ad[1];	// X座標
				int y = ad[2];	// Y座標
				int u = ad[3];	// イメージ切り出しX
				int v = ad[4];	// イメージ切り出しY
				int w = ad[5];	// イメージ切り出しW
				int h = ad[6];	// イメージ切り出しH
				dp[i] = new adrw(im[m], x, y, u, v, w, h, 0 , 0);
			}
			
			dp[10] = new adrw(240 ,dp[3].y-60+4 ,0 ,0 ,600 ,50 ,3 ,2 , Color.rgb(0xE3,0x2C,0x7A));
			dp[11] = new adrw("" ,540, dp[10].y+(50-cm.fhT)/2 - cm.faT, Color.rgb(255 ,255 ,255), 4);
				dp[11].f = 1;
				dp[11].g = 3;
			cm.java_strcpy(cm.st[90]);
			cm.java_strcat(workdata.UserID);
			dp[11].s = cm.io_str;
				
					// ワークエリアの確保と初期化
			wrk = new int[16];	// ０番目はジョブ用
					
					// タッチ領域設定スイーパー作成
			Hiki0_SetTouch();
			
					// フェードイン起動
			cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
			
			stp ++;	// 次のステップへ
		}
		else if (stp == 1) {	// 第２ステップは画面操作入力を受けます
  			if(cm.backkey != 0) {
  				play_sysse(1);
				cm.backkey = 0;
				nextjob = 32;
				cm.fadeinit(1, 15, Color.rgb(0, 0, 0));	// フェードアウト起動
				stp = 2;
			}
			else {
				int trig = 0;
					// タッチ入力読み込み
				if(cm.touch_id_inf == 1) {		// タッチあり？
					wrk[0] = cm.touch_id_sel;
				}
				else if(cm.touch_id_inf == 2) {	// タッチ無し？
   					wrk[0] = -1;
				}
				else if(cm.touch_id_inf == 3) {	// ダブルタップ（決定）？
					trig = 1;
				}
				
				for(int i=0 ; i != Hiki0_TouchTbl.length ; i++) {	// 選択中のボタンに色を付けます
					if(i == 0) {
						if(i == wrk[0]) {
							dp[1].setcolorfill(BtnColFill);
						}
						else {
							dp[1].setcolorfill(null);
						}
					}
					if(i == 1) {
						if(i == wrk[0]) {
							dp[2].setcolorfill(BtnColFill);
						}
						else {
							dp[2].setcolorfill(null);
						}
					}
					if(i == 2) {
						if(i == wrk[0]) {
							dp[3].setcolorfill(BtnColFill);
						}
						else {
							dp[3].setcolorfill(null);
						}
					}
				}
				
				if(trig != 0 && wrk[0] != -1) {
					if(wrk[0] == 0) {	// 戻る
						play_sysse(1);
						nextjob = 32;
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));	// フェードアウト起動
						stp = 2;
					}
					if(wrk[0] == 1) {	// 次のユーザーに引き継ぐ
						play_sysse(0);
						nextjob = 35;
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));	// フェードアウト起動
						stp = 2;
					}
					if(wrk[0] == 2) {	// 次の端末に引き渡す
						play_sysse(0);
						
												// サーバから引継ぎ用のシークレットIDを取りに行きます
						SecretID = GetSecret(workdata.UserID);
						if(SecretID == null) {
							cm.showdialog(cm.st[53], cm.st[54]);
							stp = 3;
						}
						else {
													// シークレットIDが取れたのでセーブデータを送信
							if(SaveTusin() == 0) {
								cm.showdialog(cm.st[53], cm.st[54]);
								stp = 3;
							}
							else {
								cm.showdialog(cm.st[59], cm.st[91]);
								stp = 3;
							}
						}
					}
					
					wrk[0] = -1;
				}
			}
		}
		else if (stp == 2) {	// フェードアウト待ち
			if(cm.fadecnt == 0) {
				freejob();
				job = nextjob;
				return;
			}
		}
		else if (stp == 3) {	// ダイアログ後の処理
			if(cm.dialogok == 1) {	// OKボタンを押して消えた
				stp = 1;
			}
		}
		
					// 画面表示処理
					
		if(dp != null) {		// スプライトが存在するときのみＥＮＴＥＲできます
			cm.dl_set(dp[0]);			// 背景
			cm.dl_set(dp[1]);			// 戻る
			cm.dl_set(dp[2]);			// 引継ぐ
			cm.dl_set(dp[3]);			// 引渡す
			cm.dl_set(dp[10]);			// UserID背景
			cm.dl_set(dp[11]);			// UserID
		}
	}

							// 引継ぐ
	public String GetSecret(String userid) {
		
		String url = "https://api.game-server.example/bin/get_secret.php?appid=YOUR_APP_ID&xuuid=" + this.Conv_MD5(userid);
		cm.pdlgmflg = 1;
		cm.herr_ret = 0;
		byte[] da = cm.showhttpdialog(url);
		if(da != null) {
			String ds = new String(da);
			
			String ss[] = splitLine(ds , 44);			// ','で区切る
			if(ss != null && ss.length > 1) {
				if(cm.java_strequals(ss[0], "OK") == 0) {	// OK
					return ss[1];							// シークレットID
				}
				else {
					cm.herr_ret = -2;	// 相手側の登録無し
				}
			}
		}
		cm.closepdialog();
		return null;
	}

							// 引き渡す
	public int SaveTusin()
	{
		int ret = 0;
		cm.java_strcpy("YOUR_APP_ID");
		cm.java_strcat(workdata.UserID);
		cm.java_strcat(SecretID);
		// 秘密文字列=appid＋自UserID＋シークレットID　のＭＤ５
		String url = "https://api.game-server.example/bin/save.php?appid=YOUR_APP_ID&xuuid=" + this.Conv_MD5(workdata.UserID) + "&xsecret=" + this.Conv_MD5(cm.io_str);
		cm.herr_ret = 0;
		byte[] da = cm.showhttpdialog("" ,url ,cm.savework);
		cm.closepdialog();
		if(da != null) {
			String ds = new String(da);
			
			String ss[] = splitLine(ds , 44);			// ','で区切る
			if(ss != null && ss.length > 0) {
				if(cm.java_strequals(ss[0], "OK") == 0) {	// OK
					ret = 1;
				}
			}
		}
		return ret;
	}

	public int LoadTusin(String olduserid)
	{
		int ret = 0;
		cm.java_strcpy("YOUR_APP_ID");
		cm.java_strcat(olduserid);
		cm.java_strcat(SecretID);
						// 秘密文字列=appid＋旧UserID＋シークレットID　のＭＤ５
		String url = "https://api.game-server.example/bin/load.php?appid=YOUR_APP_ID&xuuid=" + this.Conv_MD5(olduserid) + "&xsecret=" + this.Conv_MD5(cm.io_str);
		cm.pdlgmflg = 1;
		cm.herr_ret = 0;
		byte[] da = cm.showhttpdialog(url);
		if(da != null) {
			if(da.length == 8192) {	// セーブワークデータ受信
				tmpsavework = new byte[8192];
				for(int i=0 ; i != da.length ; i++) {
					tmpsavework[i] = da[i];
				}
				ret = 1;	// OK
			}
			else
			{
				if(da.length >= 3) {
					String ds = new String(da);
			
					String ss[] = splitLine(ds , 44);			// ','で区切る
					if(ss != null && ss.length > 0 && cm.java_strequals(ss[0], "NG") == 0) {	// NG
						ret = -2;
					}
					else {
						ret = -1;
					}
				}
				else
				{
					ret = -1;
				}
				cm.closepdialog();
			}
		}
		return ret;
	}

										// 引き継ぐユーザID指定
	public void Hiki1_Main()
	{
		if (stp == 0)	// 第１ステップでは、初期化を行います
		{
					// リソース読み込み

			imcnt = 20;
			im = new Bitmap[imcnt];
			cm.getimg(im , 0 ,144 ,0);	//背景
			cm.getimg(im , 1 ,15 ,0);	//戻る
			cm.getimg(im , 2 ,147 ,0);	//決定
			
					// スプライト初期化
			dpcnt = 20;
			dp = new adrw[dpcnt];
			for(int i=0 ; i != Hiki1_adrw_Tbl.length ; i++) {
				int[] ad = Hiki1_adrw_Tbl[i];
				int m = ad[0];	// 使用するイメージのアドレス
				int x = ad[1];	// X座標
				int y = ad[2];	// Y座標
				int u = ad[3];	// イメージ切り出しX
				int v = ad[4];	// イメージ切り出しY
				int w = ad[5];	// イメージ切り出しW
				int h = ad[6];	// イメージ切り出しH
				dp[i] = new adrw(im[m], x, y, u, v, w, h, 0 , 0);
			}
			
					// ワークエリアの確保と初期化
			wrk = new int[16];	// ０番目はジョブ用
			HikitugiUserID = "";
			
					// 入力欄はUIスレッドで生成します
			((Activity) ca.context).runOnUiThread(new Runnable() {
				public void run() {
					Hiki1_MakeView();
				}
			});
			
					// タッチ領域設定スイーパー作成
			Hiki1_SetTouch();
			
					// フェードイン起動
			cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
			
			stp ++;	// 次のステップへ
		}
		else if (stp == 1) {	// 第２ステップは画面操作入力を受けます
  			if(cm.backkey != 0) {
  				play_sysse(1);
				cm.backkey = 0;
				nextjob = 34;
				cm.fadeinit(1, 15, Color.rgb(0, 0, 0));	// フェードアウト起動
				stp = 2;
			}
			else {
				int trig = 0;
					// タッチ入力読み込み
				if(cm.touch_id_inf == 1) {		// タッチあり？
					wrk[0] = cm.touch_id_sel;
				}
				else if(cm.touch_id_inf == 2) {	// タッチ無し？
   					wrk[0] = -1;
				}
				else if(cm.touch_id_inf == 3) {	// ダブルタップ（決定）？
					trig = 1;
				}
				
				for(int i=0 ; i != Hiki1_TouchTbl.length ; i++) {	// 選択中のボタンに色を付けます
					if(i == 0) {
						if(i == wrk[0]) {
							dp[1].setcolorfill(BtnColFill);
						}
						else {
							dp[1].setcolorfill(null);
						}
					}
					if(i == 1) {
						if(i == wrk[0]) {
							dp[2].setcolorfill(BtnColFill);
						}
						else {
							dp[2].setcolorfill(null);
						}
					}
				}
				
				if(trig != 0 && wrk[0] != -1) {
					if(wrk[0] == 0) {	// 戻る
						play_sysse(1);
						nextjob = 34;
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));	// フェードアウト起動
						stp = 2;
					}
					if(wrk[0] == 1) {	// 決定
						play_sysse(0);
						
												// 引継ぐユーザIDを取得します
						Hiki1_GetText();
						stp = 4;
					}
					
					wrk[0] = -1;
				}
			}
		}
		else if (stp == 2) {	// フェードアウト待ち
			if(cm.fadecnt == 0) {
				Hiki1_FreeView();
				freejob();
				job = nextjob;
				return;
			}
		}
		else if (stp == 3) {	// ダイアログ後の処理
			if(cm.dialogok == 1) {	// OKボタンを押して消えた
				stp = 1;
			}
		}
		else if (stp == 4) {	// テキストエディットからの戻り待ち
			if(wrk[1] == 1) {	// 入力内容を取得して戻ってきた
									// ログイン＆ユーザデータ取得
				if(cm.java_strequals(workdata.UserID, HikitugiUserID) == 0) {
					cm.showdialog(cm.st[59], cm.st[110]);
					stp = 3;
				}
				else {
					if(cm.java_strlength(HikitugiUserID) == 0) {
						cm.showdialog(cm.st[59], cm.st[93]);
						stp = 3;
					}
					else {
						SecretID = GetSecret(HikitugiUserID);
						if(SecretID == null) {
							if(cm.herr_ret == -2) {
								cm.showdialog(cm.st[59], cm.st[94]);	// 相手のID無し
							}
							else {
								cm.showdialog(cm.st[53], cm.st[54]);	// 通信できず
							}
							stp = 3;
						}
						else {
							int ret = LoadTusin(HikitugiUserID);
							if(ret == 0) {
								cm.showdialog(cm.st[53], cm.st[54]);	// 通信できず
								stp = 3;
							}
							else if(ret == 1) {	// OK（相手先データがあった）
													// 旧ユーザIDから自分のユーザIDへの切り替えをサーバへ通知します
								String url = "http://api.game-server.example/bin/change_user.php?appid=YOUR_APP_ID&xuuid=" + this.Conv_MD5(workdata.UserID) + "&xuuid_old=" + this.Conv_MD5(HikitugiUserID);
								cm.pdlgmflg = 1;
								cm.herr_ret = 0;
								byte[] da = cm.showhttpdialog(url);
								cm.closepdialog();
								if(da == null) {
									cm.herr_ret = -3;
								}
								else {
									String ds = new String(da);
									
									String ss[] = splitLine(ds , 44);			// ','で区切る
									if(ss == null || ss.length == 0) {
										cm.herr_ret = -3;
									}
									else {
										if(cm.java_strequals(ss[0], "OK") == 0) {	// OK
											for(int i=0 ; i != tmpsavework.length ; i++) {
												cm.savework[i] = tmpsavework[i];
											}
											
											String tmpid = workdata.UserID;
											
											LoadSaveData();		// 一度読んで、一番上のところだけこの関数内で変更
											
											workdata.UserID = tmpid;
											SaveWorkData();
											
											cm.showdialog(cm.st[59], cm.st[92]);
											stp = 3;
										}
										else {	// ＯＫじゃなかった
											cm.herr_ret = -3;
										}
									}
								}
								if(cm.herr_ret == -3) {
									cm.showdialog(cm.st[53], cm.st[54]);
									stp = 3;
								}
							}
							else if(ret == -2) {	// 旧セーブワークデータ無し
								cm.showdialog(cm.st[59], cm.st[109]);
								stp = 3;
							}
							else {
								cm.showdialog(cm.st[59], cm.st[94]);	// 相手のID無し→鍵が違う
								stp = 3;
							}
						}
					}
				}
			}
		}
		
					// 画面表示処理
					
		if(dp != null) {		// スプライトが存在するときのみＥＮＴＥＲできます
			cm.dl_set(dp[0]);			// 背景
			cm.dl_set(dp[1]);			// 戻る
			cm.dl_set(dp[2]);			// 決定
		}
	}

	public void Hiki1_GetText()
	{
		wrk[1] = 0;
		((Activity) ca.context).runOnUiThread(new Runnable() {
			public void run() {
				HikitugiUserID = FirstEditText.getText().toString();
				wrk[1] = 1;
			}
		});
		
	}
	
						// ビュー生成
	public void Hiki1_MakeView()
	{
		float smod = cm.smod;
				
		FirstEditText = new EditText(ca.context);
		FirstEditText.setMaxLines(1);		// １行だけ
		FirstEditText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		InputFilter[] fi = new InputFilter[1];
		fi[0] = new InputFilter.LengthFilter(12);	// 最大長を１２に
		FirstEditText.setFilters(fi);

		FirstEditText.setBackgroundColor(Color.TRANSPARENT);
		FirstEditText.setTextColor(Color.rgb(0 ,0 ,0));
		FirstEditText.setText(HikitugiUserID);
		
		FirstEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		
		 RelativeLayout.LayoutParams vgl3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		 vgl3.setMargins((int)(350 * smod) + cm.dx ,(int)(220 * smod) + cm.dy
		 		, (int)(230 * smod) + cm.dx ,(int)(436 * smod) + cm.dy);
		 ca.am.layout.addView(FirstEditText, vgl3);
		 
		 SetTextViewFontSize(FirstEditText, (int)(40 * smod));
	}

						// ビュー破棄
	public void Hiki1_FreeView()
	{
		((Activity)ca.context).runOnUiThread(new Runnable() {
			public void run() {
				if(FirstEditText != null) {
					ca.am.layout.removeView(FirstEditText);
					FirstEditText = null;
				}
			}
		});
	}

	public void Hiki1_SetTouch()
	{
		cm.touch_list_clr();
   			//                                              X      Y     W     H         PORT
   		for(int i=0 ; i != Hiki1_TouchTbl.length ; i++) {
   			adrw d = dp[Hiki1_TouchTbl[i]];
   			cm.touch_list_set(d.x ,d.y ,d.w ,d.h ,i);
   		}
		wrk[0] = -1;
	}

	public void Asobi_SetTouch()
	{
		cm.touch_list_clr();
		for(int i=0 ; i != Asobi_TouchTbl.length ; i++) {
			adrw d = dp[Asobi_TouchTbl[i]];
   			cm.touch_list_set(d.x ,d.y ,d.w ,d.h ,i);
   		}
		wrk[0] = -1;
	}
	
	public void Asobi_Main()
	{
		if (stp == 0)	// 第１ステップでは、初期化を行います
		{
					// リソース読み込み

			imcnt = 20;
			im = new Bitmap[imcnt];
			cm.getimg(im , 0 ,148 ,0);	//背景
			cm.getimg(im , 1 ,15 ,0);	//戻る
			cm.getimg(im , 2 ,149 ,0);
			cm.getimg(im , 3 ,150 ,0);
			cm.getimg(im , 4 ,151 ,0);
			
					// スプライト初期化
			dpcnt = 30;
			dp = new adrw[dpcnt];
			for(int i=0 ; i != Asobi_adrw_Tbl.length ; i++) {
				int[] d = Asobi_adrw_Tbl[i];
				int m = d[0];	// 使用するイメージのアドレス
				int x = d[1];	// X座標
				int y = d[2];	// Y座標
				int u = d[3];	// イメージ切り出しX
				int v = d[4];	// イメージ切り出しY
				int w = d[5];	// イメージ切り出しW
				int h = d[6];	// イメージ切り出しH
				dp[i] = new adrw(im[m], x, y, u, v, w, h, 0 , 0);
			}
			
					// ワークエリアの確保と初期化
			wrk = new int[16];	// ０番目はジョブ用
			
					// タッチ領域設定スイーパー作成
			Asobi_SetTouch();
			
					// フェードイン起動
			cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
			
			stp ++;	// 次のステップへ
		}
		else if (stp == 1) {	// 第２ステップは画面操作入力を受けます
  			if(cm.backkey != 0) {
  				play_sysse(1);
				cm.backkey = 0;
   					// フェードアウト起動
				cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
				nextjob = 29;
				stp = 2;
			}
			else {
				int trig = 0;
					// タッチ入力読み込み
				if(cm.touch_id_inf == 1) {		// タッチあり？
					wrk[0] = cm.touch_id_sel;
				}
				else if(cm.touch_id_inf == 2) {	// タッチ無し？
   					wrk[0] = -1;
				}
				else if(cm.touch_id_inf == 3) {	// ダブルタップ（決定）？
					trig = 1;
				}
				
				for(int i=0 ; i != Asobi_TouchTbl.length ; i++) {	// 選択中のボタンに色を付けます
					if(i == 0) {
						if(i == wrk[0]) {
							dp[1].setcolorfill(BtnColFill);	// 戻る
						}
						else {
							dp[1].setcolorfill(null);
						}
					}
					if(i == 1) {
						if(i == wrk[0]) {
							dp[2].setcolorfill(BtnColFill);
						}
						else {
							dp[2].setcolorfill(null);
						}
					}
					if(i == 2) {
						if(i == wrk[0]) {
							dp[3].setcolorfill(BtnColFill);
						}
						else {
							dp[3].setcolorfill(null);
						}
					}
					if(i == 3) {
						if(i == wrk[0]) {
							dp[4].setcolorfill(BtnColFill);
						}
						else {
							dp[4].setcolorfill(null);
						}
					}
				}
				
				if(trig != 0 && wrk[0] != -1) {
					if(wrk[0] == 0) {	// 戻る
						play_sysse(1);
		   					// フェードアウト起動
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
						nextjob = 29;
						stp = 2;
					}
					if(wrk[0] == 1) {
						play_sysse(0);
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
						nextjob = 39;
						stp = 2;
					}
					if(wrk[0] == 2) {
						play_sysse(0);
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
						nextjob = 37;
						stp = 2;
					}
					if(wrk[0] == 3) {
						play_sysse(0);
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
						nextjob = 38;
						stp = 2;
					}
					
					wrk[0] = -1;
				}
			}
		}
		else if (stp == 2) {	// フェードアウト待ち
			if(cm.fadecnt == 0) {
				freejob();
				job = nextjob;
			}
		}
		else if (stp == 3) {	// ダイアログ後の処理
			if(cm.dialogok == 1) {	// OKボタンを押して消えた
				if(wrk[1] == 0) {
					gosite("http://www.support-site.example/support/qa/");
				}
				else if(wrk[1] == 1) {
					gosite("http://www.support-site.example/s/support/");
				}

				stp = 1;
			}
			if(cm.dialogok == 2) {	// ＮＧボタンを押して消えた
				stp = 1;
			}
		}
		
					// 画面表示処理
					
		if(dp != null) {		// スプライトが存在するときのみＥＮＴＥＲできます
			cm.dl_set(dp[0]);		// 背景
			cm.dl_set(dp[1]);		// 戻る
			cm.dl_set(dp[2]);
			cm.dl_set(dp[3]);
			cm.dl_set(dp[4]);
		}
	}

	public void Yoku_SetTouch()
	{
		cm.touch_list_clr();
		for(int i=0 ; i != Yoku_TouchTbl.length ; i++) {
			adrw d = dp[Yoku_TouchTbl[i]];
   			cm.touch_list_set(d.x ,d.y ,d.w ,d.h ,i);
   		}
		wrk[0] = -1;
	}

	//よく読むんだ！

	public void Yoku_Main() {
		int w,h,x,y;
		switch(stp){

		//INIT
		case 0:
			//イメージロード
			imcnt = 20;
			im = new Bitmap[imcnt];
			cm.getimg(im, 0, 154, 0);
			cm.getimg(im, 1, 15, 0);
			cm.getimg(im, 2, 155, 0);
			//スプライト生成
			dpcnt = 30;
			dp = new adrw[dpcnt];
			// Each table row is image slot, x, y, u, v, w, h.
			for ( int i = 0;i != Yoku_adrw_Tbl.length;i++ ) {
				int m = Yoku_adrw_Tbl[i][0]; //Images Number.
				x = Yoku_adrw_Tbl[i][1]; //sprite position x.
				y = Yoku_adrw_Tbl[i][2]; //sprite position y.
				int u = Yoku_adrw_Tbl[i][3]; //sprite data set u.
				int v = Yoku_adrw_Tbl[i][4]; //sprite data set v.
				w = Yoku_adrw_Tbl[i][5]; //sprite data area w.(image source)
				h = Yoku_adrw_Tbl[i][6]; //sprite data area h.(image source)
				dp[i] = new adrw(im[m],x,y,u,v,w,h,0,0);
			}
			//ワーク領域確保
			wrk = new int[16];
			//タッチ領域設定
			Yoku_SetTouch();

			//フェードイン開始
			cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
			stp = 1;
			break;

		//MAIN
		case 1:
			if ( cm.backkey != 0 ) {
				//BackKeyが押された。
				play_sysse(1);
				cm.backkey = 0;
				//フェードアウト開始
				cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
				nextjob = 36;
				stp = 2;
			}
			else {
				//通常のボタン処理
				boolean touched = false;
				{
					// touch_id_inf 1 holds the touch id under the finger for highlighting, 2 drops
					// it, and 3 marks a release. An action fires only on release while an id is
					// still held.
					if (cm.touch_id_inf == 1) {
						wrk[0] = cm.touch_id_sel;
					}
					else if (cm.touch_id_inf == 2) {
						wrk[0] = -1;
					}
					else if (cm.touch_id_inf == 3) {
						touched = true;
					}
				}
				// Ids are positions in Yoku_TouchTbl, not sprite numbers: id 0 is dp[1] and id 1
				// is dp[2].
				for(int i = 0 ; i != Yoku_TouchTbl.length ; i++ ) {
					if ( i == 0 ) {//OK Button
						if ( i == wrk[0] ) {
							dp[1].setcolorfill(BtnColFill);
						}
						else {
							dp[1].setcolorfill(null);
						}
					}
					if ( i == 1 ) {//Q&A Button
						if ( i == wrk[0] ) {
							dp[2].setcolorfill(BtnColFill);
						}
						else {
							dp[2].setcolorfill(null);
						}
					}
				}
				if ( touched && wrk[0] != -1 ) {
					if ( wrk[0] == 0 ) {
						//OK Button
						play_sysse(1);
						//フェードアウト開始
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
						nextjob = 36;
						stp = 2;
					}
					if ( wrk[0] == 1 ) {
						//Q&A Button
						play_sysse(0);
						wrk[1] = 0;
						cm.showseldialog(cm.st[59], cm.st[105]);
						stp = 3;
					}
					// Cleared after any release, so the next action needs a fresh press.
					wrk[0] = -1;//タッチ解除
				}
			}
			break;

		//MAINEND
		case 2:
			//フェードアウト完了待ち
			if ( cm.fadecnt == 0 ) {
				freejob();
				job = nextjob;
			}
			break;

		//ダイアログ応答待ち
		case 3:
			// Only 1 and 2 leave this step; any other dialogok value keeps waiting.
			if ( cm.dialogok == 1 ) {
				gosite("http://www.publisher.example/support/qa/");
				stp = 1;
			}
			if ( cm.dialogok == 2 ) {
				stp = 1;
			}
			break;

		}//stp

		//スプライトリスト登録
		if ( dp != null ) {
			// Runs every frame after the step logic, including the init frame, and is skipped
			// while dp is null.
			cm.dl_set(dp[0]);
			cm.dl_set(dp[1]);
			cm.dl_set(dp[2]);
		}
	}

	///////////////////////////////////////////////////////////////////////////////////
	//Start of Otoi
	//おとい
	///////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////

	/**
	 * Registers each sprite in Otoi_TouchTbl as a touch area with its table position as id, then
	 * drops any held id. dp and wrk must already be allocated.
	 */
	public void Otoi_SetTouch() {
		cm.touch_list_clr();//タッチリストクリア
		for(int i = 0 ; i != Otoi_TouchTbl.length ; i++ ) {
			adrw sp = dp[Otoi_TouchTbl[i]];
			cm.touch_list_set(sp.x, sp.y, sp.w, sp.h, i);
		}
		wrk[0] = -1;//タッチ解除
	}

	//おとい用
	public void Otoi_Main() {
		int w,h,x,y;
		switch(stp){

		//INIT
		case 0:
			//イメージロード
			imcnt = 20;
			im = new Bitmap[imcnt];
			cm.getimg(im, 0, 156, 0);
			cm.getimg(im, 1, 15, 0);
			cm.getimg(im, 2, 157, 0);
			//スプライト生成
			dpcnt = 30;
			dp = new adrw[dpcnt];
			for ( int i = 0;i != Otoi_adrw_Tbl.length;i++ ) {
				int m = Otoi_adrw_Tbl[i][0]; //Images Number.
				x = Otoi_adrw_Tbl[i][1]; //sprite position x.
				y = Otoi_adrw_Tbl[i][2]; //sprite position y.
				int u = Otoi_adrw_Tbl[i][3]; //sprite data set u.
				int v = Otoi_adrw_Tbl[i][4]; //sprite data set v.
				w = Otoi_adrw_Tbl[i][5]; //sprite data area w.(image source)
				h = Otoi_adrw_Tbl[i][6]; //sprite data area h.(image source)
				dp[i] = new adrw(im[m],x,y,u,v,w,h,0,0);
			}
			//ワーク領域確保
			wrk = new int[16];
			//タッチ領域設定
			Otoi_SetTouch();

			//フェードイン開始
			cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
			stp = 1;
			break;

		//MAIN
		case 1:
			if ( cm.backkey != 0 ) {
				//BackKeyが押された。
				play_sysse(1);
				cm.backkey = 0;
				//フェードアウト開始
				cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
				nextjob = 36;
				stp = 2;
			}
			else {
				//通常のボタン処理
				boolean touched = false;
				{
					if (cm.touch_id_inf == 1) {
						wrk[0] = cm.touch_id_sel;
					}
					else if (cm.touch_id_inf == 2) {
						wrk[0] = -1;
					}
					else if (cm.touch_id_inf == 3) {
						touched = true;
					}
				}
				for(int i = 0 ; i != Otoi_TouchTbl.length ; i++ ) {
					if ( i == 0 ) {//OK Button
						if ( i == wrk[0] ) {
							dp[1].setcolorfill(BtnColFill);
						}
						else {
							dp[1].setcolorfill(null);
						}
					}
					if ( i == 1 ) {//Q&A Button
						if ( i == wrk[0] ) {
							dp[2].setcolorfill(BtnColFill);
						}
						else {
							dp[2].setcolorfill(null);
						}
					}
				}
				if ( touched && wrk[0] != -1 ) {
					if ( wrk[0] == 0 ) {
						//OK Button
						play_sysse(1);
						//フェードアウト開始
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
						nextjob = 36;
						stp = 2;
					}
					if ( wrk[0] == 1 ) {
						//Q&A Button
						play_sysse(0);
						wrk[1] = 0;
						cm.showseldialog(cm.st[59], cm.st[105]);
						stp = 3;
					}
					wrk[0] = -1;//タッチ解除
				}
			}
			break;

		//MAINEND
		case 2:
			//フェードアウト完了待ち
			if ( cm.fadecnt == 0 ) {
				freejob();
				job = nextjob;
			}
			break;

		//ダイアログ応答待ち
		case 3:
			if ( cm.dialogok == 1 ) {
				gosite("http://www.publisher.example/s/support/");
				stp = 1;
			}
			if ( cm.dialogok == 2 ) {
				stp = 1;
			}
			break;

		}//stp

		//スプライトリスト登録
		if ( dp != null ) {
			cm.dl_set(dp[0]);
			cm.dl_set(dp[1]);
			cm.dl_set(dp[2]);
		}
	}

	/////////////////////////////////////////////////////////////////////////////////////////////
	//使い方
	/////////////////////////////////////////////////////////////////////////////////////////////

	public void Asobi_B_SetTouch() {
		cm.touch_list_clr();//タッチリストクリア
		for(int i = 0 ; i != Asobi_B_TouchTbl.length ; i++ ) {
			adrw sp = dp[Asobi_B_TouchTbl[i]];
			cm.touch_list_set(sp.x, sp.y, sp.w, sp.h, i);
		}
		wrk[0] = -1;//タッチ解除
	}

	public void Asobi_B_Main() {
		int w,h,x,y;
		switch(stp){

		//INIT
		case 0:
			//イメージロード
			imcnt = 20;
			im = new Bitmap[imcnt];
			// Slot 0 is left empty here and filled by Asobi_B_SetMenu, so dp[0] starts with no
			// image.
			cm.getimg(im, 1, 15, 0);
			cm.getimg(im, 2, 47, 0);
			cm.getimg(im, 3, 46, 0);
			//スプライト生成
			dpcnt = 30;
			dp = new adrw[dpcnt];
			for ( int i = 0;i != Asobi_B_adrw_Tbl.length;i++ ) {
				int m = Asobi_B_adrw_Tbl[i][0]; //Images Number.
				x = Asobi_B_adrw_Tbl[i][1]; //sprite position x.
				y = Asobi_B_adrw_Tbl[i][2]; //sprite position y.
				int u = Asobi_B_adrw_Tbl[i][3]; //sprite data set u.
				int v = Asobi_B_adrw_Tbl[i][4]; //sprite data set v.
				w = Asobi_B_adrw_Tbl[i][5]; //sprite data area w.(image source)
				h = Asobi_B_adrw_Tbl[i][6]; //sprite data area h.(image source)
				dp[i] = new adrw(im[m],x,y,u,v,w,h,0,0);
			}
			//ワーク領域確保
			wrk = new int[16];
			//タッチ領域設定
			Asobi_B_SetTouch();
			// Eight pages, numbered 0 to 7. wrk[1] is the current page and starts at 0 because wrk
			// was just allocated.
			wrk[2] = 8;//ページ数
			//メニュー更新
			Asobi_B_SetMenu(wrk[1]);//page

			//フェードイン開始
			cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
			stp = 1;
			break;

		//MAIN
		case 1:
			if ( cm.backkey != 0 ) {
				//BackKeyが押された。
				play_sysse(1);
				cm.backkey = 0;
				//フェードアウト開始
				cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
				nextjob = 36;
				stp = 2;
			}
			else {
				//通常のボタン処理
				boolean touched = false;
				{
					if (cm.touch_id_inf == 1) {
						wrk[0] = cm.touch_id_sel;
					}
					else if (cm.touch_id_inf == 2) {
						wrk[0] = -1;
					}
					else if (cm.touch_id_inf == 3) {
						touched = true;
					}
				}
				for(int i = 0 ; i != Asobi_B_TouchTbl.length ; i++ ) {
					if ( i == 0 ) {//OK Button
						if ( i == wrk[0] ) {
							dp[1].setcolorfill(BtnColFill);
						}
						else {
							dp[1].setcolorfill(null);
						}
					}
					if ( i == 1 ) {//L Arrow
						if ( i == wrk[0] ) {
							dp[2].setcolorfill(BtnColFill);
						}
						else {
							dp[2].setcolorfill(null);
						}
					}
					if ( i == 2 ) {//R Arrow
						if ( i == wrk[0] ) {
							dp[3].setcolorfill(BtnColFill);
						}
						else {
							dp[3].setcolorfill(null);
						}
					}
				}
				if ( touched && wrk[0] != -1 ) {
					if ( wrk[0] == 0 ) {
						//OK Button
						play_sysse(1);
						//フェードアウト開始
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
						nextjob = 36;
						stp = 2;
					}
					if ( wrk[0] == 1 ) {
						//L Arrow
						play_sysse(0);
						// The page stays within 0 to wrk[2] - 1, and the click sound plays even at
						// either end.
						if ( wrk[1] != 0 ) {
							wrk[1]--;
							Asobi_B_SetMenu(wrk[1]);
						}
					}
					if ( wrk[0] == 2 ) {
						//R Arrow
						play_sysse(0);
						if ( wrk[1] != wrk[2] - 1 ) {
							wrk[1]++;
							Asobi_B_SetMenu(wrk[1]);
						}
					}
					wrk[0] = -1;//タッチ解除
				}
			}
			break;

		//MAINEND
		case 2:
			//フェードアウト完了待ち
			if ( cm.fadecnt == 0 ) {
				freejob();
				job = nextjob;
			}
			break;

		}//stp

		//スプライトリスト登録
		if ( dp != null ) {
			cm.dl_set(dp[0]);
			cm.dl_set(dp[1]);
			// wrk[6] cycles 0 to 8 and pushes the arrows outward by 2, 2, 2, 4, 4, 4, 8, 8, 8
			// pixels, so each offset holds for three frames. With wrk[6] at 4, the left arrow sits
			// at x 16 and the right one at 964.
			wrk[6]++;
			if ( wrk[6] >= 9 ){
				wrk[6] = 0;
			}
			int[] tbl = new int[]{2,2,2,4,4,4,8,8,8};
			// An arrow is drawn only when a page exists in its direction. Its touch area stays
			// registered, so the page checks in the handler keep the index in range.
			if ( wrk[1] != 0 ) {
				dp[2].x = Asobi_B_adrw_Tbl[2][1] - tbl[wrk[6]];
				cm.dl_set(dp[2]);
			}
			if ( wrk[1] != wrk[2] - 1 ) {
				dp[3].x = Asobi_B_adrw_Tbl[3][1] + tbl[wrk[6]];
				cm.dl_set(dp[3]);
			}
		}
	}

	//設定表示
	public void Asobi_B_SetMenu(int page) {
		//付け解除各一応
		cm.clrimg(im,0);
		dp[0].m = null;
		//ロード
		cm.getimg(im, 0, page + 158, 0);
		dp[0].m = im[0];//付け直
	}

	////////////////////////////////////////////////////////////////////////////////////////////
	//言語設定
	////////////////////////////////////////////////////////////////////////////////////////////

	public void Lang_SetTouch() {
		cm.touch_list_clr();//タッチリストクリア
		for(int i = 0 ; i != Lang_TouchTbl.length ; i++ ) {
			adrw sp = dp[Lang_TouchTbl[i]];
			cm.touch_list_set(sp.x, sp.y, sp.w, sp.h, i);
		}
		wrk[0] = -1;//タッチ解除
	}

	public void Lang_Main() {
		int w,h,x,y;
		int p;
		int i;
		switch(stp){

		//INIT
		case 0:
			Lang_LoadImg();
			Lang_SetTouch();

			//フェードイン開始
			cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
			stp = 1;
			break;

		//MAIN
		case 1:
			// The back key is consumed and ignored; only the OK button leaves this screen.
			if ( cm.backkey != 0 ) {
				//BackKeyが押された。
				//戻れないよ
				cm.backkey = 0;
			}
			else {
				///////////////////////////////////////////////////////////////////////////
				//チェック/////////////////////////////////////////////////////////////////
				p = workdata.Lang;
				w = dp[3].w;
				h = dp[3].h;
				x = dp[2].x;
				y = dp[2].y;
				// All three language buttons are tested with dp[3]'s width and height. p starts at
				// the stored language, so a frame with no touch changes nothing, and if areas
				// overlap the later check wins.
				if ( cm.touch_area_chk(1,x,y,w,h) != 0 ) {
					//Japanese
					p = 0;
				}
				x = dp[3].x;
				y = dp[3].y;
				if ( cm.touch_area_chk(1,x,y,w,h) != 0 ) {
					//English
					p = 1;
				}
				x = dp[4].x;
				y = dp[4].y;
				if ( cm.touch_area_chk(1,x,y,w,h) != 0 ) {
					//中文
					p = 2;
				}
				// Unselected buttons get a source offset v equal to their height and the selected
				// one gets 0, so with h 100 the idle buttons draw from v 100 and the chosen one
				// from the top of its image.
				for ( i = 0; i != 3; i++ ) {
					dp[i+2].v = dp[i+2].h;//投げとく
				}
				dp[p+2].v = 0;//デフォ位置は0
				int st = 0;
				if ( workdata.Lang != p ) {
					workdata.Lang = p;
					st = 3;//変更あり
				}
				if ( st != 0 ) {
					play_sysse(0);
					///////////////////////////////////////////////////////////////////////
					//設定保存
					///////////////////////////////////////////////////////////////////////
					//設定セーブ!!!!!!
					SaveWorkData();
					// Order matters here: the font, words and resource file switch to the new
					// language first, then the images are reloaded, and wrk[3] is set only after
					// Lang_LoadImg, which allocates a fresh wrk and would otherwise clear the
					// flag.
					if ( st == 3 ) {
						//書き込み完了後にフォント初期化
						cm.font_init(workdata.Lang);
						cm.word_decode(workdata.Lang);
						cm.SetResFile(workdata.Lang);

						//解放、コンバートのために解放
						freejob();
						//イメージロード
						Lang_LoadImg();
						//タッチ領域設定
						Lang_SetTouch();
						//言語設定変更処理
						wrk[3] = 1;
					}
				}
				///////////////////////////////////////////////////////////////////////////
				//選択ボタン処理//////////////////////////////////////////////////////////
				boolean touched = false;
				{
					if (cm.touch_id_inf == 1) {
						wrk[0] = cm.touch_id_sel;
					}
					else if (cm.touch_id_inf == 2) {
						wrk[0] = -1;
					}
					else if (cm.touch_id_inf == 3) {
						touched = true;
					}
				}
				///////////////////////////////////////////////////////////////////////////
				for(i = 0 ; i != Lang_TouchTbl.length ; i++ ) {
					if ( i == 0 ) {//OK Button
						if ( i == wrk[0] ) {
							dp[5].setcolorfill(BtnColFill);
						}
						else {
							dp[5].setcolorfill(null);
						}
					}
				}
				if ( touched && wrk[0] != -1 ) {
					if ( wrk[0] == 0 ) {
						//OK Button
						play_sysse(0);
						//フェードアウト開始
						cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
						stp = 2;
					}
					wrk[0] = -1;//タッチ解除
				}
			}
			break;

		//MAINEND
		case 2:
			//フェードアウト完了待ち
			if ( cm.fadecnt == 0 ) {
				if ( wrk[2] != 0 ) {
					SaveWorkData();//保存
				}
				// The topic update runs only when the language was changed on this screen.
				if ( wrk[3] != 0 ) {
					//Topic処理追加
					ca.am.SetTopic(workdata.Lang);
				}
				freejob();
				job = 41;
				// Returns right after freejob, before the sprite registration below.
				return;
			}
			break;

		}//stp

		//スプライトリスト登録
		if ( dp != null ) {
			// The offsets are rebuilt every frame from workdata.Lang, so the buttons follow the
			// stored language even on frames where the check above did not run.
			int pos = workdata.Lang;
			for ( i = 0; i != 3; i++ ) {
				dp[i+2].v = dp[i+2].h;//投げとく
			}
			dp[pos+2].v = 0;//デフォ位置は0
			cm.dl_set(dp[0]);
			cm.dl_set(dp[5]);
			cm.dl_set(dp[1]);
			cm.dl_set(dp[2]);
			cm.dl_set(dp[3]);
			cm.dl_set(dp[4]);
		}
	}

	//ロード関数
	public void Lang_LoadImg() {
		//イメージロード
		imcnt = 20;
		im = new Bitmap[imcnt];
		cm.getimg(im, 0, 21, 0);
		cm.getimg(im, 1, 30, 0);
		cm.getimg(im, 2, 31, 0);
		cm.getimg(im, 3, 32, 0);
		cm.getimg(im, 4, 33, 0);
		cm.getimg(im, 5, 40, 0);
		//スプライト生成
		int w,h,x,y;
		dpcnt = 30;
		dp = new adrw[dpcnt];
		for ( int i = 0;i != Lang_adrw_Tbl.length;i++ ) {
			int m = Lang_adrw_Tbl[i][0]; //Images Number.
			x = Lang_adrw_Tbl[i][1]; //sprite position x.
			y = Lang_adrw_Tbl[i][2]; //sprite position y.
			int u = Lang_adrw_Tbl[i][3]; //sprite data set u.
			int v = Lang_adrw_Tbl[i][4]; //sprite data set v.
			w = Lang_adrw_Tbl[i][5]; //sprite data area w.(image source)
			h = Lang_adrw_Tbl[i][6]; //sprite data area h.(image source)
			dp[i] = new adrw(im[m],x,y,u,v,w,h,0,0);
		}
		//ワーク領域確保
		wrk = new int[16];
	}

	////////////////////////////////////////////////////////////////////////////////////////////

	public void SubSel_SetTouch() {
		cm.touch_list_clr();//タッチリストクリア
		//画像のあるスプライトと8以降の番号だけタッチ登録
		for(int i = 0 ; i != SubSel_TouchTbl.length ; i++ ) {
			adrw sp = dp[SubSel_TouchTbl[i]];
			// An entry is registered when its table value is above 7 or when dp[i + 2] holds an
			// image. Ids are table positions, so id 6 is sprite 1.
			if (SubSel_TouchTbl[i] > 7 || dp[i + 2].m != null) {
				cm.touch_list_set(sp.x, sp.y, sp.w, sp.h, i);
			}
		}
		wrk[0] = -1;//タッチ解除
	}

		//Applicationクラス
		//コモンクラス
		//データー保存クラス
	
	//ワーク関連

//スプライト

//シーケンス番号

//作業用変数
	
//実行するスクリプトファイル名
//選択しているキャラ番号
//サブスト選択画面のページ番号
//エモートデータ
	
	//赤色のセレクトボタン

	//サブスト選択画面
	public void SubSel_Main(){
		int i;
		//初期化
		if(stp == 0){
			imcnt = 16;
			im = new Bitmap[imcnt];
			cm.getimg(im,0,178,0);//背景
			cm.getimg(im,1,61,0);//サブスト選択ボタン
			cm.getimg(im,10,47,0);//矢印
			cm.getimg(im,11,46,0);//矢印
			int j;
			for(j=0;j!=7;j=j+1){
				cm.getimg(im,3+j,62+j,0);//キャラ画像
			}
			cm.getimg(im,2,15,0);
			cm.getimg(im,12,175,0);//リボン
			cm.getimg(im,13,170,0);//チェック
			//サブストSel
			dpcnt = 70;
			dp = new adrw[dpcnt];
			for(j=0;j!=SubSel_adrw_Tbl.length;j=j+1){
				int m = SubSel_adrw_Tbl[j][0];//画像ID
				int x = SubSel_adrw_Tbl[j][1];//本体X
				int y = SubSel_adrw_Tbl[j][2];//本体Y
				int u = SubSel_adrw_Tbl[j][3];//テクスチャX
				int v = SubSel_adrw_Tbl[j][4];//テクスチャY
				int w = SubSel_adrw_Tbl[j][5];//テクスチャW
				int h = SubSel_adrw_Tbl[j][6];//テクスチャH
				dp[j] = new adrw(im[m],x,y,u,v,w,h,0,0);
			}
			//ページ数表示
			dp[10] = new adrw("",540,660,Color.rgb(255,255,255),Color.rgb(0,0,0),2);
			dp[10].f = 33;
			dp[10].g = 3;
			//作業用データ！------------------------------------------------------------------------------------------------------------
			//0 現在の選択位置
			//1 現在のページ
			//2 最大ページ数
			wrk = new int[10+6];
			//ページの最大数セット
			SubSel_SetSubWorkMax();
			//サブスト情報セット
			for(j=0;j!=6;j=j+1){SubSel_SetSubSelInf(j);}
			//タッチ座標セット
			SubSel_SetTouch();
			//ページ初期化
			SubSel_PageInit();
			//フェードイン
			cm.fadeinit(0,15,Color.rgb(0,0,0));
			stp = 1;
		//メイン
		}else if(stp == 1){
			//戻るボタンが押された
			if(cm.backkey != 0){
				play_sysse(1);
				cm.backkey = 0;
				cm.fadeinit(1,15,Color.rgb(0,0,0));
				nextjob = 29;
				stp = 2;
			}else{
				int getid = 0;
				//タッチ情報
				if(cm.touch_id_inf == 1){
					wrk[0] = cm.touch_id_sel;
				}else if(cm.touch_id_inf == 2){
					wrk[0] = -1;
				}else if(cm.touch_id_inf == 3){
					getid = 1;
				}
				//タッチと画像更新
				for(i=0;i!=SubSel_TouchTbl.length;i=i+1){
					//0~5のボタンタッチ
					if(i==0 && dp[48] == null){
						if(i == wrk[0]){
							dp[2].setcolorfill(BtnColFill);
						}else{
							dp[2].setcolorfill(null);
						}
					}
					if(i==1 && dp[49] == null){
						if(i == wrk[0]){
							dp[3].setcolorfill(BtnColFill);
						}else{
							dp[3].setcolorfill(null);
						}
					}
					if(i==2 && dp[50] == null){
						if(i == wrk[0]){
							dp[4].setcolorfill(BtnColFill);
						}else{
							dp[4].setcolorfill(null);
						}
					}
					if(i==3 && dp[51] == null){
						if(i == wrk[0]){
							dp[5].setcolorfill(BtnColFill);
						}else{
							dp[5].setcolorfill(null);
						}
					}
					if(i==4 && dp[52] == null){
						if(i == wrk[0]){
							dp[6].setcolorfill(BtnColFill);
						}else{
							dp[6].setcolorfill(null);
						}
					}
					if(i==5 && dp[53] == null){
						if(i == wrk[0]){
							dp[7].setcolorfill(BtnColFill);
						}else{
							dp[7].setcolorfill(null);
						}
					}
					//戻るボタン
					if(i==6){
						if(i == wrk[0]){
							dp[1].setcolorfill(BtnColFill);
						}else{
							dp[1].setcolorfill(null);
						}
					}
					if(i==7){
						if(i == wrk[0]){
							dp[8].setcolorfill(BtnColFill);
						}else{
							dp[8].setcolorfill(null);
						}
					}
					if(i==8){
						if(i == wrk[0]){
							dp[9].setcolorfill(BtnColFill);
						}else{
							dp[9].setcolorfill(null);
						}
					}
				}
				
				if(getid != 0){
					if(wrk[0] != -1){
						//サブストボタン
						if(wrk[0] >= 0 && wrk[0] <= 5){
							play_sysse(0);
							SubStoryNo = SubSel_GetSubScriptNo(wrk[1]*6+wrk[0]);//ここでスクリプトNOをワークに入れる
							
							SelChr = cm.java_parseInt(SubScriptTbl[SubStoryNo*5+1]);
							cm.fadeinit(1,15,Color.rgb(0,0,0));
							nextjob = 17;
							stp = 2;
						}
						//戻るボタン
						if(wrk[0] == 6){
							play_sysse(1);
							cm.fadeinit(1,15,Color.rgb(0,0,0));
							nextjob = 29;
							stp = 2;
						}
						//前のページに戻る
						if(wrk[0] == 7){
							if(wrk[1] != 0){
								play_sysse(0);
								wrk[1] = wrk[1] - 1;
								SubSel_PageInit();
								for(i=0;i!=6;i=i+1){SubSel_SetSubSelInf(i);}
								//タッチ座標セット
								SubSel_SetTouch();
							}
						}
						//次のページに進む
						if(wrk[0] == 8){
							if(wrk[1] != wrk[2]-1){
								play_sysse(0);
								wrk[1] = wrk[1] + 1;
								SubSel_PageInit();
								for(i=0;i!=6;i=i+1){SubSel_SetSubSelInf(i);}
								//タッチ座標セット
								SubSel_SetTouch();
							}
						}
						wrk[0] = -1;
						
					}
				}
			}
		//フェードアウト
		}else if(stp == 2){
			if(cm.fadecnt == 0){
				SubSelPageNo = wrk[1];//作業用の中でここだけ退避
				freejob();
				job = nextjob;
			}	
		}

		//表示設定
		if(dp != null){
			cm.dl_set(dp[0]);//背景
			for(i=0;i!=6;i=i+1){
				//ボタン
				if(dp[2+i].m != null){
					cm.dl_set(dp[2+i]);
					//キャラ
					cm.dl_set(dp[12+i]);
					//サブスト説明
					cm.dl_set(dp[20+i]);
					cm.dl_set(dp[26+i]);
					cm.dl_set(dp[32+i]);
					cm.dl_set(dp[38+i]);
					//リボン
					if(dp[54+i].m != null){cm.dl_set(dp[54+i]);}
					if(dp[60+i].m != null){cm.dl_set(dp[60+i]);}
				}
			}
			
			cm.dl_set(dp[1]);
			wrk[3] = wrk[3] +1;
			if(wrk[3] >= 9){
				wrk[3] = 0;
			}
			int[] tbl = {2,2,2,4,4,4,8,8,8};
			//前へ
			if(wrk[1] != 0){
				dp[8].x = SubSel_adrw_Tbl[8][1] - (tbl[wrk[3]]);
				cm.dl_set(dp[8]);
			}
			//後へ
			if(wrk[1] != wrk[2]-1){
				dp[9].x = SubSel_adrw_Tbl[9][1] + (tbl[wrk[3]]);
				cm.dl_set(dp[9]);
			}
			//ページ数
			cm.dl_set(dp[10]);
		}
	}
	
	// サブストスロットデータセット
	public void SubSel_SetSubSelInf(int pos){
		adrw bd = dp[2+pos];//アクティブバー
		//サブストの数よりも大きい場合ボタンの壁紙を消す
		int spos = wrk[1]*6+pos;
		if(spos >= wrk[4]){
			bd.m = null;
		}else{
			//サブスト画像テーブルを現在のサブストカタログIDから読み込み
			spos = SubSel_GetSubScriptNo(spos);
			//ボタンの画像セット
			bd.m = im[1];
			int chrno = cm.java_parseInt(SubScriptTbl[spos*5+1]);
			//最初にスプライトを作成する
			if(dp[12+pos] == null){
				int x = bd.x+10;
				int y = bd.y+20;
				int u = 0;
				int v = 0;
				int w = 112;
				int h = 112;
				dp[12+pos] = new adrw(im[3+chrno],x,y,u,v,w,h,0,0);
				int i = 0;
				for(i=0;i!=4;i=i+1){
					int m = 20+(i*6)+pos;
					dp[m] = new adrw("",
						bd.x+112+10+8-4,
						bd.y+20+((22-cm.fhS)/2)-cm.faS+(i*30),
						Color.rgb(0,0,0),1);
					dp[m].f = 2;
				}
				//説明リボン
				dp[54+pos] = new adrw(im[12],dp[12+pos].x,dp[12+pos].y-10,0,0,60,22,0,0);
				//購入済みチェック
				dp[60+pos] = new adrw(im[13],dp[12+pos].x+w-40,dp[12+pos].y+h-25,0,0,60,60,40,40,0,4);
			}
			//画像更新
			dp[12+pos].m = im[3+chrno];
			
			//リボン
			if(cm.java_strlength(SubScriptTbl[spos*5+2]) != 0){
				dp[54+pos].m = im[12];
			}else{
				dp[54+pos].m = null;
			}
			//購入済みチェック
			if(workdata.ChkSubBuyFlg(spos) == 0){
				dp[60+pos].m = null;//未購入
			}else{
				dp[60+pos].m = im[13];//購入済み
			}

			//キャラ名
			adrw d = dp[26+pos];
			d.c = Color.rgb(235,109,165);
			if(workdata.Lang == 1){
				d.s = ChrNameTbl[chrno*3+workdata.Lang];
			}else{
				d.s = ChrNameTbl[chrno*3+workdata.Lang] + "(" + ChrNameTbl[chrno*3+1] + ")";
			}
			//CHRサブ説明
			d = dp[20+pos];
			d.s = cm.st[spos*6+120];
			d.c = Color.rgb(235,109,165);
			d = dp[32+pos];
			d.s = cm.st[spos*6+121];
			d = dp[38+pos];
			d.s = cm.st[spos*6+122];
		}
	}
	
	//サブストSel最大数値を取得
	public void SubSel_SetSubWorkMax(){
		int i = 16;
		wrk[4] = i;
		wrk[1] = SubSelPageNo;
		wrk[2] = 2;
		if(wrk[4]%6 != 0){
			wrk[2] = wrk[2] + 1;
		}
	}
			
	//ページを初期化(最大ページと選択中のページを表示する)
	public void SubSel_PageInit(){
		dp[10].s = (wrk[1]+1) + "/" + wrk[2];
	}
	
	//読み込まれているスクリプトのサブスト番号からカタログIDを検索する
	public int SubSel_GetSubScriptNo(int spos){
		int i;
		int getno = spos+0;//サブスト固有番号　カタログスクリプト上のサブスト番号
		for(i=0;cm.java_strlength(SubScriptTbl[i*5+1]) != 0;i=i+1){
			int no = cm.java_parseInt(SubScriptTbl[i*5+0]);
			//カタログ番号が一致すればそのスクリプト上の番号を返す
			if(no == getno){return i;}
		}
		return 0;
	}

	//サブメニュータッチ座標セット
	public void SubMenu_SetTouch(){
		cm.touch_list_clr();
		int i;
		for(i=0;i!=SubMenu_TouchTbl.length;i=i+1){
			//画像があるところのみタッチリスト設定
			adrw d = dp[SubMenu_TouchTbl[i]];
			if(d.m != null){
				cm.touch_list_set(d.x ,d.y, d.w, d.h, i);
			}
		}
		wrk[0] = -1;
	}
	
// ############## サブメニュー　##############
	//サブメニュー画面
	public void SubMenu_Main(){
		int i;
		//初期化
		cm.layflg = 1;
		if(stp == 0){
			imcnt = 20;
			im = new Bitmap[imcnt];
			cm.getimg(im,0,70 + SelChr,0);//背景
			cm.getimg(im,1,15,0);//戻るボタン
			cm.getimg(im,2,176,0);//購入済ボタン
			cm.getimg(im,3,78,0);//ギャラリーボタン
			cm.getimg(im,4,177,0);//未購入ボタン
			cm.getimg(im,5,179,0);
			dpcnt = 40;
			dp = new adrw[dpcnt];
			for(i=0;i!=SubMenu_adrw_Tbl.length;i=i+1){
				int m = SubMenu_adrw_Tbl[i][0];//画像ID
				int x = SubMenu_adrw_Tbl[i][1];//本体X
				int y = SubMenu_adrw_Tbl[i][2];//本体Y
				int u = SubMenu_adrw_Tbl[i][3];//テクスチャX
				int v = SubMenu_adrw_Tbl[i][4];//テクスチャY
				int w = SubMenu_adrw_Tbl[i][5];//テクスチャW
				int h = SubMenu_adrw_Tbl[i][6];//テクスチャH
				dp[i] = new adrw(im[m],x,y,u,v,w,h,0,0);
			}
			//サブギャラリー
			if(cm.java_strlength(SubScriptTbl[SubStoryNo*5+4]) == 0){
				dp[3].m = null;
			}
			dp[3].g = 3;
			//作業用データ！------------------------------------------------------------------------------------------------------------
			//0 現在の選択位置
			//4 ギャラリー表示中
			wrk = new int[10+6];
			//サブストタイトル・説明セット
			SubMenu_SetSubInf();

			//購入ボタン
			SubMenu_SetBuyBtn();
			//エモートキャラ
			SubMenu_SetEmote();
			
			SubMenu_SetTouch();
			
			//フェードイン
			cm.fadeinit(0,15,Color.rgb(0,0,0));
			stp = 1;
		//メイン
		}else if(stp == 1){
			//戻るボタンが押された
			if(cm.backkey != 0){
				play_sysse(1);
				cm.backkey = 0;
				cm.fadeinit(1,15,Color.rgb(0,0,0));
				nextjob = 16;
				stp = 2;
			}else{
				int getid = 0;
				//タッチ情報
				if(cm.touch_id_inf == 1){
					wrk[0] = cm.touch_id_sel;
				}else if(cm.touch_id_inf == 2){
					wrk[0] = -1;
				}else if(cm.touch_id_inf == 3){
					getid = 1;
				}
				for(i=0;i!=SubMenu_TouchTbl.length;i=i+1){
					if(i==0){
						if(i == wrk[0]){
							dp[1].setcolorfill(BtnColFill);
						}else{
							dp[1].setcolorfill(null);
						}
					}
					if(i==1){
						if(i == wrk[0]){
							dp[2].setcolorfill(BtnColFill);
						}else{
							dp[2].setcolorfill(null);
						}
					}
					if(i==2){
						if(workdata.ChkSubGallFlg(SubStoryNo) == 0){
							dp[3].setcolorfill(BtnDIColFill);
						}else{
							if(i==wrk[0]){
								dp[3].setcolorfill(BtnColFill);
							}else{
								dp[3].setcolorfill(null);
							}
						}
					}

				}

				if(getid != 0){
					if(wrk[0] != -1){
						//戻るボタン
						if(wrk[0] == 0){
							play_sysse(1);
							cm.fadeinit(1,15,Color.rgb(0,0,0));
							nextjob = 16;//サブスト画面に戻る
							stp = 2;
						}
						//サブギャラリーボタン
						if(wrk[0] == 2){
							if(workdata.ChkSubGallFlg(SubStoryNo) != 0){
								play_sysse(0);
								//開始
								cm.fadeinit(1,15,Color.rgb(0,0,0));
								//サブギャラリーに移動
								stp = 7;
							}
						}
						
						//購入ボタン
						if(wrk[0] == 1){
							play_sysse(0);
							if(workdata.ChkSubBuyFlg(SubStoryNo) == 0){
								ca.am.IABInit();
								stp = 3;//IAB開始
							}else{
								//開始
								cm.fadeinit(1,15,Color.rgb(0,0,0));
								SceFileName = SubScriptTbl[SubStoryNo*5+3];
								Game_InitGameWork(5);
								nextjob = 20;
								stp = 2;
							}
						}
						
						wrk[0] = -1;
					}
				}
			}
		//フェードアウト
		}else if(stp == 2){
			if(cm.fadecnt == 0){
				cm.layflg = 0;
				Evt_DelEmotePlayer(0);
				freejob();
				ca.am.IABFree();
				job = nextjob;
			}
		//IAB初期化待ち
		}else if(stp == 3){
			if(ca.am.IABInitFlg == 1){
				stp = 5;//購入
			}else if(ca.am.IABInitFlg == 2){
				stp = 5;
			}else if(ca.am.IABInitFlg == 3){
				//エラー表示
				cm.showdialog(cm.st[97],cm.st[98]);
				stp = 4;
			}
		//ダイアログ待ち
		}else if(stp == 4){
			if(cm.dialogok != 0){
				ca.am.IABFree();
				stp = 1;
			}
		//----------------------------------
		//購入
		}else if(stp == 5){
			ca.am.PurchaseFlg = 0;
			ca.am.BuyItem(ca.am.IAB3_SubItemIdTbl[SubStoryNo]);
			stp = 6;
		//購入完了待ち
		}else if(stp == 6){
			if(ca.am.PurchaseFlg != 0){
				if(ca.am.PurchaseFlg == 1 || ca.am.PurchaseFlg == 107){
					//このアイテムの購入情報を保存
					workdata.OnSubBuyFlg(SubStoryNo);
					SaveWorkData();
					SubMenu_SetBuyBtn();
					if(ca.am.PurchaseFlg == 1){
						SetActLog(1,100,SubStoryNo+1,SubMenu_SubStoryParam2[SubStoryNo]);
						ca.am.IABFree();
						//メニューに戻る
						stp = 1;
					}else{
						cm.showdialog(cm.st[59],cm.st[99]);
						stp = 4;
					}
				}else if(ca.am.PurchaseFlg == -905){
					cm.showdialog(cm.st[59],cm.st[101]);
					stp = 4;
				}else{
					//購入失敗
					cm.showdialog(cm.st[59],cm.st[100]);
					stp = 4;
				}
			}
		}else if(stp == 7){
			if(cm.fadecnt == 0){
			//サブストギャラリー
				Evt_ShowEmotePlayer(0,false);
				cm.touch_list_clr();
				cm.touch_list_set(0,0,1080,720,0);
				cm.java_strcpy(SubScriptTbl[SubStoryNo*5+4]);
				cm.java_strcat("B.jpg");
				byte da[] = cm.filebuf[1].UnZipData(cm.io_str);
				cm.getimgmem(im,6,da);
				adrw d = dp[5];
				d.m = im[6];
				wrk[4] = 1;
				cm.fadeinit(0,15,Color.rgb(0,0,0));
				stp = 8;
			}
		}else if(stp == 8){
			if(cm.touch_id_inf == 3){
				//閉じる
				cm.fadeinit(1,15,Color.rgb(0,0,0));
				stp = 9;
			}
		}else if(stp == 9){
			if(cm.fadecnt == 0){
				Evt_ShowEmotePlayer(0,true);
			//サブストメニューに戻る
				cm.clrimg(im,6);
				dp[5].m = null;
				wrk[4] = 0;
				SubMenu_SetTouch();
				cm.fadeinit(0,15,Color.rgb(0,0,0));
				stp = 1;
			}
		}

		//表示設定
		if(dp != null){
			if(wrk[4] == 0){
				cm.dl_set(dp[0]);//背景
				cm.dl_set(dp[1]);//戻るボタン
				cm.dl_set(dp[2]);//購入ボタン
				cm.dl_set(dp[4]);
				for(i=0;i!=6;i=i+1){
					cm.dl_set(dp[10+i]);//サブスタイトル
				}
				//ギャラリーボタン
				if(dp[3].m != null){
					cm.dl_set(dp[3]);
				}
				
			}else{
				cm.dl_set(dp[5]);
			}
		}
	}
	//エモートキャラセット
	public void SubMenu_SetEmote(){
		Evt_DelEmotePlayer(0);
		String ss = ChrMenuEmoteTbl[SelChr];
		cm.filebuf[1].setaes(0);
		PsbBuf[0] = cm.filebuf[1].UnZipData(ss);
		cm.filebuf[1].setaes(1);
		//ポーズセット
		if (PsbBuf[0] != null)
		{
			final int fsize	= PsbBuf[0].length;
			ca.am.glview.queueEvent(new Runnable() {
				@Override
				public void run() {
					NDKLib.CreateEmotePlayer(0, PsbBuf[0], fsize);
					NDKLib.SetEmotePlayerQueuing(0, true);
					NDKLib.SetEmotePlayerPose(0, 1, (int)(-150.0f*cm.smod), (int)( +60.0f*cm.smod), 0.8f*cm.smod);
					PsbBuf[0] = null;
					System.gc();
				}
			});
		}
		
	}
	//購入ボタンセット
	public void SubMenu_SetBuyBtn(){
		if(workdata.ChkSubBuyFlg(SubStoryNo) == 0){
			//未購入
			dp[2].m = im[4];
		}else{
			//購入済
			dp[2].m = im[2];
		}
	}
	
	//サブストタイトル・説明セット
//選択しているサブスト番号
	//Buy2 200
	public void SubMenu_SetSubInf(){
		adrw bd = dp[4];
		if(dp[10] == null){
			for(int i=0;i!=6;i=i+1){
				dp[10+i] = new adrw("",
					bd.x+10,
					bd.y+30+((22-cm.fhS)/2)-cm.faS+(i*30),
					Color.rgb(0,0,0),1);
				dp[10+i].f = 2;
				dp[10+i].g = 3;
			}

		}
		adrw d = dp[10];
		d.s = cm.st[SubStoryNo*6+120];
		d.c = Color.rgb(235,109,165);
		//ギャラリー枚数
		d = dp[11];
		if(dp[3].m != null){
			cm.java_strcpy(cm.st[119]);
			cm.java_strcat(":1");
			if(workdata.Lang == 0){
				cm.java_strcat("枚");
			}
			d.s = cm.io_str;
			d.c = Color.rgb(235,109,165);
		}
		
		//項目テーブル
		for(int i=0;i!=3;i=i+1){
			d = dp[13+i];
			d.s = cm.st[SubStoryNo*6+123+i];
		}
	}
	
	//エモートキャラ名前

	//サブメニュー画面タッチ座標
}
