/*
 * Fetches baseurl plus each name, from index from onward, into savepath on one background thread,
 * and leaves the result in state. Each body goes to name.part and is renamed only once its stream
 * ends, so no finished name is partial and a later execute can start at any index. The counters
 * track the current file so other code can poll its progress.
 */
package com.d3p.menyoshi_en;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

/* リソースダウンロード: fetches baseurl+name for each name into savepath/name on its own thread */
public final class AsyncDownloadTask {
	public volatile int state;							// 0 running, 1 done, 2 failed (may retry), 3 cannot write
	public final AtomicInteger nFileSizeCount=new AtomicInteger();
	public final AtomicInteger nTotalFileSize=new AtomicInteger();
	private final String[] names;
	private final String savepath,baseurl;

	public AsyncDownloadTask(String[] names,String savepath,String baseurl){
		this.names=names;this.savepath=savepath;this.baseurl=baseurl;
	}

	public void execute(int from){
		new Thread(() -> state=load(from),"download").start();
	}

	private int load(int from){
		File dir=new File(savepath);
		if(!dir.isDirectory() && !dir.mkdirs())return 3;
		for(int i=from;i<names.length;i++){
			File part=new File(dir,names[i]+".part");
			HttpURLConnection c=null;
			try{
				c=(HttpURLConnection)new URL(ahttp.route(baseurl+names[i])).openConnection();
				c.setConnectTimeout(10000);c.setReadTimeout(20000);
				if(c.getResponseCode()!=200)return 2;
				// getContentLength gives -1 when the length is unknown, so the total may be -1;
				// the count restarts at 0 for each file.
				nTotalFileSize.set(c.getContentLength());nFileSizeCount.set(0);
				OutputStream o;
				try{ o=new FileOutputStream(part); }catch(Exception e){ return 3; }
				try(InputStream in=c.getInputStream();OutputStream out=o){
					byte[] b=new byte[16384];int n;
					while((n=in.read(b))>0){
						out.write(b,0,n);nFileSizeCount.addAndGet(n);
					}
				}
				if(!part.renameTo(new File(dir,names[i])))return 3;
			}catch(Exception e){
				// A network or read error drops the partial file and ends the run with 2.
				part.delete();
				return 2;
			}finally{
				if(c!=null)c.disconnect();
			}
		}
		return 1;
	}
}
