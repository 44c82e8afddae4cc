/*
 * Holds a square area with one picture centred in it, and passes input and photo setup straight to
 * that picture.
 */
package com.valnomex.onepic2;

class bb_scene_word_PicArea extends bb_node2d_Node2d implements bb_scene_IUserInputReceiver{
	bb_scene_word_Picture f_picture=null;
	@Override
	public boolean m_receiveInput(){
		return this.f_picture.m_receiveInput();
	}
	public void m_initWith2(String t_word,String t_fileName,String t_author,int t_sliceCount){
		this.f_picture.m_setPhoto(t_word,t_fileName,t_author,t_sliceCount);
	}
	public bb_scene_word_PicArea g_new(float t_size){
		super.g_new();
		this.m_setSize(t_size,t_size,true,true);
		// The picture takes 94% of the side, so a side of 200 gives a 188 picture placed at the
		// centre point 100,100.
		float t_pictureSize=t_size*0.94F;
		this.f_picture=new bb_scene_word_Picture().g_new();
		this.f_picture.m_setSize(t_pictureSize,t_pictureSize,true,true);
		this.f_picture.m_setPosition(this.m_width()*0.5F,this.m_height()*0.5F);
		this.m_addChild(this.f_picture);
		return this;
	}
	public bb_scene_word_PicArea g_new2(){
		super.g_new();
		return this;
	}
}
