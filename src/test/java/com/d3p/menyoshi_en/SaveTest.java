/*
 * Tests cworkdata's save data on the acmn engine of a Robolectric-built amain, using an agam made
 * over that engine. roundTrip writes many fields and flags through save, builds a second engine,
 * and reads them back with load. flagsKeepTheirIndex sets one flag of each kind and checks that
 * nearby indices stay 0. blankSaveIsANewGame runs LoadSaveData with nothing stored and checks the
 * new-game values.
 */
package com.d3p.menyoshi_en;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SaveTest {
	/**
	 * Set by engine() before each test; roundTrip replaces it partway through, so the game() call
	 * after that builds on the second engine.
	 */
	acmn cm;

	@Before public void engine(){
		cm=Robolectric.buildActivity(amain.class).create().get().cm;
	}

	agam game(){
		// Each agam built by game() starts with cm.dat[0] as an empty byte array.
		cm.dat[0]=new byte[0];
		return new agam(cm);
	}

	/* save writes every field through svdt into savework and storage; a new engine loads them back */
	@Test public void roundTrip(){
		agam a=game();
		cworkdata w=a.workdata;
		w.reset();
		w.Lang=2;w.BgmOff=1;w.MsgSpd=3;w.MsgWindAlpha=77;w.ProFlg=1;w.DataVer=5;
		w.UserID="Ab3dE9";w.PcFName="山田";w.PcLName="Taro";
		w.ChrABL[7]=-4;w.ChrABL_1Syo[6]=9;w.SaveGameWork[5][79]=123456;w.SaveFileName[5][5]="HGOY_01_01_01";
		w.OnBuyFlg(6,2);w.OnEndFlg(6,1);w.OnGallFlg(6,7);w.OnReadFlg(6,16);w.OnSubBuyFlg(15);w.OnSubGallFlg(15);
		w.save(a);
		cm=Robolectric.buildActivity(amain.class).create().get().cm;		// storage read anew
		agam b=game();
		b.workdata.load(b);
		cworkdata r=b.workdata;
		// The same 1234 is expected in blankSaveIsANewGame after LoadSaveData, so both paths leave
		// isSave at this value.
		assertEquals(1234,r.isSave);
		assertEquals(2,r.Lang);assertEquals(1,r.BgmOff);assertEquals(3,r.MsgSpd);assertEquals(77,r.MsgWindAlpha);
		assertEquals(1,r.ProFlg);assertEquals(5,r.DataVer);
		assertEquals("Ab3dE9",r.UserID);assertEquals("山田",r.PcFName);assertEquals("Taro",r.PcLName);
		assertEquals(-4,r.ChrABL[7]);assertEquals(9,r.ChrABL_1Syo[6]);assertEquals(123456,r.SaveGameWork[5][79]);
		assertEquals("HGOY_01_01_01",r.SaveFileName[5][5]);
		assertEquals(1,r.ChkBuyFlg(6,2));assertEquals(1,r.ChkEndFlg(6,1));assertEquals(1,r.ChkGallFlg(6,7));
		assertEquals(1,r.ChkReadFlg(6,16));assertEquals(1,r.ChkSubBuyFlg(15));assertEquals(1,r.ChkSubGallFlg(15));
	}

	/* each flag pair keeps its own index: setting one leaves its neighbours clear */
	@Test public void flagsKeepTheirIndex(){
		cworkdata w=game().workdata;
		w.reset();
		w.OnBuyFlg(1,0);w.OnEndFlg(0,1);w.OnGallFlg(1,0);w.OnReadFlg(0,16);w.OnSubBuyFlg(0);w.OnSubGallFlg(1);
		// Sums of checks on neighbours of a set flag: OnBuyFlg(1,0) is set, so ChkBuyFlg(1,1) and
		// ChkBuyFlg(0,0) must each give 0, and any leak makes the sum non-zero.
		assertEquals(0,w.ChkBuyFlg(0,2)+w.ChkBuyFlg(1,1)+w.ChkBuyFlg(0,0));
		assertEquals(0,w.ChkEndFlg(0,0)+w.ChkEndFlg(1,0));
		assertEquals(0,w.ChkGallFlg(0,7)+w.ChkGallFlg(1,1));
		assertEquals(0,w.ChkReadFlg(0,15)+w.ChkReadFlg(1,0));
		assertEquals(0,w.ChkSubBuyFlg(1)+w.ChkSubGallFlg(0));
		// Six flags were set, so the sum is 6 only if each Chk call returns exactly 1 for a set
		// flag, not a raw bit value.
		assertEquals(6,w.ChkBuyFlg(1,0)+w.ChkEndFlg(0,1)+w.ChkGallFlg(1,0)+w.ChkReadFlg(0,16)+w.ChkSubBuyFlg(0)+w.ChkSubGallFlg(1));
	}

	/* no save in storage: a new game with the defaults */
	@Test public void blankSaveIsANewGame(){
		agam a=game();
		a.LoadSaveData();
		assertEquals(1,a.NewSaveFlg);
		assertEquals(1234,a.workdata.isSave);
		assertEquals(1,a.workdata.Lang);
		// The string table has 216 entries here as well.
		assertEquals(216,cm.st.length);
	}
}
