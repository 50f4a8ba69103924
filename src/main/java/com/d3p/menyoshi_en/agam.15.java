package com.d3p.menyoshi_en;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LightingColorFilter;

import com.d3p.yuukaku.NDKLib;

public final class agam{

	public acan ca;		//Applicationクラス
	public acmn cm;		//コモンクラス
	public cworkdata workdata;		//データー保存クラス
	
	//ワーク関連
	private Bitmap im[];
	private int imcnt;

	private adrw dp[];//スプライト
	private int dpcnt;
	
	public int job;
	public int nextjob;
	public int stp;//シーケンス番号

	private int wrk[];//作業用変数
	
	public String SceFileName;//実行するスクリプトファイル名
	public int SelChr;//選択しているキャラ番号
	public int SubSelPageNo;//サブスト選択画面のページ番号
	public byte[][] PsbBuf;//エモートデータ
	
	//赤色のセレクトボタン
	LightingColorFilter BtnColFill = new LightingColorFilter(Color.rgb(128,0,0),Color.rgb(0,0,128));
	LightingColorFilter BtnDIColFill = new LightingColorFilter(Color.rgb(128,128,128),Color.rgb(0,0,0));
	public int[] SubSel_TouchTbl = {2,3,4,5,6,7,1,8,9};
	
	
	
	//サブスト選択画面
	public void SubSel_Main(){
		int i;
		//初期化
		if(stp == 0){
			imcnt = 16;
			im = new Bitmap[imcnt];
			cm.getimg(im,0,178,0);//背景
			cm.getimg(im,1,61,0);//サブスト選択ボタン
			cm.getimg(im,10,47,0);//矢印
			cm.getimg(im,11,46,0);//矢印
			int j;
			for(j=0;j!=7;j=j+1){
				cm.getimg(im,3+j,62+j,0);//キャラ画像
			}
			cm.getimg(im,2,15,0);
			cm.getimg(im,12,175,0);//リボン
			cm.getimg(im,13,170,0);//チェック
			//サブストSel
			dpcnt = 70;
			dp = new adrw[dpcnt];
			for(j=0;j!=SubSel_adrw_Tbl.length;j=j+1){
				int m = SubSel_adrw_Tbl[j][0];//画像ID
				int x = SubSel_adrw_Tbl[j][1];//本体X
				int y = SubSel_adrw_Tbl[j][2];//本体Y
				int u = SubSel_adrw_Tbl[j][3];//テクスチャX
				int v = SubSel_adrw_Tbl[j][4];//テクスチャY
				int w = SubSel_adrw_Tbl[j][5];//テクスチャW
				int h = SubSel_adrw_Tbl[j][6];//テクスチャH
				dp[j] = new adrw(im[m],x,y,u,v,w,h,0,0);
			}
			//ページ数表示
			dp[10] = new adrw("",540,660,Color.rgb(255,255,255),Color.rgb(0,0,0),2);
			dp[10].f = 33;
			dp[10].g = 3;
			//作業用データ！------------------------------------------------------------------------------------------------------------
			//0 現在の選択位置
			//1 現在のページ
			//2 最大ページ数
			wrk = new int[10+6];
			//ページの最大数セット
			SubSel_SetSubWorkMax();
			//サブスト情報セット
			for(j=0;j!=6;j=j+1){SubSel_SetSubSelInf(j);}
			//タッチ座標セット
			SubSel_SetTouch();
			//ページ初期化
			SubSel_PageInit();
			//フェードイン
			cm.fadeinit(0,15,Color.rgb(0,0,0));
			stp = 1;
		//メイン
		}else if(stp == 1){
			//戻るボタンが押された
			if(cm.backkey != 0){
				play_sysse(1);
				cm.backkey = 0;
				cm.fadeinit(1,15,Color.rgb(0,0,0));
				nextjob = 29;
				stp = 2;
			}else{
				int getid = 0;
				//タッチ情報
				if(cm.touch_id_inf == 1){
					wrk[0] = cm.touch_id_sel;
				}else if(cm.touch_id_inf == 2){
					wrk[0] = -1;
				}else if(cm.touch_id_inf == 3){
					getid = 1;
				}
				//タッチと画像更新
				for(i=0;i!=SubSel_TouchTbl.length;i=i+1){
					//0~5のボタンタッチ
					if(i==0 && dp[48] == null){
						if(i == wrk[0]){
							dp[2].setcolorfill(BtnColFill);
						}else{
							dp[2].setcolorfill(null);
						}
					}
					if(i==1 && dp[49] == null){
						if(i == wrk[0]){
							dp[3].setcolorfill(BtnColFill);
						}else{
							dp[3].setcolorfill(null);
						}
					}
					if(i==2 && dp[50] == null){
						if(i == wrk[0]){
							dp[4].setcolorfill(BtnColFill);
						}else{
							dp[4].setcolorfill(null);
						}
					}
					if(i==3 && dp[51] == null){
						if(i == wrk[0]){
							dp[5].setcolorfill(BtnColFill);
						}else{
							dp[5].setcolorfill(null);
						}
					}
					if(i==4 && dp[52] == null){
						if(i == wrk[0]){
							dp[6].setcolorfill(BtnColFill);
						}else{
							dp[6].setcolorfill(null);
						}
					}
					if(i==5 && dp[53] == null){
						if(i == wrk[0]){
							dp[7].setcolorfill(BtnColFill);
						}else{
							dp[7].setcolorfill(null);
						}
					}
					//戻るボタン
					if(i==6){
						if(i == wrk[0]){
							dp[1].setcolorfill(BtnColFill);
						}else{
							dp[1].setcolorfill(null);
						}
					}
					if(i==7){
						if(i == wrk[0]){
							dp[8].setcolorfill(BtnColFill);
						}else{
							dp[8].setcolorfill(null);
						}
					}
					if(i==8){
						if(i == wrk[0]){
							dp[9].setcolorfill(BtnColFill);
						}else{
							dp[9].setcolorfill(null);
						}
					}
				}
				
				if(getid != 0){
					if(wrk[0] != -1){
						//サブストボタン
						if(wrk[0] >= 0 && wrk[0] <= 5){
							play_sysse(0);
							SubStoryNo = SubSel_GetSubScriptNo(wrk[1]*6+wrk[0]);//ここでスクリプトNOをワークに入れる
							
							SelChr = cm.java_parseInt(SubScriptTbl[SubStoryNo*5+1]);
							cm.fadeinit(1,15,Color.rgb(0,0,0));
							nextjob = 17;
							stp = 2;
						}
						//戻るボタン
						if(wrk[0] == 6){
							play_sysse(1);
							cm.fadeinit(1,15,Color.rgb(0,0,0));
							nextjob = 29;
							stp = 2;
						}
						//前のページに戻る
						if(wrk[0] == 7){
							if(wrk[1] != 0){
								play_sysse(0);
								wrk[1] = wrk[1] - 1;
								SubSel_PageInit();
								for(i=0;i!=6;i=i+1){SubSel_SetSubSelInf(i);}
								//タッチ座標セット
								SubSel_SetTouch();
							}
						}
						//次のページに進む
						if(wrk[0] == 8){
							if(wrk[1] != wrk[2]-1){
								play_sysse(0);
								wrk[1] = wrk[1] + 1;
								SubSel_PageInit();
								for(i=0;i!=6;i=i+1){SubSel_SetSubSelInf(i);}
								//タッチ座標セット
								SubSel_SetTouch();
							}
						}
						wrk[0] = -1;
						
					}
				}
			}
		//フェードアウト
		}else if(stp == 2){
			if(cm.fadecnt == 0){
				SubSelPageNo = wrk[1];//作業用の中でここだけ退避
				freejob();
				job = nextjob;
			}	
		}
		
		
		
		//表示設定
		if(dp != null){
			cm.dl_set(dp[0]);//背景
			for(i=0;i!=6;i=i+1){
				//ボタン
				if(dp[2+i].m != null){
					cm.dl_set(dp[2+i]);
					//キャラ
					cm.dl_set(dp[12+i]);
					//サブスト説明
					cm.dl_set(dp[20+i]);
					cm.dl_set(dp[26+i]);
					cm.dl_set(dp[32+i]);
					cm.dl_set(dp[38+i]);
					//リボン
					if(dp[54+i].m != null){cm.dl_set(dp[54+i]);}
					if(dp[60+i].m != null){cm.dl_set(dp[60+i]);}
				}
			}
			
			cm.dl_set(dp[1]);
			wrk[3] = wrk[3] +1;
			if(wrk[3] >= 9){
				wrk[3] = 0;
			}
			int[] tbl = {2,2,2,4,4,4,8,8,8};
			//前へ
			if(wrk[1] != 0){
				dp[8].x = SubSel_adrw_Tbl[8][1] - (tbl[wrk[3]]);
				cm.dl_set(dp[8]);
			}
			//後へ
			if(wrk[1] != wrk[2]-1){
				dp[9].x = SubSel_adrw_Tbl[9][1] + (tbl[wrk[3]]);
				cm.dl_set(dp[9]);
			}
			//ページ数
			cm.dl_set(dp[10]);
		}
	}
	
	// サブストスロットデータセット
	public void SubSel_SetSubSelInf(int pos){
		adrw bd = dp[2+pos];//アクティブバー
		//サブストの数よりも大きい場合ボタンの壁紙を消す
		int spos = wrk[1]*6+pos;
		if(spos >= wrk[4]){
			bd.m = null;
		}else{
			//サブスト画像テーブルを現在のサブストカタログIDから読み込み
			spos = SubSel_GetSubScriptNo(spos);
			//ボタンの画像セット
			bd.m = im[1];
			int chrno = cm.java_parseInt(SubScriptTbl[spos*5+1]);
			//最初にスプライトを作成する
			if(dp[12+pos] == null){
				int x = bd.x+10;
				int y = bd.y+20;
				int u = 0;
				int v = 0;
				int w = 112;
				int h = 112;
				dp[12+pos] = new adrw(im[3+chrno],x,y,u,v,w,h,0,0);
				int i = 0;
				for(i=0;i!=4;i=i+1){
					int m = 20+(i*6)+pos;
					dp[m] = new adrw("",
						bd.x+112+10+8-4,
						bd.y+20+((22-cm.fhS)/2)-cm.faS+(i*30),
						Color.rgb(0,0,0),1);
					dp[m].f = 2;
				}
				//説明リボン
				dp[54+pos] = new adrw(im[12],dp[12+pos].x,dp[12+pos].y-10,0,0,60,22,0,0);
				//購入済みチェック
				dp[60+pos] = new adrw(im[13],dp[12+pos].x+w-40,dp[12+pos].y+h-25,0,0,60,60,40,40,0,4);
			}
			//画像更新
			dp[12+pos].m = im[3+chrno];
			
			//リボン
			if(cm.java_strlength(SubScriptTbl[spos*5+2]) != 0){
				dp[54+pos].m = im[12];
			}else{
				dp[54+pos].m = null;
			}
			//購入済みチェック
			if(workdata.ChkSubBuyFlg(spos) == 0){
				dp[60+pos].m = null;//未購入
			}else{
				dp[60+pos].m = im[13];//購入済み
			}
			
			
			//キャラ名
			adrw d = dp[26+pos];
			d.c = Color.rgb(235,109,165);
			if(workdata.Lang == 1){
				d.s = ChrNameTbl[chrno*3+workdata.Lang];
			}else{
				d.s = ChrNameTbl[chrno*3+workdata.Lang] + "(" + ChrNameTbl[chrno*3+1] + ")";
			}
			//CHRサブ説明
			d = dp[20+pos];
			d.s = cm.st[spos*6+120];
			d.c = Color.rgb(235,109,165);
			d = dp[32+pos];
			d.s = cm.st[spos*6+121];
			d = dp[38+pos];
			d.s = cm.st[spos*6+122];
		}
	}
	
	//サブストSel最大数値を取得
	public void SubSel_SetSubWorkMax(){
		int i = 16;
		wrk[4] = i;
		wrk[1] = SubSelPageNo;
		wrk[2] = 2;
		if(wrk[4]%6 != 0){
			wrk[2] = wrk[2] + 1;
		}
	}
			
	//ページを初期化(最大ページと選択中のページを表示する)
	public void SubSel_PageInit(){
		dp[10].s = (wrk[1]+1) + "/" + wrk[2];
	}
	
	//読み込まれているスクリプトのサブスト番号からカタログIDを検索する
	public int SubSel_GetSubScriptNo(int spos){
		int i;
		int getno = spos+0;//サブスト固有番号　カタログスクリプト上のサブスト番号
		for(i=0;cm.java_strlength(SubScriptTbl[i*5+1]) != 0;i=i+1){
			int no = cm.java_parseInt(SubScriptTbl[i*5+0]);
			//カタログ番号が一致すればそのスクリプト上の番号を返す
			if(no == getno){return i;}
		}
		return 0;
	}
	
	
	
	//サブメニュータッチ座標セット
	public void SubMenu_SetTouch(){
		cm.touch_list_clr();
		int i;
		for(i=0;i!=SubMenu_TouchTbl.length;i=i+1){
			//画像があるところのみタッチリスト設定
			adrw d = dp[SubMenu_TouchTbl[i]];
			if(d.m != null){
				cm.touch_list_set(d.x ,d.y, d.w, d.h, i);
			}
		}
		wrk[0] = -1;
	}
	
// ############## サブメニュー　##############
	//サブメニュー画面
	public void SubMenu_Main(){
		int i;
		//初期化
		cm.layflg = 1;
		if(stp == 0){
			imcnt = 20;
			im = new Bitmap[imcnt];
			cm.getimg(im,0,70 + SelChr,0);//背景
			cm.getimg(im,1,15,0);//戻るボタン
			cm.getimg(im,2,176,0);//購入済ボタン
			cm.getimg(im,3,78,0);//ギャラリーボタン
			cm.getimg(im,4,177,0);//未購入ボタン
			cm.getimg(im,5,179,0);
			dpcnt = 40;
			dp = new adrw[dpcnt];
			for(i=0;i!=SubMenu_adrw_Tbl.length;i=i+1){
				int m = SubMenu_adrw_Tbl[i][0];//画像ID
				int x = SubMenu_adrw_Tbl[i][1];//本体X
				int y = SubMenu_adrw_Tbl[i][2];//本体Y
				int u = SubMenu_adrw_Tbl[i][3];//テクスチャX
				int v = SubMenu_adrw_Tbl[i][4];//テクスチャY
				int w = SubMenu_adrw_Tbl[i][5];//テクスチャW
				int h = SubMenu_adrw_Tbl[i][6];//テクスチャH
				dp[i] = new adrw(im[m],x,y,u,v,w,h,0,0);
			}
			//サブギャラリー
			if(cm.java_strlength(SubScriptTbl[SubStoryNo*5+4]) == 0){
				dp[3].m = null;
			}
			dp[3].g = 3;
			//作業用データ！------------------------------------------------------------------------------------------------------------
			//0 現在の選択位置
			//4 ギャラリー表示中
			wrk = new int[10+6];
			//サブストタイトル・説明セット
			SubMenu_SetSubInf();

			//購入ボタン
			SubMenu_SetBuyBtn();
			//エモートキャラ
			SubMenu_SetEmote();
			
			SubMenu_SetTouch();
			
			//フェードイン
			cm.fadeinit(0,15,Color.rgb(0,0,0));
			stp = 1;
		//メイン
		}else if(stp == 1){
			//戻るボタンが押された
			if(cm.backkey != 0){
				play_sysse(1);
				cm.backkey = 0;
				cm.fadeinit(1,15,Color.rgb(0,0,0));
				nextjob = 16;
				stp = 2;
			}else{
				int getid = 0;
				//タッチ情報
				if(cm.touch_id_inf == 1){
					wrk[0] = cm.touch_id_sel;
				}else if(cm.touch_id_inf == 2){
					wrk[0] = -1;
				}else if(cm.touch_id_inf == 3){
					getid = 1;
				}
				for(i=0;i!=SubMenu_TouchTbl.length;i=i+1){
					if(i==0){
						if(i == wrk[0]){
							dp[1].setcolorfill(BtnColFill);
						}else{
							dp[1].setcolorfill(null);
						}
					}
					if(i==1){
						if(i == wrk[0]){
							dp[2].setcolorfill(BtnColFill);
						}else{
							dp[2].setcolorfill(null);
						}
					}
					if(i==2){
						if(workdata.ChkSubGallFlg(SubStoryNo) == 0){
							dp[3].setcolorfill(BtnDIColFill);
						}else{
							if(i==wrk[0]){
								dp[3].setcolorfill(BtnColFill);
							}else{
								dp[3].setcolorfill(null);
							}
						}
					}

				}

				
				if(getid != 0){
					if(wrk[0] != -1){
						//戻るボタン
						if(wrk[0] == 0){
							play_sysse(1);
							cm.fadeinit(1,15,Color.rgb(0,0,0));
							nextjob = 16;//サブスト画面に戻る
							stp = 2;
						}
						//サブギャラリーボタン
						if(wrk[0] == 2){
							if(workdata.ChkSubGallFlg(SubStoryNo) != 0){
								play_sysse(0);
								//開始
								cm.fadeinit(1,15,Color.rgb(0,0,0));
								//サブギャラリーに移動
								stp = 7;
							}
						}
						
						//購入ボタン
						if(wrk[0] == 1){
							play_sysse(0);
							if(workdata.ChkSubBuyFlg(SubStoryNo) == 0){
								ca.am.IABInit();
								stp = 3;//IAB開始
							}else{
								//開始
								cm.fadeinit(1,15,Color.rgb(0,0,0));
								SceFileName = SubScriptTbl[SubStoryNo*5+3];
								Game_InitGameWork(5);
								nextjob = 20;
								stp = 2;
							}
						}
						
						wrk[0] = -1;
					}
				}
			}
		//フェードアウト
		}else if(stp == 2){
			if(cm.fadecnt == 0){
				cm.layflg = 0;
				Evt_DelEmotePlayer(0);
				freejob();
				ca.am.IABFree();
				job = nextjob;
			}
		//IAB初期化待ち
		}else if(stp == 3){
			if(ca.am.IABInitFlg == 1){
				stp = 5;//購入
			}else if(ca.am.IABInitFlg == 2){
				stp = 5;
			}else if(ca.am.IABInitFlg == 3){
				//エラー表示
				cm.showdialog(cm.st[97],cm.st[98]);
				stp = 4;
			}
		//ダイアログ待ち
		}else if(stp == 4){
			if(cm.dialogok != 0){
				ca.am.IABFree();
				stp = 1;
			}
		//----------------------------------
		//購入
		}else if(stp == 5){
			ca.am.PurchaseFlg = 0;
			ca.am.BuyItem(ca.am.IAB3_SubItemIdTbl[SubStoryNo]);
			stp = 6;
		//購入完了待ち
		}else if(stp == 6){
			if(ca.am.PurchaseFlg != 0){
				if(ca.am.PurchaseFlg == 1 || ca.am.PurchaseFlg == 107){
					//このアイテムの購入情報を保存
					workdata.OnSubBuyFlg(SubStoryNo);
					SaveWorkData();
					SubMenu_SetBuyBtn();
					if(ca.am.PurchaseFlg == 1){
						SetActLog(1,100,SubStoryNo+1,SubMenu_SubStoryParam2[SubStoryNo]);
						ca.am.IABFree();
						//メニューに戻る
						stp = 1;
					}else{
						cm.showdialog(cm.st[59],cm.st[99]);
						stp = 4;
					}
				}else if(ca.am.PurchaseFlg == -905){
					cm.showdialog(cm.st[59],cm.st[101]);
					stp = 4;
				}else{
					//購入失敗
					cm.showdialog(cm.st[59],cm.st[100]);
					stp = 4;
				}
			}
		}else if(stp == 7){
			if(cm.fadecnt == 0){
			//サブストギャラリー
				Evt_ShowEmotePlayer(0,false);
				cm.touch_list_clr();
				cm.touch_list_set(0,0,1080,720,0);
				cm.java_strcpy(SubScriptTbl[SubStoryNo*5+4]);
				cm.java_strcat("B.jpg");
				byte da[] = cm.filebuf[1].UnZipData(cm.io_str);
				cm.getimgmem(im,6,da);
				adrw d = dp[5];
				d.m = im[6];
				wrk[4] = 1;
				cm.fadeinit(0,15,Color.rgb(0,0,0));
				stp = 8;
			}
		}else if(stp == 8){
			if(cm.touch_id_inf == 3){
				//閉じる
				cm.fadeinit(1,15,Color.rgb(0,0,0));
				stp = 9;
			}
		}else if(stp == 9){
			if(cm.fadecnt == 0){
				Evt_ShowEmotePlayer(0,true);
			//サブストメニューに戻る
				cm.clrimg(im,6);
				dp[5].m = null;
				wrk[4] = 0;
				SubMenu_SetTouch();
				cm.fadeinit(0,15,Color.rgb(0,0,0));
				stp = 1;
			}
		}

		
		//表示設定
		if(dp != null){
			if(wrk[4] == 0){
				cm.dl_set(dp[0]);//背景
				cm.dl_set(dp[1]);//戻るボタン
				cm.dl_set(dp[2]);//購入ボタン
				cm.dl_set(dp[4]);
				for(i=0;i!=6;i=i+1){
					cm.dl_set(dp[10+i]);//サブスタイトル
				}
				//ギャラリーボタン
				if(dp[3].m != null){
					cm.dl_set(dp[3]);
				}
				
			}else{
				cm.dl_set(dp[5]);
			}
		}
	}
	//エモートキャラセット
	public void SubMenu_SetEmote(){
		Evt_DelEmotePlayer(0);
		String ss = ChrMenuEmoteTbl[SelChr];
		cm.filebuf[1].setaes(0);
		PsbBuf[0] = cm.filebuf[1].UnZipData(ss);
		cm.filebuf[1].setaes(1);
		//ポーズセット
		if (PsbBuf[0] != null)
		{
			final int fsize	= PsbBuf[0].length;
			ca.am.glview.queueEvent(new Runnable() {
				@Override
				public void run() {
					NDKLib.CreateEmotePlayer(0, PsbBuf[0], fsize);
					NDKLib.SetEmotePlayerQueuing(0, true);
					NDKLib.SetEmotePlayerPose(0, 1, (int)(-150.0f*cm.smod), (int)( +60.0f*cm.smod), 0.8f*cm.smod);
					PsbBuf[0] = null;
					System.gc();
				}
			});
		}
		
	}
	//購入ボタンセット
	public void SubMenu_SetBuyBtn(){
		if(workdata.ChkSubBuyFlg(SubStoryNo) == 0){
			//未購入
			dp[2].m = im[4];
		}else{
			//購入済
			dp[2].m = im[2];
		}
	}
	
	//サブストタイトル・説明セット
	public int SubStoryNo;//選択しているサブスト番号
	public int SubMenu_SubStoryParam2[] = {200,200,100,100,100,200,200,200,200,200,100,100,100,100,100,100,};	//Buy2 200
	public void SubMenu_SetSubInf(){
		adrw bd = dp[4];
		if(dp[10] == null){
			for(int i=0;i!=6;i=i+1){
				dp[10+i] = new adrw("",
					bd.x+10,
					bd.y+30+((22-cm.fhS)/2)-cm.faS+(i*30),
					Color.rgb(0,0,0),1);
				dp[10+i].f = 2;
				dp[10+i].g = 3;
			}

		}
		adrw d = dp[10];
		d.s = cm.st[SubStoryNo*6+120];
		d.c = Color.rgb(235,109,165);
		//ギャラリー枚数
		d = dp[11];
		if(dp[3].m != null){
			cm.java_strcpy(cm.st[119]);
			cm.java_strcat(":1");
			if(workdata.Lang == 0){
				cm.java_strcat("枚");
			}
			d.s = cm.io_str;
			d.c = Color.rgb(235,109,165);
		}
		
		//項目テーブル
		for(int i=0;i!=3;i=i+1){
			d = dp[13+i];
			d.s = cm.st[SubStoryNo*6+123+i];
		}
	}
	
	//エモートキャラ名前
	String ChrMenuEmoteTbl[] = {//キャラEMOTE名
"tko_000.psb",
"tkh_000.psb",
"kgr_000.psb",
"kag_001.psb",
"irh_000.psb",
"irh_000.psb",
"hyb_000_s1.psb",
};
	
	//サブメニュー画面タッチ座標
	public int[] SubMenu_TouchTbl = {1,2,3};
}
