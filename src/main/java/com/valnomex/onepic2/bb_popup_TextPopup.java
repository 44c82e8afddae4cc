/*
 * Builds a popup whose single button is OK in the current language, so button index 0 is OK, and
 * lets its two labels be replaced later.
 */
package com.valnomex.onepic2;

/**
 * A message with an OK button (0).
 */
class bb_popup_TextPopup extends bb_popup_Popup{
	public bb_popup_TextPopup g_new(float t_width,float t_height,String t_header,String t_text,bb_popup_IDialogCallback t_callback,float t_textSize){
		super.g_new(t_width,t_height,t_header,t_text,t_callback,t_textSize,new String[]{bb_textmanager_TextManager.g_ok[bb_data2_Data.g_language]});
		return this;
	}
	/**
	 * Relabels and resizes together: the header to a tenth of the popup's height, the text to
	 * f_textSize times that height.
	 */
	public void m_setMsg(String t_header,String t_text){
		this.m_setLabel(this.f_header,t_header,0.1F*this.m_height());
		this.m_setLabel(this.f_text,t_text,this.f_textSize*this.m_height());
	}
}
