/*
 * Shows a coin icon with a coloured count after it; setting the value rewrites the text and
 * resizes the node so it ends at the text's right edge.
 */
package com.valnomex.onepic2;

/**
 * A coin and the number of coins beside it; its width follows the number.
 */
class bb_coincounter_CoinCounter extends bb_node2d_Node2d{
	int f_value=0;
	bb_label_Label f_label=null;
	public bb_coincounter_CoinCounter g_new(float t_height,int t_color){
		super.g_new();
		this.m_setSize(t_height,t_height,true,true);
		bb_sprite_Sprite t_coin=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("coin.png",1));
		t_coin.m_setSize(t_height,t_height,true,true);
		t_coin.m_setAnchorPoint(0.0F,0.0F);
		this.m_addChild(t_coin);
		this.f_label=new bb_label_Label().g_new("0",bb_.bb__comicFont,1.0F,1,false,false,0.0F,0.0F);
		// Scales the text to 0.8 of the coin's height; example: a height of 40 makes the text 32
		// high.
		this.f_label.m_resizeBy2(0.8F*t_height/this.f_label.m_height(),true,true);
		this.f_label.m_setAnchorPoint(0.0F,0.5F);
		this.f_label.m_setPosition(1.15F*t_height,0.5F*t_height);
		this.f_label.m_setColor2(t_color);
		this.m_addChild(this.f_label);
		return this;
	}
	public void m_value(int t_value){
		this.f_value=t_value;
		this.f_label.m_setText(String.valueOf(t_value));
		// The width is the label's left x, 1.15 times the height, plus the text width; both flags
		// are false, so children are not rescaled.
		this.m_setSize(this.f_label.m_x()+this.f_label.m_width(),this.m_height(),false,false);
	}
	public int m_value2(){
		return this.f_value;
	}
}
