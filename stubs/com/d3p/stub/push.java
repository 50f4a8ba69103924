/* Stand-in for the push notification service that the Activity registers the user and the language topic
   with: it records them and sends nothing. */
package com.d3p.stub;

public final class push {
	public static volatile String user,pass,topic;

	public static void register(String id,String pw){
		user=id;pass=pw;
	}

	public static void subscribe(String t){
		topic=t;
	}
}
