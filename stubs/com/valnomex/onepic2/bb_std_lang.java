package com.valnomex.onepic2;

/**
 * Replacement for Monkey's Java runtime helpers.
 */
class bb_std_lang{
	static int arrayLength(Object[] t_array){
		return t_array.length;
	}
}
