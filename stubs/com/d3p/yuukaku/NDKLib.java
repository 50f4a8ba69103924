// Stand-in for the native E-mote player library: keeps each player's state by id; draws nothing.
package com.d3p.yuukaku;

public class NDKLib {

	// One E-mote player. color is the last requested RGBA (the tween is not played);
	// motion -1 = no pose set yet.
	public static class player {
		public int size;
		public int color=0x808080FF;
		public int motion=-1;
		public int x,y;
		public float scale;
		public boolean queuing;
		public boolean show=true;
	}

	public static player[] players=new player[8];

	private static player get(int id){
		if(id<0 || id>=players.length)return null;
		return players[id];
	}

	// An occupied id is released and replaced by the new player.
	public static synchronized void CreateEmotePlayer(int id,byte[] psb,int size){
		if(id<0 || id>=players.length)return;
		player p=new player();
		p.size=size;
		players[id]=p;
	}

	public static synchronized void ReleaseEmotePlayer(int id){
		if(get(id)==null)return;
		players[id]=null;
	}

	public static synchronized void SetEmotePlayerColor(int id,int rgba,int frames,int z){
		player p=get(id);
		if(p==null)return;
		p.color=rgba;
	}

	// x == -1000: keep position and scale, change the motion only.
	public static synchronized void SetEmotePlayerPose(int id,int motion,int x,int y,float scale){
		player p=get(id);
		if(p==null)return;
		p.motion=motion;
		if(x!=-1000){
			p.x=x;p.y=y;p.scale=scale;
		}
	}

	public static synchronized void SetEmotePlayerQueuing(int id,boolean q){
		player p=get(id);
		if(p==null)return;
		p.queuing=q;
	}

	public static synchronized void SetEmotePlayerShow(int id,boolean show){
		player p=get(id);
		if(p==null)return;
		p.show=show;
	}
}
