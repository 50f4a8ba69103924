/*
 * Drives a fresh install with the game helper from its first job to the title job, 22, checking
 * that a UserID exists by the language job and filebuf[1] exists after the download.
 */
package com.d3p.menyoshi_en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/* 40 -> 45 (user and secret) -> 15 (language) -> 41 (download) -> 47 (splash) -> 22 (title) */
	@Test public void newInstallReachesTheTitle() throws Exception {
		game g=game.start();
		g.job(15);
		assertTrue(g.ag().workdata.UserID.length()>0);
		g.tap(540,616);
		g.job(41);
		g.job(47);
		assertTrue(g.cm().filebuf[1].isexists());
		while(g.ag().job==47)g.tap(540,360);
		assertEquals(22,g.ag().job);
	}
}
