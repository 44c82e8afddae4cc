/*
 * Counts time through the base Action and, once the duration has passed, either finishes or, when
 * repeating, calls back and starts another period.
 */
package com.valnomex.onepic2;

/**
 * Fires its callback after a duration; a repeating timer then starts over and stays.
 */
class bb_timer_TimerAction extends bb_action_Action{
	boolean f_repeat=false;
	/** t_tag is not read by the timer. */
	public bb_timer_TimerAction g_new(float t_ms,int t_tag,bb_action_IActionCallback t_callback,boolean t_repeat){
		this.f_duration=t_ms;
		this.f_callback=t_callback;
		this.f_repeat=t_repeat;
		return this;
	}
	public void m_reset(){
		// Restarts the count and keeps the duration and the repeat flag.
		this.f_elapsed=0.0F;
	}
	@Override
	public void m_update(float t_ms){
		if(this.m_advance(t_ms)<1.0F){
			return;
		}
		if(this.f_repeat){
			// Subtracting the duration instead of zeroing keeps the time run past it: a 1000 ms
			// timer at 1016 starts the next period at 16.
			this.f_elapsed-=this.f_duration;
			this.f_callback.m_onActionComplete(this,this.f_node);
		}else{
			this.m_finish();
		}
	}
}
