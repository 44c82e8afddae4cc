/*
 * Told when an action ends, with the node it ran on.
 */
package com.valnomex.onepic2;

interface bb_action_IActionCallback{
	void m_onActionComplete(bb_action_Action t_action,bb_node2d_Node2d t_node);
}
