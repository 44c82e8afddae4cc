/*
 * Keeps picture tiles in a java.util.ArrayList, in the order added.
 */
package com.valnomex.onepic2;

import java.util.ArrayList;

/**
 * Replacement for the third-party collections module's ArrayList of picture tiles.
 */
class bb_collections_ArrayList7{
	ArrayList<bb_scene_word_PicTile> f_items=new ArrayList<>();
	public bb_collections_ArrayList7 g_new(){
		return this;
	}
	public int m_Size(){
		return this.f_items.size();
	}
	public bb_scene_word_PicTile m_Get(int t_index){
		return this.f_items.get(t_index);
	}
	public void m_Add5(bb_scene_word_PicTile t_tile){
		this.f_items.add(t_tile);
	}
	public bb_scene_word_PicTile m_RemoveAt(int t_index){
		return this.f_items.remove(t_index);
	}
	public void m_Clear(){
		this.f_items.clear();
	}
}
