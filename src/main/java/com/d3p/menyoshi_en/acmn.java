package com.d3p.menyoshi_en;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Environment;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;

/* 共通クラス: the engine that agam runs on: frame, draw list, fades, touch, dialogs, text, sound, data */
public final class acmn {
	public static final int SW=1080,SH=720;		// the logical screen

	public acan ca;
	public byte[][] dat=new byte[1][];
	public String[] st=new String[0];			// system strings of the current language
	public String io_str="";					// result of the string helpers

	/*------ display ------*/
	public int fg,cc,layflg;
	public float smod=1f;
	public int dx,dy;
	public volatile int fadecnt,fadetype;
	private int fademax,fadecol;
	public final Bitmap scr=Bitmap.createBitmap(SW,SH,Bitmap.Config.ARGB_8888);	// the composed screen
	private final ArrayList<adrw> dl=new ArrayList<adrw>(),fn=new ArrayList<adrw>();
	private final Paint paint=new Paint(Paint.FILTER_BITMAP_FLAG);

	/*------ input ------*/
	public int touch_id_inf,touch_id_sel,touchx,kt;
	public volatile int backkey;
	private final ArrayList<int[]> tlist=new ArrayList<int[]>();
	private final ConcurrentLinkedQueue<int[]> events=new ConcurrentLinkedQueue<int[]>();
	private int tphase,tx,ty,tcur=-1;			// this frame's touch phase (1 down, 2 held, 4 up) and point
	private boolean held;
	public static final int T_DOWN=0,T_MOVE=1,T_UP=2,T_BACK=3;

	/*------ dialogs and network ------*/
	public volatile int dialogok;
	public volatile String WebLinkUrl;
	public int pdlgmflg,herr_ret;
	public final ahttp http=new ahttp();
	private ProgressDialog pdlg;
	private AlertDialog webdlg;

	/*------ data ------*/
	public afile[] filebuf;
	public byte[] savework=new byte[8192];
	private final File savefile;
	private final Random rnd=new Random();

	/*------ text ------*/
	public int fhT,faT,fwT,fhS,faS,fhT2,faT2;
	private final Paint[] font=new Paint[3];	// main, small, medium
	public int[] msg_wrk=new int[20];
	public int msg_flg;
	public adrw[] msgfn=new adrw[0];
	public byte[] txtbuf,wordbuf2;
	public String word_str="";
	public String PcFName="",PcLName="";
	public String MsgLogBuf="";
	public int MsgLogFlg;
	private String[] msgrec=new String[0];		// NAME,BODY pairs of the message file
	private byte[] msgsrc;
	private final ArrayList<String> mlines=new ArrayList<String>();
	private int mpage,mshown;

	/*------ sound ------*/
	public int bgmno=-1;
	public int[] isplay=new int[4],seid=new int[4],setbl=new int[4];
	SoundPool pool;
	private final int[] sndid=new int[6+2+9];	// BGM_000..005, se 0..1, voice 0..8
	private int bgmstream;

	private final Context ctx;

	public acmn(acan ca){
		this.ca=ca;ctx=ca.context;
		savefile=new File(ctx.getFilesDir(),"save.dat");
		try{
			byte[] b=readall(new FileInputStream(savefile));
			System.arraycopy(b,0,savework,0,Math.min(b.length,savework.length));
		}catch(Exception e){}					// no save yet: savework stays zero
		filebuf=new afile[2];
		filebuf[1]=new afile(new File(Environment.getExternalStorageDirectory(),ctx.getPackageName()+"/yuukaku_sd.zip"));
		pool=new SoundPool.Builder().setMaxStreams(4).setAudioAttributes(new AudioAttributes.Builder()
			.setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()).build();
		int[] snd={R.raw.bgm_000,R.raw.bgm_001,R.raw.bgm_002,R.raw.bgm_003,R.raw.bgm_004,R.raw.bgm_005,R.raw.se_000,R.raw.se_001,
			R.raw.voice_000,R.raw.voice_001,R.raw.voice_002,R.raw.voice_003,R.raw.voice_004,R.raw.voice_005,R.raw.voice_006,R.raw.voice_007,R.raw.voice_008};
		for(int i=0;i<snd.length;i++)sndid[i]=pool.load(ctx,snd[i],1);
	}

	public static byte[] readall(InputStream in) throws java.io.IOException {
		try(InputStream i=in){
			ByteArrayOutputStream bo=new ByteArrayOutputStream();
			byte[] b=new byte[8192];int n;
			while((n=i.read(b))>0)bo.write(b,0,n);
			return bo.toByteArray();
		}
	}

	/*=====================================================================
		frame: input, one game step, the screen
	=====================================================================*/
	public void frame(agam game){
		input();
		game.main();
		backkey=0;
		if((fg&0x400)!=0){fg&=~0x400;ca.qa=4;}	// back key on the title or the main menu: leave
		compose();
	}

	/* the letterbox of the 1080x720 screen in a view of w x h device pixels */
	public void setview(int w,int h){
		smod=Math.min(w/(float)SW,h/(float)SH);
		dx=(int)((w-SW*smod)/2);dy=(int)((h-SH*smod)/2);
	}

	/*------ touch ------*/
	/* from the UI thread: a touch in device pixels, or the back key */
	public void event(int kind,float px,float py){
		events.add(new int[]{kind,(int)((px-dx)/smod),(int)((py-dy)/smod)});
	}

	/* one queued event a frame, so that a press and its release land in different frames */
	void input(){
		touch_id_inf=0;kt=0;tphase=held ? 2 : 0;
		int[] e=events.poll();
		if(e==null)return;
		if(e[0]==T_BACK){backkey=1;return;}
		tx=e[1];ty=e[2];touchx=tx;
		int id=hit(tx,ty);
		if(e[0]==T_DOWN){
			held=true;tphase=1;tcur=id;
			touch_id_inf= id>=0 ? 1 : 2;
			if(id>=0)touch_id_sel=id;
		}else if(e[0]==T_MOVE){
			if(!held)return;
			tphase=2;
			if(id!=tcur){
				touch_id_inf= id>=0 ? 1 : 2;
				if(id>=0)touch_id_sel=id;
				tcur=id;
			}
		}else{
			held=false;tphase=4;tcur=-1;
			touch_id_inf=3;kt|=0x02;
		}
	}

	private int hit(int x,int y){
		for(int[] r:tlist){
			if(x>=r[0] && x<r[0]+r[2] && y>=r[1] && y<r[1]+r[3])return r[4];
		}
		return -1;
	}

	public void touch_list_clr(){
		tlist.clear();
	}

	public void touch_list_set(int x,int y,int w,int h,int id){
		tlist.add(new int[]{x,y,w,h,id});
	}

	/* this frame's touch lies in the rect in one of the phases of mode (1 down, 2 held or moved, 4 up) */
	public int touch_area_chk(int mode,int x,int y,int w,int h){
		return ((tphase&mode)!=0 && tx>=x && tx<x+w && ty>=y && ty<y+h) ? 1 : 0;
	}

	/*------ draw list ------*/
	public void dl_set(adrw d){
		dl.add(d);
	}

	public void fn_set(adrw d){
		fn.add(d);
	}

	/* draws this frame's lists in ascending g, then the fade; a frame that registers nothing keeps the last screen */
	void compose(){
		if(dl.isEmpty() && fn.isEmpty()){fg&=~0x01;return;}
		ArrayList<adrw> l=new ArrayList<adrw>(dl);
		l.sort((a,b) -> a.g-b.g);
		l.addAll(fn);
		dl.clear();fn.clear();
		synchronized(scr){
			Canvas cv=new Canvas(scr);
			cv.drawColor((fg&0x01)!=0 ? cc : Color.BLACK);
			for(adrw d:l)draw(cv,d);
			int a= fadetype==1 ? (fademax==0 ? 255 : 255*(fademax-fadecnt)/fademax) : (fademax==0 ? 0 : 255*fadecnt/fademax);
			if(a>0)cv.drawColor((fadecol&0xffffff)|(a<<24));
		}
		fg&=~0x01;
		if(ca.am!=null)ca.am.glview.postInvalidate();
	}

	private final Rect src=new Rect(),dst=new Rect();
	private void draw(Canvas cv,adrw d){
		if(d.s!=null){
			text(cv,d);
			return;
		}
		if(d.t==2 || d.m==null){
			if(d.t!=2)return;
			paint.setColorFilter(null);paint.setColor(d.c);paint.setStyle(Paint.Style.FILL);
			cv.drawRect(d.x,d.y,d.x+d.w,d.y+d.h,paint);
			return;
		}
		d.alpha=Math.min(255,d.alpha+d.alphaadd);
		int dw= d.t==4 ? d.w2 : d.w, dh= d.t==4 ? d.h2 : d.h;
		// clip the source rect to the bitmap, moving the destination with it
		int u0=Math.max(d.u,0),v0=Math.max(d.v,0),u1=Math.min(d.u+d.w,d.m.getWidth()),v1=Math.min(d.v+d.h,d.m.getHeight());
		if(u1<=u0 || v1<=v0 || d.w<=0 || d.h<=0)return;
		src.set(u0,v0,u1,v1);
		dst.set(d.x+(u0-d.u)*dw/d.w,d.y+(v0-d.v)*dh/d.h,d.x+(u1-d.u)*dw/d.w,d.y+(v1-d.v)*dh/d.h);
		paint.setColorFilter(d.cf);paint.setAlpha(d.alpha);
		cv.drawBitmap(d.m,src,dst,paint);
		paint.setAlpha(255);
	}

	private void text(Canvas cv,adrw d){
		Paint p=fontof(d.k);
		float w=p.measureText(d.s),x=d.x;
		if((d.f&1)!=0)x-=w/2;else if((d.f&4)!=0)x-=w;
		if((d.f&48)!=0){
			p.setColor(d.c2);
			if((d.f&16)!=0){
				p.setStyle(Paint.Style.STROKE);p.setStrokeWidth(3);
				cv.drawText(d.s,x,d.y,p);
				p.setStyle(Paint.Style.FILL);
			}else cv.drawText(d.s,x+2,d.y+2,p);
		}
		p.setColor(d.c);
		cv.drawText(d.s,x,d.y,p);
	}

	private Paint fontof(int k){
		return font[k==1 ? 1 : k==2 ? 2 : 0];
	}

	/*------ images ------*/
	private String resdir="img/";

	/* image by id from the app's assets: the language's folder first, then the shared one */
	public void getimg(Bitmap[] a,int idx,int id,int flag){
		BitmapFactory.Options o=new BitmapFactory.Options();
		o.inScaled=false;
		a[idx]=null;
		for(String dir:new String[]{resdir,"img/"}){
			try(InputStream in=ctx.getAssets().open(dir+id+".png")){
				a[idx]=BitmapFactory.decodeStream(in,null,o);
				return;
			}catch(Exception e){}
		}
	}

	public void getimgmem(Bitmap[] a,int idx,byte[] data){
		a[idx]= data==null ? null : BitmapFactory.decodeByteArray(data,0,data.length);
	}

	/* frees the slot; the bitmap is left to the collector, as the last screen may still show it */
	public void clrimg(Bitmap[] a,int idx){
		a[idx]=null;
	}

	/* the language-dependent images are read from img/<lang>/ when that folder has them */
	public void SetResFile(int lang){
		resdir="img/"+new String[]{"jp","en","ch"}[lang]+"/";
	}

	/*------ fades ------*/
	public void fadeinit(int type,int frames,int color){
		fadetype=type;fademax=frames;fadecnt=frames;fadecol=color;
	}

	public void fadeloop(){
		if(fadecnt>0)fadecnt--;
	}

	/*=====================================================================
		text
	=====================================================================*/
	public void font_init(int lang){
		int[] size={34,20,30};
		for(int i=0;i<3;i++){
			Paint p=new Paint(Paint.ANTI_ALIAS_FLAG);
			p.setTypeface(Typeface.DEFAULT);p.setTextSize(size[i]);
			font[i]=p;
		}
		Paint.FontMetricsInt m=font[0].getFontMetricsInt();
		fhT=m.descent-m.ascent;faT=m.ascent;
		fwT= lang==1 ? (int)font[0].measureText("0") : 20;
		m=font[1].getFontMetricsInt();fhS=m.descent-m.ascent;faS=m.ascent;
		m=font[2].getFontMetricsInt();fhT2=m.descent-m.ascent;faT2=m.ascent;
	}

	/* the system strings of a language (0 jp, 1 en, 2 ch) */
	public void word_decode(int lang){
		st=ctx.getResources().getStringArray(new int[]{R.array.st_jp,R.array.st_en,R.array.st_ch}[lang]);
	}

	public int java_GetStringWidth(String s){
		return (int)font[0].measureText(s);
	}

	public int java_StrDotLength(String s){
		return java_GetStringWidth(s);
	}

	public int java_strlength(String s){
		return s==null ? 0 : s.length();
	}

	/* 0 when equal, as strcmp */
	public int java_strequals(String a,String b){
		return (a==null ? b==null : a.equals(b)) ? 0 : 1;
	}

	public void java_strcpy(String s){
		io_str= s==null ? "" : s;
	}

	public void java_strcat(String s){
		io_str+=s;
	}

	public void java_substring(String s,int a,int b){
		io_str=s.substring(a,b);
	}

	public int java_indexOf(String s,String sub,int from){
		return s==null ? -1 : s.indexOf(sub,from);
	}

	/* the leading decimal digits, as atoi: "6," gives 6, "" gives 0 */
	public int java_parseInt(String s){
		int i=0,n=0,sg=1;
		if(s==null)return 0;
		if(i<s.length() && s.charAt(i)=='-'){sg=-1;i++;}
		for(;i<s.length() && s.charAt(i)>='0' && s.charAt(i)<='9';i++)n=n*10+(s.charAt(i)-'0');
		return sg*n;
	}

	public void java_int2str(int n){
		io_str=Integer.toString(n);
	}

	public void java_int2cat(int n){
		io_str+=Integer.toString(n);
	}

	private static final Charset SJIS=Charset.forName("Shift_JIS");
	/* bytes in Shift-JIS: 1 for ASCII and half-width kana, 2 for others */
	public int java_ByteLength_sjis(String s){
		return s.getBytes(SJIS).length;
	}

	/* zero-padded decimal into io_str */
	public void zpress2str(int v,int digits){
		io_str=String.format("%0"+digits+"d",v);
	}

	/*------ message window ------*/
	public void msg_ctrl(int mode){
		switch(mode){
		case 2:										// tear down
			msgfn=new adrw[0];mlines.clear();
			break;
		case 0:										// reset
			msg_wrk[3]=-1;msg_flg&=~(0x01|0x04|0x08);
			break;
		case 1:										// build the lines
			msgfn=new adrw[msg_wrk[10]];
			for(int i=0;i<msgfn.length;i++){
				msgfn[i]=new adrw("",msg_wrk[12],msg_wrk[13]+i*fhT,msg_wrk[6],msg_wrk[7],0);
				msgfn[i].f=msg_wrk[9];msgfn[i].g=4;
			}
			break;
		case 13:									// a new box
		case 5:										// close
			mlines.clear();msg_flg&=~(0x04|0x08);
			if(mode==5)msg_wrk[3]=-1;
			break;
		case 11:									// the name of record msg_wrk[18]
			word_str=record(wordbuf2,msg_wrk[18]*2);
			break;
		case 4:{									// the body of record msg_wrk[3]-1
			String s=record(txtbuf,(msg_wrk[3]-1)*2+1).replace("\u25b3\u25b3\u25b3\u25b3",PcFName).replace("\u25cb\u25cb\u25cb\u25cb",PcLName);
			if(MsgLogFlg!=0){
				if(MsgLogBuf.length()>0 && !MsgLogBuf.endsWith("\n"))MsgLogBuf+="\n";
				MsgLogBuf+=s+"\n";
			}
			wrap(s);
			mpage=0;mshown=0;msg_flg&=~(0x04|0x08);
			for(adrw d:msgfn){d.c=msg_wrk[6];d.c2=msg_wrk[7];}
			break;
		}
		case 6:										// next page
			mpage++;mshown=0;msg_flg&=~0x08;
			break;
		case 3:										// one frame of typing; registers the lines
			if(msg_wrk[3]==-1 || msgfn.length==0)break;
			int n=msgfn.length,b=mpage*n,tot=0;
			for(int i=b;i<Math.min(b+n,mlines.size());i++)tot+=mlines.get(i).length();
			mshown= msg_wrk[8]==0 ? tot : Math.min(tot,mshown+msg_wrk[8]);
			if(mshown==tot && (msg_flg&(0x04|0x08))==0)msg_flg|= b+n<mlines.size() ? 0x08 : 0x04;
			int left=mshown;
			for(int i=0;i<n;i++){
				String l= b+i<mlines.size() ? mlines.get(b+i) : "";
				msgfn[i].s=l.substring(0,Math.min(l.length(),left));left-=msgfn[i].s.length();
				dl_set(msgfn[i]);
			}
			break;
		}
	}

	/* the k-th NUL-ended UTF-8 string of the message file (record r is strings 2r, 2r+1); "" when missing */
	private String record(byte[] buf,int k){
		if(buf==null)return "";
		if(buf!=msgsrc){
			ArrayList<String> l=new ArrayList<String>();
			int s=0;
			for(int i=0;i<buf.length;i++){
				if(buf[i]==0){l.add(new String(buf,s,i-s,StandardCharsets.UTF_8));s=i+1;}
			}
			msgrec=l.toArray(new String[0]);msgsrc=buf;
		}
		return k>=0 && k<msgrec.length ? msgrec[k] : "";
	}

	/* lines of at most msg_wrk[14] px, breaking at "\n", at spaces where there are any */
	private void wrap(String s){
		mlines.clear();
		Paint p=font[0];
		for(String para:s.split("\n",-1)){
			while(p.measureText(para)>msg_wrk[14]){
				int n=p.breakText(para,true,msg_wrk[14],null),sp=para.lastIndexOf(' ',n);
				if(sp>0)n=sp;
				mlines.add(para.substring(0,n));
				para=para.substring(n).trim();
			}
			mlines.add(para);
		}
	}

	/*------ message log ------*/
	public void InitMsgLog(){
		MsgLogBuf="";
	}

	public void SetMsgLog(String s){
		MsgLogBuf+=s;
	}

	/*=====================================================================
		dialogs (non-blocking: dialogok is 0 until a button sets it)
	=====================================================================*/
	private void ui(Runnable r){
		((Activity)ctx).runOnUiThread(r);
	}

	private AlertDialog.Builder builder(String title,String msg){
		AlertDialog.Builder b=new AlertDialog.Builder(ctx).setCancelable(false);
		if(title!=null && title.length()>0)b.setTitle(title);
		if(msg!=null)b.setMessage(msg);
		return b;
	}

	public void showdialog(String title,String msg){
		dialogok=0;
		ui(() -> builder(title,msg).setPositiveButton(st[0],(d,w) -> dialogok=1).show());
	}

	public void showseldialog(String title,String msg){
		dialogok=0;
		ui(() -> builder(title,msg).setPositiveButton(st[1],(d,w) -> dialogok=1).setNegativeButton(st[2],(d,w) -> dialogok=2).show());
	}

	/* scrolling text (the backlog); scroll!=0 opens it at the end */
	public void showscrolltext(String title,String text,int scroll,int lines){
		dialogok=0;
		ui(() -> {
			TextView tv=new TextView(ctx);
			tv.setText(text);tv.setPadding(24,24,24,24);
			ScrollView sv=new ScrollView(ctx);
			sv.addView(tv);
			builder(title,null).setView(sv).setPositiveButton(st[6],(d,w) -> dialogok=1).show();
			if(scroll!=0)sv.post(() -> sv.fullScroll(ScrollView.FOCUS_DOWN));
		});
	}

	/* a web page; a tapped link reports -1 with the URL in WebLinkUrl and the page stays, an error reports 3 */
	public void showwebdialog(String title,String url){
		dialogok=0;
		ui(() -> {
			WebView wv=new WebView(ctx);
			wv.setWebViewClient(new WebViewClient(){
				@Override public boolean shouldOverrideUrlLoading(WebView v,String u){
					WebLinkUrl=u;dialogok=-1;
					return true;
				}
				@Override public void onReceivedError(WebView v,int code,String what,String u){
					webdlg.dismiss();dialogok=3;
				}
			});
			webdlg=builder(title,null).setView(wv).setPositiveButton(st[6],(d,w) -> dialogok=1).show();
			wv.loadUrl(ahttp.route(url));
		});
	}

	/*------ blocking HTTP with a progress dialog (on the game thread) ------*/
	private void showpdialog(){
		ui(() -> {
			if(pdlg==null){
				pdlg=new ProgressDialog(ctx);
				pdlg.setMessage(st[5]);pdlg.setCancelable(false);
			}
			pdlg.show();
		});
	}

	public void closepdialog(){
		ui(() -> { if(pdlg!=null)pdlg.dismiss(); });
	}

	public byte[] showhttpdialog(String url){
		return showhttpdialog("",url,null);
	}

	public byte[] showhttpdialog(String msg,String url,byte[] post){
		pdlgmflg=0;
		showpdialog();
		return ahttp.request(url,post);
	}

	/* on failure asks whether to try again; null once the player gives up */
	public byte[] showretryhttpdialog(String url){
		for(;;){
			byte[] b=showhttpdialog(url);
			if(b!=null)return b;
			CountDownLatch l=new CountDownLatch(1);
			int[] r=new int[1];
			ui(() -> builder(st[53],st[7]).setPositiveButton(st[3],(d,w) -> {r[0]=1;l.countDown();})
				.setNegativeButton(st[4],(d,w) -> l.countDown()).show());
			try{ l.await(); }catch(InterruptedException e){ return null; }
			if(r[0]==0)return null;
		}
	}

	/*=====================================================================
		data
	=====================================================================*/
	/* writes savework to app-private storage */
	public int save(){
		File tmp=new File(savefile.getPath()+".tmp");
		try(FileOutputStream o=new FileOutputStream(tmp)){
			o.write(savework);
		}catch(Exception e){
			return 0;
		}
		return tmp.renameTo(savefile) ? 1 : 0;
	}

	/* the archive n is read anew from its file */
	public void setreshead(int n){
		filebuf[n].close();
	}

	public int getrand(int n){
		return rnd.nextInt(n);
	}

	/*=====================================================================
		sound (fg 0x20 is agam's "BGM on")
	=====================================================================*/
	public void bgm_play(int n,int time){
		bgm_play(-1);
		bgmno=n;
		if(n>=0 && n<6)bgmstream=pool.play(sndid[n],1f,1f,1,-1,1f);
	}

	/* -1 stops the BGM; bgmno stays */
	public void bgm_play(int n){
		if(bgmstream!=0)pool.stop(bgmstream);
		bgmstream=0;
	}

	public void se_play(int ch,int n){
		seid[ch]=n;
		pool.play(sndid[6+n],1f,1f,2,0,1f);
	}

	public void voice_play(int n){
		pool.play(sndid[8+n],1f,1f,2,0,1f);
	}

}
