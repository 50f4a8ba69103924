/*
 * Declares the main game's lookup tables and its mutable state, and has no methods or constructor
 * of its own. The static tables are fixed at class load and list gallery ids, character codes,
 * music names and emote files. Many are parallel arrays whose matching index ties entries
 * together, so editing one table means editing its partners at the same index. Nearly every
 * instance field is public and is never set inside this class, so its value depends wholly on the
 * code that writes it.
 */
package com.d3p.menyoshi_en_appmart;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

//****************************************************************************************************
//　agam　メインゲーム
//****************************************************************************************************
public final class agam {
//	ﾃﾞﾊﾞｯｸﾞ
	private static String dbgstr[]  = {"山田テスト","鈴木テスト"};
	/**
	 * Parallel to dbgstr: index i pairs that test name with this number, so both arrays must keep
	 * the same length, now two.
	 */
	private static int dbgjob[]  	= {0,10};
	public int stp;
	public int rno;
	public int resstp;
	private int dbgstp;
	public int evtcmd_eflg;
	public int gm_stp;
	public int OldScrNo;
	
	/**
	 * Six entries, like ChrABLTbl, Gall_Data, ChrMenuEmoteTbl and ChrSyoTbl, so one index can
	 * address all of these tables.
	 */
	public static int ChrMaskTbl[] = {0,4,2,1,3,5};
	public static int ChrABLTbl[] = {52,54,52,52,56,120};
	
	// ID TBL
	public static String[][] Gall_FileData= { 
		{"EG_000","0", "EG_001","1", "EG_002","2", "EG_003","3", "EG_004","4", "EG_005","5", "",""},
		{"EG_006","0", "EG_007","1", "EG_008","2", "EG_009","3", "EG_010","4", "EG_011","5", "",""},
		{"EG_012","0", "EG_013","1", "EG_014","2", "EG_015","3", "EG_016","4", "EG_017","5", "",""},
		{"EG_018","0", "EG_019","1", "EG_020","2", "EG_021","3", "EG_022","4", "EG_023_000","5", "EG_023_001","6", "",""},
		{"EG_025","1", "EG_026_000","2", "EG_026_001","3", "EG_027","4", "EG_028_000","5", "EG_028_001","6", "EG_029","7", "",""},
		{"EG_031","1", "EG_032","2", "EG_033","3", "",""}
	}; 
	
	/**
	 * Entry i follows the largest number string in Gall_FileData row i plus one: row 0 ends at "5"
	 * giving 6, row 4 ends at "7" giving 8, row 5 ends at "3" giving 4. It is not a count of id
	 * pairs, since row 4 holds seven pairs and row 5 holds three. Each row of Gall_FileData also
	 * ends with an empty id and number pair after its last entry.
	 */
	public static int Gall_Data[] = {6,6,6,7,8,4};
	
	/**
	 * Seven codes where the six-entry tables have six; the upper-case codes match the prefixes of
	 * the keycodes in EmoteChrTbl, and IRH appears twice, once as IRH2.
	 */
	public static String JinIdTbl[] = {"TKO", "TKH", "KGR", "KAG",
				"IRH","IRH2","AZS"};

	/**
	 * Six names, numbered BGM_000 to BGM_005, so a valid index into this table runs from 0 to 5.
	 */
	public static String BgmFileNameTbl[] = {"BGM_000", "BGM_001", "BGM_002", "BGM_003",
		"BGM_004","BGM_005"};
	
	private int[] wrk;		//ワーク
	public int[] GameWork;		//ワーク
	public byte SysMsgBuf[];		//システムメッセージバッファ
	public byte SceMsgBuf[];		//シナリオメッセージバッファ
	
	public View layoutview;
	public String SceFileName;
	public String MsgName;
	public String BUFileName;
	public String BGFileName;
	private int bgmno;
	public int LoadGameFlg;									//LoadGameモード
	public int SaveFlg;
	public int SubStoryNo; 							// サブメニュー時のストーリー読み込み箇所
	public int EvtNextFlg; 								// 次読み込みイベントファイル番号格納
	public int EvtSPBUFlg; 								//特殊背景
	public int EvtSPWCnt; 								//特殊背景
	public int EvtFlgBuf[];								// 内部フラグ
	public int SubSelPageNo;							// dialogのページ管理
	public EditText FirstEditText,LastEditText;
	public byte[] tmpsavework;								// 復活時のチェック用
	
	public int NewSaveFlg;							//セ－ブ時に新しくセーブしてるかどうか(0=Old 1=New)
	public int NewsViewFlg;							//新着Viewの値を保持

	//コンテニューで自動復活時にセーブ時に読み込み処理する場所へ必ずジャンプするためのワーク
	public int nextjob;
	
	public int SelChr;
	public int playtime;
	public int ptm;
	
	private int dbgsel;				//デバッグ用
	private adrw[] dbgfn;
	
	private int flg,seno,imcnt;
	private adrw bgdp;
	private Bitmap[]  bgim;
	private aspr[] sp;
	private int spcnt;
	private adrw[] dp;
	private int dpcnt;
	private adrw[] fn;
	private int fncnt;
	private adrw[] gm_dp;
	private int gm_dpcnt;
	private Bitmap[] gm_im;
	private int gm_imcnt;
	
	private Bitmap[] im;
	public Bitmap[]  optim;

	//オープニングデモ
	public String DemoScript="op";
	private int[] EvtData;
	private int[] pCurEvtData;
	private byte[] BaseEvtData;
	
	public String HttpErrMsg;

	// バナー関連
	public byte banner_img[][];
	public String banner_url[];
	public String banner_link_url[];
	public int banner_max;

	public String SecretID;									// 秘密ID
	public String HikitugiUserID;							// 引き継ぎユーザーID
	
	public String DataURL="";
	public String PhpURL="http://api.example/";
	// アプリデバッグ用
	public boolean dbgflg=false;
	
	//読み込みダウンロード用
	public String DebugURL;
	public String inwebviewurl;
	AsyncDownloadTask task;
	public String webviewurl;
	public int webviewendflg;
	public int webloadflg;

	public int PrgVer;									// プログラムVer

	//エモートデータ関連(Menu)

	String ChrMenuEmoteTbl[] = {"tko_000.psb","tkh_000.psb","kgr_000.psb","kag_001.psb","irh_000.psb","irh_000.psb"};
	String ChrSyoTbl[] = {"tko_","tkh_","kgr_","kag_","irh_","irh_"};
	
	/**
	 * A flat array with five strings per emote, so emote n starts at index 5*n. For example, emote
	 * 26, KAG_000, starts at 130, its file name is at 131 and its English name at 133. The numbers
	 * in the trailing comments are emote numbers, not array indices. After the last full emote the
	 * array ends with empty strings.
	 */
	public String EmoteChrTbl[] ={							//keycode，ファイル名，日本語，英語，中国語
			"TKO_000","tko_000.psb","高尾","Takao","高尾", //0
			"TKO_001","tko_001.psb","高尾","Takao","高尾",
			"TKO_002","tko_002.psb","高尾","Takao","高尾",
			"TKO_003","tko_003.psb","高尾","Takao","高尾",
			"TKO_004","tko_004.psb","高尾","Takao","高尾",
			"IRH_000","irh_000.psb","いろは","Iroha","伊呂波",//5
			"IRH_001","irh_001.psb","いろは","Iroha","伊呂波",
			"IRH_002","irh_002.psb","いろは","Iroha","伊呂波",
			"IRH_003","irh_003.psb","いろは","Iroha","伊呂波",
			"IRH_004","irh_004.psb","いろは","Iroha","伊呂波",
			"IRH_005","irh_005.psb","いろは","Iroha","伊呂波",
			"IRH_006","irh_006.psb","いろは","Iroha","伊呂波",
			"IRH_007","irh_007.psb","いろは","Iroha","伊呂波",
			"IRH_008","irh_008.psb","いろは","Iroha","伊呂波",
			"IRH_009","irh_009.psb","いろは","Iroha","伊呂波",
			"IRH_010","irh_010.psb","いろは","Iroha","伊呂波",
			"IRH_011","irh_011.psb","いろは","Iroha","伊呂波",
			"KGR_000","kgr_000.psb","神楽","Kagura","神乐",//17
			"KGR_001","kgr_001.psb","神楽","Kagura","神乐",
			"KGR_002","kgr_002.psb","神楽","Kagura","神乐",
			"KGR_003","kgr_003.psb","神楽","Kagura","神乐",//20
			
			"TKH_000","tkh_000.psb","ときわ","Tokiwa","常叶",//21
			"TKH_001","tkh_001.psb","ときわ","Tokiwa","常叶",
			"TKH_002","tkh_002.psb","ときわ","Tokiwa","常叶",
			"TKH_003","tkh_003.psb","ときわ","Tokiwa","常叶",
			"TKH_004","tkh_004.psb","ときわ","Tokiwa","常叶",
			"KAG_000","kag_000.psb","かげろう","Kagero","阳炎",//26
			"KAG_001","kag_001.psb","かげろう","Kagero","阳炎",
			"KAG_002","kag_002.psb","かげろう","Kagero","阳炎",
			"KAG_003","kag_003.psb","かげろう","Kagero","阳炎",
			"","","",
			};
	
	
	/**
	 * Display labels in the same order as the three-letter codes in EmoteChrHyojoTbl. For example,
	 * index 5 is 怒る here and ANG there. Both tables hold fourteen entries, and the last entry of
	 * each is empty.
	 */
	public String EmoteChrHyojoStrTbl[] ={
			"通常","微笑","笑顔/ご機嫌","照れ","しょんぼり","怒る","驚き",
			"照れ笑顔","キス","自信","しょんぼり２","口開け怒り","困り",""
	};
	
	/**
	 * Inserting or removing a code here without doing the same in EmoteChrHyojoStrTbl shifts every
	 * later label onto the wrong code.
	 */
	public String EmoteChrHyojoTbl[] ={ // ↑に番号合わせ
			"DFO","SML","HAP","EMB","SAD","ANG","SUP",
			"GAZ","KSS","CON","SD2","AG2","TRO",""										
	};
	
	/**
	 * Holds a single empty string, so any index other than 0 is out of range.
	 */
	public String EndScriptTbl[] =
	{
		""
	};
	
	//シナリオタイトル設定
	public String ChrNameTbl[] = {"高尾","Takao","高尾","ときわ","Tokiwa","常盘","神楽","Kagura","神乐","かげろう","Kagerou","阳炎",
			"いろは","Iroha","伊呂波","いろは続編","Iroha 2nd Season","伊呂波续编","プロローグ","Prologue","序章"};
	
	
	//シナリオメニュー
	public String StartScriptTbl[][] = {
		{"HGOY_01_01_01","HGOY_01_02_01","HGOY_01_03_01","HGOY_01_04_01","HGOY_01_05_01","HGOY_01_06_01",
			"HGOY_01_07_01","HGOY_01_08_01","HGOY_01_09_01","HGOY_01_10_01","HGOY_01_11_01","HGOY_01_12_01",
			"HGOY_01_13_01","HGOY_01_14_01","HGOY_01_15_01","HGOY_01_G_01","HGOY_01_D_01"},
		{"HGOY_02_01_01","HGOY_02_02_01","HGOY_02_03_01","HGOY_02_04_01","HGOY_02_05_01","HGOY_02_06_01",
			"HGOY_02_07_01","HGOY_02_08_01","HGOY_02_09_01","HGOY_02_10_01","HGOY_02_11_01","HGOY_02_12_01",
			"HGOY_02_13_01","HGOY_02_14_01","HGOY_02_15_01","HGOY_02_G_01","HGOY_02_D_01",},
		{"HGOY_03_01_01","HGOY_03_02_01","HGOY_03_03_01","HGOY_03_04_01","HGOY_03_05_01","HGOY_03_06_01",
			"HGOY_03_07_01","HGOY_03_08_01","HGOY_03_09_01","HGOY_03_10_01","HGOY_03_11_01","HGOY_03_12_01",
			"HGOY_03_13_01","HGOY_03_14_01","HGOY_03_15_01","HGOY_03_G_01","HGOY_03_D_01"},
		{"HGOY_04_01_01","HGOY_04_02_01","HGOY_04_03_01","HGOY_04_04_01","HGOY_04_05_01","HGOY_04_06_01",
			"HGOY_04_07_01","HGOY_04_08_01","HGOY_04_09_01","HGOY_04_10_01","HGOY_04_11_01","HGOY_04_12_01",
			"HGOY_04_13_01","HGOY_04_14_01","HGOY_04_15_01","HGOY_04_G_01","HGOY_04_D_01"},
		{"HGOY_05_01_01","HGOY_05_02_01","HGOY_05_03_01","HGOY_05_04_01","HGOY_05_05_01","HGOY_05_06_01",
			"HGOY_05_07_01","HGOY_05_08_01","HGOY_05_09_01","HGOY_05_10_01","HGOY_05_11_01","HGOY_05_12_01",
			"HGOY_05_13_01","HGOY_05_14_01","HGOY_05_15_01","HGOY_05_G_01","HGOY_05_D_01"},
		{"HGOY_06_01_01","HGOY_06_02_01","HGOY_06_03_01","HGOY_06_04_01","HGOY_06_05_01","HGOY_06_06_01",
			"HGOY_06_07_01","HGOY_06_08_01","","","","",
			"","HGOY_06_09_01","HGOY_06_10_01","HGOY_06_99_01",""}
	};
	
}
