/*
 * Builds the header strip of the word screen, with a background, level and word labels, an exit
 * button, a coin counter and a help flag hanging from the header's bottom edge. m_init3 hides the
 * flag and restarts a delay timer. When that timer completes, m_showHelpButton(true) slides the
 * flag down and starts a pulse timer whose completions nudge it. A touch either exits the scene or
 * opens the scene's help dialog.
 */
package com.valnomex.onepic2;

class bb_scene_word_HeaderArea extends bb_node2d_Node2d implements bb_scene_IUserInputReceiver, bb_action_IActionCallback{
	bb_coincounter_CoinCounter f_coinCounter=null;
	bb_label_Label f_levelLabel=null;
	bb_label_Label f_tapsLabel=null;
	bb_label_Label f_wordLabel=null;
	bb_sprite_Sprite f_exitButton=null;
	bb_sprite_Sprite f_helpButton=null;
	/**
	 * These Y values bracket the flag's slide for the anchor (1,0) set in g_new. With header
	 * bottom 100 and flag height 120, hidden is 100-120 = -20 and final is 100-12 = 88, so the
	 * flag ends with nine tenths of its height below the header.
	 */
	float f_hiddenHelpButtonY=0.0F;
	float f_finalHelpButtonY=0.0F;
	boolean f_helpEnabled=false;
	bb_timer_TimerAction f_pulseTimer=null;
	bb_sprite_Sprite f_qm=null;
	bb_timer_TimerAction f_initialDelayTimer=null;
	public void m_showHelpButton(boolean t_on){
		if(t_on){
			f_helpButton.m_visible2(true);
			// Starting from the hidden Y means each show slides in from the same place, even if an
			// earlier tween was cut off.
			f_helpButton.m_setPosition(f_helpButton.m_x(),f_hiddenHelpButtonY);
			f_helpButton.m_addAction(new bb_move_MoveToWithTweenAction().g_new(f_helpButton,f_helpButton.m_x(),f_finalHelpButtonY,750,null,23));
			this.f_helpEnabled=true;
			this.f_pulseTimer.m_reset();
			this.m_addAction(this.f_pulseTimer);
		}else{
			this.f_helpButton.m_visible2(false);
			// Clearing the flag's actions stops any slide or nudge still running, and removing the
			// pulse timer stops further nudges while the flag is hidden.
			this.f_helpButton.m_removeAllActions();
			this.f_helpEnabled=false;
			this.m_removeAction(this.f_pulseTimer);
		}
	}
	@Override
	public boolean m_receiveInput(){
		if(bb_input.bb_input_TouchHit(0)!=0){
			if(this.f_exitButton.m_containsPoint(bb_input.bb_input_TouchX(0),bb_input.bb_input_TouchY(0))){
				// This branch does not return, so the same touch still reaches the help check
				// below; only a help hit reports the input as consumed.
				bb_director.bb_director_soundManager.m_playSound(0,-1);
				((bb_scene_word_WordScene)this.m_scene()).m_exitScene(true);
			}
			if(this.f_helpButton.m_visible()){
				if(this.f_helpButton.m_containsPoint(bb_input.bb_input_TouchX(0),bb_input.bb_input_TouchY(0))){
					((bb_scene_word_WordScene)this.m_scene()).f_helpDialog.m_show(true);
					// Hiding also stops the pulse; the flag comes back only through another
					// m_showHelpButton(true), such as the next delay started by m_init3.
					this.m_showHelpButton(false);
					return true;
				}
			}
		}
		return false;
	}
	public void m_setTapsLeft(int t_taps){
		// Counts of zero or below show the question mark instead; both sit at the same spot on the
		// flag, and exactly one is made visible here.
		if(t_taps>0){
			this.f_tapsLabel.m_visible2(true);
			this.f_qm.m_visible2(false);
			this.f_tapsLabel.m_setText(String.valueOf(t_taps));
		}else{
			this.f_tapsLabel.m_visible2(false);
			this.f_qm.m_visible2(true);
		}
	}
	public void m_init3(int t_level,int t_wordIndex){
		// Cancelling all actions first drops a pending delay or pulse timer left from the previous
		// word, so the flag cannot appear early.
		this.m_removeAllActions();
		this.m_showHelpButton(false);
		// Level and word are zero-based: level 0 with word index 4 of a ten-word level shows 1 and
		// "5 ... 10", and the joining words follow the current language.
		this.f_levelLabel.m_setText(bb_textmanager_TextManager.g_level[bb_data2_Data.g_language]+" "+String.valueOf(t_level+1));
		this.f_wordLabel.m_setText(bb_textmanager_TextManager.g_word[bb_data2_Data.g_language]+" "+String.valueOf(t_wordIndex+1)+" "+bb_textmanager_TextManager.g_of[bb_data2_Data.g_language]+" "+String.valueOf(bb_data2_Data.g_getWordCount(t_level)));
		this.f_coinCounter.m_value(bb_data2_Data.g_getCoinCount());
		this.f_initialDelayTimer.m_reset();
		this.m_addAction(this.f_initialDelayTimer);
	}
	@Override
	public void m_onActionComplete(bb_action_Action t_action,bb_node2d_Node2d t_node2d){
		if(t_action==this.f_pulseTimer){
			// nudge the help button down and let it spring back
			this.f_helpButton.m_setPosition(this.f_helpButton.m_x(),this.f_finalHelpButtonY+this.f_helpButton.m_height()*0.07F);
			this.f_helpButton.m_addAction(new bb_move_MoveToWithTweenAction().g_new(this.f_helpButton,this.f_helpButton.m_x(),this.f_finalHelpButtonY,500,null,23));
		}else if(t_action==this.f_initialDelayTimer){
			this.m_showHelpButton(true);
		}
	}
	public bb_scene_word_HeaderArea g_new(float t_width,float t_height){
		super.g_new();
		this.m_setSize(t_width,t_height,true,true);
		bb_sprite_Sprite t_headerBgSprite=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("header_bg.png",1));
		t_headerBgSprite.m_setSize(t_width,1.1F*t_height,true,true);
		t_headerBgSprite.m_setAnchorPoint(0.0F,0.0F);
		this.m_addChild(t_headerBgSprite);
		this.f_levelLabel=new bb_label_Label().g_new("LEVEL",bb_.bb__comicFont,1.0F,1,false,false,0.0F,0.0F);
		// Dividing the target by the current height gives the scale factor; a header of 100 and a
		// label of 40 give 1.375, making the label 55 tall.
		this.f_levelLabel.m_resizeBy2(0.55F*t_height/this.f_levelLabel.m_height(),true,true);
		this.f_levelLabel.m_setAnchorPoint(0.5F,0.0F);
		this.f_levelLabel.m_setPosition(t_width*0.5F,0.1F*t_height);
		this.m_addChild(this.f_levelLabel);
		this.f_wordLabel=new bb_label_Label().g_new("word",bb_.bb__smallFont,1.0F,1,false,false,0.0F,0.0F);
		this.f_wordLabel.m_resizeBy2(0.45F*t_height/this.f_wordLabel.m_height(),true,true);
		this.f_wordLabel.m_setAnchorPoint(0.5F,0.0F);
		this.f_wordLabel.m_setPosition(t_width*0.5F,this.f_levelLabel.m_bottom()-this.f_levelLabel.m_height()*0.2F);
		this.f_wordLabel.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_YELLOW);
		this.m_addChild(this.f_wordLabel);
		this.f_exitButton=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("button_round_orange.png",1));
		bb_sprite_Sprite t_arrow=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("back_triangle.png",1));
		t_arrow.m_resizeBy2(this.f_exitButton.m_height()*0.5F/t_arrow.m_height(),true,true);
		t_arrow.m_setPosition(this.f_exitButton.m_width()*0.45F,this.f_exitButton.m_height()*0.5F);
		this.f_exitButton.m_addChild(t_arrow);
		this.f_exitButton.m_resizeBy2(0.9F*t_height/this.f_exitButton.m_height(),true,true);
		this.f_exitButton.m_setAnchorPoint(0.0F,0.5F);
		this.f_exitButton.m_setPosition(0.1F*t_height,0.45F*t_height);
		this.m_addChild(this.f_exitButton);
		this.f_coinCounter=new bb_coincounter_CoinCounter().g_new(0.7F*t_height,bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_YELLOW);
		this.f_coinCounter.m_setAnchorPoint(1.0F,0.5F);
		this.f_coinCounter.m_setPosition(t_width-0.1F*t_height,0.45F*t_height);
		this.f_coinCounter.m_value(bb_data2_Data.g_getCoinCount());
		this.m_addChild(this.f_coinCounter);
		this.f_helpButton=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("flag.png",1));
		this.f_helpButton.m_resizeBy2(1.1F*t_height/this.f_helpButton.m_width(),true,true);
		this.f_helpButton.m_setAnchorPoint(1.0F,0.0F);
		// Both Y values depend on the header size set above and the flag size set just before, so
		// this order must hold.
		this.f_finalHelpButtonY=this.m_bottom()-this.f_helpButton.m_height()*0.1F;
		this.f_hiddenHelpButtonY=this.m_bottom()-this.f_helpButton.m_height();
		// The coin counter and the flag are both right-anchored at this x, so their right edges
		// line up.
		this.f_helpButton.m_setPosition(this.f_coinCounter.m_x(),this.f_hiddenHelpButtonY);
		this.m_addChild2(this.f_helpButton,-1);
		this.f_qm=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("question.png",1));
		this.f_qm.m_resizeBy2(this.f_helpButton.m_width()*0.5F/this.f_qm.m_width(),true,true);
		this.f_qm.m_setAnchorPoint(0.5F,1.0F);
		this.f_qm.m_setPosition(this.f_helpButton.m_width()*0.52F,this.f_helpButton.m_height()*0.68F);
		this.f_qm.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_RED);
		this.f_helpButton.m_addChild(this.f_qm);
		this.f_helpButton.m_visible2(false);
		// Both timers call back into this object; m_onActionComplete tells them apart by identity.
		this.f_pulseTimer=new bb_timer_TimerAction().g_new(5000,0,this,true);
		this.f_initialDelayTimer=new bb_timer_TimerAction().g_new(3000,0,this,false);
		this.f_tapsLabel=new bb_label_Label().g_new("0",bb_.bb__comicFont,1.0F,1,false,false,0.0F,0.0F);
		// The taps label is scaled to half the flag's width and placed over the question mark, so
		// m_setTapsLeft can swap between the two.
		this.f_tapsLabel.m_resizeBy2(this.f_helpButton.m_width()*0.5F/this.f_tapsLabel.m_width(),true,true);
		this.f_tapsLabel.m_setAnchorPoint(0.5F,1.0F);
		this.f_tapsLabel.m_setPosition(this.f_helpButton.m_width()*0.52F,this.f_helpButton.m_height()*0.72F);
		this.f_tapsLabel.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_RED);
		this.f_helpButton.m_addChild(this.f_tapsLabel);
		this.f_tapsLabel.m_visible2(false);
		return this;
	}
	/**
	 * Only base initialisation runs here; all child and timer fields stay null.
	 */
	public bb_scene_word_HeaderArea g_new2(){
		super.g_new();
		return this;
	}
}
