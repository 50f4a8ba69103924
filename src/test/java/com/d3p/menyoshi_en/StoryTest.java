package com.d3p.menyoshi_en;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoryTest {
	/* new game from the main menu: the prologue plays to its end and the game goes to heroine select */
	@Test public void newGamePlaysThePrologue() throws Exception {
		game g=game.played();
		assertEquals(1,g.ag().workdata.ProFlg);
		assertEquals(1,g.ag().GameWork[55]);			// the first choice adds affinity
	}
}
