/*
 * One method that scenes and their areas implement to take part in input handling.
 */
package com.valnomex.onepic2;

interface bb_scene_IUserInputReceiver{
	/** True when the receiver took this update's input. */
	boolean m_receiveInput();
}
