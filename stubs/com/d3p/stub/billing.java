/* Stand-in for the Play billing service that the Activity's purchase members use: it answers unpaid, so a
   purchase is refused and the owned list is empty. Only test code sets it to paid. */
package com.d3p.stub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class billing {
	public static final int OK=0,CANCELED=1,ERROR=6,OWNED=7;
	public static volatile boolean paid;						// the account pays: set by tests alone
	private static final Set<String> owned=Collections.synchronizedSet(new LinkedHashSet<String>());

	public interface result { void done(int code,List<String> skus); }

	/* the items the account owns, as the store reports them */
	public static final class inventory {
		private final List<String> skus;
		public inventory(List<String> skus){ this.skus=skus; }
		public boolean hasPurchase(String sku){ return skus.contains(sku); }
	}

	public static void connect(result r){
		r.done(OK,null);
	}

	public static void purchase(String sku,result r){
		if(!paid){ r.done(ERROR,null); return; }
		r.done(owned.add(sku) ? OK : OWNED,null);
	}

	public static void owned(result r){
		r.done(OK,new ArrayList<String>(owned));
	}

	/* forgets every purchase (a new account) */
	public static void clear(){
		owned.clear();paid=false;
	}
}
