/*
 * Wraps an image in a node: the node starts at the image's size, and drawing stretches the image
 * to whatever size the node has been given since.
 */
package com.valnomex.onepic2;

/**
 * A node sized to its image, which it draws stretched to its size.
 */
class bb_sprite_Sprite extends bb_node2d_Node2d{
	bb_graphics_Image f_image=null;
	public bb_sprite_Sprite g_new(bb_graphics_Image t_image){
		super.g_new();
		this.f_image=t_image;
		this.m_setSize(t_image.m_Width(),t_image.m_Height(),true,true);
		return this;
	}
	/**
	 * Builds a sprite with no image, which m_draw then skips.
	 */
	public bb_sprite_Sprite g_new3(){
		super.g_new();
		return this;
	}
	@Override
	public void m_draw(){
		if(this.f_image!=null){
			bb_graphics.bb_graphics_PushMatrix();
			// A 100x50 image on a 200x50 sprite is drawn at x scale 2 and y scale 1; the push and
			// pop keep that scale off later drawing.
			bb_graphics.bb_graphics_Scale(this.f_width/this.f_image.m_Width(),this.f_height/this.f_image.m_Height());
			bb_graphics.bb_graphics_DrawImage(this.f_image,0.0F,0.0F,0);
			bb_graphics.bb_graphics_PopMatrix();
		}
	}
}
