package com.d3p.menyoshi_en;

import java.util.Arrays;

// Save data. save()/load() go through agam.svdt (int[2048]), one int per value, in this order:
//   isSave Lang BgmOff MsgSpd MsgWindAlpha ProFlg DataVer, ChrABL[8], ChrABL_1Syo[8],
//   EndFlg[7][2] BuyFlg[7][3] GallFlg[7][8] ReadFlg[7][17] SubBuyFlg[16] SubGallFlg[16],
//   SaveGameWork[6][80], UserID PcFName PcLName (NAMELEN chars each),
//   SaveFileName[6][6] (SLOTLEN chars each).
// A string takes 1+max/2 ints: its length, then 2 UTF-16 chars per int (low half first), zero padded.
// Longer strings are cut. 1672 of the 2048 ints are used; the rest stay zero.
public final class cworkdata {
	public int isSave;
	public int Lang;
	public int BgmOff;
	public int MsgSpd;
	public int MsgWindAlpha;
	public String UserID;
	public String PcFName;
	public String PcLName;
	public int ProFlg;
	public int DataVer;
	public int[] ChrABL=new int[8];
	public int[] ChrABL_1Syo=new int[8];
	public int[][] SaveGameWork=new int[6][80];
	public String[][] SaveFileName=new String[6][6];

	private int[][] EndFlg=new int[7][2];
	private int[][] BuyFlg=new int[7][3];
	private int[][] GallFlg=new int[7][8];
	private int[][] ReadFlg=new int[7][17];
	private int[] SubBuyFlg=new int[16];
	private int[] SubGallFlg=new int[16];

	private static final int NAMELEN=16;	// UserID, PcFName, PcLName
	private static final int SLOTLEN=48;	// SaveFileName[][]

	private int[] buf;	// svdt while encoding/decoding
	private int cur;	// cursor into buf

	public cworkdata(){
		reset();
	}

	public void reset(){
		int i;
		isSave=1234;
		Lang=1;
		BgmOff=0;
		MsgSpd=1;
		MsgWindAlpha=128;
		UserID="";PcFName="";PcLName="";
		ProFlg=0;
		DataVer=0;
		Arrays.fill(ChrABL,0);
		Arrays.fill(ChrABL_1Syo,0);
		for(i=0;i!=6;i++){
			Arrays.fill(SaveGameWork[i],0);
			Arrays.fill(SaveFileName[i],"");
		}
		for(i=0;i!=7;i++){
			Arrays.fill(EndFlg[i],0);
			Arrays.fill(BuyFlg[i],0);
			Arrays.fill(GallFlg[i],0);
			Arrays.fill(ReadFlg[i],0);
		}
		Arrays.fill(SubBuyFlg,0);
		Arrays.fill(SubGallFlg,0);
	}

	/*---------------------------------------------------------------------
		flags (Chk* returns 0/1)
	---------------------------------------------------------------------*/
	public int ChkEndFlg(int chr,int no){ return EndFlg[chr][no]!=0?1:0; }
	public void OnEndFlg(int chr,int no){ EndFlg[chr][no]=1; }
	public int ChkBuyFlg(int chr,int kind){ return BuyFlg[chr][kind]!=0?1:0; }
	public void OnBuyFlg(int chr,int kind){ BuyFlg[chr][kind]=1; }
	public int ChkGallFlg(int chr,int no){ return GallFlg[chr][no]!=0?1:0; }
	public void OnGallFlg(int chr,int no){ GallFlg[chr][no]=1; }
	public int ChkReadFlg(int chr,int ch){ return ReadFlg[chr][ch]!=0?1:0; }
	public void OnReadFlg(int chr,int ch){ ReadFlg[chr][ch]=1; }
	public int ChkSubBuyFlg(int sub){ return SubBuyFlg[sub]!=0?1:0; }
	public void OnSubBuyFlg(int sub){ SubBuyFlg[sub]=1; }
	public int ChkSubGallFlg(int sub){ return SubGallFlg[sub]!=0?1:0; }
	public void OnSubGallFlg(int sub){ SubGallFlg[sub]=1; }

	/*---------------------------------------------------------------------
		save/load: the same walk over the fields, writing or reading
	---------------------------------------------------------------------*/
	public void save(agam a){
		Arrays.fill(a.svdt,0);
		walk(a.svdt,true);
		a.save();
	}

	public void load(agam a){
		a.load();
		walk(a.svdt,false);
	}

	private void walk(int[] d,boolean w){
		int i,j;
		buf=d;cur=0;
		isSave=pi(isSave,w);
		Lang=pi(Lang,w);
		BgmOff=pi(BgmOff,w);
		MsgSpd=pi(MsgSpd,w);
		MsgWindAlpha=pi(MsgWindAlpha,w);
		ProFlg=pi(ProFlg,w);
		DataVer=pi(DataVer,w);
		pa(ChrABL,w);
		pa(ChrABL_1Syo,w);
		for(i=0;i!=7;i++)pa(EndFlg[i],w);
		for(i=0;i!=7;i++)pa(BuyFlg[i],w);
		for(i=0;i!=7;i++)pa(GallFlg[i],w);
		for(i=0;i!=7;i++)pa(ReadFlg[i],w);
		pa(SubBuyFlg,w);
		pa(SubGallFlg,w);
		for(i=0;i!=6;i++)pa(SaveGameWork[i],w);
		UserID=ps(UserID,NAMELEN,w);
		PcFName=ps(PcFName,NAMELEN,w);
		PcLName=ps(PcLName,NAMELEN,w);
		for(i=0;i!=6;i++){
			for(j=0;j!=6;j++)SaveFileName[i][j]=ps(SaveFileName[i][j],SLOTLEN,w);
		}
		buf=null;
	}

	// int: write v (w) or return the stored value
	private int pi(int v,boolean w){
		if(w)buf[cur]=v;
		return buf[cur++];
	}

	private void pa(int[] v,boolean w){
		for(int i=0;i!=v.length;i++)v[i]=pi(v[i],w);
	}

	// string of at most max chars (max even): length, then max/2 ints of packed chars.
	// null is written as "".
	private String ps(String s,int max,boolean w){
		int i,n,c;
		int p=cur;
		if(w){
			if(s==null)s="";
			n=Math.min(s.length(),max);
			buf[p]=n;
			for(i=0;i!=n;i++){
				c=s.charAt(i);
				buf[p+1+i/2]|=((i&1)==0)?c:(c<<16);
			}
		}
		n=buf[p];
		if(n<0 || n>max)n=0;
		char[] cs=new char[n];
		for(i=0;i!=n;i++){
			c=buf[p+1+i/2];
			cs[i]=(char)(((i&1)==0)?c:(c>>>16));
		}
		cur=p+1+max/2;
		return new String(cs);
	}
}
