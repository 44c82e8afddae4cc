/*
 * A popup whose buttons come from the coin pack list, one per pack in pack order, each labelled
 * with its coin count.
 */
package com.valnomex.onepic2;

/**
 * One button a coin pack; the index is the pack's.
 */
class bb_popup_PurchaseDialog extends bb_popup_Popup{
	public bb_popup_PurchaseDialog g_new(float t_width,float t_height,String t_title,bb_popup_IDialogCallback t_callback){
		super.g_new(t_width,t_height,t_title,null,t_callback,0.0F,g_packTexts());
		return this;
	}
	static String[] g_packTexts(){
		String[] t_texts=new String[bb_data2_Data.g_PACK_COINS.length];
		for(int t_i=0;t_i<t_texts.length;t_i++){
			// Example: index 1 reads 300 followed by the coins word.
			t_texts[t_i]=bb_data2_Data.g_PACK_COINS[t_i]+" "+bb_textmanager_TextManager.g_coins[bb_data2_Data.g_language];
		}
		return t_texts;
	}
}
