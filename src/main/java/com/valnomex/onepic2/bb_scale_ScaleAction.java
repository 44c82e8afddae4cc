/*
 * Resizes a node in step with the action's progress, starting from the size read when the action
 * is built.
 */
package com.valnomex.onepic2;

/**
 * Scales a node from its size at the start to that size times a factor, over a duration.
 */
class bb_scale_ScaleAction extends bb_action_Action{
	float f_startWidth=0.0F;
	float f_startHeight=0.0F;
	float f_factor=1.0F;
	/** Scales evenly whatever the tween. */
	public bb_scale_ScaleAction g_new(bb_node2d_Node2d t_node,float t_factor,float t_ms,bb_action_IActionCallback t_callback,int t_tween){
		this.f_node=t_node;
		// The start size is captured here, not at the first update, so a node resized in between
		// is set back to this size.
		this.f_startWidth=t_node.m_width();
		this.f_startHeight=t_node.m_height();
		this.f_factor=t_factor;
		this.f_duration=t_ms;
		this.f_callback=t_callback;
		return this;
	}
	@Override
	public void m_update(float t_ms){
		float t_t=this.m_advance(t_ms);
		// Factor 2 at progress 0.5 gives scale 1.5, turning 100x40 into 150x60; progress 0 keeps
		// the start size.
		float t_scale=1.0F+(this.f_factor-1.0F)*t_t;
		this.f_node.m_setSize(this.f_startWidth*t_scale,this.f_startHeight*t_scale,true,true);
		if(t_t>=1.0F){
			this.m_finish();
		}
	}
}
