package com.valnomex.onepic2;

/**
 * Stand-in for mojo's App class: the base of the game's app; g_new makes it the running app.
 */
class bb_app_App{
	public bb_app_App g_new(){
		bb_app.bb_app__app=this;
		return this;
	}
	public int m_OnCreate(){
		return 0;
	}
	public int m_OnUpdate(){
		return 0;
	}
	public int m_OnRender(){
		return 0;
	}
}
