package com.d3p.menyoshi_en;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

public final class agam{

	public acan ca;				//アプリケーション
	public acmn cm;				//共通描画・インフラ
	private adrw fn[];			//文字用描画データ
	public String SPFileName[];

	public int playtime;		//プレイ時間カウンタ
	public int nextjob;
	public int retjob[];
	public int job,stp,sk[],ptm;
	public int[][] Main_adrw_Tbl={{0,0,0,0,0,1080,720},{1,650,160,0,0,380,120},
			{2,650,20,0,0,380,120},{3,650,440,0,0,380,120},{4,620,580,0,0,140,128},
			{5,770,580,0,0,140,128},{6,0,-40,0,0,1080,720},{7,920,580,0,0,140,128},
			{8,30,404,0,0,576,90},{9,30,514,0,0,576,90},{10,30,624,0,0,576,90},
			{11,650,300,0,0,380,120},{6,0,680,0,680,1080,40}};
	public int[] Main_TouchTbl={1,2,3,4,5,7,8,9,10,11};
	public int[][] ChrSel_adrw_Tbl={{0,0,0,0,0,1080,720},{2,840,576,0,0,208,128},
			{1,8,80,0,0,530,155},{1,542,80,0,0,530,155},{1,8,242,0,0,530,155},
			{1,542,242,0,0,530,155},{1,8,404,0,0,530,155},{1,542,404,0,0,530,155},
			{1,8,566,0,0,530,155},{10,550,584,0,0,280,120}};
	public int[] ChrSel_TouchTbl={2,3,4,5,6,7,8,1,9};
	public int[][] ChrMenu_adrw_Tbl={{0,0,0,0,0,1080,720},{1,840,576,0,0,208,128},
			{2,680,90,0,0,380,110},{3,145,584,0,0,380,120},{4,680,210,0,0,380,110},
			{5,680,330,0,0,380,110},{6,680,450,0,0,380,110},{7,80,480,0,0,510,80},
			{8,410,498,0,0,50,45},{8,480,498,0,0,50,45},{14,578,293,0,0,400,200}};
	public int[] ChrMenu_TouchTbl={1,2,3,4,5,6};
	public int[][] ChrSyo_adrw_Tbl={{0,0,0,0,0,1080,720},{1,840,576,0,0,208,128},
			{2,20,310,0,0,100,100},{3,960,310,0,0,100,100}};
	public int[] ChrSyo_TouchTbl={1,2,3};
	public int[][] ResL_adrw_Tbl={{0,0,0,0,0,1080,720},{1,290,280,0,0,500,50},
			{2,290,280,0,0,500,50}};
	public int[][] Conf2_adrw_Tbl={{0,0,0,0,0,1080,720},{1,840,576,0,0,208,128},
			{2,120,260,0,0,200,200},{3,440,260,0,0,200,200},{4,760,260,0,0,200,200},
			{5,30,135,0,0,240,50},{6,280,130,0,0,190,60},{7,480,130,0,0,190,60},
			{8,680,130,0,0,190,60}};
	public int[] Conf2_TouchTbl={1,2,3,4};
	public int[][] Syousel_adrw_Tbl={{0,0,0,0,0,1080,720},{1,840,576,0,0,208,128},
			{2,60,220,0,0,180,100},{3,255,220,0,0,180,100},{4,450,220,0,0,180,100},
			{5,645,220,0,0,180,100},{6,840,220,0,0,180,100},{7,60,345,0,0,180,100},
			{8,255,345,0,0,180,100},{9,450,345,0,0,180,100},{10,645,345,0,0,180,100},
			{11,840,345,0,0,180,100},{12,60,470,0,0,180,100},{13,255,470,0,0,180,100},
			{14,450,470,0,0,180,100},{15,645,470,0,0,180,100},{16,840,470,0,0,180,100}};
	public int[] Syousel_TouchTbl={1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16};
	public int[][] Hiki0_adrw_Tbl={{0,0,0,0,0,1080,720},{1,840,576,0,0,208,128},
			{2,340,210,0,0,400,120},{3,340,590,0,0,400,120}};
	public int[] Hiki0_TouchTbl={1,2,3};
	public int[][] Hiki1_adrw_Tbl={{0,0,0,0,0,1080,720},{1,840,576,0,0,208,128},
			{2,340,470,0,0,400,120}};
	public int[] Hiki1_TouchTbl={1,2};
	public int[][] Asobi_adrw_Tbl={{0,0,0,0,0,1080,720},{1,840,576,0,0,208,128},
			{2,57,512,0,0,200,200},{3,314,512,0,0,200,200},{4,571,512,0,0,200,200}};
	public int[] Asobi_TouchTbl={1,2,3,4};
	public int[][] Yoku_adrw_Tbl={{0,0,0,0,0,1080,720},{1,840,576,0,0,208,128},
			{2,340,580,0,0,400,120}};
	public int[] Yoku_TouchTbl={1,2};
	public int[][] Otoi_adrw_Tbl={{0,0,0,0,0,1080,720},{1,840,576,0,0,208,128},
			{2,340,580,0,0,400,120}};
	public int[] Otoi_TouchTbl={1,2};
	public int[][] Asobi_B_adrw_Tbl={{0,0,0,0,0,1080,720},{1,840,576,0,0,208,128},
			{2,20,310,0,0,100,100},{3,960,310,0,0,100,100}};
	public int[] Asobi_B_TouchTbl={1,2,3};
	public int[][] Lang_adrw_Tbl={{0,0,0,0,0,1080,720},{1,30,185,0,0,240,50},
			{2,280,180,0,0,190,60},{3,480,180,0,0,190,60},{4,680,180,0,0,190,60},
			{5,390,552,0,0,300,128}};
	public int[] Lang_TouchTbl={5};
	public int[][] SubSel_adrw_Tbl={{0,0,0,0,0,1080,720},{2,840,576,0,0,208,128},
			{1,8,80,0,0,530,155},{1,542,80,0,0,530,155},{1,8,245,0,0,530,155},
			{1,542,245,0,0,530,155},{1,8,410,0,0,530,155},{1,542,410,0,0,530,155},
			{10,340,580,0,0,100,100},{11,640,590,0,0,100,100}};
	public int[] SubSel_TouchTbl={2,3,4,5,6,7,1,8,9};
	public int[][] SubMenu_adrw_Tbl={{0,0,0,0,0,1080,720},{1,840,576,0,0,208,128},
			{2,680,340,0,0,380,110},{3,145,584,0,0,380,120},{5,660,90,0,0,400,230},
			{0,0,0,0,0,1080,720}};
	public int[] SubMenu_TouchTbl={1,2,3};

	public int[] SubMenu_SubStoryParam2={200,200,100,100,100,200,200,200,200,200,100,100,100,100,100,
			100};

	public short dat[];				//共通データ

	public byte[][] PsbBuf;			//メモリ

	private int spcnt;
	private aspr[] sp;				//スプライト

	private int fncnt;
	private adrw dp[];
	private int dpcnt;

	private Bitmap im[];
	private int imcnt;

	private int wrk[];
	private int dbgstp,dbgsel;			//debug work

	public cworkdata workdata;	//セーブデータ
	public int NewSaveFlg;

	public int svdt[];
	public String HttpErrMsg;
	public int GameWork[],EvtFlgBuf[];
	public String SceFileName;

	private static String dbgstr[]={"青木テスト","森テスト"};
	private static int dbgjob[]={0,10};
	private adrw dbgfn[];

	/*---------------------------------------------------------------------
		agam
		共通データを展開して初期化します。
	---------------------------------------------------------------------*/
	public agam(acmn cmn){
		cm=cmn;
		ca=cmn.ca;
		PsbBuf=new byte[6][];

		// cm.dat[0] is read as little-endian byte pairs, so its length must be even or i+1 runs
		// past the end. Bytes 0x34,0x12 give 0x1234.
		dat=new short[cm.dat[0].length/2];
		for(int i=0;i<cm.dat[0].length;i+=2){
			int c,ld,hd;
			ld=cm.dat[0][i+0];hd=cm.dat[0][i+1];
			// Java bytes are signed, so a low byte of -1 becomes 255, and the high byte is masked
			// so that its sign bits do not leak into the upper half.
			if(ld<0)ld+=256;hd<<=8;hd&=0xff00;
			c=ld|hd;dat[i/2]=(short)c;
		}
		// After this the packed form is gone and only dat holds the data.
		cm.dat[0]=null;

		job=40;sk=new int[8];svdt=new int[2048];
		retjob=new int[60];workdata=new cworkdata();
		SPFileName=new String[3];
	}

	/*---------------------------------------------------------------------
		main
		メインプロセスをコントロールします。
	---------------------------------------------------------------------*/
	public void main(){
		int old=job;
		ptm++;			//プロセス時間カウンタ

		if(dbgflg==true){
			dbg_menu();
			return;
		}

		// job starts at 40 in the constructor. Numbers not matched here fall through to sysmain.
		if(job==20)		Game_Main();
		else if(job==23)Conf_Main();
		else if(job==22)Title_Main();
		else if(job==25)Name_Main();
		else if(job==26)Gall_Main();
		else if(job==28)Save_Main();
		else if(job==29)Main_Main();
		else if(job==30)ChrSel_Main();
		else if(job==27)ChrMenu_Main();
		else if(job==31)ChrSyo_Main();
		else if(job==32)Conf_Main2();
		else if(job==33)Syousel_Main();
		else if(job==34)Hiki0_Main();
		else if(job==35)Hiki1_Main();
		else if(job==36)Asobi_Main();
		else if(job==37)Yoku_Main();
		else if(job==38)Otoi_Main();
		else if(job==39)Asobi_B_Main();

		else if(job==10){
			SceFileName="test";Game_InitGameWork(0);
			job=20;
		}

		else if(job==15)Lang_Main();
		else if(job==16)SubSel_Main();
		else if(job==17)SubMenu_Main();

		else sysmain();

		// A change of job always restarts the new job at step 0, whatever stp the old handler
		// left.
		if(job!=old)stp=0;
		cm.fadeloop();
		playtime++;
		cm.fg|=0x100;cm.fg&=(~0x02);
	}

	/*---------------------------------------------------------------------
		freejob
		直前までのプロセスをフリーします。
	---------------------------------------------------------------------*/
	public void freejob(){
		int i;

		cm.fg|=0x80;				//ロード中

		if(imcnt!=0){
			for(i=0;i!=imcnt;i++){
				if(im[i]!=null)cm.clrimg(im,i);
			}
			im=null;imcnt=0;
		}

		if(spcnt!=0){
			for(i=0;i!=spcnt;i++){
				if(sp[i]!=null){sp[i].delaspr();if(sp[i].wk!=null)sp[i].wk=null;sp[i]=null;}
			}
			sp=null;spcnt=0;
		}

		if(dpcnt!=0){
			for(i=0;i!=dpcnt;i++){
				if(dp[i]!=null){
					dp[i]=null;
				}
			}
			dp=null;dpcnt=0;
		}

		if(fncnt!=0){
			for(i=0;i!=fncnt;i++){
				if(fn[i]!=null){
					fn[i]=null;
				}
			}
			fn=null;fncnt=0;
		}

		wrk=null;
		cm.touch_list_clr();

		cm.fg|=0x80;
	}

	/*---------------------------------------------------------------------
		save/load
		svdtとセーブ用バッファを4バイト単位で変換します。
	---------------------------------------------------------------------*/
	public int save(){
		int i,j;

		// Each int is stored as 4 bytes, low byte first, so savework needs at least svdt.length*4
		// bytes. 0x12345678 is stored as 78 56 34 12.
		j=0;for(i=0;i!=svdt.length;i++){
			cm.savework[j+0]=(byte)(svdt[i]&0x000000ff);
			cm.savework[j+1]=(byte)((svdt[i]&0x0000ff00)>>8);
			cm.savework[j+2]=(byte)((svdt[i]&0x00ff0000)>>16);
			cm.savework[j+3]=(byte)((svdt[i]&0xff000000)>>24);
			j+=4;
		}

		return(cm.save());
	}

	public int load(){
		int i,j,c;
		j=0;for(i=0;i!=svdt.length;i++){
			// Every byte is masked before it is shifted, so a signed byte cannot set the bits
			// above it. This is the exact inverse of save(), and it always returns 1.
			c=cm.savework[j+0]&0xff;
			c+=(cm.savework[j+1]<<8)&0xff00;
			c+=(cm.savework[j+2]<<16)&0xff0000;
			c+=(cm.savework[j+3]<<24)&0xff000000;
			svdt[i]=c;
			j+=4;
		}
		return(1);
	}

	public void playse(int pos,int n){
		if(workdata.BgmOff!=0)return;	//BGMオフ扱い
		// Caller slot 0 maps to channel 1. A busy channel is replaced only by a different sound
		// whose setbl value is greater than that of the sound playing now.
		pos++;
		if(cm.isplay[pos]!=0){
			if(cm.seid[pos]==n)return;
			else if(cm.setbl[cm.seid[pos]*2+1]>=cm.setbl[n*2+1])return;
		}
		cm.se_play(pos,n);
	}
	public void playse(int n){
		if(workdata.BgmOff!=0)return;	//BGMオフ扱い
		// Channel 1 is used if it is idle, then channel 2. When both are busy, channel 1 is still
		// used and its sound is cut off.
		int pos=1;
		if(cm.isplay[1]==0){pos=1;}
		else if(cm.isplay[2]==0){pos=2;}
		cm.se_play(pos,n);
	}
	public void playbgm(int n){
		playbgm(n,0);
	}
	public void playbgm(int n,int time){
		// While sound is off, only the number is kept in cm.bgmno and nothing plays.
		if(workdata.BgmOff!=0){cm.bgmno=n;return;}		//BGMオフ扱い
		cm.fg|=0x20;
		cm.bgm_play(n,time);
	}
	public void stopbgm(){
		cm.fg&=(~0x20);
		cm.bgm_play(-1);
	}
	public void play_sysse(int no){
		if(workdata.BgmOff!=0)return;		//BGMオフ扱い
		cm.se_play(3,no);
	}
	public void SaveWorkData(){
		SaveWorkData(ca.context,workdata);
	}
	public void playvoice(){
		// The random draw comes before the checks, so it is used up even when nothing plays.
		// Channel 3 is shared with play_sysse.
		int no=this.cm.getrand(9);
		if(workdata.BgmOff!=0)return;		//BGMオフ扱い
		if(cm.isplay[3]!=0)return;
		cm.voice_play(no);
	}

	public void SaveWorkData(Context con,cworkdata data){
		workdata.save(this);
	}
	public cworkdata LoadWorkData(Context con){
		return(workdata);
	}

	public void LoadSaveData(){
		NewSaveFlg=0;
		GameWork=new int[80];
		EvtFlgBuf=new int[8];

		workdata.load(this);
		// Any value other than 1234 counts as no save data. Defaults are written back at once.
		if(workdata.isSave!=1234){
			NewSaveFlg=1;
			workdata.reset();
			workdata.save(this);

			SceFileName="HGOY_00_01_01";
		}
		// This runs after the load so that fonts, words and resources follow the saved language.
		cm.font_init(workdata.Lang);
		cm.word_decode(workdata.Lang);
		cm.SetResFile(workdata.Lang);
	}

	/**
	 * Always returns lmax lines. A line ends at a newline or when its dot width reaches wmax. If
	 * the width goes past wmax, the last character moves to the next line. Lines after the text
	 * runs out are "".
	 */
	public String[] SplitLine(String inf,int lmax,int wmax){
		int m,st,ed,l;
		String ss,tmp[]=new String[lmax];

		// Removing \r makes CRLF text break the same way as LF text.
		inf=inf.replaceAll("\r","");

		ed=st=0;ed++;

		m=0;while(m!=lmax){
			while(true){
				if(ed<inf.length()){
					if(inf.charAt(ed)=='\n'){
						tmp[m]=inf.substring(st,ed);st=ed+1;ed+=2;
						break;
					}else{
						ss=inf.substring(st,ed);l=cm.java_StrDotLength(ss);
						if(l>wmax){tmp[m]=inf.substring(st,ed-1);st=ed-1;break;}
						if(l==wmax){tmp[m]=inf.substring(st,ed);st=ed;ed++;break;}
						ed++;
					}
				}else{
					if(st==ed)tmp[m]="";
					else{tmp[m]=inf.substring(st,ed);st=ed;}break;
				}
			}
			m++;
		}

		return(tmp);
	}

	//区切り文字で分割します（最後の区切り文字以降は含みません）
	public String[] splitLine(String _str,int _delim){
		int num,pos_s,pos_e;
		String list[];

		num=0;pos_e=-1;
		while(true){
			pos_e=_str.indexOf(_delim,pos_e+1);
			if(pos_e==-1)break;
			num++;
		}
		list=new String[num];

		pos_s=0;num=0;
		while(true){
			pos_e=_str.indexOf(_delim,pos_s);
			if(pos_e==-1)return(list);
			list[num]=_str.substring(pos_s,pos_e);
			pos_s=pos_e+1;num++;
		}
	}

	public void PrintMem(){
	}

	private void dbg_menu(){
		int i;

		boolean sl=false;
		if(dbgstp==0){
			dbgstp=1;
			dbgfn=new adrw[dbgstr.length];

			int x,y;
			// Entries are fhS*6 apart and start fhS*3 above the vertical centre of the 720-high
			// screen. Each touch area is fhS*4 tall and centred on its entry, and its id is the
			// entry index.
			x=540;y=360-cm.fhS*3;

			cm.touch_list_clr();
			for(i=0;i<dbgstr.length;i++){
				dbgfn[i]=new adrw(dbgstr[i],x,y,Color.rgb(255,255,255),1);
				cm.touch_list_set(0,y-cm.fhS*2,1080,cm.fhS*4,i);
				y+=cm.fhS*6;
			}
			dbgsel=-1;
		}else if(dbgstp==1){
			// inf 1 selects the touched entry, 2 clears the selection, and 3 confirms it.
			// Confirming with nothing selected does nothing.
			if(cm.touch_id_inf==1){dbgsel=cm.touch_id_sel;}
			else if(cm.touch_id_inf==2){dbgsel=-1;}
			else if(cm.touch_id_inf==3){sl=true;}

			if(sl==true && dbgsel>=0){
				for(i=dbgfn.length-1;i>=0;i--){
					if(dbgfn[i]!=null){dbgfn[i].s=null;dbgfn[i]=null;}
				}
				dbgfn=null;
				dbgflg=false;dbgstp=0;
				job=dbgjob[dbgsel];stp=0;
				cm.touch_list_clr();
				return;
			}
		}
		cm.fg|=0x01;
		cm.cc=Color.rgb(0,0,0);
		for(i=0;i<dbgfn.length;i++){
			if(i==dbgsel)dbgfn[i].c=Color.rgb(255,255,255);
			else dbgfn[i].c=Color.rgb(128,128,128);
			cm.fn_set(dbgfn[i]);
		}
	}


	public boolean dbgflg=false;
	private void sysmain(){
		if(job==40)sysstart();
		else if(job==41)ResL_Main();
		else if(job==43)tushierrmain();
		else if(job==45)GetUserID();
		else if(job==46)sitemain();
		else if(job==47)splashmain();
	}

	private void sysstart(){
		LoadSaveData();
		job=45;
	}

	private void sitemain(){
		if(stp==0){
			Uri uri=Uri.parse("");
			Intent i =new Intent(Intent.ACTION_VIEW,uri);
			cm.ca.context.startActivity(i);
			job=nextjob;
		}
	}

	public void gosite(String url){
		Uri uri=Uri.parse(url);
		Intent i =new Intent(Intent.ACTION_VIEW,uri);
		cm.ca.context.startActivity(i);
	}

	/**
	 * Steps run 0, 2, 3, 4, 13, 14, 23, showing im[0], im[2] and then im[1]. Each of the first two
	 * is held for 40 frames between 30-frame fades.
	 */
	public void splashmain(){
		int i;

		if(stp==0){
			imcnt=3;im=new Bitmap[imcnt];
			dpcnt=2;dp=new adrw[dpcnt];

			i=0;cm.getimg(im,i++,41,0);
			cm.getimg(im,i++,152,0);
			cm.getimg(im,i++,153,0);

			// Only dp[0] is used. The later steps swap its bitmap instead of adding entries.
			i=0;dp[i++]=new adrw(im[0],0,0,0,0,1080,720,0,0);

			wrk=new int[1];
			cm.fadeinit(0,30,Color.rgb(255,255,255));
			stp=2;
		}
		else if(stp==2){
			wrk[0]++;if(wrk[0]>=40){cm.fadeinit(1,30,Color.rgb(255,255,255));stp=3;}
		}
		else if(stp==3){if(cm.fadecnt==0){dp[0].m=im[2];cm.fadeinit(0,30,Color.rgb(255,255,255));wrk[0]=0;stp=4;}}
		else if(stp==4){
			wrk[0]++;if(wrk[0]>=40){cm.fadeinit(1,30,Color.rgb(255,255,255));stp=13;}
		}
		else if(stp==13){if(cm.fadecnt==0){dp[0].m=im[1];cm.fadeinit(0,30,Color.rgb(255,255,255));stp=14;}}
		else if(stp==14){
			// Key input is ignored until the fade-in has finished.
			if(cm.fadecnt!=0){}
			else if((cm.kt&0x02)!=0){stp=23;cm.fadeinit(1,30,Color.rgb(255,255,255));}
		}
		else if(stp==23){
			if(cm.fadecnt!=0){}
			else{
				job=22;
				// Returning here keeps dl_set from touching dp after freejob has set it to null.
				freejob();return;
			}
		}
		if(dp!=null){
			cm.dl_set(dp[0]);
		}
		cm.cc=Color.rgb(255,255,255);
		cm.fg|=0x01;
	}

	public void dispbg(){
	}

	public String GetApiErrSt(){
		String ss;
		if(cm.herr_ret==-3)ss=cm.st[107];
		else if(cm.herr_ret==-2)ss=cm.st[106];
		else if(cm.herr_ret==-1)ss=HttpErrMsg;
		else ss=cm.st[108];
		return(ss);
	}
}
