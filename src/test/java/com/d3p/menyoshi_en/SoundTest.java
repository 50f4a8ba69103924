package com.d3p.menyoshi_en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.d3p.yuukaku.NDKLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {
	/* the title plays BGM 0; a stop and sound off keep bgmno, so sound on plays the same track again */
	@Test public void bgmRules() throws Exception {
		game g=game.title();
		g.frames(10);
		assertTrue(shadowOf(g.cm().pool).wasResourcePlayed(R.raw.bgm_000));
		agam a=g.ag();
		a.stopbgm();
		assertEquals(0,g.cm().bgmno);
		assertEquals(0,g.cm().fg&0x20);
		a.workdata.BgmOff=1;
		a.playbgm(3);
		assertEquals(3,g.cm().bgmno);
		assertFalse(shadowOf(g.cm().pool).wasResourcePlayed(R.raw.bgm_003));
		a.workdata.BgmOff=0;
		a.playbgm(g.cm().bgmno);
		assertTrue(shadowOf(g.cm().pool).wasResourcePlayed(R.raw.bgm_003));
	}

	/* the title's demo shows Takao as an E-mote: the player is created, shown and posed on the GL thread */
	@Test public void demoCharacterThroughQueueEvent() throws Exception {
		game g=game.title();
		g.until("the demo",() -> g.ag().job==20);
		g.until("the character",() -> NDKLib.players[0]!=null && NDKLib.players[0].motion==5 || NDKLib.players[4]!=null && NDKLib.players[4].motion==5);
		NDKLib.player p= NDKLib.players[0]!=null ? NDKLib.players[0] : NDKLib.players[4];
		assertNotNull(p);
		assertTrue(p.show);
		assertEquals(0x808080FF,p.color);
		g.job(22);
	}
}
