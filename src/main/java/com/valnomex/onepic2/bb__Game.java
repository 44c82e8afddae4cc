/*
 * Sets the game up once, then drives it frame by frame. Creation loads saved data and fonts,
 * builds the sound, ad and billing managers, fills the store settings and opens the level scene.
 * Each update first hands any pending billing answer to a word scene, then steps the director by a
 * fixed frame time. Rendering only draws the director's scene.
 */
package com.valnomex.onepic2;

/**
 * The game's app: loads data, fonts, sounds and services, opens the level list, then updates and
 * renders the director's scene each frame.
 */
class bb__Game extends bb_app_App{
	@Override
	public bb__Game g_new(){
		super.g_new();
		return this;
	}
	@Override
	public int m_OnCreate(){
		// Runs first so progress and the word list exist before any scene reads coins or words; it
		// restores saved state or starts fresh.
		bb_data2_Data.g_load();
		bb_.bb__letterFont=bb_graphics.bb_graphics_LoadImage("letter_font.png",96,bb_graphics_Image.g_DefaultFlags);
		bb_.bb__smallFont=bb_graphics.bb_graphics_LoadImage("small_font.png",96,bb_graphics_Image.g_DefaultFlags);
		bb_.bb__comicFont=bb_graphics.bb_graphics_LoadImage("comic_font.png",96,bb_graphics_Image.g_DefaultFlags);
		// Sound ids 0 and 1; popups play id 0 on every button press.
		bb_soundmanager_SoundConfig[] t_sounds={new bb_soundmanager_SoundConfig().g_new(bb_audio.bb_audio_LoadSound("tap.wav"),0),new bb_soundmanager_SoundConfig().g_new(bb_audio.bb_audio_LoadSound("found.wav"),1)};
		bb_director.bb_director_soundManager=new bb_soundmanager_SoundManager().g_new(t_sounds);
		bb_.bb__adManager=new bb_admanager_AdManager().g_new();
		bb_.bb__billingManager=new BillingManager();
		// Only index 1 is filled; the other store slot keeps its empty value.
		bb_.bb__marketUriBase[1]="market://details?id=";
		bb_.bb__packageId[1]="com.valnomex.onepic2";
		bb_.bb__canUseCoinsForRating=true;
		bb_director.bb_director_replaceScene(new bb_scene_levels_LevelScene().g_new(),false,false);
		return 0;
	}
	/** Hands a billing answer to the word scene on screen; a paid pack's coins are saved first. */
	@Override
	public int m_OnUpdate(){
		String t_sku=bb_.bb__billingManager.pendingSku;
		// Cleared at once so each answer is handled one time only; if the screen is not a word
		// scene then, the answer is dropped.
		bb_.bb__billingManager.pendingSku=null;
		if(t_sku!=null && bb_director.bb_director_currentScene instanceof bb_scene_word_WordScene){
			bb_scene_word_WordScene t_scene=(bb_scene_word_WordScene)bb_director.bb_director_currentScene;
			if(bb_.bb__billingManager.paid){
				bb_data2_Data.g_addCoins(bb_data2_Data.g_getPackCoins(t_sku));
				bb_data2_Data.g_saveData();
				t_scene.m_onPurchaseSuccess(t_sku,1,"");
			}else{
				t_scene.m_onPurchaseFailure(bb_textmanager_TextManager.g_purchaseFailed[bb_data2_Data.g_language],bb_textmanager_TextManager.g_notPaid[bb_data2_Data.g_language],true);
			}
		}
		// A fixed step of one sixtieth of a second, about 16.67 ms, however much time really
		// passed.
		bb_director.bb_director_update(1000.0F/60.0F);
		return 0;
	}
	@Override
	public int m_OnRender(){
		bb_director.bb_director_render();
		return 0;
	}
}
