package com.d3p.menyoshi_en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/* The draw-list and fade rules that every screen rests on (the engine alone: the game is not resumed) */
@RunWith(RobolectricTestRunner.class)
public class DisplayTest {
	acmn cm;

	@Before public void engine(){
		cm=Robolectric.buildActivity(amain.class).create().get().cm;
	}

	int px(int x,int y){ return cm.scr.getPixel(x,y)|0xff000000; }

	static Bitmap rows(int w,int h,int top,int bottom){
		Bitmap b=Bitmap.createBitmap(w,h*2,Bitmap.Config.ARGB_8888);
		for(int y=0;y<h*2;y++)for(int x=0;x<w;x++)b.setPixel(x,y,y<h ? top : bottom);
		return b;
	}

	@Test public void layersDrawInAscendingGKeepingOrderWithin(){
		cm.dl_set(new adrw(100,100,0,0,50,50,4,2,Color.RED));		// registered first, upper layer
		cm.dl_set(new adrw(100,100,0,0,50,50,3,2,Color.BLUE));
		cm.dl_set(new adrw(200,100,0,0,50,50,3,2,Color.BLUE));		// same layer: later one on top
		cm.dl_set(new adrw(200,100,0,0,50,50,3,2,Color.GREEN));
		cm.compose();
		assertEquals(Color.RED,px(120,120));
		assertEquals(Color.GREEN,px(220,120));
	}

	@Test public void sourceRowAndScaling(){
		Bitmap b=rows(10,10,Color.RED,Color.BLUE);
		cm.dl_set(new adrw(b,0,0,0,10,10,10,0,0));					// v=h: the second state row
		cm.dl_set(new adrw(b,100,0,0,0,10,10,40,40,0,4));			// t==4: 10x10 into 40x40
		cm.dl_set(new adrw(b,300,0,0,0,10,10,40,40,0,0));			// t!=4: drawn at source size
		cm.compose();
		assertEquals(Color.BLUE,px(5,5));
		assertEquals(Color.RED,px(135,35));
		assertEquals(Color.RED,px(305,5));
		assertEquals(Color.BLACK,px(335,35));
	}

	@Test public void fadeCountsDownAndKeepsItsType(){
		cm.fadeinit(1,3,Color.WHITE);
		for(int i=0;i<3;i++){ assertNotEquals(0,cm.fadecnt); cm.fadeloop(); }
		assertEquals(0,cm.fadecnt);
		cm.fadeloop();
		assertEquals(0,cm.fadecnt);
		assertEquals(1,cm.fadetype);
		cm.dl_set(new adrw(0,0,0,0,acmn.SW,acmn.SH,0,2,Color.BLUE));
		cm.compose();
		assertEquals(Color.WHITE,px(500,500));						// a finished fade-out stays covered
		cm.fadeinit(0,2,Color.WHITE);cm.fadeloop();cm.fadeloop();
		cm.dl_set(new adrw(0,0,0,0,acmn.SW,acmn.SH,0,2,Color.BLUE));
		cm.compose();
		assertEquals(Color.BLUE,px(500,500));						// a finished fade-in leaves nothing
	}
}
