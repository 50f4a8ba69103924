/*
 * Holds the fixed data tables the app reads by index: title background images with English and
 * Chinese captions, rows tying event scripts to titles, per-language folder and script-file
 * suffixes, message and fade speed settings, two colour filters for buttons, and layout rows with
 * the list of rows that accept touch for each menu. There are no methods, so every value is read
 * and used elsewhere. Tables used together share one index: the language tables line up as jp, en,
 * ch, and the speed and fade tables each hold four entries so one setting index fits all three.
 */
package com.d3p.menyoshi_en_appmart;
import android.graphics.Color;
import android.graphics.LightingColorFilter;

/**
 * Every field is an instance field built inline, so each new agam carries its own arrays. They are
 * public or package-private and mutable, so a write through one reference is seen by every reader
 * of that instance. TobiraStrTbl is read in groups of three. Its first group has single-space
 * captions, the groups after the IROHA2 block have empty captions, and it ends with an all-empty
 * group. SubScriptTbl is read in groups of five; its last line adds five empty strings, giving 60
 * entries, so a twelfth all-empty group follows the eleven filled ones.
 */
public final class agam {

    // each entry: title image, English title, Chinese title
    public String[] TobiraStrTbl = {

            //------------------------KOH -----------------
            "HGOY_PR_titlebg001.jpg", " ", " ",
            //------------------------TAKAO
            "HGOY_TKO_titlebg001.jpg", "You're choosing me…?", "第一次就选我",
            "HGOY_TKO_titlebg002.jpg", "You are mine tonight.", "今晚你是属于我的人",
            "HGOY_TKO_titlebg003.jpg", "Call me Takao.", "叫我高尾",
            "HGOY_TKO_titlebg004.jpg", "Takao's attendant,Tokiwa.", "高尾的随从・常盘",
            "HGOY_TKO_titlebg005.jpg", "I will take your purity.", "收下你纯洁的身体",
            "HGOY_TKO_titlebg006.jpg", "Someday, I want to go with you.", "早晚,和你一起",
            "HGOY_TKO_titlebg007.jpg", "My wife for the night. ", "只今晚的妻子",
            "HGOY_TKO_titlebg008.jpg", "You're a foolish woman...", "笨蛋的女孩",
            "HGOY_TKO_titlebg009.jpg", "Can I hug you…?", "能让我抱紧你吗?",
            "HGOY_TKO_titlebg010.jpg", "The siblings.", "兄妹",
            "HGOY_TKO_titlebg011.jpg", "To the mainland.", "往本土",
            "HGOY_TKO_titlebg012.jpg", "To live out my life with you", "想走的路，该走的路",
            "HGOY_TKO_titlebg013.jpg", "The stories of the past.", "老故事",
            "HGOY_TKO_titlebg014.jpg", "Once my duty is done.", "恢复自由身",
            "HGOY_TKO_titlebg015.jpg", "The cherry blossoms.", "樱花",
            "HGOY_TKO_titlebg090.jpg", "The Kiss.", "接吻",
            "HGOY_TKO_titlebg099.jpg", "The cherry tree in Yoshiwara", "去不去赏樱花",
            //------------------------TOKIWA
            "HGOY_TKH_titlebg001.jpg", "Is this your first time to come here?", "第一次来吉原了吗？",
            "HGOY_TKH_titlebg002.jpg", "I just wanted to tease you.", "忍不住想要逗弄你",
            "HGOY_TKH_titlebg003.jpg", "That's the way of our life.", "在吉原的生活",
            "HGOY_TKH_titlebg004.jpg", "Green eyes, blonde hair", "金发碧眼",
            "HGOY_TKH_titlebg005.jpg", "The canary", "金丝雀",
            "HGOY_TKH_titlebg006.jpg", "The stand-in for Takao", "高尾的替角",
            "HGOY_TKH_titlebg007.jpg", "To accept myself", "为了得到我自己的认可",
            "HGOY_TKH_titlebg008.jpg", "The courtesan's procession", "花魁游行",
            "HGOY_TKH_titlebg009.jpg", "The serious love ", "真正的爱情",
            "HGOY_TKH_titlebg010.jpg", "On the eve", "前夜",
            "HGOY_TKH_titlebg011.jpg", "The courtesan's procession", "花魁游行",
            "HGOY_TKH_titlebg012.jpg", "The truth", "真相",
            "HGOY_TKH_titlebg013.jpg", "At last night", "最后一夜",
            "HGOY_TKH_titlebg014.jpg", "The wedding", "婚礼",
            "HGOY_TKH_titlebg015.jpg", "Like the king of a country.", "一国一城之主",
            "HGOY_TKH_titlebg090.jpg", "The stormy night has just begun.", "在暴风雨夜",
            "HGOY_TKH_titlebg099.jpg", "The true identity of a ghost", "幽灵的真面目",
            //------------------------KAGURA
            "HGOY_KGR_titlebg001.jpg", "What do you desire?", "想要什么?",
            "HGOY_KGR_titlebg002.jpg", "A gentleman of a night", "吉原的男子是…",
            "HGOY_KGR_titlebg003.jpg", "The man that moves my heart", "亲爱的人",
            "HGOY_KGR_titlebg004.jpg", "Kagura's desire", "神乐的愿望",
            "HGOY_KGR_titlebg005.jpg", "The dream", "梦想",
            "HGOY_KGR_titlebg006.jpg", "At the interval", "幕间休息",
            "HGOY_KGR_titlebg007.jpg", "The passionate kiss", "有热的接吻",
            "HGOY_KGR_titlebg008.jpg", "The white daffodil", "水仙花",
            "HGOY_KGR_titlebg009.jpg", "The western studies book", "兰学书",
            "HGOY_KGR_titlebg010.jpg", "Filled with tears", "眼泪",
            "HGOY_KGR_titlebg011.jpg", "Gen'emon-san", "源卫门",
            "HGOY_KGR_titlebg012.jpg", "The love like a mother", "母亲的爱",
            "HGOY_KGR_titlebg013.jpg", "Once again", "再一次",
            "HGOY_KGR_titlebg014.jpg", "The wedding", "婚礼",
            "HGOY_KGR_titlebg015.jpg", "Once my duty is done.", "恢复自由身",
            "HGOY_KGR_titlebg090.jpg", "My sweet.", "心爱的人",
            "HGOY_KGR_titlebg099.jpg", "The cherry blossoms", "樱花",
            //------------------------KAGEROU
            "HGOY_KAG_titlebg001.jpg", "You have no sense of humor,miss.", "不懂幽默的小姐呢",
            "HGOY_KAG_titlebg002.jpg", "The sercret", "秘密",
            "HGOY_KAG_titlebg003.jpg", "Kagerou in the daytime", "白天的阳炎",
            "HGOY_KAG_titlebg004.jpg", "Shion", "紫苑",
            "HGOY_KAG_titlebg005.jpg", "The candy apple.", "苹果糖",
            "HGOY_KAG_titlebg006.jpg", "Like a real brothers.", "亲兄弟",
            "HGOY_KAG_titlebg007.jpg", "I'm still a man.", "我可是男人啊",
            "HGOY_KAG_titlebg008.jpg", "In retribution", "惩罚",
            "HGOY_KAG_titlebg009.jpg", "I like you.", "我喜欢你",
            "HGOY_KAG_titlebg010.jpg", "The day of his debut", "成为倾城的日子",
            "HGOY_KAG_titlebg011.jpg", "The high fever", "发高烧",
            "HGOY_KAG_titlebg012.jpg", "The happiness", "幸福",
            "HGOY_KAG_titlebg013.jpg", "I want to know you more.", "我想更了解你",
            "HGOY_KAG_titlebg014.jpg", "The wedding", "婚礼",
            "HGOY_KAG_titlebg015.jpg", "The abiding love", "永远不变的爱情",
            "HGOY_KAG_titlebg090.jpg", "In the big festival", "在节日",
            "HGOY_KAG_titlebg099.jpg", "The Komachi rouge", "小町口红",
            //------------------------IROHA1
            "HGOY_IRH_titlebg001.jpg", "The sake, or the kiss", "酒,或者吻",
            "HGOY_IRH_titlebg002.jpg", "The event of last night.", "那晚的事情",
            "HGOY_IRH_titlebg003.jpg", "The adult and the child", "成人和孩子",
            "HGOY_IRH_titlebg004.jpg", "The wife for the night of the manager .", "负责人的今晚妻子",
            "HGOY_IRH_titlebg005.jpg", "Eyes glittering red.", "红光的眼睛",
            "HGOY_IRH_titlebg006.jpg", "The reason why I won't hug you", "不愿抱我的理由",
            "HGOY_IRH_titlebg007.jpg", "The wife for the night.", "今晚的妻子",
            "HGOY_IRH_titlebg008.jpg", "If you don't come, I miss you...", "如果您不来，我很寂寞",
            "HGOY_IRH_titlebg009.jpg", "The ornamental hairpin.", "一根簪子",
            "HGOY_IRH_titlebg010.jpg", "The ogre is…", "所谓鬼,",
            "HGOY_IRH_titlebg011.jpg", "Tokiwa's conspiracy", "常盘的阴谋",
            "HGOY_IRH_titlebg012.jpg", "You did that to protect to me...?", "为了保护我？",
            "HGOY_IRH_titlebg013.jpg", "In a dream", "梦想和幻觉",
            "HGOY_IRH_titlebg014.jpg", "The wedding", "婚礼",
            "HGOY_IRH_titlebg015.jpg", "Stay with me in Kikuya", "一起往菊屋",
            "HGOY_IRH_titlebg090.jpg", "Cleaning the Inari shrine ", "打扫稻荷神社",
            "HGOY_IRH_titlebg099.jpg", "The quarrel", "吵嘴",
            //------------------------IROHA2
            "HGOY_IRH2_titlebg001.jpg", "The enduring dream", "梦在继续",
            "HGOY_IRH2_titlebg002.jpg", "Our future", "我们的未来",
            "HGOY_IRH2_titlebg003.jpg", "Ogres and thieves", "鬼和盗贼",
            "HGOY_IRH2_titlebg004.jpg", "Filled with worry", "充满着不安",
            "HGOY_IRH2_titlebg005.jpg", "The temptation", "诱惑",
            "HGOY_IRH2_titlebg006.jpg", "Carrot and stick", "威逼利诱",
            "HGOY_IRH2_titlebg007.jpg", "Why don't we go to Kikuya.", "一起去菊屋吧",
            "HGOY_IRH2_titlebg008.jpg", "The stormy wedding", "风波的婚礼",
            "HGOY_IRH2_titlebg009.jpg", "I'm so happy", "我真是幸福啊",
            "HGOY_IRH2_titlebg010.jpg", "I'm getting a bad feeling.", "不好的预感",
            "HGOY_IRH2_titlebg099.jpg", "The sequel to the story", "事后谈",
            //------------------
            "HGOY_TKO_titlebgEV001_01.jpg", "", "",
            "HGOY_TKO_titlebgEV002_01.jpg", "", "",
            "HGOY_TKO_titlebgEV006_01.jpg", "", "",

            "HGOY_TKH_titlebgEV006_01.jpg", "", "",

            "HGOY_KGR_titlebgEV012_001.jpg", "", "",
            "HGOY_KAG_titlebgEV001_05.jpg", "", "",
            "HGOY_KAG_titlebgEV002_05.jpg", "", "",
            "HGOY_KAG_EV008_01.jpg", "", "",
            "HGOY_IRH_titlebgEV001_04.jpg", "", "",
            "HGOY_IRH_titlebgEV002_04.jpg", "", "",
            "HGOY_IRH_titlebgEV005_01.jpg", "", "",
            //------------------------HAYABUSA
            "HGOY_HYB_titlebg01.jpg", "Always a Cry Baby", "你跟以前一样还是爱哭鬼呢",
            "HGOY_HYB_titlebg02.jpg", "We'll Meet Again", "还会再见的",
            "HGOY_HYB_titlebg03.jpg", "My Name is Hayabusa Here", "我在这里的名字叫隼",
            "HGOY_HYB_titlebg04.jpg", "Pinky Promise", "拉钩",
            "HGOY_HYB_titlebg05.jpg", "Memories of That Day", "记忆中的那一天",
            "HGOY_HYB_titlebg06.jpg", "The Rules of Yoshiwara", "吉原的规矩",
            "HGOY_HYB_titlebg07.jpg", "While We're Apart", "分开的那些日子",
            "HGOY_HYB_titlebg08.jpg", "Skillful in Bed", "床上功夫好",
            "HGOY_HYB_titlebg09.jpg", "You're Special to Me", "对我来说你是特别的",
            "HGOY_HYB_titlebg10.jpg", "Arrest Me", "要抓就抓我",
            "HGOY_HYB_titlebg11.jpg", "Let Me Do as I Please", "以后你也会让我保护你吧？",
            "HGOY_HYB_titlebg12.jpg", "Like a Final Farewell", "感觉就像这辈子都见不到了",
            "HGOY_HYB_titlebg13.jpg", "You're My Treasure", "我们之间的每件事都是宝物",
            "HGOY_HYB_titlebg14.jpg", "Wedding Ceremony", "祝辞",
            "HGOY_HYB_titlebg15.jpg", "Let's Be Happy Together", "与你一起得到幸福",
            //------------------------HAYABUSA-GB
            "HGOY_HYB_titlebg01G.jpg", "Our Happiness Right Now", "眼前的幸福",
            "HGOY_HYB_titlebg02G.jpg", "Matching Seashells", "成对的贝壳",
            "", "", ""

    };

    // five entries per row
    public String[] SubScriptTbl = {
            "5", "0", "", "EV001_01_01", "EG_EV001_01",
            "6", "0", "", "EV002_01_01", "EG_EV002_01",
            "3", "0", "1", "EV006_TKO_01", "",
            "4", "1", "1", "EV006_TKH_01", "",
            "9", "2", "", "EV012_01_01", "",
            "7", "3", "", "EV001_05_01", "EG_EV001_05",
            "8", "3", "", "EV002_05_01", "EG_EV002_05",
            "2", "3", "1", "EV008_01_01_01", "EG_EV008_01",
            "0", "4", "1", "EV001_04_01", "EG_EV001_04",
            "1", "4", "1", "EV002_04_01", "EG_EV002_04",
            "10", "4", "", "EV005_IRH_01", "", "", "", "", "", ""
    };

    /**
     * Index 0, 1 and 2 stand for jp, en and ch here and in LangEvtTbl, so one language index picks
     * both the folder and the script suffix, for example index 1 gives "en/" and "_en.mdt". Adding
     * a language means appending to both tables in the same position.
     */
    public String[] UrlLangTbl = {"jp/", "en/", "ch/"};
    /**
     * Package-private, unlike most tables here, so only code in this package can read it; four
     * entries, indexed 0 to 3.
     */
    String[] actstr = {"start", "buy", "banner", "info"};

    /**
     * LightingColorFilter computes each channel as channel * mul / 255 + add, clamped to 255. With
     * mul (128, 0, 0) and add (0, 0, 128), green always becomes 0, red is roughly halved and blue
     * is replaced by 128. A white pixel (255, 255, 255) becomes (128, 0, 128) and a black pixel
     * becomes (0, 0, 128).
     */
    LightingColorFilter BtnColFill = new LightingColorFilter(
            Color.rgb(128, 0, 0), Color.rgb(0, 0, 128));

    /**
     * Multiplies every channel by 128/255 and adds nothing, so each pixel keeps its hue at about
     * half brightness. White becomes (128, 128, 128) and (200, 100, 50) becomes about (100, 50,
     * 25); black stays black.
     */
    LightingColorFilter BtnDIColFill = new LightingColorFilter(
            Color.rgb(128, 128, 128), Color.rgb(0, 0, 0));

    /**
     * Four entries, the same count as Evt_FadeTbl and EvtFadeDPSpdTbl, so a setting index from 0
     * to 3 stays in range for all three; the last entry is 0, unlike the other three.
     */
    public int[] msgspdtbl = {1, 2, 4, 0};   //speed value

    /**
     * Same order as UrlLangTbl; each value is a suffix that includes the dot and extension, so it
     * is appended directly to a script base name.
     */
    public String[] LangEvtTbl = {"_jp.mdt", "_en.mdt", "_ch.mdt"}; //LANGUAGE SCRIPT FILE


    /**
     * Values fall from 120 to 2 as the index rises, while EvtFadeDPSpdTbl below rises from 10 to
     * 100 at the same indexes. Both must keep four entries to stay paired with msgspdtbl.
     */
    public int[] Evt_FadeTbl = {120, 30, 15, 2};
    /**
     * Paired by index with Evt_FadeTbl above, so index 0 gives 120 and 10, and index 3 gives 2 and
     * 100.
     */
    public int[] EvtFadeDPSpdTbl = {10, 20, 40, 100};  //fade speed


    //common menu
    public int[][] GMMenu_adrw_Tbl = {
            {0, 0, 0, 0, 0, 1080, 720},
            {1, 150, 130, 0, 0, 208, 128},
            {2, 436, 130, 0, 0, 208, 128},
            {3, 722, 130, 0, 0, 208, 128},
            {5, 150, 318, 0, 0, 208, 128},
            {4, 840, 576, 0, 0, 208, 128},
            {6, 436, 318, 0, 0, 208, 128},
            {7, 285, 480, 0, 0, 510, 80},
            {8, 615, 498, 0, 0, 50, 45},
            {8, 685, 498, 0, 0, 50, 45}
    };

    /**
     * These values equal the first-column entries of GMMenu_adrw_Tbl rows 1 to 6 in the same
     * order, including the swapped 5 and 4. The last three layout rows (first columns 7, 8, 8) are
     * not listed. Each layout row holds seven ints, and the fourth and fifth values are 0 in every
     * row of every layout table here.
     */
    public int[] GMMenu_TouchTbl = {1, 2, 3, 5, 4, 6};

    //config menu
    public int[][] Conf_adrw_Tbl = {
            {0, 0, 0, 0, 0, 1080, 720},
            {1, 30, 185, 0, 0, 240, 50},
            {2, 280, 180, 0, 0, 190, 60},
            {3, 480, 180, 0, 0, 190, 60},
            {4, 30, 265, 0, 0, 240, 50},
            {5, 280, 260, 0, 0, 190, 60},
            {6, 480, 260, 0, 0, 190, 60},
            {7, 680, 260, 0, 0, 190, 60},
            {8, 880, 260, 0, 0, 190, 60},
            {9, 840, 576, 0, 0, 208, 128},
            {10, 30, 345, 0, 0, 240, 50},
            {11, 280, 340, 0, 0, 190, 60},
            {12, 480, 340, 0, 0, 190, 60},
            {13, 680, 340, 0, 0, 190, 60},
            {14, 30, 105, 0, 0, 240, 50},
            {15, 280, 100, 0, 0, 400, 50},
            {16, 280, 95, 0, 0, 40, 60},
            {17, 808, 82, 0, 0, 250, 120},
            {18, 32, 584, 0, 0, 380, 120}
    };


    //accept touch
    public int[] Conf_TouchTbl =
            {9, 18};

    //name input menu
    public int[][] Name_adrw_Tbl = {
            {0, 0, 0, 0, 0, 1080, 720},
            {1, 390, 552, 0, 0, 300, 128},
    };

    //accept touch
    public int[] Name_TouchTbl =
            {1};


    /**
     * Two rows with first columns 0 and 1; unlike the other menus, this class holds no matching
     * touch list for the title layout.
     */
    public int[][] Title_adrw_Tbl = {
            {0, 0, 0, 0, 0, 1080, 720},
            {1, 182, 620, 0, 0, 276, 64}
    };

    /**
     * Nine rows: the first column equals the row index for rows 0 to 7, and the ninth row repeats
     * row 0 exactly. Gall_TouchTbl lists 1 to 7, so rows 0 and 8 are not among those accepting
     * touch. In Save_adrw_Tbl below, the first column holds only 0, 1 or 2, while Save_TouchTbl
     * lists 1 to 7, which equal the row indexes of its seven rows after row 0.
     */
    public int[][] Gall_adrw_Tbl = {
            {0, 0, 0, 0, 0, 1080, 720},
            {1, 160, 100, 0, 0, 300, 200},
            {2, 620, 100, 0, 0, 300, 200},
            {3, 160, 330, 0, 0, 300, 200},
            {4, 620, 330, 0, 0, 300, 200},
            {5, 840, 576, 0, 0, 208, 128},
            {6, 20, 310, 0, 0, 100, 100},
            {7, 960, 310, 0, 0, 100, 100},
            {0, 0, 0, 0, 0, 1080, 720},
    };

    //accept touch
    public int[] Gall_TouchTbl =
            {1, 2, 3, 4, 5, 6, 7};

    //Save menu
    public int[][] Save_adrw_Tbl = {
            {0, 0, 0, 0, 0, 1080, 720},
            {1, 20, 80, 0, 0, 500, 155},
            {1, 560, 80, 0, 0, 500, 155},
            {1, 20, 245, 0, 0, 500, 155},
            {1, 560, 245, 0, 0, 500, 155},
            {1, 20, 410, 0, 0, 500, 155},
            {1, 560, 410, 0, 0, 500, 155},
            {2, 840, 576, 0, 0, 208, 128},
    };

    //accept touch
    public int[] Save_TouchTbl =
            {1, 2, 3, 4, 5, 6, 7};
}
