package com.valnomex.onepic2;

import java.util.ArrayDeque;

/**
 * Stand-in for mojo's input module: the window's mouse is touch 0, Esc is key 27, there is no
 * pad. Events are queued (key 0 is a touch) and each update takes one, so every call in one
 * update sees the same hit.
 */
class bb_input{
	static ArrayDeque<float[]> g_queue=new ArrayDeque<>();
	static float[] g_event=null;
	static void bb_input_Queue(int t_key,float t_x,float t_y){
		g_queue.add(new float[]{t_key,t_x,t_y});
	}
	static void bb_input_Frame(){
		g_event=g_queue.poll();
	}
	/**
	 * The index is ignored and at most one hit counts per update, where mojo counts every hit
	 * since the last update.
	 */
	static int bb_input_TouchHit(int t_index){
		return bb_input_KeyHit(0);
	}
	static float bb_input_TouchX(int t_index){
		return g_event==null?0.0F:g_event[1];
	}
	static float bb_input_TouchY(int t_index){
		return g_event==null?0.0F:g_event[2];
	}
	static int bb_input_KeyHit(int t_key){
		return g_event!=null && g_event[0]==t_key?1:0;
	}
	static int bb_input_JoyHit(int t_button,int t_unit){
		return 0;
	}
}
