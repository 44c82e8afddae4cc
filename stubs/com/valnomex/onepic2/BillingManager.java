package com.valnomex.onepic2;

/**
 * Stand-in for the store's in-app billing (a billing service is not rebuilt). A purchase asked
 * for is answered on the app's next update: unpaid, unless a test's own call to answerPaid says
 * otherwise.
 */
class BillingManager{
	boolean supported=true;
	boolean paid=false;
	String pendingSku=null;
	boolean isInAppBillingSupported(){
		return supported;
	}
	void requestPurchase(String sku){
		pendingSku=sku;
	}
	/** For tests only. */
	void answerPaid(boolean isPaid){
		paid=isPaid;
	}
}
