/*
 * A popup that takes its text from g_rateText when bb__canUseCoinsForRating is set and from
 * g_rateAsk otherwise, in the current language.
 */
package com.valnomex.onepic2;

/**
 * Asks for a rating: 0 rate, 1 later.
 */
class bb_popup_RateUsDialog extends bb_popup_Popup{
	public bb_popup_RateUsDialog g_new(float t_width,float t_height,String t_title,bb_popup_IDialogCallback t_callback){
		super.g_new(t_width,t_height,t_title,(bb_.bb__canUseCoinsForRating?bb_textmanager_TextManager.g_rateText:bb_textmanager_TextManager.g_rateAsk)[bb_data2_Data.g_language],t_callback,0.08F,new String[]{bb_textmanager_TextManager.g_rateNow[bb_data2_Data.g_language],bb_textmanager_TextManager.g_later[bb_data2_Data.g_language]});
		return this;
	}
}
