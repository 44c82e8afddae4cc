/*
 * Receives a popup's choice after the popup has hidden itself.
 */
package com.valnomex.onepic2;

interface bb_popup_IDialogCallback{
	/** t_index is the button's, or -1 when the popup was closed. */
	void m_onButtonPressed(bb_popup_Popup t_popup,int t_index);
}
