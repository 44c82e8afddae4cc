package com.valnomex.onepic2;

import java.awt.image.BufferedImage;

/**
 * Stand-in for mojo's Image: a Java2D image; a grabbed image is a part of its source.
 */
class bb_graphics_Image{
	static int g_DefaultFlags=0;
	BufferedImage f_image=null;
	public bb_graphics_Image g_new(BufferedImage t_image){
		this.f_image=t_image;
		return this;
	}
	public int m_Width(){
		return this.f_image.getWidth();
	}
	public int m_Height(){
		return this.f_image.getHeight();
	}
	/**
	 * Frames and flags are ignored here; mojo can grab several frames in a row.
	 */
	public bb_graphics_Image m_GrabImage(int t_x,int t_y,int t_width,int t_height,int t_frames,int t_flags){
		return new bb_graphics_Image().g_new(this.f_image.getSubimage(t_x,t_y,t_width,t_height));
	}
}
