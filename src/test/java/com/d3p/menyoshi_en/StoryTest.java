package com.d3p.menyoshi_en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoryTest {
	/* the log shows what was said, with the player's name in place; skip runs the messages on by itself */
	@Test public void backlogAndSkip() throws Exception {
		game g=game.menu();
		g.tap(840,80);
		g.job(20);
		g.tapuntil("the second message",() -> g.cm().msg_wrk[3]==2 && (g.cm().msg_flg&0x04)!=0);
		g.frames(5);
		g.tap(40,40);
		String text=game.texts(g.dialog().getWindow().getDecorView());
		assertTrue(text,text.contains("My name is Yamada Taro."));
		assertTrue(text,text.contains("Welcome, Taro."));
		g.press(AlertDialog.BUTTON_POSITIVE);
		g.until("play again",() -> g.ag().gm_stp==1);
		g.tap(136,40);
		g.until("the choices, with no tap on the message",() -> g.ag().GameWork[13]!=0);
	}

	/* new game from the main menu: the prologue plays to its end and the game goes to heroine select */
	@Test public void newGamePlaysThePrologue() throws Exception {
		game g=game.played();
		assertEquals(1,g.ag().workdata.ProFlg);
		assertEquals(1,g.ag().GameWork[55]);			// the first choice adds affinity
	}
}
