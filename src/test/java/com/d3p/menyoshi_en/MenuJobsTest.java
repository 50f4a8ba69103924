package com.d3p.menyoshi_en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;

import com.d3p.stub.billing;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/* The menu screens around the story: heroine select and pictures, heroine menu, chapter select, gallery,
   sub-stories, main menu banners and news, help pages, and the back key on each */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {
	@Before public void unpaid(){
		billing.clear();
	}

	/* the screen's work values (private in agam) */
	static int[] wrk(game g){
		try{
			java.lang.reflect.Field f=agam.class.getDeclaredField("wrk");
			f.setAccessible(true);
			return (int[])f.get(g.ag());
		}catch(ReflectiveOperationException e){ throw new AssertionError(e); }
	}

	/* page images turn within 0..last: prev on the first page stays, next stops at the last, prev goes back one */
	static void pages(game g,int last){
		Bitmap first=g.dp()[0].m;
		g.tap(70,360);
		assertEquals(0,wrk(g)[1]);
		for(int p=1;p<=last+1;p++){ g.tap(1010,360); assertEquals(Math.min(p,last),wrk(g)[1]); }
		assertNotSame(first,g.dp()[0].m);
		g.tap(70,360);
		assertEquals(last-1,wrk(g)[1]);
	}

	/* a tap that leads to job j */
	static void go(game g,int x,int y,int j){
		g.tap(x,y);
		g.ready(j);
	}

	/* the back key leads to job j */
	static void back(game g,int j){
		g.back();
		g.ready(j);
	}

	/* heroine 0's first chapter played from her menu to its end, back at her menu; on the way its SW command
	   (fade byte 0) shows both sprites */
	static void chapter1(game g){
		go(g,270,160,27);
		g.tap(870,145);
		g.job(20);
		g.tapuntil("the right sprite",() -> "ST_TKH_A".equals(g.ag().SPFileName[2]));
		assertEquals("TKO_000_DFO",g.ag().SPFileName[0]);
		g.playto(27);
		g.ready(27);
	}

	/* the browser Intent that the game started last, with its URL */
	static String browsed(game g){
		g.until("a started activity",() -> shadowOf(g.a).peekNextStartedActivity()!=null);
		Intent i=shadowOf(g.a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW,i.getAction());
		return i.getDataString();
	}

	/* a confirm dialog asks st[n]; yes or no */
	static void confirm(game g,int n,int button){
		assertEquals(g.cm().st[n],shadowOf(g.dialog()).getMessage().toString());
		g.press(button);
	}

	/* heroine select: heroine 5 is locked; seven picture pages turn within their bounds; back returns */
	@Test public void heroineSelectAndPictures() throws Exception {
		game g=game.played();
		g.ready(30);
		g.tap(807,481);					// heroine 5, no ending of heroine 4 yet
		g.frames(20);
		assertEquals(30,g.ag().job);
		go(g,690,644,31);
		pages(g,6);
		go(g,944,640,30);
		go(g,270,160,27);
		assertEquals(0,g.ag().SelChr);
	}

	/* story from the heroine menu: chapter 1 plays to its end (unbought chapters: it ends there), unlocks its
	   two CGs and returns to heroine 0's menu, which now offers the chapters (GameWork[29] 2) */
	@Test public void storyPlaysChapterOne() throws Exception {
		game g=game.played();
		chapter1(g);
		assertEquals(1,g.ag().workdata.ChkGallFlg(0,0));
		assertEquals(1,g.ag().workdata.ChkGallFlg(0,1));
		assertEquals(0,g.ag().workdata.ChkGallFlg(0,2));
		assertEquals(0,g.ag().SelChr);
		assertEquals(2,g.ag().GameWork[29]);
	}

	/* chapter select unbought: the purchase fails with st[100], the menu stays, nothing is bought */
	@Test public void chapterSelectLockedUnpaid() throws Exception {
		game g=game.played();
		go(g,270,160,27);
		g.tap(870,265);
		assertEquals(g.cm().st[100],shadowOf(g.dialog()).getMessage().toString());
		g.press(AlertDialog.BUTTON_POSITIVE);
		g.ready(27);
		assertEquals(0,g.ag().workdata.ChkBuyFlg(0,0));
		g.tap(870,265);					// still locked: the dialog again, no job 33
		assertEquals(g.cm().st[100],shadowOf(g.dialog()).getMessage().toString());
		assertEquals(27,g.ag().job);
	}

	/* gallery after chapter 1: the unlocked CG has its picture, a locked slot the lock; tap opens, tap closes */
	@Test public void galleryShowsUnlockedCg() throws Exception {
		game g=game.played();
		chapter1(g);
		go(g,335,644,26);
		agam a=g.ag();
		assertNotNull(g.dp()[1].m);
		assertEquals(4,g.dp()[1].t);				// EG_000, shown scaled
		assertEquals(0,g.dp()[3].t);				// EG_002, still locked
		g.tap(310,200);
		assertEquals(3,a.stp);
		assertNotNull(g.dp()[8].m);
		assertEquals(1080,g.dp()[8].m.getWidth());
		g.tap(540,360);
		assertEquals(1,a.stp);
		assertNull(g.dp()[8].m);
		go(g,944,640,27);
	}

	/* the side-story list, its next page, and the menu of the story in row 0 (catalogue "10", page 2 item 4) */
	static game substory() throws Exception {
		game g=game.played();
		g.back();
		g.mainmenu();
		go(g,840,360,16);
		assertNotNull(g.dp()[2].m);
		g.tap(690,640);					// next page
		assertEquals(1,wrk(g)[1]);
		go(g,273,487,17);
		assertEquals(0,g.ag().SubStoryNo);
		assertEquals(0,g.ag().SelChr);
		return g;
	}

	/* bought (the store set paid by this test), the side story plays, unlocks its picture, and the menu shows it */
	@Test public void subStoryPaid() throws Exception {
		billing.paid=true;
		game g=substory();
		g.tap(870,395);
		g.until("bought",() -> g.ag().workdata.ChkSubBuyFlg(0)!=0);
		g.ready(17);
		g.tap(870,395);
		g.job(20);
		g.playto(16);
		assertEquals(1,g.ag().workdata.ChkSubGallFlg(0));
		go(g,273,487,17);
		g.tap(335,644);
		g.until("the picture",() -> g.dp()[5].m!=null && g.dp()[5].m.getWidth()==1080);
	}

	@Test public void subStoryUnpaid() throws Exception {
		game g=substory();
		g.tap(870,395);
		assertEquals(g.cm().st[100],shadowOf(g.dialog()).getMessage().toString());
		g.press(AlertDialog.BUTTON_POSITIVE);
		g.ready(17);
		assertEquals(0,g.ag().workdata.ChkSubBuyFlg(0));
		go(g,944,640,16);
	}

	/* main menu: three banners shown, a banner asks st[105] and opens its link; News opens the web dialog,
	   a link in it asks st[105] and opens the browser, the dialog stays until closed */
	@Test public void bannersAndNews() throws Exception {
		game g=game.played();
		g.back();
		g.mainmenu();
		agam a=g.ag();
		for(int i=8;i<=10;i++)assertNotNull(g.dp()[i].m);
		String link=a.banner_link_url[wrk(g)[1]];
		g.tap(318,449);
		confirm(g,105,AlertDialog.BUTTON_POSITIVE);
		assertEquals(link,browsed(g));
		g.ready(29);
		g.tap(318,559);					// the next banner, no
		confirm(g,105,AlertDialog.BUTTON_NEGATIVE);
		g.ready(29);
		assertNull(shadowOf(g.a).getNextStartedActivity());

		g.tap(990,644);					// News
		g.until("news",() -> a.stp==4);
		AlertDialog news=g.dialog();
		WebView wv=InputTest.findweb(news.getWindow().getDecorView());
		shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv,"http://www.publisher.example/news");
		g.until("confirm",() -> g.dialog()!=news);
		confirm(g,105,AlertDialog.BUTTON_POSITIVE);
		assertEquals("http://www.publisher.example/news",browsed(g));
		g.until("news again",() -> a.stp==4);
		assertTrue(news.isShowing());
		news.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		g.ready(29);
	}

	/* help menu: FAQ and contact links ask st[105] and open the browser; how-to pages turn; buttons go back */
	@Test public void helpPages() throws Exception {
		game g=game.played();
		g.back();
		g.mainmenu();
		go(g,840,644,36);
		go(g,414,612,37);
		g.tap(540,640);
		confirm(g,105,AlertDialog.BUTTON_POSITIVE);
		assertTrue(browsed(g).endsWith("/support/qa/"));
		go(g,944,640,36);
		go(g,671,612,38);
		g.tap(540,640);
		confirm(g,105,AlertDialog.BUTTON_POSITIVE);
		assertTrue(browsed(g).endsWith("/s/support/"));
		go(g,944,640,36);
		go(g,157,612,39);
		pages(g,7);
		go(g,944,640,36);
		go(g,944,640,29);
	}

	/* one banner from the server: it fills all three places, and the third place opens its link */
	@Test public void oneBanner() throws Exception {
		game.server();
		game.server.bannercount=1;
		try{
			game g=game.played();
			g.back();
			g.mainmenu();
			g.tap(318,669);
			confirm(g,105,AlertDialog.BUTTON_POSITIVE);
			assertEquals(g.ag().banner_link_url[0],browsed(g));
		}finally{
			game.server.bannercount=3;
		}
	}

	/* the back key on each menu screen returns to its parent */
	@Test public void backKeyReturnsToParent() throws Exception {
		game g=game.played();
		go(g,690,644,31);
		back(g,30);
		go(g,270,160,27);
		go(g,335,644,26);
		back(g,27);
		back(g,30);
		g.back();
		g.mainmenu();
		go(g,840,360,16);
		go(g,273,177,17);
		back(g,16);
		back(g,29);
		go(g,840,644,36);
		go(g,414,612,37);
		back(g,36);
		go(g,671,612,38);
		back(g,36);
		go(g,157,612,39);
		back(g,36);
		back(g,29);
	}
}
