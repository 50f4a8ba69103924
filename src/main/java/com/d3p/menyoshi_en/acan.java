package com.d3p.menyoshi_en;

import android.content.Context;

/* アプリケーション: the Activity and its state as the game sees them */
public final class acan {
	public amain	am;			// the main Activity
	public Context	context;	// the same Activity as a Context
	public volatile int qa;		// 4 = quit: the Activity finishes

	public acan(amain a){
		am=a;context=a;
	}
}
