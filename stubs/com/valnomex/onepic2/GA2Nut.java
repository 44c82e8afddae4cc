package com.valnomex.onepic2;

/**
 * Stand-in for the analytics service (not rebuilt): prints each event as one line.
 */
class GA2Nut{
	static void sendEvent(String trackingId,String category,String action,String label,int value){
		System.out.println("analytics "+category+" "+action+" "+label+" "+value);
	}
}
