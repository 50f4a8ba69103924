/*
 * Scales the engine's composed 1080x720 bitmap into the letterbox that cm.setview computes, and
 * feeds touches into the engine's event queue; a single-thread executor runs queued Runnables one
 * at a time, in order, off the UI thread.
 */
package com.d3p.menyoshi_en;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/* ゲーム画面: shows the engine's 1080x720 screen letterboxed, hands touches to it, and runs the character
   layer's calls on its own render thread */
public final class aview extends View {
	private final acmn cm;
	private final ExecutorService gl=Executors.newSingleThreadExecutor(r -> new Thread(r,"GL"));
	private final Paint paint=new Paint(Paint.FILTER_BITMAP_FLAG);
	private final Rect dst=new Rect();

	public aview(Context c,acmn cm){
		super(c);this.cm=cm;
	}

	public void queueEvent(Runnable r){
		gl.execute(r);
	}

	public void shutdown(){
		gl.shutdown();
	}

	@Override protected void onSizeChanged(int w,int h,int ow,int oh){
		cm.setview(w,h);
	}

	@Override protected void onDraw(Canvas c){
		dst.set(cm.dx,cm.dy,cm.dx+(int)(acmn.SW*cm.smod),cm.dy+(int)(acmn.SH*cm.smod));
		// Locks the same bitmap that acmn.compose draws under, so a half-drawn frame is never
		// shown.
		synchronized(cm.scr){
			c.drawBitmap(cm.scr,null,dst,paint);
		}
	}

	@Override public boolean onTouchEvent(MotionEvent e){
		int a=e.getActionMasked();
		// CANCEL counts as a release so the engine's held touch ends; other actions, such as extra
		// pointers, are dropped.
		int k= a==MotionEvent.ACTION_DOWN ? acmn.T_DOWN : a==MotionEvent.ACTION_MOVE ? acmn.T_MOVE
			: a==MotionEvent.ACTION_UP || a==MotionEvent.ACTION_CANCEL ? acmn.T_UP : -1;
		if(k>=0)cm.event(k,e.getX(),e.getY());
		return true;
	}
}
