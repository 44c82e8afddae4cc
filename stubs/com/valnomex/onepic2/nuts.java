package com.valnomex.onepic2;

/**
 * Stand-in for the native browser call (no browser here): prints the address.
 */
class nuts{
	static void launchBrowser(String url){
		System.out.println("open "+url);
	}
}
