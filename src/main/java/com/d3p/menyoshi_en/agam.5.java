package com.d3p.menyoshi_en;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class agam
{
	public acan ca;
	public acmn cm;
	public cworkdata workdata;

	public int stp;
	public int job;


	public void tushierrmain()
	{
        if (stp == 0)
        {
            cm.closepdialog();
            cm.showdialog(cm.st[53], GetApiErrSt());
			stp++;
		}
        else if (stp == 1)
        {
            if (cm.dialogok == 1)
                ca.qa = 4;
		}
	}


	// Registers a user ID with the server if none is stored yet, then sets up the account.
	public void GetUserID()
	{
		String url, ds;
		byte[] da;
		String[] ss;

        if (stp == 0)
        {
            if (cm.java_strlength(workdata.UserID) != 0)
            {
				stp++;
				return;
			}

			url =  "http://game-server.example/bin/create_user.php?appid=YOUR_APP_ID";
			cm.herr_ret = 0;
			da = cm.showretryhttpdialog(url);
            if (da == null)
				cm.herr_ret = -3;
			else
			{
				ds  = new String(da);
				ss = splitLine(ds, ',');
                if ((ss != null) && (ss.length > 1))
				{
					if (cm.java_strequals(ss[0], "OK") == 0)
					{
						workdata.UserID = ss[1];
						SaveWorkData();
						stp++;
					}
					else
						cm.herr_ret = -3;
				}
				else
					cm.herr_ret = -3;
			}
		}
        else if (stp == 1)
        {
			String useid = Conv_MD5("YOUR_APP_ID" + workdata.UserID);
			String pass  = Conv_MD5("YOUR_APP_ID" + workdata.UserID + "pass");
			ca.am.SetKillSys(useid, pass, workdata.Lang);

			SecretID = GetSecret(workdata.UserID);

			cm.closepdialog();
            if (SecretID != null)
            {
                job = 41;
                if (NewSaveFlg != 0) job = 15;
                return;
            }
			else
				cm.herr_ret = -3;
		}

        if (cm.herr_ret != 0) job = 43;
	}


	public String  Conv_MD5( String s )
	{
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(s.getBytes());
			byte[] messageDigest = digest.digest();

			StringBuffer hexString = new StringBuffer();
			for (int i=0;i<messageDigest.length;i++)
				hexString.append(String.format("%02x", 0xFF & messageDigest[i]));
			return hexString.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return "";
	}



	String[] actstr = new String[]{
			"start", "buy", "banner", "info"
	};
	public void SetActLog( int actno, int param0, int param1, int param2 )
	{
		String url;

		url  = "http://game-server.example/bin/actionlog.php?appid=YOUR_APP_ID";
		url += "&xuuid=" + Conv_MD5(workdata.UserID);
		url += "&action=" + actstr[actno];
		url += "&param0=" + param0;
		url += "&param1=" + param1;
		url += "&param2=" + param2;
		url += "&msec=" + System.currentTimeMillis();
		SetActLog(url);
	}
	public void SetActLog( int actno, int param0, int param1 )
	{
		String url;

		url  = "http://game-server.example/bin/actionlog.php?appid=YOUR_APP_ID";
		url += "&xuuid=" + Conv_MD5(workdata.UserID);
		url += "&action=" + actstr[actno];
		url += "&param0=" + param0;
		url += "&param1=" + param1;
		url += "&msec=" + System.currentTimeMillis();
		SetActLog(url);
	}
	public void SetActLogUrl( int actno, String linkurl )
	{
		String uurl = "";
		String url;
		try {
			uurl = URLEncoder.encode(linkurl, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		url  = "http://game-server.example/bin/actionlog.php?appid=YOUR_APP_ID";
		url += "&xuuid=" + Conv_MD5(workdata.UserID);
		url += "&action=" + actstr[actno];
		url += "&param0=" + uurl;
		url += "&msec=" + System.currentTimeMillis();
		SetActLog(url);
	}

	// Sends the log request in the background, trying up to three times.
    public void SetActLog( final String url )
    {
	    ((Activity)cm.ca.context).runOnUiThread(new Runnable() {
	        public void run() {

				new AsyncTask<Void, Void, String>() {
				    @Override
				    protected void onPreExecute() {

				    }

				    @Override
				    protected String doInBackground(Void... params) {

						byte[] da;

	            		for(int ii=0; ii!= 3; ii++)
	            		{
							cm.http.start(url, null);
							for(;;)
							{
								if (cm.http.isDone() == true)
                                {
									if (cm.http.isOK() == true)
										da = cm.http.get();
                                    else
										da = null;
									break;
								}
                                else
									Thread.yield();
							}
							if (da != null) break;
							try
							{
								Thread.sleep(2000);
							}
                            catch (Exception e)
                            {
							}
	            		}

				        return null;
				    }

				    @Override
				    protected void onPostExecute(String msg) {
				    }
				}.execute();
	        }
	    });
	}




	private int     gm_imcnt;
	private Bitmap   gm_im[];
	private adrw  gm_dp[];

	public String[]   SPFileName;

	private int     gm_dpcnt;
	public int     gm_stp;

	public int OldScrNo;
	public void Game_Main()
	{
		int key = gm_stp;
		cm.layflg = 0;

			if (gm_stp == 0)
            {
				gm_dpcnt = 128;
				gm_dp = new adrw[gm_dpcnt];
				gm_imcnt = 32;
				gm_im = new Bitmap[gm_imcnt];
				stopbgm();
				EvtInit();
				ClrEvtRes();
				SetEvtRes();

				if (LoadGameFlg != 0)
                {
					LoadGameFlg = 0;
                    if (gm_stp != 8)
                        SetLoadGame();
				}
				cm.InitMsgLog();
				cm.MsgLogFlg = 1;
                if (gm_stp == 0) gm_stp = 1;
			}

            if (key == 8)
            {
				if (cm.fadecnt == 0)
                {
                    if (cm.touch_id_inf == 3)
                    {
						GameWork[34] = 0;
                        play_sysse(0);
                        cm.fadeinit(1, 15, Color.rgb(0, 0, 0));
                        gm_stp = 9;
					}
                }
                Game_DrawTitleBG();
                cm.fg |= 1;
				cm.cc = Color.rgb(0, 0, 0);
			}

            else if (key == 9)
            {
                if (cm.fadecnt == 0)
                {
                    cm.clrimg(gm_im, 0);
                    gm_dp[0].m = null;
                    SetEvtTouchDef();
                    gm_stp = 1;
                }
                Game_DrawTitleBG();
			}

            else if (key == 10)
            {
				String ss = String.format(cm.st[89], ScriptTbl[OldScrNo * 5 + 2 + workdata.Lang]);
				cm.showseldialog(cm.st[59], ss);
                gm_stp = 11;
			}
            else if (key == 11)
            {
                if (cm.dialogok == 1)
                {
					retjob[28] = 24;
					stp = 0;
					SaveFlg = 1;
                    gm_stp = 12;
				}
                if (cm.dialogok == 2)
                {
                    gm_dp[0].m = gm_im[0];
                    cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
                    gm_stp = 8;
				}
			}
            else if (key == 12)
            {
				if (Save_Main() == 24)
                {
					stp = 0;
					gm_dp[0].m = gm_im[0];
                    gm_stp = 8;
					cm.touch_list_set(0, 0, 1080, 720, 0);
					cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
				}

            }
            else
            {
                if (key == 1)
                {
                    cm.layflg = 1;
                    ChkEvt();
				}

                if (key == 4)
                {
                    if (cm.fadecnt == 0)
                    {
						Evt_ShowEmotePlayer(-1, false);
						stp = 0;
                        gm_stp = 3;
					}
				}

                if (key == 3)
                {
					int ret = GMMenu_Main();
                    if (ret == 20)
                    {
						cm.layflg = 1;
						SetEvtTouchDef();
						Evt_ShowEmotePlayer(-1, true);
						cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
                        gm_stp = 1;
					}

                    if (ret == 23)
                    {
						retjob[23] = 24;
						cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
						stp = 0;
                        gm_stp = 5;
					}
                    if (ret == 28)
                    {
						retjob[28] = 24;
						cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
						stp = 0;
                        gm_stp = 6;
					}
                    if (ret == 29)
                    {
                        stopbgm();
						Game_Free();
						playbgm(0);
						job = 29;
					}
				}
                else
                {
                    if (key == 2)
                    {
                        cm.layflg = 1;
                        if (cm.dialogok == 1)
                            gm_stp = 1;
                    }

                    if (key == 5)
                    {
                        if (Conf_Main() == 24)
                        {
                            cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
                            stp = 0;
                            gm_stp = 3;
                        }
                    }
                    else if (key == 6)
                    {
                        int ret = Save_Main();
                        if (ret == 24)
                        {
                            cm.fadeinit(0, 15, Color.rgb(0, 0, 0));
                            stp = 0;
                            gm_stp = 3;
                        }
                        if (LoadGameFlg != 0)
                            gm_stp = 6;
                        if ((SaveFlg == 0) && (ret == 20))
                        {
                            stopbgm();
                            Game_Free();
                            stp = 0;
                            gm_stp = 0;
                        }
                    }

                    else if ((key == 7) && (cm.fadecnt == 0))
                    {
                        stopbgm();
                        Game_Free();
                        job = 27;
                        if (GameWork[27] == 2) job = 30;
                        if (GameWork[27] == 3) job = 30;
                        if (GameWork[27] == 4)
                        {
                            GameWork[29] = 2;
                            job = 27;
                        }
                        if (GameWork[27] == 1) job = 22;
                        if (GameWork[27] == 5) job = 16;
                        playbgm(0);
                    }

                    else
                    {
                        if (key == 13)
                        {
                            if (cm.fadecnt == 0)
                            {
                                stopbgm();
                                if (GameWork[0] == 5)
                                    cm.showdialog("", cm.st[96]);
                                else
                                    cm.showdialog("", cm.st[95]);
                                gm_stp = 14;
                            }
                        }
                        else if (key == 14)
                        {
                            if (cm.dialogok != 0)
                                gm_stp = 15;
                        }
                        else if (key == 15)
                        {
                            SecretID = GetSecret(workdata.UserID);
                            if (SecretID == null)
                            {
                                cm.showdialog(cm.st[53], cm.st[54]);
                                gm_stp = 16;
                            }
                            else
                            {
                                if (SaveTusin() == 0)
                                {
                                    cm.showdialog(cm.st[53], cm.st[54]);
                                    gm_stp = 16;
                                }
                                else
                                {
                                    cm.showdialog(cm.st[59], cm.st[91]);
                                    gm_stp = 16;
                                }
                            }
                        }
                        else if (key == 16)
                        {
                            if (cm.dialogok == 1)
                                gm_stp = 7;
                        }

                        if (gm_dp[0].m != null)
                            cm.dl_set(gm_dp[0]);
                        for(int i=0; i!=3; i++)
                        {
                            if (gm_dp[i +2].m != null)
                                cm.dl_set(gm_dp[i + 2]);
                        }
                        if (gm_dp[1].m != null)
                            cm.dl_set(gm_dp[1]);

                        if (GameWork[6] == 0)
                        {
                            if (GameWork[22] == 0)
                            {
                                if (GameWork[3] != 0)
                                {
                                    if (GameWork[9] != 0)
                                        cm.dl_set(gm_dp[6]);
                                    gm_dp[5].c = Color.argb(workdata.MsgWindAlpha, 0, 0, 0);
                                    cm.dl_set(gm_dp[5]);
                                }

                                if (GameWork[27] != 1)
                                {
                                    if (GameWork[4] == 0)
                                    {
                                        cm.dl_set(gm_dp[15]);
                                        cm.dl_set(gm_dp[16]);
                                        cm.dl_set(gm_dp[17]);
                                        cm.dl_set(gm_dp[18]);
                                    }
                                    else
                                    {
                                        cm.dl_set(gm_dp[20]);
                                    }
                                }

                                if (GameWork[13] != 0)
                                {
                                    cm.dl_set(gm_dp[21]);
                                }
                            }
                            for(int i=0; i!=GameWork[13]; i++)
                            {
                                cm.dl_set(gm_dp[i +  7]);
                                cm.dl_set(gm_dp[i + 11]);
                            }

                            cm.msg_ctrl(3);
                        }
                        cm.fg |= 1;
                        cm.cc = Color.rgb(0, 0, 0);
                    }
                }
			}
	}
	public void Game_Free()
	{
        cm.fg |= 128;

        if (gm_imcnt != 0)
        {
            for (int i = 0; i != gm_imcnt; i++)
            {
                if (gm_im[i] != null)
                    cm.clrimg(gm_im, i);
            }
			gm_im = null;
            gm_imcnt = 0;
		}

        if (gm_dpcnt != 0)
        {
            for (int i = 0; i != gm_dpcnt; i++)
            {
                if (gm_dp[i] != null)
                    gm_dp[i] = null;
            }
			gm_dp = null;
            gm_dpcnt = 0;
		}

        Evt_DelEmotePlayer(-1);

        cm.layflg = 0;
		cm.MsgLogFlg = 0;

	}

	public int[] GameWork;
	void Game_InitGameWork(int gamemode)
	{
		GameWork = new int[80];
		GameWork[0] = SelChr;
		GameWork[27] = gamemode;
		if (gamemode == 4)
			GameWork[29] = 1;

		gm_stp         = 0;

		BUFileName   = null;
		BGFileName   = null;
		SPFileName   = new String[3];
        if (gamemode == 5)
			GameWork[1] = SubStoryNo;
	}

	void Game_DrawTitleBG()
	{
        if (gm_dp[0].m != null)
            cm.dl_set(gm_dp[0]);

        if (cm.java_strlength(gm_dp[23].s) != 0)
		{
			gm_dp[5].c = Color.argb(workdata.MsgWindAlpha, 0, 0, 0);
            cm.dl_set(gm_dp[5]);
            cm.dl_set(gm_dp[23]);
            cm.dl_set(gm_dp[24]);
		}
	}

// Reads a zero-terminated string from the event data.
private String GetStringData( int dpos )
{
	int da;
	int max = 0;
	byte ss[];
	String s;

	for(;;)
    {
		da = BaseEvtData[dpos + max] & 255;
        if (da == 0) break;
		max++;
	}
    if (max == 0)
        s = "";
    else
    {
		ss = new byte[max];
        for (int i = 0; i != max; i++)
            ss[i] = (byte) (BaseEvtData[dpos + i] & 255);
		s = new String(ss);
	}
	return s;
}


	private int[] EvtData;

	public String SecretID;

	private byte[]		BaseEvtData;
	public int[] retjob;
	private void ClrEvtRes()
	{
		BaseEvtData = null;
		SceMsgBuf = null;
		EvtData = new int[8];
		EvtSPWCnt = 0;

		cm.fg |= 128;
	}

	public String SceFileName;
	public int SubStoryNo;


	public String LangEvtTbl[] = new String[]{
			"_jp.mdt",
			"_en.mdt",
			"_ch.mdt",
	};

	public String BUFileName;
	public String BGFileName;
	public int     EvtSPWCnt;

	private void SetCapEvt( int capno )
	{
		for(int i=0; i!= 8; i++)  EvtData[i] = 0;
		EvtData[1] = 1;
		EvtData[3] = capno;
	}
	public void ChgEvtModeLang()
	{
		cm.clrimg(gm_im, 12);
		cm.getimg(gm_im, 12, 13, 0);

		gm_dp[20].m = gm_im[12];
	}
	public void EvtInit()
	{
		cm.getimg(gm_im, 6, 7, 0);

		cm.getimg(gm_im, 5, 6, 0);

		cm.getimg(gm_im, 7, 8, 0);
		cm.getimg(gm_im, 8, 9, 0);
		cm.getimg(gm_im, 9, 10, 0);
		cm.getimg(gm_im,10, 11, 0);

		cm.getimg(gm_im,11, 12, 0);
		cm.getimg(gm_im,12, 13, 0);

		gm_dp[ 5] = new adrw(
			0,
			590,
			0,
			0,
			1080,
			130,
			3,
			2,
			Color.argb(workdata.MsgWindAlpha, 0, 0, 0)
		);			
						
		gm_dp[15] = new adrw(
			gm_im[7],
			1008,
			8,
			0,
			0,
			64,
			64,
			4,
			0
		);			
		gm_dp[16] = new adrw(
			gm_im[8],
			912,
			8,
			0,
			0,
			64,
			64,
			4,
			0
		);		
		
		gm_dp[17] = new adrw(
			gm_im[9],
			8,
			8,
			0,
			0,
			64,
			64,
			4,
			0
		);		
		gm_dp[18] = new adrw(
			gm_im[10],
			104,
			8,
			0,
			0,
			64,
			64,
			4,
			0
		);		
		
		gm_dp[20] = new adrw(
			gm_im[12],
			390,
			210,
			0,
			0,
			300,
			200,
			3,
			0
		);		
		
		gm_dp[0] = new adrw(
			(Bitmap) null,
			0,
			0,
			0,
			0,
			1080,
			720,
			0,
			0
		);		
		gm_dp[1] = new adrw(
			(Bitmap) null,
			0,
			0,
			0,
			0,
			1080,
			720,
			1,
			0
		);	
		
		for(int i=0; i!=3; i++)
		{
			gm_dp[i+2] = new adrw(
				(Bitmap) null,
				0,
				0,
				0,
				0,
				0,
				0,
				1,
				0
			);	
		}
		
		gm_dp[6] = new adrw(
			"",
			gm_dp[5].x  + 206,
			gm_dp[5].y  + 26 + ((28 - cm.fhT) / 2) - cm.faT,
			Color.rgb(255, 255, 255),
			Color.rgb(0, 0, 0),
			0
		);		
		gm_dp[6].f = 1;
		gm_dp[6].g = 4;

		for(int i=0; i!= 4; i++)
		{
			gm_dp[i +  7] = new adrw(
				gm_im[6],
				227,
				(i * 140 + 106),
				0,
				0,
				626,
				76,
				4,
				0
			);
			
			gm_dp[i + 11] = new adrw(
				"",
				540,
				gm_dp[i + 7].y + ((76 - cm.fhT) / 2) - cm.faT,
				Color.rgb(255, 255, 255),
				4
			);
			gm_dp[i+11].f = 1;
			gm_dp[i+11].g = 4;
		}

		gm_dp[21] = new adrw(
			0,
			0,
			0,
			0,
			1080,
			720,
			3,
			2,
			Color.argb(128, 0, 0, 0)
		);		
		cm.PcFName = workdata.PcFName;
		cm.PcLName = workdata.PcLName;
		gm_dp[23] = new adrw(
			"",
			540,
	 		gm_dp[5].y + (130 - cm.fhT*2)/2 - cm.faT,
			Color.rgb(255, 255, 255),
			0
		);		
		gm_dp[23].f = 1;
		gm_dp[23].g = 4;

		gm_dp[24] = new adrw(
			"",
			540,
	 		gm_dp[23].y+cm.fhT,
			Color.rgb(255, 255, 255),
			0
		);		
		gm_dp[24].f = 1;
		gm_dp[24].g = 4;

		cm.fg |= 128;
	}


	private void SetEvtRes()
	{
		cm.java_strcpy(SceFileName);
		cm.java_strcat(".bin");
        BaseEvtData = cm.filebuf[1]
                .UnZipData("script/" + cm.io_str);

		SetLangEvtMsg();
		SetCapEvt(0);
		SetEvtTouchDef();

		// Find the script's row in ScriptTbl (stops at the empty terminator).
		int i;
        for (i = 0;
			(cm.java_strlength(ScriptTbl[i * 5 + 0]) != 0)
				&& (cm.java_strequals(SceFileName, ScriptTbl[i * 5 + 0]) != 0);
			i++);
		OldScrNo = GameWork[20];
		GameWork[20] = i;

		if ((LoadGameFlg == 0) || ((GameWork[34] != 0) && (LoadGameFlg != 0)))
        {
			String ss = ScriptTbl[i * 5 + 1];
			if (cm.java_strlength(ss) != 0)
            {
				String ss1 = ScriptTbl[i * 5 + 2 + workdata.Lang];
				byte[] d = cm.filebuf[1].UnZipData("titlebg/" + ss);
				cm.getimgmem(gm_im, 0, d);
				gm_dp[0].m = gm_im[0];

				gm_dp[23].s = "";
				gm_dp[24].s = "";
                if (workdata.Lang != 0)
                {
					for(i = 0; cm.java_strlength(TobiraStrTbl[i * 3 + 0])!= 0; i++)
                    {
                        if (cm.java_strequals(ss, TobiraStrTbl[i * 3 + 0]) == 0)
                        {
							gm_dp[24].s = TobiraStrTbl[i * 3 + workdata.Lang];
							gm_dp[23].s = ss1;
 							break;
						}

					}
				}

                gm_stp = 8;
				cm.touch_list_clr();
				cm.touch_list_set(0, 0, 1080, 720, 0);
				cm.fadeinit(0, 15, Color.rgb(0, 0, 0));

                if (LoadGameFlg == 0)
                {
                    if (GameWork[0] != 7)
                    {
                        for(i=0;i!=17;i++)
                        {
                        	if (cm.java_strequals(SceFileName, StartScriptTbl[GameWork[0]][i]) == 0)
                        		SetActLog(0, GameWork[0]+1, i+1);
                        }
                    }

                    if (GameWork[27] ==5)
                    	SetActLog(0, 100, SubStoryNo+1);
                }
			}
		}
	}
	

	public	byte[]	SceMsgBuf;
	// Loads the message file for the current language, falling back to language 0.
	public	void 	SetLangEvtMsg()
	{
		if (SceFileName == null) return;
		if (cm.java_strlength(SceFileName) == 0) return;


		if (SceMsgBuf != null)
			SceMsgBuf = null;

		cm.java_strcpy(SceFileName);
        cm.java_strcat(LangEvtTbl[workdata.Lang]);
        SceMsgBuf = cm.filebuf[1].UnZipData("script/" + cm.io_str);

        if (SceMsgBuf == null)
        {
        	workdata.Lang = 0;
    		SetLangEvtMsg();
        }
        else
    		SetEvtMsg();
	}

	public void SetEvtTouchDef()
	{
		SetEvtTouch();
        if (GameWork[13] == 0)
        {
            if (GameWork[27] == 1)
				cm.touch_list_set(0, 0, 1080, 720, 3+4);
			else
				cm.touch_list_set(0, 100, 1080, 620, 1+4);
		}
        else
        {
            for(int i=0; i!= GameWork[13]; i++)
            {
				adrw d = gm_dp[i+7];
	        	cm.touch_list_set(d.x, d.y, d.w, d.h, i+10);
			}
		}
	}

	public	int		LoadGameFlg;
	public	int		NewSaveFlg;
	public	int		SaveFlg;
	public	int		SelChr;

}
