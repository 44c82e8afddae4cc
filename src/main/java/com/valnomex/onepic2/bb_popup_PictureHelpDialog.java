/*
 * A popup listing the help items with no text: setItemCosts adds prices to the labels and
 * updateButtonStatus dims what the player can't afford.
 */
package com.valnomex.onepic2;

/**
 * The four hints, each with its cost: 0 hide extra letters, 1 reveal a letter, 2 add taps, 3 skip
 * the word.
 */
class bb_popup_PictureHelpDialog extends bb_popup_Popup{
	int[] f_costs=new int[4];
	public bb_popup_PictureHelpDialog g_new(float t_width,float t_height,String t_title,bb_popup_IDialogCallback t_callback){
		super.g_new(t_width,t_height,t_title,null,t_callback,0.0F,bb_textmanager_TextManager.g_helpItems[bb_data2_Data.g_language]);
		return this;
	}
	public void m_setItemCosts(int[] t_costs){
		this.f_costs=t_costs;
		// costs must have no more entries than there are buttons; a cost of 0 shows the item name
		// alone.
		for(int t_i=0;t_i<t_costs.length;t_i++){
			String t_item=bb_textmanager_TextManager.g_helpItems[bb_data2_Data.g_language][t_i];
			if(t_costs[t_i]>0){
				t_item+=": "+t_costs[t_i]+" "+bb_textmanager_TextManager.g_coins[bb_data2_Data.g_language];
			}
			this.m_setLabel(this.f_buttonLabels[t_i],t_item,0.06F*this.m_height());
		}
	}
	/** Dims the hints the coins don't cover; they still answer. */
	public void m_updateButtonStatus(){
		for(int t_i=0;t_i<this.f_costs.length;t_i++){
			// Example: with 25 coins, a cost of 30 sets that button and its label to half alpha.
			this.f_buttons[t_i].m_setAlpha(bb_data2_Data.g_getCoinCount()>=this.f_costs[t_i]?1.0F:0.5F,true);
		}
	}
}
