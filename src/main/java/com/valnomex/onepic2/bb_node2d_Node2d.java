/*
 * Base of everything drawn. Each node keeps a position, size, anchor, angle, colour, alpha,
 * visibility, a parent link, a child list sorted by z and its running actions. Rendering moves to
 * x,y, rotates, shifts to the top-left corner, draws the node, then its children in that
 * transform. Updates walk copies of the lists, so actions and children can leave during the walk.
 * Sizing scales children in proportion.
 */
package com.valnomex.onepic2;

import java.util.ArrayList;

/**
 * A node of the scene graph: a rectangle whose anchor point sits at x,y in its parent's space
 * (0,0 is the parent's top-left corner). Children draw in z order; updating runs the node's
 * actions, then its children's.
 */
class bb_node2d_Node2d{
	float f_x=0.0F;
	float f_y=0.0F;
	float f_width=0.0F;
	float f_height=0.0F;
	/**
	 * The anchor is a fraction of the size: 0.5,0.5 puts x,y at the centre and 0,0 at the
	 * top-left.
	 */
	float f_anchorX=0.5F;
	float f_anchorY=0.5F;
	float f_angle=0.0F;
	float f_alpha=1.0F;
	/**
	 * 0xRRGGBB; render splits it into its red, green and blue bytes.
	 */
	int f_color=0xFFFFFF;
	int f_zOrder=0;
	boolean f_visible=true;
	bb_node2d_Node2d f_parent=null;
	ArrayList<bb_node2d_Node2d> f_children=new ArrayList<>();
	ArrayList<bb_action_Action> f_actions=new ArrayList<>();
	public bb_node2d_Node2d g_new(){
		return this;
	}
	/**
	 * The children the node has now are scaled by the same factors: their sizes when t_sizes,
	 * their positions when t_positions.
	 */
	public void m_setSize(float t_width,float t_height,boolean t_sizes,boolean t_positions){
		// A zero size gives a factor of 1, so a first sizing leaves children as they are. Example:
		// going from 100 to 150 wide scales each child's width and x by 1.5.
		float t_fx=this.f_width>0.0F?t_width/this.f_width:1.0F;
		float t_fy=this.f_height>0.0F?t_height/this.f_height:1.0F;
		this.f_width=t_width;
		this.f_height=t_height;
		for(bb_node2d_Node2d t_child:this.f_children){
			if(t_sizes){
				t_child.m_setSize(t_child.f_width*t_fx,t_child.f_height*t_fy,t_sizes,t_positions);
			}
			if(t_positions){
				// Positions scale about the parent's top-left corner, the origin of the child
				// space render uses.
				t_child.m_setPosition(t_child.f_x*t_fx,t_child.f_y*t_fy);
			}
		}
	}
	public void m_resizeBy2(float t_factor,boolean t_sizes,boolean t_positions){
		this.m_setSize(this.f_width*t_factor,this.f_height*t_factor,t_sizes,t_positions);
	}
	public float m_width(){
		return this.f_width;
	}
	public float m_height(){
		return this.f_height;
	}
	public float m_x(){
		return this.f_x;
	}
	public float m_y(){
		return this.f_y;
	}
	public float m_bottom(){
		// Example: y 100, anchor 0.5 and height 40 give a bottom of 120.
		return this.f_y+(1.0F-this.f_anchorY)*this.f_height;
	}
	public float m_centerY(){
		return this.f_y+(0.5F-this.f_anchorY)*this.f_height;
	}
	public void m_setPosition(float t_x,float t_y){
		this.f_x=t_x;
		this.f_y=t_y;
	}
	public void m_setAnchorPoint(float t_x,float t_y){
		this.f_anchorX=t_x;
		this.f_anchorY=t_y;
	}
	public void m_addChild(bb_node2d_Node2d t_child){
		this.m_addChild2(t_child,0);
	}
	/** The child goes after the children of the same or a lower z order. */
	public void m_addChild2(bb_node2d_Node2d t_child,int t_zOrder){
		t_child.f_parent=this;
		t_child.f_zOrder=t_zOrder;
		int t_i=0;
		while(t_i<this.f_children.size() && this.f_children.get(t_i).f_zOrder<=t_zOrder){
			t_i+=1;
		}
		this.f_children.add(t_i,t_child);
	}
	public void m_removeChild(bb_node2d_Node2d t_child){
		this.f_children.remove(t_child);
		t_child.f_parent=null;
	}
	public void m_setZOrder(int t_zOrder){
		bb_node2d_Node2d t_parent=this.f_parent;
		this.f_zOrder=t_zOrder;
		if(t_parent!=null){
			// Removing and re-adding puts the node among its siblings at its new z order.
			t_parent.m_removeChild(this);
			t_parent.m_addChild2(this,t_zOrder);
		}
	}
	public bb_node2d_Node2d m_parent2(){
		return this.f_parent;
	}
	public bb_scene_Scene m_scene(){
		bb_node2d_Node2d t_node=this;
		// Climbs the parents to the first scene; the result is null for a node not under one.
		while(t_node!=null && !(t_node instanceof bb_scene_Scene)){
			t_node=t_node.f_parent;
		}
		return (bb_scene_Scene)t_node;
	}
	/** An action already running on this node is not added again. */
	public void m_addAction(bb_action_Action t_action){
		if(!this.f_actions.contains(t_action)){
			// Setting the owner lets finish remove the action from this node.
			t_action.f_node=this;
			this.f_actions.add(t_action);
		}
	}
	public void m_removeAction(bb_action_Action t_action){
		this.f_actions.remove(t_action);
	}
	public void m_removeAllActions(){
		this.f_actions.clear();
	}
	public boolean m_visible(){
		return this.f_visible;
	}
	public void m_visible2(boolean t_visible){
		this.f_visible=t_visible;
	}
	public void m_setAlpha(float t_alpha,boolean t_children){
		this.f_alpha=t_alpha;
		if(t_children){
			for(bb_node2d_Node2d t_child:this.f_children){
				// Passing true down gives the whole subtree the same alpha.
				t_child.m_setAlpha(t_alpha,true);
			}
		}
	}
	public void m_setColor2(int t_color){
		this.f_color=t_color;
	}
	public void m_setAngle(float t_angle){
		this.f_angle=t_angle;
	}
	/** Takes a point from the node's top-left corner to scene space. */
	public bb_geometry_Point m_toScene(float t_x,float t_y){
		// Subtracting anchor times size gives the top-left corner in the parent's space, and the
		// parent repeats this up to the root. Example: x 100, anchor 0.5 and width 40 give a
		// corner at 80.
		float t_px=this.f_x-this.f_anchorX*this.f_width+t_x;
		float t_py=this.f_y-this.f_anchorY*this.f_height+t_y;
		if(this.f_parent==null){
			return new bb_geometry_Point().g_new(t_px,t_py);
		}
		return this.f_parent.m_toScene(t_px,t_py);
	}
	/** Rotation is ignored. */
	public boolean m_containsPoint(float t_x,float t_y){
		bb_geometry_Point t_corner=this.m_toScene(0.0F,0.0F);
		// Left and top edges count as inside, right and bottom edges do not.
		return t_x>=t_corner.f_x && t_y>=t_corner.f_y && t_x<t_corner.f_x+this.f_width && t_y<t_corner.f_y+this.f_height;
	}
	/** Runs for hidden nodes too. */
	public void m_update(float t_ms){
		// Walks a copy and rechecks membership, so an action removed by an earlier one in the same
		// update is skipped.
		for(bb_action_Action t_action:this.f_actions.toArray(new bb_action_Action[0])){
			if(this.f_actions.contains(t_action)){
				t_action.m_update(t_ms);
			}
		}
		// Walks a copy so children added or removed during updates don't disturb the loop; added
		// ones first run on the next update.
		for(bb_node2d_Node2d t_child:this.f_children.toArray(new bb_node2d_Node2d[0])){
			t_child.m_update(t_ms);
		}
	}
	public void m_render(){
		// A hidden node also hides its whole subtree.
		if(!this.f_visible){
			return;
		}
		bb_graphics.bb_graphics_PushMatrix();
		bb_graphics.bb_graphics_Translate(this.f_x,this.f_y);
		bb_graphics.bb_graphics_Rotate(this.f_angle);
		// Rotating about x,y before this shift makes the node turn around its anchor.
		bb_graphics.bb_graphics_Translate(-this.f_anchorX*this.f_width,-this.f_anchorY*this.f_height);
		bb_graphics.bb_graphics_SetColor(this.f_color>>16&255,this.f_color>>8&255,this.f_color&255);
		bb_graphics.bb_graphics_SetAlpha(this.f_alpha);
		this.m_draw();
		for(bb_node2d_Node2d t_child:this.f_children){
			t_child.m_render();
		}
		bb_graphics.bb_graphics_PopMatrix();
	}
	/** Draws the node itself in its own space, from 0,0 to its size. */
	public void m_draw(){
	}
}
