/*
 * Holds the one current scene and the shared sound manager. Each update has the scene read input
 * before it advances, and render does nothing while no scene is set.
 */
package com.valnomex.onepic2;

/**
 * The scene on screen and its sounds; the app updates and renders it each frame.
 */
class bb_director{
	static bb_soundmanager_SoundManager bb_director_soundManager=null;
	static bb_scene_Scene bb_director_currentScene=null;
	/** The new scene is current at once; the flags ask for no transition here. */
	static void bb_director_replaceScene(bb_scene_Scene t_scene,boolean t_cleanup,boolean t_transition){
		bb_director_currentScene=t_scene;
	}
	static void bb_director_update(float t_ms){
		// Unlike render there is no null check, so a scene must be set before the first update.
		bb_director_currentScene.m_receiveInput();
		bb_director_currentScene.m_update(t_ms);
	}
	static void bb_director_render(){
		if(bb_director_currentScene!=null){
			bb_director_currentScene.m_render();
		}
	}
}
