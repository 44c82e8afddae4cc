/*
 * Caches loaded images by file name so repeated requests share one image; it also holds two
 * colours as 0xRRGGBB.
 */
package com.valnomex.onepic2;

import java.util.HashMap;

/**
 * Loads each image once.
 */
class bb_imagemanager_ImageManager{
	static int g_COLOR_BRIGHTS_YELLOW=0xFFD400;
	static int g_COLOR_BRIGHTS_RED=0xE8112D;
	static HashMap<String,bb_graphics_Image> g_cache=new HashMap<>();
	static bb_graphics_Image g_getCached(String t_name,int t_frames){
		// The first call's frame count sticks; a later call with another count still gets the
		// cached image.
		if(!g_cache.containsKey(t_name)){
			g_cache.put(t_name,bb_graphics.bb_graphics_LoadImage(t_name,t_frames,bb_graphics_Image.g_DefaultFlags));
		}
		return g_cache.get(t_name);
	}
}
