/*
 * Holds one particle's state: position, velocity, angle and spin, size, alpha with its fade rate,
 * and seconds of life left.
 */
package com.valnomex.onepic2;

/**
 * One particle of an emitter, in the emitter's space; speeds are per second.
 */
class bb_particles_Particle{
	float f_x=0.0F;
	float f_y=0.0F;
	float f_vx=0.0F;
	float f_vy=0.0F;
	float f_angle=0.0F;
	float f_spin=0.0F;
	float f_size=0.0F;
	float f_alpha=1.0F;
	float f_fade=0.0F;
	float f_life=0.0F;
}
