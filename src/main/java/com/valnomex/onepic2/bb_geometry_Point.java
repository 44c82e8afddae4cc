/*
 * A plain x,y pair, used for points in scene space.
 */
package com.valnomex.onepic2;

class bb_geometry_Point{
	float f_x=0.0F;
	float f_y=0.0F;
	public bb_geometry_Point g_new(float t_x,float t_y){
		this.f_x=t_x;
		this.f_y=t_y;
		return this;
	}
}
