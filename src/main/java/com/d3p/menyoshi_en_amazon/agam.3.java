/*
 * Holds fixed lookup data for the app's screens and declares no methods, so any use of these
 * values happens in code elsewhere through an agam instance. The text tables are flat String
 * arrays read in fixed-width rows: three strings per title image and five per event row. The
 * layout tables are int arrays with one seven-int row per drawn element on a 1080×720 screen, and
 * most are followed by a touch table that picks out which rows respond to taps. Smaller tables
 * hold language folder and file suffixes, fade timings and two button color filters.
 */
package com.d3p.menyoshi_en_amazon;
import android.graphics.Color;
import android.graphics.LightingColorFilter;

/**
 * Every field is an instance field initialized inline, so each new agam builds its own arrays and
 * filters; the class is final and has only the default constructor.
 */
public final class agam
{
    //TObiraStrTbl
    //画像ファイル名,表示文字列eng,表示文字列cn
    public String [] TobiraStrTbl={
            "HGOY_PR_titlebg001.jpg",          " "," ",
            "HGOY_TKO_titlebg001.jpg",          "You're choosing me…?"  ,"第一次就选我",
            "HGOY_TKO_titlebg002.jpg",          "You are mine tonight." ,"今晚你是属于我的人",
            "HGOY_TKO_titlebg003.jpg",          "Call me Takao."        ,"叫我高尾",
            "HGOY_TKO_titlebg004.jpg",          "Takao's attendant,Tokiwa.","高尾的随从・常盘",
            "HGOY_TKO_titlebg005.jpg",          "I will take your purity.","收下你纯洁的身体",
            "HGOY_TKO_titlebg006.jpg",          "Someday, I want to go with you.","早晚,和你一起",
            "HGOY_TKO_titlebg007.jpg",          "My wife for the night. ","只今晚的妻子",
            "HGOY_TKO_titlebg008.jpg",          "You're a foolish woman...","笨蛋的女孩",
            "HGOY_TKO_titlebg009.jpg",          "Can I hug you…?"       ,"能让我抱紧你吗?",
            "HGOY_TKO_titlebg010.jpg",          "The siblings."         ,"兄妹",
            "HGOY_TKO_titlebg011.jpg",          "To the mainland."      ,"往本土",
            "HGOY_TKO_titlebg012.jpg",          "To live out my life with you","想走的路，该走的路",
            "HGOY_TKO_titlebg013.jpg",          "The stories of the past."  ,"老故事",
            "HGOY_TKO_titlebg014.jpg",          "Once my duty is done."     ,"恢复自由身",
            "HGOY_TKO_titlebg015.jpg",          "The cherry blossoms." ,"樱花",
            "HGOY_TKO_titlebg090.jpg",          "The Kiss." ,"接吻",
            "HGOY_TKO_titlebg099.jpg",          "The cherry tree in Yoshiwara" ,"去不去赏樱花",
            "HGOY_TKH_titlebg001.jpg",          "Is this your first time to come here?","第一次来吉原了吗？",
            "HGOY_TKH_titlebg002.jpg",          "I just wanted to tease you.","忍不住想要逗弄你",
            "HGOY_TKH_titlebg003.jpg",          "That's the way of our life.","在吉原的生活",
            "HGOY_TKH_titlebg004.jpg",          "Green eyes, blonde hair","金发碧眼",
            "HGOY_TKH_titlebg005.jpg",          "The canary","金丝雀",
            "HGOY_TKH_titlebg006.jpg",          "The stand-in for Takao","高尾的替角",
            "HGOY_TKH_titlebg007.jpg",          "To accept myself","为了得到我自己的认可",
            "HGOY_TKH_titlebg008.jpg",          "The courtesan's procession","花魁游行",
            "HGOY_TKH_titlebg009.jpg",          "The serious love ","真正的爱情",
            "HGOY_TKH_titlebg010.jpg",          "On the eve","前夜",
            "HGOY_TKH_titlebg011.jpg",          "The courtesan's procession","花魁游行",
            "HGOY_TKH_titlebg012.jpg",          "The truth","真相",
            "HGOY_TKH_titlebg013.jpg",          "At last night","最后一夜",
            "HGOY_TKH_titlebg014.jpg",          "The wedding","婚礼",
            "HGOY_TKH_titlebg015.jpg",          "Like the king of a country.","一国一城之主",
            "HGOY_TKH_titlebg090.jpg",          "The stormy night has just begun.","在暴风雨夜",
            "HGOY_TKH_titlebg099.jpg",          "The true identity of a ghost" ,"幽灵的真面目",
            "HGOY_KGR_titlebg001.jpg",          "What do you desire?"      ,"想要什么?",
            "HGOY_KGR_titlebg002.jpg",          "A gentleman of a night"   ,"吉原的男子是…",
            "HGOY_KGR_titlebg003.jpg",          "The man that moves my heart","亲爱的人",
            "HGOY_KGR_titlebg004.jpg",          "Kagura's desire","神乐的愿望",
            "HGOY_KGR_titlebg005.jpg",          "The dream" ,"梦想",
            "HGOY_KGR_titlebg006.jpg",          "At the interval" ,"幕间休息",
            "HGOY_KGR_titlebg007.jpg",          "The passionate kiss" ,"有热的接吻",
            "HGOY_KGR_titlebg008.jpg",          "The white daffodil" ,"水仙花",
            "HGOY_KGR_titlebg009.jpg",          "The western studies book" ,"兰学书",
            "HGOY_KGR_titlebg010.jpg",          "Filled with tears" ,"眼泪",
            "HGOY_KGR_titlebg011.jpg",          "Gen'emon-san" ,"源卫门",
            "HGOY_KGR_titlebg012.jpg",          "The love like a mother" ,"母亲的爱",
            "HGOY_KGR_titlebg013.jpg",          "Once again" ,"再一次",
            "HGOY_KGR_titlebg014.jpg",          "The wedding" ,"婚礼",
            "HGOY_KGR_titlebg015.jpg",          "Once my duty is done.","恢复自由身",
            "HGOY_KGR_titlebg090.jpg",          "My sweet." ,"心爱的人",
            "HGOY_KGR_titlebg099.jpg",          "The cherry blossoms" ,"樱花",
            "HGOY_KAG_titlebg001.jpg",          "You have no sense of humor,miss." ,"不懂幽默的小姐呢",
            "HGOY_KAG_titlebg002.jpg",          "The sercret" ,"秘密",
            "HGOY_KAG_titlebg003.jpg",          "Kagerou in the daytime" ,"白天的阳炎",
            "HGOY_KAG_titlebg004.jpg",          "Shion" ,"紫苑",
            "HGOY_KAG_titlebg005.jpg",          "The candy apple." ,"苹果糖",
            "HGOY_KAG_titlebg006.jpg",          "Like a real brothers." ,"亲兄弟",
            "HGOY_KAG_titlebg007.jpg",          "I'm still a man." ,"我可是男人啊",
            "HGOY_KAG_titlebg008.jpg",          "In retribution" ,"惩罚",
            "HGOY_KAG_titlebg009.jpg",          "I like you." ,"我喜欢你",
            "HGOY_KAG_titlebg010.jpg",          "The day of his debut" ,"成为倾城的日子",
            "HGOY_KAG_titlebg011.jpg",          "The high fever" ,"发高烧",
            "HGOY_KAG_titlebg012.jpg",          "The happiness" ,"幸福",
            "HGOY_KAG_titlebg013.jpg",          "I want to know you more." ,"我想更了解你",
            "HGOY_KAG_titlebg014.jpg",          "The wedding" ,"婚礼",
            "HGOY_KAG_titlebg015.jpg",          "The abiding love" ,"永远不变的爱情",
            "HGOY_KAG_titlebg090.jpg",          "In the big festival" ,"在节日",
            "HGOY_KAG_titlebg099.jpg",          "The Komachi rouge" ,"小町口红",
            "HGOY_IRH_titlebg001.jpg",          "The sake, or the kiss" ,"酒,或者吻",
            "HGOY_IRH_titlebg002.jpg",          "The event of last night." ,"那晚的事情",
            "HGOY_IRH_titlebg003.jpg",          "The adult and the child" ,"成人和孩子",
            "HGOY_IRH_titlebg004.jpg",          "The wife for the night of the manager ." ,"负责人的今晚妻子",
            "HGOY_IRH_titlebg005.jpg",          "Eyes glittering red." ,"红光的眼睛",
            "HGOY_IRH_titlebg006.jpg",          "The reason why I won't hug you" ,"不愿抱我的理由",
            "HGOY_IRH_titlebg007.jpg",          "The wife for the night." ,"今晚的妻子",
            "HGOY_IRH_titlebg008.jpg",          "If you don't come, I miss you..." ,"如果您不来，我很寂寞",
            "HGOY_IRH_titlebg009.jpg",          "The ornamental hairpin." ,"一根簪子",
            "HGOY_IRH_titlebg010.jpg",          "The ogre is…" ,"所谓鬼,",
            "HGOY_IRH_titlebg011.jpg",          "Tokiwa's conspiracy" ,"常盘的阴谋",
            "HGOY_IRH_titlebg012.jpg",          "You did that to protect to me...?" ,"为了保护我？",
            "HGOY_IRH_titlebg013.jpg",          "In a dream" ,"梦想和幻觉",
            "HGOY_IRH_titlebg014.jpg",          "The wedding" ,"婚礼",
            "HGOY_IRH_titlebg015.jpg",          "Stay with me in Kikuya" ,"一起往菊屋",
            "HGOY_IRH_titlebg090.jpg",          "Cleaning the Inari shrine ","打扫稻荷神社",
            "HGOY_IRH_titlebg099.jpg",          "The quarrel" ,"吵嘴",
            "HGOY_IRH2_titlebg001.jpg",          "The enduring dream" ,"梦在继续",
            "HGOY_IRH2_titlebg002.jpg",          "Our future" ,"我们的未来",
            "HGOY_IRH2_titlebg003.jpg",          "Ogres and thieves" ,"鬼和盗贼",
            "HGOY_IRH2_titlebg004.jpg",          "Filled with worry" ,"充满着不安",
            "HGOY_IRH2_titlebg005.jpg",          "The temptation" ,"诱惑",
            "HGOY_IRH2_titlebg006.jpg",          "Carrot and stick" ,"威逼利诱",
            "HGOY_IRH2_titlebg007.jpg",          "Why don't we go to Kikuya." ,"一起去菊屋吧",
            "HGOY_IRH2_titlebg008.jpg",          "The stormy wedding" ,"风波的婚礼",
            "HGOY_IRH2_titlebg009.jpg",          "I'm so happy" ,"我真是幸福啊",
            "HGOY_IRH2_titlebg010.jpg",          "I'm getting a bad feeling." ,"不好的预感",
            "HGOY_IRH2_titlebg099.jpg",          "The sequel to the story" ,"事后谈",
            "HGOY_TKO_titlebgEV001_01.jpg"         ,"","",
            "HGOY_TKO_titlebgEV002_01.jpg"         ,"","",
            "HGOY_TKO_titlebgEV006_01.jpg"         ,"","",
            "HGOY_TKH_titlebgEV006_01.jpg"         ,"","",
            "HGOY_KGR_titlebgEV012_001.jpg"        ,"","",
            "HGOY_KAG_titlebgEV001_05.jpg"         ,"","",
            "HGOY_KAG_titlebgEV002_05.jpg"         ,"","",
            "HGOY_KAG_EV008_01.jpg"                ,"","",
            "HGOY_IRH_titlebgEV001_04.jpg"         ,"","",
            "HGOY_IRH_titlebgEV002_04.jpg"         ,"","",
            "HGOY_IRH_titlebgEV005_01.jpg",          "","",
            //HYB
            "HGOY_HYB_titlebg01.jpg",          "Always a Cry Baby"      ,"你跟以前一样还是爱哭鬼呢",
            "HGOY_HYB_titlebg02.jpg",          "We'll Meet Again"       ,"还会再见的",
            "HGOY_HYB_titlebg03.jpg",          "My Name is Hayabusa Here"   ,"我在这里的名字叫隼",
            "HGOY_HYB_titlebg04.jpg",          "Pinky Promise"         ,"拉钩",
            "HGOY_HYB_titlebg05.jpg",          "Memories of That Day"   ,"记忆中的那一天",
            "HGOY_HYB_titlebg06.jpg",          "The Rules of Yoshiwara" ,"吉原的规矩",
            "HGOY_HYB_titlebg07.jpg",          "While We're Apart"      ,"分开的那些日子",
            "HGOY_HYB_titlebg08.jpg",          "Skillful in Bed"       ,"床上功夫好",
            "HGOY_HYB_titlebg09.jpg",          "You're Special to Me"   ,"对我来说你是特别的",
            "HGOY_HYB_titlebg10.jpg",          "Arrest Me"            ,"要抓就抓我",
            "HGOY_HYB_titlebg11.jpg",          "Let Me Do as I Please"   ,"以后你也会让我保护你吧？",
            "HGOY_HYB_titlebg12.jpg",          "Like a Final Farewell"   ,"感觉就像这辈子都见不到了",
            "HGOY_HYB_titlebg13.jpg",          "You're My Treasure"     ,"我们之间的每件事都是宝物",
            "HGOY_HYB_titlebg14.jpg",          "Wedding Ceremony"       ,"祝辞",
            "HGOY_HYB_titlebg15.jpg",          "Let's Be Happy Together"    ,"与你一起得到幸福",
            "HGOY_HYB_titlebg01G.jpg",          "Our Happiness Right Now" ,"眼前的幸福",
            "HGOY_HYB_titlebg02G.jpg",          "Matching Seashells",   "成对的贝壳",
            "","","",
    };
    /**
     * Flat table of five strings per row, so row i starts at index 5*i. The eleven data rows
     * follow the same order as the eleven EV image rows near the end of TobiraStrTbl. The second
     * column groups them: 0 for the TKO rows, 1 TKH, 2 KGR, 3 KAG and 4 IRH. The first column
     * holds each number from 0 to 10 exactly once. The third column is "1" or empty, and the fifth
     * is an EG_ name or empty. The table ends with a row of five empty strings.
     */
    public String [] SubScriptTbl={
            "5","0","1","EV001_01_01","EG_EV001_01",
            "6","0","1","EV002_01_01","EG_EV002_01",
            "3","0","","EV006_TKO_01","",
            "4","1","","EV006_TKH_01","",
            "9","2","1","EV012_01_01","",
            "7","3","1","EV001_05_01","EG_EV001_05",
            "8","3","1","EV002_05_01","EG_EV002_05",
            "2","3","","EV008_01_01_01","EG_EV008_01",
            "0","4","","EV001_04_01","EG_EV001_04",
            "1","4","","EV002_04_01","EG_EV002_04",
            "10","4","1","EV005_IRH_01","",
            "","","","",""
    };

    /**
     * Folder prefixes in jp, en, ch order, the same order as LangEvtTbl, so a single language
     * index selects matching entries from both.
     */
    public String [] UrlLangTbl={
            "jp/",
            "en/",
            "ch/"
    };

    /**
     * The only package-private String table here; it holds four plain words and is readable only
     * from this package.
     */
    String [] actstr = {"start","buy","banner","info"};
    /**
     * LightingColorFilter multiplies each channel by mul/255 and then adds the add color. With mul
     * (128,0,0) and add (0,0,128), a white pixel (255,255,255) becomes about (128,0,128): red is
     * halved, green is dropped, and blue is replaced by a flat 128.
     */
    LightingColorFilter BtnColFill = new LightingColorFilter(Color.rgb(128,0,0), Color.rgb(0,0,128));
    /**
     * A gray multiplier with zero add scales every channel by about 128/255, so white
     * (255,255,255) becomes about (128,128,128) and black stays black, darkening an image without
     * shifting its hue.
     */
    LightingColorFilter BtnDIColFill = new LightingColorFilter(Color.rgb(128,128,128), Color.rgb(0,0,0));
    /**
     * Four entries; the first three double from 1 to 4 and the last is 0.
     */
    public int[] msgspdtbl = {1,2,4,0};
    /**
     * File suffixes indexed the same way as UrlLangTbl (0 jp, 1 en, 2 ch).
     */
    public String LangEvtTbl[]={
            "_jp.mdt",
            "_en.mdt",
            "_ch.mdt"
    };

    /**
     * Index 0 gives the longest fade, 120 frames, which is sixty times the 2 frames at index 3.
     */
    public int[] Evt_FadeTbl={120,30,15,2};//EV終了後のフェードアウトフレーム数
    /**
     * Same length as Evt_FadeTbl; here the values rise from 10 to 100 as the index grows.
     */
    public int[] EvtFadeDPSpdTbl ={10,20,40,100};//EVで画面を暗くするスピード

    /**
     * Each row is {id, x, y, 0, 0, width, height}; the background row covers 1080×720 from 0,0.
     * For example, HOME at 840,576 with size 208×128 reaches 1048,704 and stays inside the screen.
     * The two アーク rows share id 8 and sit 70 apart at x 615 and 685, leaving a 20-pixel gap
     * between the 50-wide buttons.
     */
    public int[][] GMMenu_adrw_Tbl={
            {0,0,0,0, 0,1080,720},       //背景
            {1,150,130,0,0,208,128},       //あそびかた
            {2,436,130,0,0,208,128},       //設定
            {3,722,130,0,0,208,128},       //サポート
            {5,150,318,0,0,208,128},       //クレジット
            {4,840,576,0,0,208,128},       //HOME
            {6,436,318,0,0,208,128},       //gallery
            {7,285,480,0,0,510,80},       //案内タイトル
            {8,615,498,0,0, 50,45},       //アークボタン
            {8,685,498,0,0, 50,45},       //アークボタン
    };
    /**
     * Lists the first-column ids of rows 1 to 6 in row order (1,2,3,5,4,6), so the background and
     * the title and アーク rows are left out of tapping.
     */
    public int[] GMMenu_TouchTbl={1,2,3,5,4,6};
 /**
  * Same seven-int row format; here the id equals the row index, running from 0 to 18. The font bar
  * spans x 280 to 680, and the 40-wide cursor row starts at the bar's left edge.
  */
 public int[][] Conf_adrw_Tbl={
            {0,0,  0,0, 0,1080,720},       //背景
         {1,30,185,0,0,240,50},       //ラベルコンフ
         {2,280,180,0,0,190,60},       //オンオフラベル
         {3,480,180,0,0,190,60},       //オンフ
         {4,30,265,0,0,240,50},       //テキスト効果ラベル
         {5,280,260,0,0,190,60},       //正常
         {6,480,260,0,0,190,60},       //半透明黒
         {7,680,260,0,0,190,60},       //黒
         {8,880,260,0,0,190,60},       //やらない
         {9,840,576,0,0,208,128},       //HOME
         {10,30,345,0,0,240,50},       //言語変更
         {11,280,340,0,0,190,60},       //日本語
         {12,480,340,0,0,190,60},       //中国
         {13,680,340,0,0,190,60},       //英語
         {14,30,105,0,0,240,50},    //フォント変更
         {15,280,100,0,0,400,50},   //フォント変更バー
         {16,280,95,0,0,40,60},     //フォントカーソル
         {17,808,82,0,0,250,120},  //テスト大きさ
         {18,32,584,0,0,380,120},   //テスト
    };
/**
 * Only the HOME row (id 9) and the テスト row (id 18) are listed as tappable on this screen.
 */
public int[] Conf_TouchTbl={9,18};

    /**
     * Two rows: the full-screen background and a 300×128 box at 390,552.
     */
    public int[][] Name_adrw_Tbl={
            {0,0,0,0, 0,1080,720},               //背景
            { 1,390,552,0,0,300,128},            //入力名テキストエディット
    };
    /**
     * Only the text-edit row (id 1) is tappable.
     */
    public int[] Name_TouchTbl={1};
    /**
     * Same row format; no touch table is declared for this layout.
     */
    public int[][] Title_adrw_Tbl={
            {0,0,0,0, 0,1080,720},
            { 1,182,620,0,0,276,64},
    };

//ギャラリー画像
    public int[][] Gall_adrw_Tbl={
            {0,0,0,0, 0,1080,720},                 //背景
            {1,160,100,0,0,300,200},
            {2,620,100,0,0,300,200},
            {3,160,330,0,0,300,200},
            {4,620,330,0,0,300,200},
            {5,840,576,0,0,208,128},       //HOME
            {6,20,310,0,0,100,100},       //gallery left
            {7,960,310,0,0,100,100},       //gallery right
            {0,0,0,0, 0,1080,720},
    };
    /**
     * Ids 1 to 7 cover the four thumbnails, HOME and the left and right arrows; the trailing row
     * with id 0 is not listed.
     */
    public int[] Gall_TouchTbl={1,2,3,4,5,6,7};
/**
 * The six slot rows all share id 1 and form a two-column, three-row grid of 500×155 boxes at x 20
 * and 560. The y values 80, 245 and 410 step by 165, leaving a 10-pixel gap between rows. HOME
 * uses id 2.
 */
public int[][] Save_adrw_Tbl={
            {0,0,     0,0, 0,1080,720},       //背景
            {1,20,80,0,0,500,155},
            {1,560,80,0,0,500,155},
            {1,20,245,0,0,500,155},
            {1,560,245,0,0,500,155},
            {1,20,410,0,0,500,155},
            {1,560,410,0,0,500,155},
            {2,840,576,0,0,208,128},
};
    /**
     * Because six rows share id 1, the values 1 to 7 here line up with row positions 1 to 7 (six
     * slots and HOME) rather than with distinct first-column ids.
     */
    public int[] Save_TouchTbl={1,2,3,4,5,6,7};



}
