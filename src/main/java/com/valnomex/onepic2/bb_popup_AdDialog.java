/*
 * A popup whose text is 0.08 of its height, with two buttons labelled in the current language.
 */
package com.valnomex.onepic2;

/**
 * A house ad: 0 get it, 1 later.
 */
class bb_popup_AdDialog extends bb_popup_Popup{
	public bb_popup_AdDialog g_new(float t_width,float t_height,String t_title,String t_text,bb_popup_IDialogCallback t_callback){
		super.g_new(t_width,t_height,t_title,t_text,t_callback,0.08F,new String[]{bb_textmanager_TextManager.g_getIt[bb_data2_Data.g_language],bb_textmanager_TextManager.g_later[bb_data2_Data.g_language]});
		return this;
	}
}
