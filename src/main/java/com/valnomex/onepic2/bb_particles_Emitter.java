/*
 * Sprays particles. While emitting, each update accrues rate times seconds and emits one particle
 * per whole unit until the maximum count, then stops. Every particle starts at the emitter's
 * origin with randomly varied values, then ages, grows, fades, moves and spins each update until
 * its life, size or alpha runs out. Spent particles go to a cache that later emissions reuse.
 * Particles draw in the emitter's own space, so they move with it.
 */
package com.valnomex.onepic2;

import java.util.ArrayList;

/**
 * Emits particles of its image from its position while emitting, at its emission rate, until it
 * has emitted its maximum. Each value comes with a variance: value plus or minus up to it.
 */
class bb_particles_Emitter extends bb_node2d_Node2d{
	bb_graphics_Image f_image=null;
	int f_maxEmittedParticles=0;
	int f_emittedParticleCount=0;
	boolean f_emitting=false;
	float f_emissionAngleVar=0.0F;
	float f_particleAngleVar=0.0F;
	float f_emissionRate=0.0F;
	/**
	 * Fractional emissions carried from update to update, so low rates still emit.
	 */
	float f_emissionDue=0.0F;
	/**
	 * Each pair is a value, then its variance.
	 */
	float[] f_particleSize={0.0F,0.0F};
	float[] f_fadeRate={0.0F,0.0F};
	float[] f_speed={0.0F,0.0F};
	float[] f_angularVelocity={0.0F,0.0F};
	float[] f_lifespan={0.0F,0.0F};
	float f_growthRate=0.0F;
	ArrayList<bb_particles_Particle> f_particles=new ArrayList<>();
	ArrayList<bb_particles_Particle> f_cache=new ArrayList<>();
	/** Only the first image is used. */
	public bb_particles_Emitter g_new(bb_graphics_Image t_image,bb_graphics_Image t_image2,bb_graphics_Image t_image3){
		super.g_new();
		this.f_image=t_image;
		return this;
	}
	public void m_setParticleSize(float t_size,float t_var){
		this.f_particleSize=new float[]{t_size,t_var};
	}
	public void m_setFadeRate(float t_rate,float t_var){
		this.f_fadeRate=new float[]{t_rate,t_var};
	}
	public void m_setEmissionRate(float t_rate,float t_var){
		this.f_emissionRate=t_rate;
	}
	public void m_setParticleSpeed(float t_speed,float t_var){
		this.f_speed=new float[]{t_speed,t_var};
	}
	public void m_setParticleAngularVelocity(float t_degrees,float t_var){
		this.f_angularVelocity=new float[]{t_degrees,t_var};
	}
	public void m_setParticleGrowthRate2(float t_rate){
		this.f_growthRate=t_rate;
	}
	public void m_setParticleLifespan(float t_seconds,float t_var){
		this.f_lifespan=new float[]{t_seconds,t_var};
	}
	public void m_cacheParticles(int t_count){
		while(this.f_cache.size()<t_count){
			this.f_cache.add(new bb_particles_Particle());
		}
	}
	float m_vary(float[] t_value){
		// Example: a size of 10 with a variance of 2 lands between 8 and 12.
		return t_value[0]+(bb_random.bb_random_Rnd3(2.0F)-1.0F)*t_value[1];
	}
	void m_emit(){
		bb_particles_Particle t_p=this.f_cache.isEmpty()?new bb_particles_Particle():this.f_cache.remove(0);
		// The direction is 0 degrees, the +x axis, varied by the emission angle variance.
		double t_direction=Math.toRadians(this.m_vary(new float[]{0.0F,this.f_emissionAngleVar}));
		float t_speed=this.m_vary(this.f_speed);
		t_p.f_x=0.0F;
		t_p.f_y=0.0F;
		// Example: a speed of 100 at 90 degrees gives vx about 0 and vy 100, moving down.
		t_p.f_vx=(float)Math.cos(t_direction)*t_speed;
		t_p.f_vy=(float)Math.sin(t_direction)*t_speed;
		t_p.f_angle=this.m_vary(new float[]{0.0F,this.f_particleAngleVar});
		t_p.f_spin=this.m_vary(this.f_angularVelocity);
		t_p.f_size=this.m_vary(this.f_particleSize);
		t_p.f_alpha=1.0F;
		t_p.f_fade=this.m_vary(this.f_fadeRate);
		// Lifespan is in seconds; fade is added to alpha every second, so a negative fade fades
		// the particle out.
		t_p.f_life=this.m_vary(this.f_lifespan);
		this.f_particles.add(t_p);
		this.f_emittedParticleCount+=1;
	}
	@Override
	public void m_update(float t_ms){
		super.m_update(t_ms);
		float t_s=t_ms/1000.0F;
		if(this.f_emitting){
			this.f_emissionDue+=this.f_emissionRate*t_s;
			// Example: a rate of 30 per second over 50 ms adds 1.5, which emits one particle and
			// carries 0.5.
			while(this.f_emissionDue>=1.0F && this.f_emittedParticleCount<this.f_maxEmittedParticles){
				this.m_emit();
				this.f_emissionDue-=1.0F;
			}
			// Reaching the maximum ends emitting and drops any leftover due; emitting again needs
			// the emitted count lowered, since the loop checks it.
			if(this.f_emittedParticleCount>=this.f_maxEmittedParticles){
				this.f_emitting=false;
				this.f_emissionDue=0.0F;
			}
		}
		for(bb_particles_Particle t_p:this.f_particles.toArray(new bb_particles_Particle[0])){
			t_p.f_life-=t_s;
			t_p.f_size+=this.f_growthRate*t_s;
			t_p.f_alpha+=t_p.f_fade*t_s;
			// A particle past any limit is recycled in that update; the others move by velocity
			// times seconds.
			if(t_p.f_life<=0.0F || t_p.f_size<=0.0F || t_p.f_alpha<=0.0F){
				this.f_particles.remove(t_p);
				this.f_cache.add(t_p);
			}else{
				t_p.f_x+=t_p.f_vx*t_s;
				t_p.f_y+=t_p.f_vy*t_s;
				t_p.f_angle+=t_p.f_spin*t_s;
			}
		}
	}
	@Override
	public void m_draw(){
		for(bb_particles_Particle t_p:this.f_particles){
			bb_graphics.bb_graphics_PushMatrix();
			bb_graphics.bb_graphics_Translate(t_p.f_x,t_p.f_y);
			bb_graphics.bb_graphics_Rotate(t_p.f_angle);
			bb_graphics.bb_graphics_Translate(-t_p.f_size*0.5F,-t_p.f_size*0.5F);
			// The shift by half the size plus this scale puts the image's centre on the particle
			// and stretches it to the particle's size.
			bb_graphics.bb_graphics_Scale(t_p.f_size/this.f_image.m_Width(),t_p.f_size/this.f_image.m_Height());
			// The particle's alpha times the emitter's own.
			bb_graphics.bb_graphics_SetAlpha(t_p.f_alpha*this.f_alpha);
			bb_graphics.bb_graphics_DrawImage(this.f_image,0.0F,0.0F,0);
			bb_graphics.bb_graphics_PopMatrix();
		}
	}
}
