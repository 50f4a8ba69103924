package com.d3p.menyoshi_en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextTest {
	acmn cm;

	@Before public void engine(){
		cm=Robolectric.buildActivity(amain.class).create().get().cm;
		cm.font_init(1);cm.word_decode(1);
	}

	/* the rules the callers rest on: 0 for equal, null has length 0, lenient parse, SJIS bytes */
	@Test public void helpers(){
		assertEquals(0,cm.java_strequals("\u3000","\u3000"));
		assertNotEquals(0,cm.java_strequals("Takao","takao"));
		assertNotEquals(0,cm.java_strequals(null,""));
		assertEquals(0,cm.java_strlength(null));
		assertEquals(6,cm.java_parseInt("6,"));
		assertEquals(0,cm.java_parseInt(""));
		assertEquals(5,cm.java_ByteLength_sjis("山田a"));
		assertEquals(2,cm.java_ByteLength_sjis("ｱｲ"));
		cm.zpress2str(5,3);
		assertEquals("005",cm.io_str);
	}

	/* the message window as the game sets it up: 2 lines a page; message 0 of "NAME\0BODY\0" records */
	void window(String body,int speed){
		cm.msg_wrk[10]=2;cm.msg_wrk[12]=90;cm.msg_wrk[13]=650;cm.msg_wrk[14]=900;cm.msg_wrk[9]=34;
		cm.msg_ctrl(2);cm.msg_ctrl(0);cm.msg_ctrl(1);
		cm.txtbuf=cm.wordbuf2=("Takao\0"+body+"\0").getBytes(StandardCharsets.UTF_8);
		cm.msg_ctrl(13);
		cm.msg_wrk[3]=1;cm.msg_wrk[18]=0;cm.msg_wrk[8]=speed;
		cm.msg_ctrl(11);cm.msg_ctrl(4);
	}

	/* typing sets no wait bit; a full page with more to come sets 0x08, the last page 0x04 */
	@Test public void pagingAndWaitBits(){
		window("one\ntwo\nthree",1);
		assertEquals("Takao",cm.word_str);
		cm.msg_ctrl(3);
		assertEquals("o",cm.msgfn[0].s);
		assertEquals(0,cm.msg_flg&0x0c);
		cm.msg_wrk[8]=0;cm.msg_ctrl(3);
		assertEquals("two",cm.msgfn[1].s);
		assertEquals(0x08,cm.msg_flg&0x0c);
		cm.msg_ctrl(6);cm.msg_ctrl(3);
		assertEquals("three",cm.msgfn[0].s);
		assertEquals(0x04,cm.msg_flg&0x0c);
		cm.msg_ctrl(5);
		assertEquals(-1,cm.msg_wrk[3]);
		assertEquals(0,cm.msg_flg&0x0c);
	}

	/* a long line wraps at msg_wrk[14] */
	@Test public void wrapsAtTheWidth(){
		window("word word word word word word word word word word word word word word word word word word word word word word",0);
		cm.msg_ctrl(3);
		assertTrue(cm.msgfn[1].s.length()>0);
		assertTrue(cm.java_GetStringWidth(cm.msgfn[0].s)<=900);
	}

	/* the player's names replace the placeholders, and the body goes to the log */
	@Test public void placeholdersAndLog(){
		cm.PcFName="Yamada";cm.PcLName="Taro";cm.MsgLogFlg=1;cm.InitMsgLog();
		window("Hello \u25b3\u25b3\u25b3\u25b3 \u25cb\u25cb\u25cb\u25cb.",0);
		cm.msg_ctrl(3);
		assertEquals("Hello Yamada Taro.",cm.msgfn[0].s);
		assertTrue(cm.MsgLogBuf.contains("Hello Yamada Taro."));
	}

	/* st[] follows the language; every language has 216 entries and st[89] one %s */
	@Test public void languageSwitch(){
		String en=cm.st[53];
		cm.word_decode(0);
		assertNotEquals(en,cm.st[53]);
		for(int l=0;l<3;l++){
			cm.word_decode(l);
			assertEquals(216,cm.st.length);
			assertEquals("x",String.format(cm.st[89],"x").replaceAll("[^x]",""));
		}
	}
}
