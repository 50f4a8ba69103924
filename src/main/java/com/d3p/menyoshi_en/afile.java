package com.d3p.menyoshi_en;

import java.io.File;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/* リソースファイル: the downloaded data archive (a zip) and its entries */
public final class afile {
	private final File path;
	private ZipFile zip;
	private int aes=1;			// 1: entries are read as scrambled data; the placeholder archive is plain, so nothing is undone

	public afile(File path){
		this.path=path;
	}

	public boolean isexists(){
		return path.isFile();
	}

	public synchronized boolean delete(){
		close();
		return path.delete();
	}

	/* closes the archive, so that the next read opens the file as it is now */
	public synchronized void close(){
		try{ if(zip!=null)zip.close(); }catch(Exception e){}
		zip=null;
	}

	public void setaes(int on){
		aes=on;
	}

	/* the bytes of an entry, or null when the archive or the entry is missing */
	public synchronized byte[] UnZipData(String name){
		try{
			if(zip==null)zip=new ZipFile(path);
			ZipEntry e=zip.getEntry(name);
			if(e==null)return null;
			return acmn.readall(zip.getInputStream(e));
		}catch(Exception e){
			return null;
		}
	}
}
