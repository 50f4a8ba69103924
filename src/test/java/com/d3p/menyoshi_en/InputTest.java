package com.d3p.menyoshi_en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InputTest {
	static acmn engine(){
		acmn cm=Robolectric.buildActivity(amain.class).create().get().cm;
		cm.touch_list_set(100,100,200,100,7);
		cm.touch_list_set(100,300,200,100,8);
		return cm;
	}

	/* one code a frame: 1 on the rect pressed, 0 while held, 3 on release; a queued tap spans two frames */
	@Test public void pressHoldReleaseOnOneRect(){
		acmn cm=engine();
		cm.event(acmn.T_DOWN,150,150);cm.event(acmn.T_UP,150,150);
		cm.input();
		assertEquals(1,cm.touch_id_inf);assertEquals(7,cm.touch_id_sel);
		assertEquals(1,cm.touch_area_chk(1,100,100,200,100));
		cm.input();
		assertEquals(3,cm.touch_id_inf);assertEquals(0x02,cm.kt&0x02);
		assertEquals(1,cm.touch_area_chk(4,0,0,acmn.SW,acmn.SH));
		cm.input();
		assertEquals(0,cm.touch_id_inf);assertEquals(0,cm.kt);
	}

	/* moving onto another rect reports it; leaving every rect reports 2, so the release acts on nothing */
	@Test public void moveOffTheRect(){
		acmn cm=engine();
		cm.event(acmn.T_DOWN,150,150);cm.input();
		cm.input();
		assertEquals(0,cm.touch_id_inf);
		assertEquals(1,cm.touch_area_chk(7,100,100,200,100));		// held counts for a slider
		assertEquals(0,cm.touch_area_chk(1,100,100,200,100));
		cm.event(acmn.T_MOVE,150,350);cm.input();
		assertEquals(1,cm.touch_id_inf);assertEquals(8,cm.touch_id_sel);
		cm.event(acmn.T_MOVE,600,600);cm.input();
		assertEquals(2,cm.touch_id_inf);assertEquals(600,cm.touchx);
		cm.event(acmn.T_DOWN,600,600);cm.input();
		assertEquals(2,cm.touch_id_inf);
	}

	/* showdialog reports 1, showseldialog 1 or 2; each show clears the old result at once */
	@Test public void dialogResults(){
		acmn cm=engine();
		cm.word_decode(1);
		cm.showdialog("t","m");
		assertEquals(0,cm.dialogok);
		((AlertDialog)ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1,cm.dialogok);
		cm.showseldialog("t","m");
		assertEquals(0,cm.dialogok);
		((AlertDialog)ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2,cm.dialogok);
	}

	/* a tapped link reports -1 with its URL and the page stays; closing reports 1 */
	@Test public void webDialogLinkThenClose(){
		acmn cm=engine();
		cm.word_decode(1);
		cm.showwebdialog("News","http://app-server.example/bin/information_ex.php");
		AlertDialog d=(AlertDialog)ShadowDialog.getLatestDialog();
		WebView wv=findweb(d.getWindow().getDecorView());
		shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv,"http://www.publisher.example/news");
		assertEquals(-1,cm.dialogok);
		assertEquals("http://www.publisher.example/news",cm.WebLinkUrl);
		assertTrue(d.isShowing());
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1,cm.dialogok);
	}

	/* name entry: an empty name shows agam's error dialog; typed names go to workdata and on to the menu */
	@Test public void nameEntry() throws Exception {
		game g=game.title();
		g.frames(20);
		g.tap(540,360);
		g.ready(25);
		g.until("the name fields",() -> g.a.layout.getChildCount()==3);
		EditText first=(EditText)g.a.layout.getChildAt(1),last=(EditText)g.a.layout.getChildAt(2);
		first.setText("");
		g.tap(540,616);
		assertEquals(g.cm().st[56],shadowOf(g.dialog()).getTitle());
		g.press(AlertDialog.BUTTON_POSITIVE);
		g.ready(25);
		first.setText("Sato");last.setText("Hanako");
		g.tap(540,616);
		g.job(29);
		assertEquals("Sato",g.ag().workdata.PcFName);
		assertEquals("Hanako",g.ag().workdata.PcLName);
		g.until("the fields removed",() -> g.a.layout.getChildCount()==1);
	}

	/* the back key on the title leaves the program */
	@Test public void backOnTheTitleQuits() throws Exception {
		game g=game.title();
		g.frames(20);
		g.back();
		g.until("the Activity finishing",() -> g.a.isFinishing());
	}

	static WebView findweb(android.view.View v){
		if(v instanceof WebView)return (WebView)v;
		if(v instanceof android.view.ViewGroup){
			android.view.ViewGroup g=(android.view.ViewGroup)v;
			for(int i=0;i<g.getChildCount();i++){ WebView w=findweb(g.getChildAt(i)); if(w!=null)return w; }
		}
		return null;
	}
}
