/*
 * Lays out one slot per letter and judges them: m_checkWord compares each slot's tile with the
 * uppercased word and, once all match, sets f_status to solved and calls the WordScene's
 * m_onWordFound. f_fixed marks slots filled by a hint, which taps cannot empty. A solved status
 * stops both taps and further checks until m_initWith3 resets it for the next word.
 */
package com.valnomex.onepic2;

/**
 * The word's slots, one Place a letter, centred. The letter tiles that fill them stay children of
 * the TileArea.
 */
class bb_scene_word_WordArea extends bb_node2d_Node2d implements bb_scene_IUserInputReceiver{
	float f_tileHeight=0.0F;
	int f_status=0;
	String f_word="";
	bb_scene_word_Place[] f_places=new bb_scene_word_Place[0];
	boolean[] f_fixed=new boolean[0];
	public bb_scene_word_WordArea g_new(float t_width,float t_height){
		super.g_new();
		this.m_setSize(t_width,t_height,true,true);
		// Eight letters fit the width.
		this.f_tileHeight=bb_math.bb_math_Min2(0.7F*t_height,t_width/8.0F);
		return this;
	}
	public void m_initWith3(String t_word){
		for(bb_scene_word_Place t_place:this.f_places){
			this.m_removeChild(t_place);
		}
		this.f_word=t_word.toUpperCase();
		this.f_status=0;
		// The arrays are rebuilt per word, so f_fixed starts all false and no hint carries over.
		this.f_places=new bb_scene_word_Place[t_word.length()];
		this.f_fixed=new boolean[t_word.length()];
		float t_size=0.9F*this.f_tileHeight;
		// Left edge that centres the row: 5 letters of 60 in a width of 480 give 0.5*(480-300) =
		// 90, so slot 0 is at 120.
		float t_left=0.5F*(this.m_width()-t_word.length()*this.f_tileHeight);
		for(int t_i=0;t_i<t_word.length();t_i++){
			this.f_places[t_i]=new bb_scene_word_Place().g_new(t_size,t_size,true);
			this.f_places[t_i].m_setPosition(t_left+(t_i+0.5F)*this.f_tileHeight,0.5F*this.m_height());
			this.m_addChild(this.f_places[t_i]);
		}
	}
	static bb_scene_word_Place g_getFreePlace(bb_scene_word_Place[] t_places){
		for(bb_scene_word_Place t_place:t_places){
			if(t_place.f_tile==null){
				return t_place;
			}
		}
		return null;
	}
	public boolean m_isRight(int t_i){
		bb_scene_word_Tile t_tile=this.f_places[t_i].f_tile;
		// Compares the tile's first character with the uppercased word; an empty slot is never
		// right.
		return t_tile!=null && t_tile.f_letter.f_text.charAt(0)==this.f_word.charAt(t_i);
	}
	/** Run when a tile lands: every slot holding its right letter solves the word, once. */
	public void m_checkWord(){
		// This guard keeps m_onWordFound to once per word even if more tiles land.
		if(this.f_status==bb_data2_Data.g_SOLVED){
			return;
		}
		for(int t_i=0;t_i<this.f_places.length;t_i++){
			if(!this.m_isRight(t_i)){
				return;
			}
		}
		this.f_status=bb_data2_Data.g_SOLVED;
		((bb_scene_word_WordScene)this.m_scene()).m_onWordFound();
	}
	public void m_sendHome(int t_i){
		// The slot must hold a tile; both callers check that first.
		bb_scene_word_Tile t_tile=this.f_places[t_i].f_tile;
		this.f_places[t_i].f_tile=null;
		t_tile.m_removeAllActions();
		t_tile.m_sendHome(true);
	}
	public void m_sendWrongTilesHome(){
		for(int t_i=0;t_i<this.f_places.length;t_i++){
			// Empty slots and right letters are left alone, fixed or not.
			if(this.f_places[t_i].f_tile!=null && !this.m_isRight(t_i)){
				this.m_sendHome(t_i);
			}
		}
	}
	/** A tap on a placed letter sends it home, unless the word is solved or a hint placed it. */
	@Override
	public boolean m_receiveInput(){
		if(bb_input.bb_input_TouchHit(0)==0 || this.f_status==bb_data2_Data.g_SOLVED){
			return false;
		}
		for(int t_i=0;t_i<this.f_places.length;t_i++){
			if(this.f_places[t_i].f_tile!=null && !this.f_fixed[t_i] && this.f_places[t_i].m_containsPoint(bb_input.bb_input_TouchX(0),bb_input.bb_input_TouchY(0))){
				this.m_sendHome(t_i);
				bb_director.bb_director_soundManager.m_playSound(0,-1);
				return true;
			}
		}
		return false;
	}
}
