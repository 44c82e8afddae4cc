/*
 * Base for full-screen scenes: it sizes itself to the device and claims no input unless a subclass
 * overrides that.
 */
package com.valnomex.onepic2;

/**
 * The root of what is on screen: device-sized, at 0,0 with its anchor at its top-left.
 */
class bb_scene_Scene extends bb_node2d_Node2d implements bb_scene_IUserInputReceiver{
	@Override
	public bb_scene_Scene g_new(){
		super.g_new();
		// With the anchor at the top-left, the device-sized box set next starts at the scene's
		// position rather than around it.
		this.m_setAnchorPoint(0.0F,0.0F);
		this.m_setSize(bb_graphics.bb_graphics_DeviceWidth(),bb_graphics.bb_graphics_DeviceHeight(),true,true);
		return this;
	}
	@Override
	public boolean m_receiveInput(){
		// Subclasses such as LevelScene override this to handle taps.
		return false;
	}
}
