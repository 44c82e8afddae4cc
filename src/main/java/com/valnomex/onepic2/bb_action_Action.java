package com.valnomex.onepic2;

/**
 * Runs on one node, advanced by each update's milliseconds.
 */
abstract class bb_action_Action{
	bb_node2d_Node2d f_node=null;
	bb_action_IActionCallback f_callback=null;
	public abstract void m_update(float t_ms);
	/** Done: the action leaves its node, then its callback is told. */
	public void m_finish(){
		bb_node2d_Node2d t_node=this.f_node;
		t_node.m_removeAction(this);
		if(this.f_callback!=null){
			this.f_callback.m_onActionComplete(this,t_node);
		}
	}
}
