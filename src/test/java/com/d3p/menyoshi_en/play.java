package com.d3p.menyoshi_en;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/* The start command: the game as Android starts it, with the stand-in server, driven by the lines of the
   file -Dtaps: "x y" a tap in 1080x720, "back", "ok"/"no" a dialog's
   button, "type TEXT" into the newest text field, "wait N" frames, "restart" the program.
   The screen goes to -Dshots (target/shots) as a PNG after each line. */
@RunWith(RobolectricTestRunner.class)
public class play {
	@Test public void run() throws Exception {
		String taps=System.getProperty("taps");
		File shots=new File(System.getProperty("shots","target/shots"));
		shots.mkdirs();
		game g=game.start();
		g.settle(120);
		int n=0;
		try(BufferedReader in=new BufferedReader(new FileReader(taps))){
			for(String l;(l=in.readLine())!=null;){
				String[] w=l.trim().split("\\s+",2);
				if(w[0].isEmpty() || w[0].startsWith("#"))continue;
				if(w[0].equals("back"))g.back();
				else if(w[0].equals("ok"))g.press(AlertDialog.BUTTON_POSITIVE);
				else if(w[0].equals("no"))g.press(AlertDialog.BUTTON_NEGATIVE);
				else if(w[0].equals("type"))((EditText)g.a.layout.getChildAt(g.a.layout.getChildCount()-1)).setText(w[1]);
				else if(w[0].equals("wait"))g.frames(Integer.parseInt(w[1]));
				else if(w[0].equals("restart"))g=g.restart();
				else { String[] xy=l.trim().split("\\s+"); g.tap(Integer.parseInt(xy[0]),Integer.parseInt(xy[1])); }
				g.settle(60);
				shot(g,new File(shots,String.format("%03d.png",++n)),l);
				if(g.a.isFinishing()){ System.out.println("the program has quit"); break; }
			}
		}
		shot(g,new File(shots,"end.png"),"end");
	}

	private static void shot(game g,File f,String line) throws Exception {
		synchronized(g.cm().scr){
			try(FileOutputStream o=new FileOutputStream(f)){ g.cm().scr.compress(Bitmap.CompressFormat.PNG,100,o); }
		}
		String dlg="";
		if(ShadowDialog.getLatestDialog()!=null && ShadowDialog.getLatestDialog().isShowing()){
			View m=ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
			dlg=" dialog: "+(m instanceof TextView ? ((TextView)m).getText() : "(view)");
		}
		System.out.println(f.getName()+" after '"+line+"': job "+g.ag().job+dlg);
	}
}
