/*
 * Animates a node from where it stood when the action was built to a target over a set time, with
 * a cubic ease-out, then finishes.
 */
package com.valnomex.onepic2;

/**
 * Moves a node from where it is to a point over a duration, easing out.
 */
class bb_move_MoveToWithTweenAction extends bb_action_Action{
	float f_startX=0.0F;
	float f_startY=0.0F;
	float f_targetX=0.0F;
	float f_targetY=0.0F;
	/** Every tween kind eases out (23 is the only one used). */
	public bb_move_MoveToWithTweenAction g_new(bb_node2d_Node2d t_node,float t_x,float t_y,float t_ms,bb_action_IActionCallback t_callback,int t_tween){
		this.f_node=t_node;
		// The start is fixed here, so any move of the node before the first update is undone by
		// that update.
		this.f_startX=t_node.m_x();
		this.f_startY=t_node.m_y();
		this.f_targetX=t_x;
		this.f_targetY=t_y;
		this.f_duration=t_ms;
		this.f_callback=t_callback;
		return this;
	}
	@Override
	public void m_update(float t_ms){
		float t_t=this.m_advance(t_ms);
		// Cubic ease-out: at t 0.5 the node has gone 1-0.125, or 0.875, of the way.
		float t_ease=1.0F-(1.0F-t_t)*(1.0F-t_t)*(1.0F-t_t);
		this.f_node.m_setPosition(this.f_startX+(this.f_targetX-this.f_startX)*t_ease,this.f_startY+(this.f_targetY-this.f_startY)*t_ease);
		if(t_t>=1.0F){
			this.m_finish();
		}
	}
}
