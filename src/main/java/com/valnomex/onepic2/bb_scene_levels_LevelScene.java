/*
 * Builds a background and one button row per level from the saved progress, then, on a tap on an
 * unlocked row, replaces itself with a WordScene for that level. f_rows is indexed by level, so
 * the hit test maps a row straight back to its level. The row texts and the dimming are fixed when
 * the scene is built.
 */
package com.valnomex.onepic2;

/**
 * The level list: one row a level with its words done of its count. Locked rows are dimmed and
 * take no taps.
 */
class bb_scene_levels_LevelScene extends bb_scene_Scene{
	bb_sprite_Sprite[] f_rows=null;
	@Override
	public bb_scene_levels_LevelScene g_new(){
		super.g_new();
		bb_sprite_Sprite t_bg=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("bg.jpg",1));
		t_bg.m_setAnchorPoint(0.0F,0.0F);
		t_bg.m_setSize(this.m_width(),this.m_height(),true,true);
		this.m_addChild(t_bg);
		this.f_rows=new bb_sprite_Sprite[bb_data2_Data.g_getLevelCount()];
		for(int t_i=0;t_i<this.f_rows.length;t_i++){
			this.f_rows[t_i]=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("button.png",1));
			this.f_rows[t_i].m_setSize(0.8F*this.m_width(),0.09F*this.m_height(),true,true);
			// Rows start at 0.15 of the height and sit 0.12 apart; on an 800-high screen row 2 is
			// at 0.39*800 = 312.
			this.f_rows[t_i].m_setPosition(0.5F*this.m_width(),(0.15F+0.12F*t_i)*this.m_height());
			bb_label_Label t_label=new bb_label_Label().g_new(bb_textmanager_TextManager.g_level[bb_data2_Data.g_language]+" "+String.valueOf(t_i+1)+"   "+bb_data2_Data.g_getDoneCount(t_i)+"/"+bb_data2_Data.g_getWordCount(t_i),bb_.bb__comicFont,1.0F,1,false,false,0.0F,0.0F);
			// Scales the label so its height becomes half the row's.
			t_label.m_resizeBy2(0.5F*this.f_rows[t_i].m_height()/t_label.m_height(),true,true);
			// Child coordinates are the row's own, so this is the middle of the row.
			t_label.m_setPosition(0.5F*this.f_rows[t_i].m_width(),0.5F*this.f_rows[t_i].m_height());
			this.f_rows[t_i].m_addChild(t_label);
			if(!bb_data2_Data.g_isUnlocked(t_i)){
				this.f_rows[t_i].m_setAlpha(0.4F,true);
			}
			this.m_addChild(this.f_rows[t_i]);
		}
		return this;
	}
	/** A level opens on its next unsolved word, or, all solved, is revisited from its first. */
	@Override
	public boolean m_receiveInput(){
		// A TouchHit of 0 means no new tap this update.
		if(bb_input.bb_input_TouchHit(0)==0){
			return false;
		}
		for(int t_i=0;t_i<this.f_rows.length;t_i++){
			if(bb_data2_Data.g_isUnlocked(t_i) && this.f_rows[t_i].m_containsPoint(bb_input.bb_input_TouchX(0),bb_input.bb_input_TouchY(0))){
				bb_director.bb_director_soundManager.m_playSound(0,-1);
				bb_scene_word_WordScene t_scene=new bb_scene_word_WordScene().g_new();
				// Searching from -1 starts at the first word; a result at the word count means
				// none is left, as when all four words of level 0 are solved and 4 comes back.
				int t_index=bb_data2_Data.g_getNextUnsolved(t_i,-1);
				if(t_index<bb_data2_Data.g_getWordCount(t_i)){
					t_scene.m_initWith(t_i,t_index,false);
				}else{
					// Everything solved: the scene opens on word 0 in revisit mode.
					t_scene.m_initWith(t_i,0,true);
				}
				bb_director.bb_director_replaceScene(t_scene,true,true);
				// Returning on the first hit means one tap opens at most one level.
				return true;
			}
		}
		return false;
	}
}
