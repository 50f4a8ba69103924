package com.d3p.menyoshi_en;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetTest {
	/* every URL goes to menyoshi.server with its path and query; unset, as written */
	@Test public void urlSetting(){
		String old=System.getProperty("menyoshi.server");
		try{
			System.setProperty("menyoshi.server","http://127.0.0.1:18080");
			assertEquals("http://127.0.0.1:18080/bin/get_secret.php?appid=A&xuuid=b",ahttp.route("http://api.game-server.example/bin/get_secret.php?appid=A&xuuid=b"));
			assertEquals("http://127.0.0.1:18080/appli/d/005/yuukaku_sd.zip",ahttp.route("https://downloads.example/appli/d/005/yuukaku_sd.zip"));
			System.clearProperty("menyoshi.server");
			assertEquals("http://game-server.example/bin/x.php",ahttp.route("http://game-server.example/bin/x.php"));
		}finally{
			if(old!=null)System.setProperty("menyoshi.server",old);
		}
	}

	/* entries by name, null for a missing entry or archive; deleted, it no longer exists */
	@Test public void archiveReader() throws Exception {
		File f=new File(Files.createTempDirectory("zip").toFile(),"d.zip");
		afile a=new afile(f);
		assertFalse(a.isexists());
		assertNull(a.UnZipData("script/op.bin"));
		try(ZipOutputStream z=new ZipOutputStream(new FileOutputStream(f))){
			z.putNextEntry(new ZipEntry("script/op.bin"));z.write(new byte[]{0,16,0});
		}
		assertTrue(a.isexists());
		assertArrayEquals(new byte[]{0,16,0},a.UnZipData("script/op.bin"));
		assertNull(a.UnZipData("script/none.bin"));
		a.delete();
		assertFalse(a.isexists());
	}

	/* the download ends in 1 with the file in place and counted, or in 2 when the server has no such file */
	@Test public void downloadStates() throws Exception {
		game.server();
		String dir=Files.createTempDirectory("dl").toFile().getPath()+"/pkg";
		AsyncDownloadTask t=new AsyncDownloadTask(new String[]{"yuukaku_sd.zip"},dir,"https://downloads.example/appli/yuukaku_and_en/data/005/");
		t.execute(0);
		long end=System.currentTimeMillis()+20000;
		while(t.state==0 && System.currentTimeMillis()<end)Thread.sleep(10);
		assertEquals(1,t.state);
		assertEquals(new File(dir,"yuukaku_sd.zip").length(),t.nTotalFileSize.intValue());
		assertEquals(t.nTotalFileSize.intValue(),t.nFileSizeCount.intValue());
		t=new AsyncDownloadTask(new String[]{"none.zip"},dir,"https://downloads.example/appli/yuukaku_and_en/data/005/");
		t.execute(0);
		while(t.state==0 && System.currentTimeMillis()<end)Thread.sleep(10);
		assertEquals(2,t.state);
		assertFalse(new File(dir,"none.zip").exists());
	}

	/* server replies end in ',': the text after the last one is dropped */
	@Test public void replyParsing() throws Exception {
		agam ag=game.start().ag();
		assertArrayEquals(new String[]{"OK","abc"},ag.splitLine("OK,abc,",','));
		assertArrayEquals(new String[]{"OK"},ag.splitLine("OK,abc",','));
		assertEquals(0,ag.splitLine("OK",',').length);
	}

	/* a second launch goes straight through to the title with the same user: no language screen */
	@Test public void secondLaunchKeepsTheUser() throws Exception {
		game g=game.title();
		String id=g.ag().workdata.UserID;
		game h=g.restart();
		h.until("the splash or the language",() -> h.ag().job==47 || h.ag().job==15);
		assertEquals(47,h.ag().job);
		assertEquals(id,h.ag().workdata.UserID);
	}
}
