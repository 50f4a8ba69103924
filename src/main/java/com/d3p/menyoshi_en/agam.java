package com.d3p.menyoshi_en;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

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
		{"EG_018","0","EG_019","1","EG_020","2","EG_021","3","EG_022","4","EG_023_000","5","EG_023_001","6,","",""},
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

}
