/*
 * Base of timed node animations: a subclass's update calls advance for its progress and finish
 * when done, which detaches it from its node and fires the callback.
 */
package com.valnomex.onepic2;

/**
 * Runs on one node, advanced by each update's milliseconds.
 */
abstract class bb_action_Action{
	bb_node2d_Node2d f_node=null;
	bb_action_IActionCallback f_callback=null;
	float f_duration=0.0F;
	float f_elapsed=0.0F;
	public abstract void m_update(float t_ms);
	/** Adds the milliseconds; gives the part of the duration gone, at most 1. */
	public float m_advance(float t_ms){
		this.f_elapsed+=t_ms;
		// Example: with a duration of 500 ms, an elapsed 250 gives 0.5 and an elapsed 750 gives 1,
		// not 1.5.
		return bb_math.bb_math_Min2(1.0F,this.f_elapsed/this.f_duration);
	}
	/** Done: the action leaves its node, then its callback is told. */
	public void m_finish(){
		bb_node2d_Node2d t_node=this.f_node;
		t_node.m_removeAction(this);
		if(this.f_callback!=null){
			this.f_callback.m_onActionComplete(this,t_node);
		}
	}
}
