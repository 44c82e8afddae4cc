package com.valnomex.onepic2;

/**
 * Replacement for Monkey's math module: the smaller of two ints (Min) or floats (Min2).
 */
class bb_math{
	static int bb_math_Min(int t_x,int t_y){
		return t_x<t_y?t_x:t_y;
	}
	static float bb_math_Min2(float t_x,float t_y){
		return t_x<t_y?t_x:t_y;
	}
}
