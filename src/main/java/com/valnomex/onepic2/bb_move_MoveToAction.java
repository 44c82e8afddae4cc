/*
 * Steps a node toward a fixed target each update by speed times elapsed time and finishes exactly
 * on the target; it never uses the base duration.
 */
package com.valnomex.onepic2;

/**
 * Moves a node straight to a point at a speed in pixels per second.
 */
class bb_move_MoveToAction extends bb_action_Action{
	float f_targetX=0.0F;
	float f_targetY=0.0F;
	float f_speed=0.0F;
	public bb_move_MoveToAction g_new(bb_node2d_Node2d t_node,float t_x,float t_y,float t_speed,bb_action_IActionCallback t_callback){
		this.f_node=t_node;
		this.f_targetX=t_x;
		this.f_targetY=t_y;
		this.f_speed=t_speed;
		this.f_callback=t_callback;
		return this;
	}
	@Override
	public void m_update(float t_ms){
		float t_dx=this.f_targetX-this.f_node.m_x();
		float t_dy=this.f_targetY-this.f_node.m_y();
		float t_distance=(float)Math.sqrt(t_dx*t_dx+t_dy*t_dy);
		float t_step=this.f_speed*t_ms/1000.0F;
		// Snapping when the step would reach or pass the target prevents overshoot; example: a
		// speed of 300 over 16 ms gives a 4.8 px step.
		if(t_distance<=t_step){
			this.f_node.m_setPosition(this.f_targetX,this.f_targetY);
			this.m_finish();
		}else{
			// Moves one step along the unit direction, dx and dy divided by the distance.
			this.f_node.m_setPosition(this.f_node.m_x()+t_dx*t_step/t_distance,this.f_node.m_y()+t_dy*t_step/t_distance);
		}
	}
}
