package com.d3p.menyoshi_en;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

	/* the stand-in server, once per run; menyoshi.server points the game at it unless it is given */
	static void server() throws Exception {
		if(server!=null)return;
		server=new gameserver(new File("stubs/data"),Files.createTempDirectory("server").toFile());
		String u=server.start();
		if(System.getProperty("menyoshi.server")==null)System.setProperty("menyoshi.server",u);
	}

	static game start() throws Exception {
		server();
		return new game().launch();
	}

	static game title() throws Exception {
		return start().totitle();
	}

	/* a new install up to the title: language OK, download, a tap through the splash */
	game totitle(){
		job(15);
		tap(540,616);
		job(47);
		while(ag().job==47)tap(540,360);
		ready(22);
		return this;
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

	/* taps the message area (also the first choice, title cards and CGs) until the job is j */
	void playto(int j){
		tapuntil("job "+j,() -> ag().job==j);
	}

	/* taps the message area until c holds; never during a fade, which a tap on a CG would start again */
	void tapuntil(String what,BooleanSupplier c){
		until(what,() -> { if(!c.getAsBoolean() && cm().fadecnt==0)tap(540,144); return c.getAsBoolean(); });
	}

	/* job j has faded in and takes touches */
	void ready(int j){
		job(j);
		frames(2);
		until("job "+j+" ready",() -> ag().stp==1 && cm().fadecnt==0);
	}

	/* the main menu again after the first visit: the news opens by itself once a run, and is closed */
	void mainmenu(){
		job(29);
		until("the news",() -> ag().stp==4);
		press(AlertDialog.BUTTON_POSITIVE);
		ready(29);
	}

	/* the screen's sprites (private in agam) */
	adrw[] dp(){
		try{
			java.lang.reflect.Field f=agam.class.getDeclaredField("dp");
			f.setAccessible(true);
			return (adrw[])f.get(ag());
		}catch(ReflectiveOperationException e){ throw new AssertionError(e); }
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

	/* n frames, or less once a dialog shows (a blocking one stops the frames) */
	void settle(int n){
		int p=ag().ptm+n;
		until(n+" frames or a dialog",() -> ag().ptm>=p || a.isFinishing() || ShadowDialog.getLatestDialog()!=null && ShadowDialog.getLatestDialog().isShowing());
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

	/* the text of every TextView under v */
	static String texts(View v){
		if(v instanceof TextView)return ((TextView)v).getText()+"\n";
		String s="";
		if(v instanceof ViewGroup)for(int i=0;i<((ViewGroup)v).getChildCount();i++)s+=texts(((ViewGroup)v).getChildAt(i));
		return s;
	}

	/* presses a button of the newest dialog: BUTTON_POSITIVE or BUTTON_NEGATIVE */
	void press(int button){
		dialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
