package com.d3p.menyoshi_en;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.d3p.stub.gameserver;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/* The program as it is joined, driven as a player would: the stand-in server, the launcher Activity, taps */
final class game {
	static gameserver server;
	ActivityController<amain> ctl;
	amain a;

	/* the stand-in server, once per run; menyoshi.server points the game at it */
	static void server() throws Exception {
		if(server!=null)return;
		server=new gameserver(new File("stubs/data"),Files.createTempDirectory("server").toFile());
		System.setProperty("menyoshi.server",server.start());
	}

	static game start() throws Exception {
		server();
		return new game().launch();
	}

	/* a new install up to the title: language OK, download, a tap through the splash */
	static game title() throws Exception {
		game g=start();
		g.job(15);
		g.tap(540,616);
		g.job(47);
		while(g.ag().job==47)g.tap(540,360);
		g.job(22);
		return g;
	}

	/* on to the main menu, with the default names */
	static game menu() throws Exception {
		game g=title();
		g.frames(20);
		g.tap(540,360);
		g.job(25);
		g.frames(20);
		g.tap(540,616);
		g.job(29);
		g.frames(20);
		return g;
	}

	/* the prologue played from the main menu: the menu opens up, the game goes on to heroine select */
	static game played() throws Exception {
		game g=menu();
		g.tap(840,80);
		g.job(20);
		g.playto(30);
		return g;
	}

	/* taps the message area, which is also the first choice, until the job is j */
	void playto(int j){
		until("job "+j,() -> { if(ag().job!=j)tap(540,144); return ag().job==j; });
	}

	/* the program ends and starts again on the same device and server */
	game restart(){
		ctl.pause().stop().destroy();
		return new game().launch();
	}

	private game launch(){
		ctl=Robolectric.buildActivity(amain.class).setup();
		a=ctl.get();
		return this;
	}

	agam ag(){ return a.game; }
	acmn cm(){ return a.cm; }

	/* runs the UI thread until c holds, while the game thread plays frames */
	void until(String what,BooleanSupplier c){
		long end=System.currentTimeMillis()+30000;
		while(!c.getAsBoolean()){
			shadowOf(Looper.getMainLooper()).idle();
			if(System.currentTimeMillis()>end)fail("timed out waiting for "+what+" (job "+ag().job+" stp "+ag().stp+")");
			try{ Thread.sleep(2); }catch(InterruptedException e){}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	void frames(int n){
		int p=ag().ptm+n;
		until(n+" frames",() -> ag().ptm>=p || a.isFinishing());
	}

	void job(int j){
		until("job "+j,() -> ag().job==j);
	}

	/* a tap at x,y of the 1080x720 screen: press and release, a few frames apart */
	void tap(int x,int y){
		acmn cm=cm();
		cm.event(acmn.T_DOWN,x*cm.smod+cm.dx,y*cm.smod+cm.dy);
		frames(3);
		cm.event(acmn.T_UP,x*cm.smod+cm.dx,y*cm.smod+cm.dy);
		frames(3);
	}

	void back(){
		a.onBackPressed();
		frames(3);
	}

	/* the newest dialog, once it is showing */
	AlertDialog dialog(){
		until("a dialog",() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
		return (AlertDialog)ShadowDialog.getLatestDialog();
	}

	/* presses a button of the newest dialog: BUTTON_POSITIVE or BUTTON_NEGATIVE */
	void press(int button){
		dialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
