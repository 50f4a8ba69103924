package com.d3p.menyoshi_en;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.d3p.stub.billing;

import java.io.File;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/* Save slots, settings, endings with the cloud backup, hand-over and take-over, communication errors */
@RunWith(RobolectricTestRunner.class)
public class DataJobsTest {
	@After public void store(){
		billing.clear();
	}

	/* the newest dialog once it shows the message m */
	static AlertDialog shown(game g,String m){
		g.until("a dialog saying "+m,() -> m.equals(message()));
		return (AlertDialog)ShadowDialog.getLatestDialog();
	}

	static String message(){
		if(!(ShadowDialog.getLatestDialog() instanceof AlertDialog) || !ShadowDialog.getLatestDialog().isShowing())return null;
		View v=ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
		return v instanceof TextView ? ((TextView)v).getText().toString() : null;
	}

	/* presses a button of the dialog that shows m */
	static void answer(game g,String m,int button){
		shown(g,m).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}



	/* from a story: the icon at the top right opens the in-game menu, once the script waits */
	static void gamemenu(game g){
		g.until("the in-game menu",() -> {
			agam a=g.ag();
			if(a.gm_stp==1 || a.gm_stp==8)g.tap(1040,40);
			return a.gm_stp==3 && a.stp==1 && g.cm().fadecnt==0;
		});
	}

	/* the prologue played, back on the main menu (fully open), then its settings */
	static game settings() throws Exception {
		game g=game.played();
		g.back();
		g.mainmenu();
		g.tap(690,644);
		g.ready(32);
		return g;
	}

	/* the hand-over screen (34) from the main menu settings */
	static game handover() throws Exception {
		game g=settings();
		g.tap(540,360);
		g.ready(34);
		return g;
	}

	/* the program again as a new install on this device (its save deleted), named f, up to the main menu */
	static game reinstall(game g,String f){
		new File(g.a.getFilesDir(),"save.dat").delete();
		game n=g.restart().totitle();
		n.tap(540,360);
		n.ready(25);
		n.until("the name fields",() -> n.ag().FirstEditText!=null);
		n.ag().FirstEditText.setText(f);
		n.tap(540,616);
		n.ready(29);
		return n;
	}


	/* a text sprite of the screen holds t */
	static boolean shows(game g,String t) throws Exception {
		for(adrw d:g.dp())if(d!=null && d.s!=null && d.s.contains(t))return true;
		return false;
	}

	/* a story saved to slot 0 from the in-game menu, loaded again from the main menu: the script resumes */
	@Test public void saveThenLoadFromTheMainMenu() throws Exception {
		game g=game.menu();
		g.tap(840,80);
		g.job(20);
		gamemenu(g);
		g.tap(254,382);									// Save
		g.until("save slots",() -> g.ag().gm_stp==6 && g.ag().stp==1 && g.cm().fadecnt==0);
		g.tap(270,157);									// slot 0
		answer(g,g.cm().st[85],AlertDialog.BUTTON_POSITIVE);
		g.until("slot 0 written",() -> "HGOY_00_01_01".equals(g.ag().workdata.SaveFileName[0][0]));
		g.tap(944,640);									// back to the in-game menu
		g.until("the in-game menu",() -> g.ag().gm_stp==3 && g.ag().stp==1 && g.cm().fadecnt==0);
		g.tap(826,194);									// leave the story
		answer(g,g.cm().st[86],AlertDialog.BUTTON_POSITIVE);
		g.mainmenu();
		g.tap(840,500);									// Load
		g.ready(28);
		g.tap(270,157);
		g.job(20);
		g.until("the script resumed",() -> g.ag().gm_stp==1);
		assertEquals("HGOY_00_01_01",g.ag().SceFileName);
		g.playto(30);									// the prologue ends as a prologue
	}

	/* settings from the main menu: language, name entry, restore purchases (nothing, then an owned item) */
	@Test public void menuSettings() throws Exception {
		game g=settings();
		String[] jp=g.a.getResources().getStringArray(R.array.st_jp),en=g.a.getResources().getStringArray(R.array.st_en);
		g.tap(375,160);									// Japanese
		assertEquals(0,g.ag().workdata.Lang);
		assertArrayEquals(jp,g.cm().st);
		g.tap(575,160);									// English
		assertEquals(1,g.ag().workdata.Lang);
		assertArrayEquals(en,g.cm().st);

		g.tap(860,360);									// name entry
		g.ready(25);
		g.until("the name fields",() -> g.ag().FirstEditText!=null);
		g.ag().FirstEditText.setText("Ann");
		g.tap(540,616);
		g.ready(32);
		assertEquals("Ann",g.ag().workdata.PcFName);

		g.tap(220,360);									// restore purchases, nothing bought
		answer(g,g.cm().st[102],AlertDialog.BUTTON_POSITIVE);
		answer(g,g.cm().st[104],AlertDialog.BUTTON_POSITIVE);
		billing.paid=true;								// the account buys the chapters elsewhere
		g.a.BuyItem(g.a.IAB3_ItemIdTbl[0]);
		g.until("the settings again",() -> g.ag().stp==1);
		g.tap(220,360);
		answer(g,g.cm().st[102],AlertDialog.BUTTON_POSITIVE);
		answer(g,g.cm().st[103],AlertDialog.BUTTON_POSITIVE);
		assertNotEquals(0,g.ag().workdata.ChkBuyFlg(0,0));
	}

	/* settings in a story: sound off stops the BGM, speed, window alpha, defaults */
	@Test public void gameSettings() throws Exception {
		game g=game.menu();
		g.tap(840,80);
		g.job(20);
		gamemenu(g);
		int bgm=g.cm().bgmno;
		assertTrue(bgm>=0 && (g.cm().fg&0x20)!=0);
		g.tap(254,194);									// settings
		g.until("settings",() -> g.ag().gm_stp==5 && g.ag().stp==1 && g.cm().fadecnt==0);
		g.tap(575,210);									// sound off
		g.tap(975,290);									// speed: instant
		g.tap(280,125);									// window alpha: the left end
		cworkdata w=g.ag().workdata;
		assertEquals(1,w.BgmOff);
		assertEquals(0,g.cm().fg&0x20);
		assertEquals(bgm,g.cm().bgmno);
		assertEquals(3,w.MsgSpd);
		assertEquals(0,w.MsgWindAlpha);
		g.tap(222,644);									// defaults
		answer(g,g.cm().st[87],AlertDialog.BUTTON_POSITIVE);
		g.until("defaults",() -> g.ag().stp==1);
		assertEquals(0,w.BgmOff);
		assertEquals(1,w.MsgSpd);
		assertEquals(0x20,g.cm().fg&0x20);
		g.tap(944,640);									// back to the in-game menu
		g.until("the in-game menu",() -> g.ag().gm_stp==3 && g.ag().stp==1);
	}

	/* chapters bought in the heroine menu; chapter 1 goes on to chapter 2, whose first choice is END1:
	   the ending flag, the notice, the save sent to the server, the result */
	@Test public void endingIsBackedUp() throws Exception {
		game g=game.played();
		g.tap(273,157);									// heroine 0
		g.ready(27);
		billing.paid=true;
		g.tap(870,265);									// chapters: bought
		g.until("chapters bought",() -> g.ag().workdata.ChkBuyFlg(0,0)!=0 && g.ag().stp==1);
		g.tap(870,265);									// chapters: chapter select
		g.ready(33);
		g.tap(150,270);									// chapter 1
		g.job(20);
		g.tapuntil("chapter 2 asks to save",() -> g.ag().gm_stp==11);
		assertEquals("HGOY_01_02_01",g.ag().SceFileName);
		g.press(AlertDialog.BUTTON_NEGATIVE);
		g.tapuntil("the ending",() -> g.ag().gm_stp==14);
		assertNotEquals(0,g.ag().workdata.ChkEndFlg(0,0));
		answer(g,g.cm().st[95],AlertDialog.BUTTON_POSITIVE);
		AlertDialog d=shown(g,g.cm().st[91]);
		agam a=g.ag();
		String id=a.workdata.UserID;
		byte[] blob=ahttp.request("http://api.game-server.example/bin/load.php?appid=YOUR_APP_ID&xuuid="+a.Conv_MD5(id)
			+"&xsecret="+a.Conv_MD5("YOUR_APP_ID"+id+a.SecretID),null);
		assertArrayEquals(g.cm().savework,blob);			// the server holds the save with the ending
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		g.job(27);
	}

	/* one install hands its save over; a new install takes it over by the old id and keeps its own id */
	@Test public void handOverThenTakeOver() throws Exception {
		game g=handover();
		String old=g.ag().workdata.UserID,name=g.ag().workdata.PcFName;
		assertTrue(shows(g,old));
		g.tap(540,650);									// hand over
		answer(g,g.cm().st[91],AlertDialog.BUTTON_POSITIVE);

		game n=reinstall(g,"Newcomer");
		String own=n.ag().workdata.UserID;
		assertNotEquals(old,own);
		n.tap(840,80);									// only New Game is open: a story, left at once
		n.job(20);
		gamemenu(n);
		n.tap(826,194);
		answer(n,n.cm().st[86],AlertDialog.BUTTON_POSITIVE);
		n.mainmenu();
		n.tap(690,644);
		n.ready(32);
		n.tap(540,360);
		n.ready(34);
		n.tap(540,270);									// take over
		n.ready(35);
		n.until("the id field",() -> n.ag().FirstEditText!=null);
		n.ag().FirstEditText.setText(old);
		n.tap(540,530);
		answer(n,n.cm().st[92],AlertDialog.BUTTON_POSITIVE);
		assertEquals(name,n.ag().workdata.PcFName);			// the old save
		assertEquals(own,n.ag().workdata.UserID);
	}

	/* no server: a new install asks to retry, is told no, shows the error and quits on OK */
	@Test public void communicationErrorQuits() throws Exception {
		game.server();
		String sv=System.getProperty("menyoshi.server");
		int port;
		try(ServerSocket s=new ServerSocket(0)){ port=s.getLocalPort(); }
		System.setProperty("menyoshi.server","http://127.0.0.1:"+port);
		try{
			game g=game.start();
			answer(g,g.cm().st[7],AlertDialog.BUTTON_NEGATIVE);
			g.job(43);
			AlertDialog d=shown(g,g.cm().st[107]);
			assertEquals(g.cm().st[53],shadowOf(d).getTitle());
			d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			g.until("the program quits",() -> g.a.isFinishing());
		}finally{
			System.setProperty("menyoshi.server",sv);
		}
	}

	/* a take-over with an unknown id is told so (st[94]); the main menu afterwards is not a communication error */
	@Test public void failedTakeOverLeavesTheMenuUsable() throws Exception {
		game g=handover();
		g.tap(540,270);
		g.ready(35);
		g.until("the id field",() -> g.ag().FirstEditText!=null);
		g.ag().FirstEditText.setText("NOSUCHUSER");
		g.tap(540,530);
		answer(g,g.cm().st[94],AlertDialog.BUTTON_POSITIVE);
		g.until("stp 1",() -> g.ag().stp==1);
		g.back();
		g.ready(34);
		g.back();
		g.ready(32);
		g.back();
		g.until("leaving the settings",() -> g.ag().job!=32);
		g.frames(10);
		assertEquals(29,g.ag().job);
	}
}
