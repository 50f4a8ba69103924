package com.d3p.menyoshi_en;

import android.graphics.Bitmap;
import android.graphics.LightingColorFilter;

/* 描画データ: one entry of the frame's draw list (image, filled rect or text), in 1080x720 units */
public final class adrw {
	public Bitmap m;			// image (null: not an image)
	public String s;			// text (null: not a text)
	public int x,y,u,v,w,h;		// destination x,y; source rect u,v,w,h
	public int w2,h2;			// destination size when t==4
	public int c,c2;			// colour (ARGB), decoration colour of texts
	public int f;				// text: 1 centre, 2 left, 4 right on x; 16 outline, 32 shadow in c2
	public int g;				// layer: drawn in ascending g
	public int t;				// 0 plain, 2 fill rect, 4 scale into w2,h2
	public int k;				// text size: 1 small, 2 medium, others main
	public int alpha=255,alphaadd;
	public LightingColorFilter cf;

	public adrw(Bitmap m,int x,int y,int u,int v,int w,int h,int g,int t){
		this(m,x,y,u,v,w,h,w,h,g,t);
	}
	public adrw(Bitmap m,int x,int y,int u,int v,int w,int h,int w2,int h2,int g,int t){
		this.m=m;this.x=x;this.y=y;this.u=u;this.v=v;this.w=w;this.h=h;this.w2=w2;this.h2=h2;this.g=g;this.t=t;
	}
	public adrw(int x,int y,int u,int v,int w,int h,int g,int t,int c){
		this(null,x,y,u,v,w,h,w,h,g,t);this.c=c;
	}
	public adrw(String s,int x,int y,int c,int k){
		this(s,x,y,c,0,k);
	}
	public adrw(String s,int x,int y,int c,int c2,int k){
		this.s=s;this.x=x;this.y=y;this.c=c;this.c2=c2;this.k=k;f=1;
	}

	public void setalpha(int a){
		alpha=a;
	}

	public void setcolorfill(LightingColorFilter cf){
		this.cf=cf;
	}
}
