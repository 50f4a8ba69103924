/*
 * Holds the shared game state and fixed lookup tables as one final class with no methods, so other
 * code reads and writes its fields directly. Static tables map each chapter to its gallery images
 * and counts, and list character ids, mask order and background music names. Instance tables give
 * character emotes, expression codes, display names in three languages and each chapter's start
 * scripts. Public fields carry progress, save and load flags, message buffers, banner data and web
 * view state between screens.
 */
package com.d3p.menyoshi_en_amazon;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

public final class agam {

	/**
	 * Each row is one chapter, per the trailing comments, stored as flat name and number pairs. A
	 * pair of empty strings closes every row, so a reader can stop at the first empty name rather
	 * than rely on the row length. Example: row 0 holds EG_000 to EG_005 with numbers 0 to 5 at
	 * indexes 0 to 11, then the closing "" and "" at 12 and 13.
	 */
	public static String[][] Gall_FileData = { { "EG_000", "0", "EG_001", "1",
			"EG_002", "2", "EG_003", "3", "EG_004", "4", "EG_005", "5", "", "" },// １章のイベントＣＧ

			{ "EG_006", "0", "EG_007", "1", "EG_008", "2", "EG_009", "3",
			"EG_010", "4", "EG_011", "5", "", "" },// ２章のイベントＣＧ

			{ "EG_012", "0", "EG_013", "1", "EG_014", "2", "EG_015", "3",
			"EG_016", "4", "EG_017", "5", "", "" },// ３章のイベントＣＧ

			{ "EG_018", "0", "EG_019", "1", "EG_020", "2", "EG_021", "3",
			"EG_022", "4", "EG_023_000", "5", "EG_023_001", "6", "", "" },// ４章のイベントＣＧ

			{ "EG_025", "1", "EG_026_000", "2", "EG_026_001", "3", "EG_027", "4",
			"EG_028_000", "5", "EG_028_001", "6", "EG_029", "7", "", "" },// ５章のイベントＣＧ

			{ "EG_031", "1", "EG_032", "2", "EG_033", "3", "", "" } }// ６章のイベントＣＧ
	;

	/**
	 * One count per chapter, at the same index as the matching row of Gall_FileData; both have six
	 * entries.
	 */
	public static int[] Gall_Data = { 6, 6, 6,// 1-3章枚数
			7,// 4章枚数
			8,// 5章枚数
			4// 6章枚数
	};

	/**
	 * Holds each value from 0 to 5 exactly once, so it reorders six indexes without dropping or
	 * repeating any.
	 */
	public static int[] ChrMaskTbl = { 0, 4, 2, 1, 3, 5 };

	public static int[] ChrABLTbl = { 52, 54, 52, 52, 56, 120 };

	/**
	 * Seven ids; IRH and IRH2 are separate entries, so index 5 differs from index 4 here.
	 */
	public static String[] JinIdTbl = { "TKO", "TKH", "KGR", "KAG", "IRH",
			"IRH2", "AZS" };

	public static String[] BgmFileNameTbl = { "BGM_000", "BGM_001", "BGM_002",
			"BGM_003", "BGM_004", "BGM_005" };

	public String BUFileName;
	public String MsgName;
	public String SceFileName;
	public byte[] SceMsgBuf;
	public byte[] SysMsgBuf;
	public View layoutview;
	public int gm_stp;
	public String inwebviewurl;
	public int webviewendflg;
	public String webviewurl;
	public byte[][] banner_img;
	public String[] banner_url;
	public String[] banner_link_url;
	public int banner_max;
	public int webloadflg;
	public int OldScrNo;
	public Bitmap[] optim;
	public int evtcmd_eflg;
	public EditText FirstEditText;
	public EditText LastEditText;
	public String HikitugiUserID;
	public int playtime;
	public int nextjob;
	public int stp;
	public int ptm;
	public int rno;
	public int SelChr;
	public String BGFileName;
	public int SaveFlg;
	public int NewSaveFlg;
	public int LoadGameFlg;
	public int SubStoryNo;
	public int[] GameWork;
	public int[] EvtFlgBuf;
	public int SubSelPageNo;
	public int NewsViewFlg;
	public String HttpErrMsg;
	public int PrgVer;
	private int[] EvtData;
	private byte[] BaseEvtData;
	public int EvtNextFlg;
	public String SecretID;
	public String DebugURL ;

	public byte[] tmpsavework;

	public int EvtSPBUFlg;
	public int EvtSPWCnt;

	private adrw[] fn;
	private int fncnt;
	private adrw[] dp;
	private int dpcnt;

	private adrw[] gm_dp;

	private aspr[] sp;
	private int spcnt;

	private Bitmap[] im;
	private int imcnt;

	private adrw bgdp;
	private Bitmap[] bgim;

	private Bitmap[] gm_im;
	private int gm_imcnt;
	private int gm_dpcnt;
	private int seno;
	private int bgmno;

	public int resstp;

	private int flg;

	AsyncDownloadTask task;

	private int[] wrk;

	private int[] pCurEvtData;

	/**
	 * Six entries at the same indexes as ChrSyoTbl. The last two both name irh files, so those two
	 * selections share one emote file and one file prefix.
	 */
	String ChrMenuEmoteTbl[] = { "tko_000.psb", "tkh_000.psb",
			"kgr_000.psb", "kag_001.psb", "irh_000.psb", "irh_000.psb" };

	String[] ChrSyoTbl = { "tko_", "tkh_", "kgr_", "kag_", "irh_", "irh_" };

	/**
	 * Flat records of five strings each: emote id, .psb file, Japanese name, English name, Chinese
	 * name. Record k starts at index 5*k. Example: the five TKO records fill indexes 0 to 24, so
	 * IRH_000 starts at 25. The table ends with three empty strings.
	 */
	public String[] EmoteChrTbl = {

	"TKO_000", "tko_000.psb", "高尾", "Takao", "高尾", "TKO_001", "tko_001.psb",
			"高尾", "Takao", "高尾", "TKO_002", "tko_002.psb", "高尾", "Takao", "高尾",
			"TKO_003", "tko_003.psb", "高尾", "Takao", "高尾", "TKO_004", "tko_004.psb",
			"高尾", "Takao", "高尾",

			"IRH_000", "irh_000.psb", "いろは", "Iroha", "伊吕波", "IRH_001",
			"irh_001.psb", "いろは", "Iroha", "伊吕波", "IRH_002", "irh_002.psb",
			"いろは", "Iroha", "伊吕波", "IRH_003", "irh_003.psb", "いろは", "Iroha",
			"伊吕波", "IRH_004", "irh_004.psb", "いろは", "Iroha", "伊吕波", "IRH_005",
			"irh_005.psb", "いろは", "Iroha", "伊吕波", "IRH_006", "irh_006.psb",
			"いろは", "Iroha", "伊吕波", "IRH_007", "irh_007.psb", "いろは", "Iroha",
			"伊吕波", "IRH_008", "irh_008.psb", "いろは", "Iroha", "伊吕波", "IRH_009",
			"irh_009.psb", "いろは", "Iroha", "伊吕波", "IRH_010", "irh_010.psb",
			"いろは", "Iroha", "伊吕波", "IRH_011", "irh_011.psb", "いろは", "Iroha",
			"伊吕波",

			"KGR_000", "kgr_000.psb", "神楽", "Kagura", "神乐", "KGR_001", "kgr_001.psb",
			"神楽", "Kagura", "神乐", "KGR_002", "kgr_002.psb", "神楽", "Kagura", "神乐",
			"KGR_003", "kgr_003.psb", "神楽", "Kagura", "神乐",

			"TKH_000", "tkh_000.psb", "ときわ", "Tokiwa", "常叶", "TKH_001",
			"tkh_001.psb", "ときわ", "Tokiwa", "常叶", "TKH_002", "tkh_002.psb",
			"ときわ", "Tokiwa", "常叶", "TKH_003", "tkh_003.psb", "ときわ", "Tokiwa",
			"常叶", "TKH_004", "tkh_004.psb", "ときわ", "Tokiwa", "常叶",

			"KAG_000", "kag_000.psb", "かげろう", "Kagero", "阳炎", "KAG_001",
			"kag_001.psb", "かげろう", "Kagero", "阳炎", "KAG_002", "kag_002.psb",
			"かげろう", "Kagero", "阳炎", "KAG_003", "kag_003.psb", "かげろう", "Kagero",
			"阳炎", "", "", "" };

	/**
	 * Thirteen labels plus an empty closing entry, at the same indexes as EmoteChrHyojoTbl.
	 * Example: index 2 "笑顔/ご機嫌" pairs with "HAP".
	 */
	public String[] EmoteChrHyojoStrTbl = { "通常", "微笑", "笑顔/ご機嫌", "照れ",
			"しょんぼり", "怒る", "驚き", "照れ笑顔", "キス", "自信", "しょんぼり２", "口開け怒り",
			"困り", "" };

	public String[] EmoteChrHyojoTbl = { "DFO", "SML", "HAP", "EMB", "SAD",
			"ANG", "SUP", "GAZ", "KSS", "CON", "SD2", "AG2", "TRO", "" };

	public String[] EndScriptTbl = { "" };

	/**
	 * Triples of Japanese, English and Chinese names; entry n starts at index 3*n. Example: Iroha
	 * is entry 4, so it starts at 12.
	 */
	public String[] ChrNameTbl = { "高尾", "Takao", "高尾", "ときわ", "Tokiwa", "常盘",
			"神楽", "Kagura", "神乐", "かげろう", "Kagerou", "阳炎",

			"いろは", "Iroha", "伊吕波", "いろは続編", "Iroha 2nd Season", "伊吕波续编",

			"プロローグ", "Prologue", "序章" };

	/**
	 * Six rows of 17 script names each, and row r uses names starting HGOY_0(r+1). In row 5,
	 * positions 8 to 12 and position 16 are empty strings, so those slots name no script.
	 */
	public String[][] StartScriptTbl = {

			{ "HGOY_01_01_01", "HGOY_01_02_01", "HGOY_01_03_01", "HGOY_01_04_01",
					"HGOY_01_05_01", "HGOY_01_06_01", "HGOY_01_07_01",
					"HGOY_01_08_01", "HGOY_01_09_01", "HGOY_01_10_01",
					"HGOY_01_11_01", "HGOY_01_12_01", "HGOY_01_13_01",
					"HGOY_01_14_01", "HGOY_01_15_01", "HGOY_01_G_01",
					"HGOY_01_D_01", },

			{ "HGOY_02_01_01", "HGOY_02_02_01", "HGOY_02_03_01", "HGOY_02_04_01",
					"HGOY_02_05_01", "HGOY_02_06_01", "HGOY_02_07_01",
					"HGOY_02_08_01", "HGOY_02_09_01", "HGOY_02_10_01",
					"HGOY_02_11_01", "HGOY_02_12_01", "HGOY_02_13_01",
					"HGOY_02_14_01", "HGOY_02_15_01", "HGOY_02_G_01",
					"HGOY_02_D_01" },

			{ "HGOY_03_01_01", "HGOY_03_02_01", "HGOY_03_03_01", "HGOY_03_04_01",
					"HGOY_03_05_01", "HGOY_03_06_01", "HGOY_03_07_01",
					"HGOY_03_08_01", "HGOY_03_09_01", "HGOY_03_10_01",
					"HGOY_03_11_01", "HGOY_03_12_01", "HGOY_03_13_01",
					"HGOY_03_14_01", "HGOY_03_15_01", "HGOY_03_G_01",
					"HGOY_03_D_01" },

			{ "HGOY_04_01_01", "HGOY_04_02_01", "HGOY_04_03_01", "HGOY_04_04_01",
					"HGOY_04_05_01", "HGOY_04_06_01", "HGOY_04_07_01",
					"HGOY_04_08_01", "HGOY_04_09_01", "HGOY_04_10_01",
					"HGOY_04_11_01", "HGOY_04_12_01", "HGOY_04_13_01",
					"HGOY_04_14_01", "HGOY_04_15_01", "HGOY_04_G_01",
					"HGOY_04_D_01" },

			{ "HGOY_05_01_01", "HGOY_05_02_01", "HGOY_05_03_01", "HGOY_05_04_01",
					"HGOY_05_05_01", "HGOY_05_06_01", "HGOY_05_07_01",
					"HGOY_05_08_01", "HGOY_05_09_01", "HGOY_05_10_01",
					"HGOY_05_11_01", "HGOY_05_12_01", "HGOY_05_13_01",
					"HGOY_05_14_01", "HGOY_05_15_01", "HGOY_05_G_01",
					"HGOY_05_D_01" },

			{ "HGOY_06_01_01", "HGOY_06_02_01", "HGOY_06_03_01", "HGOY_06_04_01",
					"HGOY_06_05_01", "HGOY_06_06_01", "HGOY_06_07_01",
					"HGOY_06_08_01", "", "", "", "", "", "HGOY_06_09_01",
					"HGOY_06_10_01", "HGOY_06_99_01", "" } };

	public String DemoScript = "op";
	public String PhpURL = "http://game-server.example/";
	public String DataURL = "";

	public boolean dbgflg = false;

	/**
	 * Two entries, the same count as dbgstr, so an index valid in one table is valid in the other.
	 */
	private static int[] dbgjob = { 0, 10 };
	private int dbgsel;

	private static String[] dbgstr = { "甲野テスト", "乙川テスト" };

	private int dbgstp;
	private adrw[] dbgfn;
}
