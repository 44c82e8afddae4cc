package com.valnomex.onepic2;

/**
 * Replacement for Monkey's random module: a linear congruential generator on bb_random_Seed.
 */
class bb_random{
	static int bb_random_Seed=1234;
	/** A number from 0 up to, not including, t_range. */
	static float bb_random_Rnd3(float t_range){
		bb_random_Seed=bb_random_Seed*1664525+1013904223;
		return (bb_random_Seed>>>8)/16777216.0F*t_range;
	}
}
