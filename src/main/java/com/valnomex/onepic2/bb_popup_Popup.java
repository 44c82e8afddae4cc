/*
 * Lays the dialog out as fractions of its width and height, with the buttons stacked up from near
 * the bottom, and handles its own input. A press plays sound 0, hides the popup, then calls back;
 * showing only switches visibility. setLabel fits each label to a line height and to three
 * quarters of the popup's width.
 */
package com.valnomex.onepic2;

/**
 * A dialog: background, header, an optional text, a column of buttons and a close button. While
 * shown it takes every touch and Esc; a button hides it, then tells the callback its index (the
 * close button and Esc give -1).
 */
class bb_popup_Popup extends bb_node2d_Node2d implements bb_scene_IUserInputReceiver{
	bb_popup_IDialogCallback f_callback=null;
	bb_label_Label f_header=null;
	bb_label_Label f_text=null;
	float f_textSize=0.0F;
	bb_sprite_Sprite f_closeButton=null;
	bb_sprite_Sprite[] f_buttons=null;
	bb_label_Label[] f_buttonLabels=null;
	/** t_textSize is the text's line height as a part of the popup's height. */
	public bb_popup_Popup g_new(float t_width,float t_height,String t_header,String t_text,bb_popup_IDialogCallback t_callback,float t_textSize,String[] t_buttons){
		super.g_new();
		// Sized before any child is added, so this sizing rescales nothing.
		this.m_setSize(t_width,t_height,true,true);
		this.f_callback=t_callback;
		this.f_textSize=t_textSize;
		bb_sprite_Sprite t_bg=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("popup_bg.png",1));
		t_bg.m_setSize(t_width,t_height,true,true);
		t_bg.m_setAnchorPoint(0.0F,0.0F);
		this.m_addChild(t_bg);
		this.f_header=this.m_addLabel(t_header,bb_.bb__comicFont,0.1F*t_height,0.5F*t_width,0.1F*t_height,this);
		this.f_header.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_YELLOW);
		this.f_closeButton=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("button_round_orange.png",1));
		this.f_closeButton.m_resizeBy2(0.1F*t_height/this.f_closeButton.m_height(),true,true);
		// Places the close button 0.07 of the height in from the top and right edges.
		this.f_closeButton.m_setPosition(t_width-0.07F*t_height,0.07F*t_height);
		this.m_addLabel("X",bb_.bb__comicFont,0.07F*t_height,0.5F*this.f_closeButton.m_width(),0.5F*this.f_closeButton.m_height(),this.f_closeButton);
		this.m_addChild(this.f_closeButton);
		this.f_buttons=new bb_sprite_Sprite[t_buttons.length];
		this.f_buttonLabels=new bb_label_Label[t_buttons.length];
		// Example: three buttons start at 0.63 of the height and step by 0.14, so the last sits at
		// 0.91.
		float t_firstY=t_height*(1.05F-0.14F*t_buttons.length);
		for(int t_i=0;t_i<t_buttons.length;t_i++){
			this.f_buttons[t_i]=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("button.png",1));
			this.f_buttons[t_i].m_setSize(0.8F*t_width,0.11F*t_height,true,true);
			this.f_buttons[t_i].m_setPosition(0.5F*t_width,t_firstY+0.14F*t_height*t_i);
			this.f_buttonLabels[t_i]=this.m_addLabel(t_buttons[t_i],bb_.bb__smallFont,0.06F*t_height,0.4F*t_width,0.055F*t_height,this.f_buttons[t_i]);
			this.m_addChild(this.f_buttons[t_i]);
		}
		if(t_text!=null){
			// Centres the text between the header and the first button; with the first at 0.63 of
			// the height, y is 0.5*(0.16+0.63-0.07), which is 0.36 of it.
			this.f_text=this.m_addLabel(t_text,bb_.bb__smallFont,t_textSize*t_height,0.5F*t_width,0.5F*(0.16F*t_height+t_firstY-0.07F*t_height),this);
		}
		return this;
	}
	bb_label_Label m_addLabel(String t_text,bb_graphics_Image t_font,float t_lineHeight,float t_x,float t_y,bb_node2d_Node2d t_parent){
		bb_label_Label t_label=new bb_label_Label().g_new(" ",t_font,1.0F,1,false,false,0.0F,0.0F);
		this.m_setLabel(t_label,t_text,t_lineHeight);
		t_label.m_setPosition(t_x,t_y);
		t_parent.m_addChild(t_label);
		return t_label;
	}
	/** Sets the text at the given line height, narrowed to fit the popup. */
	public void m_setLabel(bb_label_Label t_label,String t_text,float t_lineHeight){
		t_label.m_setText(t_text);
		float t_lines=t_text.split("\n").length;
		// The smaller factor wins; example: a 20-high label that should be 30 grows by 1.5, unless
		// 0.75 of the width over the label's width is smaller.
		t_label.m_resizeBy2(bb_math.bb_math_Min2(t_lineHeight*t_lines/t_label.m_height(),0.75F*this.m_width()/t_label.m_width()),true,true);
	}
	public void m_show(boolean t_on){
		this.m_visible2(t_on);
	}
	public void m_press(int t_index){
		// The sound plays and the popup hides before the callback, so a callback can show it
		// again.
		bb_director.bb_director_soundManager.m_playSound(0,-1);
		this.m_show(false);
		if(this.f_callback!=null){
			this.f_callback.m_onButtonPressed(this,t_index);
		}
	}
	@Override
	public boolean m_receiveInput(){
		float t_x=bb_input.bb_input_TouchX(0);
		float t_y=bb_input.bb_input_TouchY(0);
		// && binds tighter than ||, so Esc closes with no touch at all, while a touch needs a hit
		// on the close button.
		if(bb_input.bb_input_KeyHit(27)!=0 || bb_input.bb_input_TouchHit(0)!=0 && this.f_closeButton.m_containsPoint(t_x,t_y)){
			this.m_press(-1);
		}else if(bb_input.bb_input_TouchHit(0)!=0){
			for(int t_i=0;t_i<this.f_buttons.length;t_i++){
				if(this.f_buttons[t_i].m_containsPoint(t_x,t_y)){
					this.m_press(t_i);
					// Only the first button that holds the point is pressed for a tap.
					break;
				}
			}
		}
		// Returns true even when nothing was hit, so the input counts as taken.
		return true;
	}
}
