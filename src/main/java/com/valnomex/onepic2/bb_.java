/*
 * Holds the program-wide state that setup fills in (three fonts, the ad and billing managers,
 * store settings and the rating flag), and starts the game by building its app.
 */
package com.valnomex.onepic2;

/**
 * The main module: its globals, and bbMain, which starts the game's app.
 */
class bb_{
	static bb_graphics_Image bb__letterFont=null;
	static bb_graphics_Image bb__smallFont=null;
	static bb_graphics_Image bb__comicFont=null;
	static bb_admanager_AdManager bb__adManager=null;
	static BillingManager bb__billingManager=null;
	/** Store settings; index 1 is this build's store. */
	static String[] bb__marketUriBase={"",""};
	static String[] bb__packageId={"",""};
	static boolean bb__canUseCoinsForRating=false;
	/**
	 * Always returns 0 once the app is built.
	 */
	static int bbMain(){
		new bb__Game().g_new();
		return 0;
	}
}
