/*
 * Runs one picture-word puzzle screen: builds the layout and popups once in g_new, then m_initWith
 * loads a word's saved picture, tap and status data into the picture, word, tile and header areas.
 * m_receiveInput sends each touch or key to the first visible popup, or else to the areas, and all
 * popups report back through m_onButtonPressed. Help purchases spend coins, persist them and
 * update the coin counter. Leaving the screen goes through m_exitScene, which may first show an ad
 * and saves the word's status unless f_wordStatusSaved says it was already stored.
 */
package com.valnomex.onepic2;

class bb_scene_word_WordScene extends bb_scene_Scene implements bb_popup_IDialogCallback{
	int f_level=0;
	int f_wordIndex=0;
	String f_word="";
	bb_popup_TextPopup f_msgPopup=null;
	bb_scene_word_PicArea f_picArea=null;
	bb_scene_word_HeaderArea f_headerArea=null;
	bb_popup_PictureHelpDialog f_helpDialog=null;
	bb_popup_TextPopup f_helpPopup=null;
	bb_popup_PurchaseDialog f_purchaseDialog=null;
	bb_popup_RateUsDialog f_rateUsDialog=null;
	bb_popup_AdDialog f_adDialog=null;
	boolean f_isRevisiting=false;
	boolean f_wordStatusSaved=false;
	bb_scene_word_WordArea f_wordArea=null;
	bb_scene_word_TileArea f_tileArea=null;
	bb_particles_Emitter[] f_starEmitters=new bb_particles_Emitter[1];
	/**
	 * Reuses one message popup, created on first use at 80% by 60% of the picture height on layer
	 * 2 and hidden until m_show; the help button is hidden while the message is up.
	 */
	public void m_showPopup(String t_header,String t_text){
		if(f_msgPopup!=null){
			f_msgPopup.m_setMsg(t_header,t_text);
		}else{
			f_msgPopup=new bb_popup_TextPopup().g_new(f_picArea.m_height()*0.8f,f_picArea.m_height()*0.6f,t_header,t_text,this,0.15f);
			f_msgPopup.m_setPosition(m_width()*0.5f,f_picArea.m_centerY());
			f_msgPopup.m_visible2(false);
			m_addChild2(f_msgPopup,2);
		}
		f_msgPopup.m_show(true);
		f_headerArea.m_showHelpButton(false);
	}
	/**
	 * The arguments are ignored; the coin counter is reset from the stored coin count rather than
	 * incremented, so the display matches storage.
	 */
	public void m_onPurchaseSuccess(String t_itemId,int t_quantity,String t_userData){
		m_showPopup(bb_textmanager_TextManager.g_success[bb_data2_Data.g_language],bb_textmanager_TextManager.g_iapMsg[bb_data2_Data.g_language][0]);
		f_headerArea.f_coinCounter.m_value(bb_data2_Data.g_getCoinCount());
		f_helpDialog.m_updateButtonStatus();
	}
	/**
	 * With no message to show, only the help button is restored.
	 */
	public void m_onPurchaseFailure(String t_title,String t_text,boolean t_showMessage){
		if(t_showMessage){
			m_showPopup(t_title,t_text);
		}else{
			f_headerArea.m_showHelpButton(true);
		}
	}
	/**
	 * Returns false when the ad manager has no ad, so the caller can exit at once; when the ad
	 * gives coins a line such as "Bonus: 50 coins" is appended, using the current language's
	 * words.
	 */
	public boolean m_showAdDialog(){
		boolean t_hasAd=bb_.bb__adManager.m_chooseNextAd();
		if(!t_hasAd){
			return false;
		}else{
			String t_text=bb_.bb__adManager.m_adText();
			if(bb_.bb__adManager.m_adCoins()>0){
				t_text=t_text+("\n"+bb_textmanager_TextManager.g_bonus[bb_data2_Data.g_language]+": "+String.valueOf(bb_.bb__adManager.m_adCoins())+" "+bb_textmanager_TextManager.g_coins[bb_data2_Data.g_language]);
			}
			f_adDialog=new bb_popup_AdDialog().g_new(f_picArea.m_height()*0.85f,f_picArea.m_height()*0.85f,bb_.bb__adManager.m_adTitle(),t_text,this);
			f_adDialog.m_setPosition(m_width()*0.5f,f_picArea.m_centerY());
			m_addChild2(f_adDialog,2);
			f_adDialog.m_show(true);
			return true;
		}
	}
	/**
	 * When an ad dialog is shown, exiting is put off; the ad dialog's button handler calls back
	 * with false, which skips the ad and finishes the exit.
	 */
	public void m_exitScene(boolean t_showAd){
		if(!t_showAd || !m_showAdDialog()){
			// Skipped when the status was already written by m_onWordFound or the skip button, so
			// a solved word is not overwritten with picture data.
			if(!f_isRevisiting && !f_wordStatusSaved){
				bb_data2_Data.g_updateWordStatus(f_level,f_wordIndex,f_wordArea.f_status,f_picArea.f_picture.f_revealed,f_picArea.f_picture.f_tapsLeft);
				bb_data2_Data.g_saveData();
			}
			bb_director.bb_director_replaceScene(new bb_scene_levels_LevelScene().g_new(),true,true);
		}
	}
	/**
	 * Needs g_new to have run first, because it fills the areas and dialogs created there;
	 * m_startNextWord calls it again to load the next word into the same scene.
	 */
	public void m_initWith(int t_level,int t_index,boolean t_revisiting){
		f_level=t_level;
		f_wordIndex=t_index;
		f_isRevisiting=t_revisiting;
		bb_data2_Data.g_loadWordData(t_level,t_index);
		f_word=bb_data2_Data.g_wordData.m_Get2("word");
		// Slice count defaults per category; a "slices" entry overrides it after trimming, e.g. "
		// 12 " gives 12.
		int t_sliceCount=bb_data2_Data.g_SLICE_COUNT[bb_data2_Data.g_categoryId[t_level]];
		if(bb_data2_Data.g_wordData.m_Contains("slices")){
			t_sliceCount=Integer.parseInt(bb_data2_Data.g_wordData.m_Get2("slices").trim());
		}
		String t_imageFileName=bb_data2_Data.g_wordData.m_Get2("image")+".jpg";
		f_picArea.m_initWith2(f_word,bb_data2_Data.g_wordData.m_Get2("folder")+t_imageFileName,bb_data2_Data.g_wordData.m_Get2("c"),t_sliceCount);
		f_picArea.f_picture.m_setRevealed(bb_data2_Data.g_getRevealedTiles(t_level,t_index));
		int t_tapsLeft=bb_data2_Data.g_getTapsLeft(t_level,t_index);
		// A negative stored value means no saved taps, so the level maximum is used, or the word's
		// own "taps" entry if present.
		if(t_tapsLeft<0){
			t_tapsLeft=bb_data2_Data.g_getMaxTaps(t_level);
			if(bb_data2_Data.g_wordData.m_Contains("taps")){
				t_tapsLeft=Integer.parseInt(bb_data2_Data.g_wordData.m_Get2("taps").trim());
			}
		}
		f_picArea.f_picture.f_tapsLeft=t_tapsLeft;
		f_wordArea.m_initWith3(f_word);
		f_tileArea.m_initWith3(f_word);
		f_headerArea.m_init3(t_level,t_index);
		f_headerArea.m_setTapsLeft(t_tapsLeft);
		// Reset so that leaving after switching words saves the new word's status.
		f_wordStatusSaved=false;
		// Only three costs are set; the fourth slot keeps Java's default 0.
		int[] t_costs=new int[4];
		t_costs[0]=bb_data2_Data.g_removeCost[t_level];
		t_costs[1]=bb_data2_Data.g_revealCost[t_level];
		t_costs[2]=bb_data2_Data.g_addTapsCost[t_level];
		f_helpDialog.m_setItemCosts(t_costs);
		f_helpDialog.m_updateButtonStatus();
		// The rules popup opens on its own only for the first word of the first level.
		if(t_level==0 && t_index==0){
			f_helpPopup=new bb_popup_TextPopup().g_new(f_picArea.m_height()*0.8f,f_picArea.m_height()*0.8f,bb_textmanager_TextManager.g_rules[bb_data2_Data.g_language],bb_textmanager_TextManager.g_helpText[bb_data2_Data.g_language],null,0.1f);
			f_helpPopup.m_setPosition(m_width()*0.5f,f_picArea.m_centerY());
			f_helpPopup.m_visible2(true);
			f_helpPopup.m_setAngle(-1.0f);
			m_addChild2(f_helpPopup,2);
			f_helpPopup.m_show(true);
		}
	}
	public void m_startNextWord(){
		// When revisiting, words are walked in order; otherwise the next unsolved one is chosen.
		// With 20 words, index 19 gives 20, which is not below the count, so the level ends.
		int t_nextIndex=f_wordIndex+1;
		if(!f_isRevisiting){
			t_nextIndex=bb_data2_Data.g_getNextUnsolved(f_level,f_wordIndex);
		}
		if(t_nextIndex<bb_data2_Data.g_getWordCount(f_level)){
			m_initWith(f_level,t_nextIndex,f_isRevisiting);
		}else{
			// The rate dialog appears only if the market URI and package id are both non-empty and
			// the player has not rated yet; otherwise the scene exits with an ad chance.
			if(bb_.bb__marketUriBase[1].length()>0 && bb_.bb__packageId[1].length()>0 && !bb_data2_Data.g_hasRated()){
				String t_headerText=bb_textmanager_TextManager.g_rate[bb_data2_Data.g_language];
				if(bb_.bb__canUseCoinsForRating){
					t_headerText=bb_textmanager_TextManager.g_bonus[bb_data2_Data.g_language];
				}
				f_rateUsDialog=new bb_popup_RateUsDialog().g_new(f_picArea.m_height()*0.85f*0.9f,f_picArea.m_height()*0.85f,t_headerText,this);
				f_rateUsDialog.m_setPosition(m_width()*0.5f,f_picArea.m_centerY());
				f_rateUsDialog.m_visible2(false);
				m_addChild2(f_rateUsDialog,2);
				f_rateUsDialog.m_show(true);
			}else{
				m_exitScene(true);
			}
		}
	}
	/**
	 * Input goes only to the first visible popup in this order, so an open popup blocks the areas
	 * beneath it; f_helpDialog is not null-checked because g_new always creates it.
	 */
	public boolean m_receiveInput(){
		if(f_msgPopup!=null && f_msgPopup.m_visible()){
			return f_msgPopup.m_receiveInput();
		}else if(f_helpPopup!=null && f_helpPopup.m_visible()){
			return f_helpPopup.m_receiveInput();
		}else if(f_helpDialog.m_visible()){
			return f_helpDialog.m_receiveInput();
		}else if(f_purchaseDialog!=null && f_purchaseDialog.m_visible()){
			return f_purchaseDialog.m_receiveInput();
		}else if(f_rateUsDialog!=null && f_rateUsDialog.m_visible()){
			return f_rateUsDialog.m_receiveInput();
		}else if(f_adDialog!=null && f_adDialog.m_visible()){
			return f_adDialog.m_receiveInput();
		}else if(bb_input.bb_input_KeyHit(27)!=0 || bb_input.bb_input_JoyHit(6,0)!=0){
			m_exitScene(true);
			return true;
		}else if(bb_input.bb_input_TouchHit(0)!=0){
			// Areas are asked in this order and the first that takes the touch stops the rest.
			if(f_headerArea.m_receiveInput() || f_picArea.m_receiveInput() || f_tileArea.m_receiveInput() || f_wordArea.m_receiveInput()){
				return true;
			}
		}
		return false;
	}
	/**
	 * Stored coins and the displayed counter change separately, so the display can be moved by a
	 * different amount than storage.
	 */
	public void m_addCoins(int t_count,int t_displayCount){
		bb_data2_Data.g_addCoins(t_count);
		f_headerArea.f_coinCounter.m_value(f_headerArea.f_coinCounter.m_value2()+t_displayCount);
		f_helpDialog.m_updateButtonStatus();
	}
	public void m_addCoins2(int t_count){
		m_addCoins(t_count,t_count);
	}
	/**
	 * Returns true only when a purchase request was sent; otherwise it shows the locked message
	 * and returns false.
	 */
	public boolean m_initPurchaseRequest(int t_index){
		if(bb_.bb__billingManager.isInAppBillingSupported()){
			String t_sku=bb_data2_Data.g_getSku(t_index);
			bb_.bb__billingManager.requestPurchase(t_sku);
			return true;
		}else{
			m_showPopup(bb_textmanager_TextManager.g_locked[bb_data2_Data.g_language],bb_textmanager_TextManager.g_inAppDisabled[bb_data2_Data.g_language]);
		}
		return false;
	}
	public void m_onButtonPressed(bb_popup_Popup t_popup,int t_index){
		if(t_popup==f_helpDialog){
			// Index -1 means the help dialog was closed without a choice.
			if(t_index==-1){
				f_headerArea.m_showHelpButton(true);
			}else if(t_index==0){
				int t_coinCount=bb_data2_Data.g_getCoinCount();
				// Each paid help checks that the coin count covers the level's cost, deducts it by
				// adding a negative amount, saves, then acts; short of coins, the purchase dialog
				// opens instead.
				if(t_coinCount>=bb_data2_Data.g_removeCost[f_level]){
					m_addCoins2(-bb_data2_Data.g_removeCost[f_level]);
					bb_data2_Data.g_saveData();
					f_tileArea.m_hideExtraLetters();
					GA2Nut.sendEvent("UA-00000000-0","cheat",String.valueOf(f_level)+":"+f_word,"hide extra",bb_data2_Data.g_getCoinCount());
					f_headerArea.m_showHelpButton(true);
				}else{
					f_purchaseDialog.m_show(true);
				}
			}else if(t_index==1){
				int t_coinCount=bb_data2_Data.g_getCoinCount();
				if(t_coinCount>=bb_data2_Data.g_revealCost[f_level]){
					m_addCoins2(-bb_data2_Data.g_revealCost[f_level]);
					bb_data2_Data.g_saveData();
					// Misplaced letters are sent back from the word area before one letter is
					// revealed.
					f_wordArea.m_sendWrongTilesHome();
					f_tileArea.m_revealOneLetter();
					GA2Nut.sendEvent("UA-00000000-0","cheat",String.valueOf(f_level)+":"+f_word,"reveal one",bb_data2_Data.g_getCoinCount());
					f_headerArea.m_showHelpButton(true);
				}else{
					f_purchaseDialog.m_show(true);
				}
			}else if(t_index==2){
				int t_coinCount=bb_data2_Data.g_getCoinCount();
				if(t_coinCount>=bb_data2_Data.g_addTapsCost[f_level]){
					m_addCoins2(-bb_data2_Data.g_addTapsCost[f_level]);
					// Adds twice the level's maximum taps, e.g. a maximum of 10 gives 20 more, and
					// stores the word status right away so the bought taps survive leaving.
					f_picArea.f_picture.f_tapsLeft+=bb_data2_Data.g_getMaxTaps(f_level)*2;
					f_headerArea.m_setTapsLeft(f_picArea.f_picture.f_tapsLeft);
					bb_data2_Data.g_updateWordStatus(f_level,f_wordIndex,f_wordArea.f_status,f_picArea.f_picture.f_revealed,f_picArea.f_picture.f_tapsLeft);
					bb_data2_Data.g_saveData();
					GA2Nut.sendEvent("UA-00000000-0","cheat",String.valueOf(f_level)+":"+f_word,"add tiles",bb_data2_Data.g_getCoinCount());
					f_headerArea.m_showHelpButton(true);
				}else{
					f_purchaseDialog.m_show(true);
				}
			}else if(t_index==3){
				// Skipping saves the status here and sets f_wordStatusSaved so m_exitScene does
				// not save it again.
				if(!f_isRevisiting){
					bb_data2_Data.g_updateWordStatus(f_level,f_wordIndex,f_wordArea.f_status,f_picArea.f_picture.f_revealed,f_picArea.f_picture.f_tapsLeft);
					bb_data2_Data.g_saveData();
					f_wordStatusSaved=true;
				}
				m_startNextWord();
			}
		}else if(t_popup==f_rateUsDialog){
			// Button 0 marks the game rated, gives 100 coins when allowed, saves, opens the market
			// page and exits without an ad; any other button exits with an ad chance.
			if(t_index==0){
				bb_data2_Data.g_setRated(true);
				if(bb_.bb__canUseCoinsForRating){
					m_addCoins2(100);
				}
				bb_data2_Data.g_saveData();
				if(bb_.bb__marketUriBase[1].length()>0 && bb_.bb__packageId[1].length()>0){
					nuts.launchBrowser(bb_.bb__marketUriBase[1]+bb_.bb__packageId[1]);
				}
				m_exitScene(false);
			}else{
				m_exitScene(true);
			}
		}else if(t_popup==f_adDialog){
			// Button 0 counts a click, pays any ad coins and opens the ad's market page; button 1
			// snoozes the ad; every choice then exits with false so no second ad is shown.
			if(t_index==0){
				bb_.bb__adManager.m_setAdClicked();
				if(bb_.bb__adManager.m_adCoins()>0){
					m_addCoins2(bb_.bb__adManager.m_adCoins());
					bb_data2_Data.g_saveData();
				}
				nuts.launchBrowser(bb_.bb__marketUriBase[1]+bb_.bb__adManager.m_appId());
			}else if(t_index==1){
				bb_.bb__adManager.m_snoozeAd();
			}
			m_exitScene(false);
		}else if(t_popup==f_purchaseDialog){
			// A non-negative index is the coin pack to buy; a negative one means the dialog was
			// closed.
			if(t_index>=0){
				m_initPurchaseRequest(t_index);
			}else{
				f_headerArea.m_showHelpButton(true);
			}
		}else if(t_popup==f_msgPopup){
			// Closing a message returns the player to the help dialog.
			f_helpDialog.m_show(true);
		}
	}
	/**
	 * Lays out the screen top to bottom; with a 600 by 1000 screen the header is 75 high, the
	 * square picture has side 550 centred at y 350, the word area starts at 625 and is 120 high,
	 * and the tile area fills the last 255.
	 */
	public bb_scene_word_WordScene g_new(){
		super.g_new();
		bb_sprite_Sprite t_bg=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("bg.jpg",1));
		t_bg.m_setAnchorPoint(0.0f,0.0f);
		t_bg.m_setSize(m_width(),m_height(),true,true);
		m_addChild(t_bg);
		f_headerArea=new bb_scene_word_HeaderArea().g_new(m_width(),m_height()*0.075f);
		f_headerArea.m_setAnchorPoint(0.0f,0.0f);
		m_addChild2(f_headerArea,1);
		f_picArea=new bb_scene_word_PicArea().g_new(bb_math.bb_math_Min2(m_height()*0.55f,m_width()));
		f_picArea.m_setPosition(m_width()*0.5f,f_headerArea.m_bottom()+m_height()*0.55f*0.5f);
		m_addChild(f_picArea);
		f_wordArea=new bb_scene_word_WordArea().g_new(m_width(),m_height()*0.12f);
		f_wordArea.m_setAnchorPoint(0.0f,0.0f);
		f_wordArea.m_setPosition(0.0f,f_headerArea.m_bottom()+m_height()*0.55f);
		m_addChild(f_wordArea);
		f_tileArea=new bb_scene_word_TileArea().g_new(m_width(),m_height()-f_wordArea.m_bottom(),f_wordArea.f_tileHeight);
		f_tileArea.m_setAnchorPoint(0.0f,0.0f);
		f_tileArea.m_setPosition(0.0f,f_wordArea.m_bottom());
		m_addChild(f_tileArea);
		// The array has one emitter, the one m_onWordFound fires; its high emission rate with a
		// 15-particle limit gives a short burst, drawn on layer 10 above the popups.
		for(int t_i=0;t_i<bb_std_lang.arrayLength(f_starEmitters);t_i++){
			f_starEmitters[t_i]=new bb_particles_Emitter().g_new(bb_imagemanager_ImageManager.g_getCached("star.png",1),null,null);
			f_starEmitters[t_i].m_setParticleSize(f_headerArea.m_height()*0.4f,0.5f);
			f_starEmitters[t_i].m_setFadeRate(-0.5f,0.1f);
			f_starEmitters[t_i].m_setEmissionRate(2000.0f,0.0f);
			f_starEmitters[t_i].f_maxEmittedParticles=15;
			f_starEmitters[t_i].f_emissionAngleVar=180.0f;
			f_starEmitters[t_i].m_setParticleSpeed(f_headerArea.m_height()*2.0f,f_headerArea.m_height());
			f_starEmitters[t_i].m_setParticleAngularVelocity(180.0f,180.0f);
			f_starEmitters[t_i].m_setParticleGrowthRate2(-f_headerArea.m_height()*0.4f);
			f_starEmitters[t_i].m_setParticleLifespan(1.0f,0.0f);
			f_starEmitters[t_i].f_particleAngleVar=180.0f;
			m_addChild2(f_starEmitters[t_i],10);
			// Caches f_maxEmittedParticles, so a burst needs no new particles.
			f_starEmitters[t_i].m_cacheParticles(f_starEmitters[t_i].f_maxEmittedParticles);
		}
		// Help and purchase dialogs are built once, hidden, and shown on demand on layer 2.
		f_helpDialog=new bb_popup_PictureHelpDialog().g_new(f_picArea.m_height()*0.85f*0.9f,f_picArea.m_height(),bb_textmanager_TextManager.g_help[bb_data2_Data.g_language],this);
		f_helpDialog.m_setPosition(m_width()*0.5f,f_picArea.m_centerY());
		f_helpDialog.m_visible2(false);
		m_addChild2(f_helpDialog,2);
		f_purchaseDialog=new bb_popup_PurchaseDialog().g_new(f_picArea.m_height()*0.85f*0.9f,f_picArea.m_height(),bb_textmanager_TextManager.g_getCoins[bb_data2_Data.g_language],this);
		f_purchaseDialog.m_setPosition(m_width()*0.5f,f_picArea.m_centerY());
		f_purchaseDialog.m_visible2(false);
		m_addChild2(f_purchaseDialog,2);
		return this;
	}
	/**
	 * Zeroing the emitted count and setting emitting restarts the burst at the given point;
	 * t_index must be 0 because the array has one entry.
	 */
	public void m_fireEmitter(int t_index,float t_posX,float t_posY){
		f_starEmitters[t_index].m_setPosition(t_posX,t_posY);
		f_starEmitters[t_index].f_emittedParticleCount=0;
		f_starEmitters[t_index].f_emitting=true;
	}
	/**
	 * On a first solve the word is stored as done with no revealed tiles and 0 taps, level points
	 * are paid and stars burst from the coin counter's centre in scene coordinates.
	 */
	public void m_onWordFound(){
		f_picArea.f_picture.m_sendAllTilesHome();
		boolean t_withUnlock=false;
		f_headerArea.m_showHelpButton(false);
		if(!f_isRevisiting){
			bb_data2_Data.g_updateWordStatus(f_level,f_wordIndex,f_wordArea.f_status,null,0);
			m_addCoins(bb_data2_Data.g_points[f_level],bb_data2_Data.g_points[f_level]);
			bb_geometry_Point t_pos=f_headerArea.f_coinCounter.m_toScene(f_headerArea.f_coinCounter.m_width()*0.5f,f_headerArea.f_coinCounter.m_height()*0.5f);
			m_fireEmitter(0,t_pos.f_x,t_pos.f_y);
			// The next level unlocks once remaining unsolved words fall to the threshold, e.g. 20
			// words with 17 done and threshold 3; on the last level no unlock is reported.
			if(bb_data2_Data.g_getWordCount(f_level)-bb_data2_Data.g_getDoneCount(f_level)<=bb_data2_Data.g_UNLOCK_THRESHOLD[f_level]){
				t_withUnlock=bb_data2_Data.g_unlockLevel(f_level+1);
				if(f_level>=bb_data2_Data.g_getLevelCount()-1){
					t_withUnlock=false;
				}
			}
			bb_data2_Data.g_saveData();
			f_wordStatusSaved=true;
		}
		// The next button is shown in every case, revisits included, with the unlock flag only
		// after a first solve.
		f_tileArea.m_hideLeftovers();
		f_tileArea.m_showNextButton(true,t_withUnlock);
		bb_director.bb_director_soundManager.m_playSound(1,-1);
	}
}
