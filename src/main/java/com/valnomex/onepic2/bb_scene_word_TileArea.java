/*
 * Runs the pool side of a word. m_initWith3 builds the pool letters, places and tiles for a new
 * word; a tap on a pool tile flies it to the first free slot of the scene's WordArea, and the hint
 * methods reach into that WordArea through the scene. Place.f_tile is the link both areas share: a
 * tile belongs to whichever place, pool or word slot, currently names it. Every method that
 * reaches the WordArea casts m_scene() to WordScene, so this area only works inside one.
 */
package com.valnomex.onepic2;

/**
 * The pool of letter tiles: the word's letters and random extras, shuffled over two rows of
 * places, and the Next button shown once the word is found.
 */
class bb_scene_word_TileArea extends bb_node2d_Node2d implements bb_scene_IUserInputReceiver{
	/**
	 * Target pool length; a word this long or longer gets no extras.
	 */
	static int g_POOL_SIZE=12;
	float f_tileHeight=0.0F;
	String f_word="";
	bb_scene_word_Place[] f_places=new bb_scene_word_Place[0];
	bb_scene_word_Tile[] f_tiles=new bb_scene_word_Tile[0];
	bb_sprite_Sprite f_nextButton=null;
	bb_label_Label f_unlockLabel=null;
	public bb_scene_word_TileArea g_new(float t_width,float t_height,float t_tileHeight){
		super.g_new();
		this.m_setSize(t_width,t_height,true,true);
		this.f_tileHeight=t_tileHeight;
		this.f_nextButton=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("button.png",1));
		this.f_nextButton.m_setSize(0.5F*t_width,1.1F*t_tileHeight,true,true);
		this.f_nextButton.m_setPosition(0.5F*t_width,0.4F*t_height);
		bb_label_Label t_next=new bb_label_Label().g_new(bb_textmanager_TextManager.g_next[bb_data2_Data.g_language],bb_.bb__comicFont,1.0F,1,false,false,0.0F,0.0F);
		t_next.m_resizeBy2(0.6F*t_tileHeight/t_next.m_height(),true,true);
		t_next.m_setPosition(0.25F*t_width,0.55F*t_tileHeight);
		this.f_nextButton.m_addChild(t_next);
		this.m_addChild2(this.f_nextButton,1);
		this.f_unlockLabel=new bb_label_Label().g_new(bb_textmanager_TextManager.g_levelUnlocked[bb_data2_Data.g_language],bb_.bb__comicFont,1.0F,1,false,false,0.0F,0.0F);
		this.f_unlockLabel.m_resizeBy2(0.45F*t_tileHeight/this.f_unlockLabel.m_height(),true,true);
		this.f_unlockLabel.m_setPosition(0.5F*t_width,0.75F*t_height);
		this.f_unlockLabel.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_YELLOW);
		this.m_addChild2(this.f_unlockLabel,1);
		return this;
	}
	/**
	 * The pool letters are the word's then the extras; Tile.f_index is the tile's index in them,
	 * so the extras are the tiles from the word's length on. Tiles take the places in shuffled
	 * order.
	 */
	public void m_initWith3(String t_word){
		// The place and tile arrays are always the same length, so one index clears both; tiles in
		// word slots are still children here and go too.
		for(int t_i=0;t_i<this.f_places.length;t_i++){
			this.m_removeChild(this.f_places[t_i]);
			this.m_removeChild(this.f_tiles[t_i]);
		}
		this.f_word=t_word.toUpperCase();
		String t_letters=this.f_word;
		while(t_letters.length()<g_POOL_SIZE){
			// As long as the random value stays below 26, the cast gives 0 to 25, so a capital A
			// to Z.
			t_letters+=(char)('A'+(int)bb_random.bb_random_Rnd3(26.0F));
		}
		// An inside-out shuffle that yields a permutation of 0..n-1: with j=0 at i=1, order goes
		// from [0] to [1,0].
		int[] t_order=new int[t_letters.length()];
		for(int t_i=0;t_i<t_order.length;t_i++){
			int t_j=(int)bb_random.bb_random_Rnd3(t_i+1);
			t_order[t_i]=t_order[t_j];
			t_order[t_j]=t_i;
		}
		// Two rows: 12 letters give 6 columns, and an odd count such as 13 gives 7, leaving the
		// second row one short.
		int t_columns=(t_order.length+1)/2;
		float t_size=0.9F*this.f_tileHeight;
		this.f_places=new bb_scene_word_Place[t_order.length];
		this.f_tiles=new bb_scene_word_Tile[t_order.length];
		for(int t_i=0;t_i<t_order.length;t_i++){
			this.f_places[t_i]=new bb_scene_word_Place().g_new(t_size,t_size,false);
			// Columns are one tile height apart and centred, so with 6 columns column 0 sits 2.5
			// tile heights left of the middle; the integer division picks the row, the second 1.1
			// tile heights lower.
			this.f_places[t_i].m_setPosition(0.5F*this.m_width()+(t_i%t_columns-0.5F*(t_columns-1))*this.f_tileHeight,0.25F*this.m_height()+t_i/t_columns*1.1F*this.f_tileHeight);
			this.m_addChild(this.f_places[t_i]);
		}
		for(int t_i=0;t_i<t_order.length;t_i++){
			// Tile i shows pool letter order[i], so its letter and f_index agree whatever place it
			// goes to.
			this.f_tiles[t_i]=new bb_scene_word_Tile().g_new(t_size,t_size,t_letters.substring(t_order[t_i],t_order[t_i]+1));
			this.f_tiles[t_i].f_index=t_order[t_i];
			this.m_addChild(this.f_tiles[t_i]);
			this.f_tiles[t_i].m_sendHome(false);
		}
		// A new word starts with Next and the unlock note hidden.
		this.m_showNextButton(false,false);
	}
	public bb_scene_word_Place m_getFreePlace(){
		// First pool place without a tile, or null when all are full.
		return bb_scene_word_WordArea.g_getFreePlace(this.f_places);
	}
	/** Flies a tile from its pool place to a word slot, whose centre is taken into this space. */
	public void m_sendToWord(int t_i,bb_scene_word_Place t_target){
		bb_scene_word_Tile t_tile=this.f_places[t_i].f_tile;
		// Both points are taken to scene space; their difference is the slot's centre in this
		// area's coordinates, which the tile, a child here, moves in.
		bb_geometry_Point t_to=t_target.m_toScene(0.5F*t_target.m_width(),0.5F*t_target.m_height());
		bb_geometry_Point t_origin=this.m_toScene(0.0F,0.0F);
		// The pool place is released before the flight, so during it the tile belongs to no pool
		// place; any running action is dropped so the new move is the only one.
		this.f_places[t_i].f_tile=null;
		t_tile.m_removeAllActions();
		t_tile.m_sendTo2(t_target,t_to.f_x-t_origin.f_x,t_to.f_y-t_origin.f_y);
		bb_director.bb_director_soundManager.m_playSound(0,-1);
	}
	@Override
	public boolean m_receiveInput(){
		if(bb_input.bb_input_TouchHit(0)==0){
			return false;
		}
		float t_x=bb_input.bb_input_TouchX(0);
		float t_y=bb_input.bb_input_TouchY(0);
		bb_scene_word_WordScene t_scene=(bb_scene_word_WordScene)this.m_scene();
		// Next is tested first and only while shown, so a hidden button takes no taps.
		if(this.f_nextButton.m_visible() && this.f_nextButton.m_containsPoint(t_x,t_y)){
			bb_director.bb_director_soundManager.m_playSound(0,-1);
			t_scene.m_startNextWord();
			return true;
		}
		for(int t_i=0;t_i<this.f_places.length;t_i++){
			bb_scene_word_Tile t_tile=this.f_places[t_i].f_tile;
			// The hit test is on the place, not the tile, and only visible tiles count, so hidden
			// extras still on their places ignore taps.
			if(t_tile!=null && t_tile.m_visible() && this.f_places[t_i].m_containsPoint(t_x,t_y)){
				bb_scene_word_Place t_target=bb_scene_word_WordArea.g_getFreePlace(t_scene.f_wordArea.f_places);
				if(t_target!=null){
					this.m_sendToWord(t_i,t_target);
				}
				// With every slot full the tap is still consumed, but nothing moves.
				return true;
			}
		}
		return false;
	}
	/** Hides the extras, also those in the word's slots. */
	public void m_hideExtraLetters(){
		bb_scene_word_WordArea t_wordArea=((bb_scene_word_WordScene)this.m_scene()).f_wordArea;
		for(bb_scene_word_Tile t_tile:this.f_tiles){
			// For "apple" with 7 extras, the tiles with f_index 5 to 11 are hidden.
			if(t_tile.f_index>=this.f_word.length()){
				t_tile.m_visible2(false);
				t_tile.m_removeAllActions();
				for(bb_scene_word_Place t_place:t_wordArea.f_places){
					// Emptying the slot lets the word take another tile; an extra still on a pool
					// place keeps it, and only the visibility check keeps it from being tapped.
					if(t_place.f_tile==t_tile){
						t_place.f_tile=null;
					}
				}
			}
		}
	}
	/**
	 * Puts the right letter in the first slot that lacks it; it stays there. The wrong letters
	 * have been sent home first, so that slot is empty.
	 */
	public void m_revealOneLetter(){
		bb_scene_word_WordArea t_wordArea=((bb_scene_word_WordScene)this.m_scene()).f_wordArea;
		// Scans the slots left to right; for "apple" with slot 0 empty it looks for an A among the
		// pool tiles.
		for(int t_slot=0;t_slot<t_wordArea.f_places.length;t_slot++){
			if(t_wordArea.f_places[t_slot].f_tile==null){
				for(int t_i=0;t_i<this.f_places.length;t_i++){
					bb_scene_word_Tile t_tile=this.f_places[t_i].f_tile;
					// Only tiles still on pool places are candidates, and the first with the
					// slot's letter wins.
					if(t_tile!=null && t_tile.f_letter.f_text.charAt(0)==this.f_word.charAt(t_slot)){
						// A fixed slot ignores taps in WordArea, so the hinted letter cannot be
						// sent back.
						t_wordArea.f_fixed[t_slot]=true;
						this.m_sendToWord(t_i,t_wordArea.f_places[t_slot]);
						// One letter per call; if the slot's letter is nowhere in the pool, the
						// next empty slot is tried.
						return;
					}
				}
			}
		}
	}
	public void m_hideLeftovers(){
		// Only tiles left on pool places are hidden; those in word slots stay.
		for(bb_scene_word_Place t_place:this.f_places){
			if(t_place.f_tile!=null){
				t_place.f_tile.m_visible2(false);
			}
		}
	}
	public void m_showNextButton(boolean t_on,boolean t_withUnlock){
		this.f_nextButton.m_visible2(t_on);
		// The unlock note can show only together with Next.
		this.f_unlockLabel.m_visible2(t_on && t_withUnlock);
	}
}
