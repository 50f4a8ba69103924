package com.d3p.menyoshi_en;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

/* 通信: one HTTP request at a time; every URL goes to the server that menyoshi.server names, when it is set */
public final class ahttp {
	private volatile boolean done,ok;
	private volatile byte[] body;

	/* The URL that a request really goes to: menyoshi.server (scheme, host, port) with the path and query kept */
	public static String route(String url){
		String sv=System.getProperty("menyoshi.server");
		if(sv==null || sv.length()==0)return url;
		URI u=URI.create(url);
		return sv+u.getRawPath()+(u.getRawQuery()!=null ? "?"+u.getRawQuery() : "");
	}

	/* GET, or POST when post is not null; the body, or null on any failure or a status other than 200 */
	public static byte[] request(String url,byte[] post){
		HttpURLConnection c=null;
		try{
			c=(HttpURLConnection)new URL(route(url)).openConnection();
			c.setConnectTimeout(10000);c.setReadTimeout(20000);
			if(post!=null){
				c.setDoOutput(true);c.setRequestMethod("POST");
				c.setRequestProperty("Content-Type","application/octet-stream");
				try(OutputStream o=c.getOutputStream()){o.write(post);}
			}
			if(c.getResponseCode()!=200)return null;
			return acmn.readall(c.getInputStream());
		}catch(Exception e){
			return null;
		}finally{
			if(c!=null)c.disconnect();
		}
	}

	public synchronized void start(String url,byte[] post){
		done=false;ok=false;
		body=request(url,post);
		ok=body!=null;done=true;
	}
	public boolean isDone(){ return done; }
	public boolean isOK(){ return ok; }
	public byte[] get(){ return body; }
}
