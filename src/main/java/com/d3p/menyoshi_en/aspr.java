package com.d3p.menyoshi_en;

/* スプライト: a sprite slot; agam allocates none and only frees them */
public final class aspr {
	public Object wk;			// work data of the sprite

	public void delaspr(){
		wk=null;
	}
}
