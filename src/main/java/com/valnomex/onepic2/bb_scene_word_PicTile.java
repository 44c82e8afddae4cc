/*
 * A sprite cut from one square slice of a source image that keeps its home row and column.
 * m_sendTo flies it, enlarged and raised, toward a target. The move's completion starts a shrink,
 * and the shrink's completion restores the size, the z order and the unlocked state.
 */
package com.valnomex.onepic2;

class bb_scene_word_PicTile extends bb_sprite_Sprite implements bb_action_IActionCallback{
	boolean f_isLocked=false;
	int f_homeCol=0;
	int f_tileCol=0;
	int f_homeRow=0;
	int f_tileRow=0;
	bb_move_MoveToAction f_moveAction=null;
	float f_normalSize=0.0F;
	bb_scale_ScaleAction f_scaleAction=null;
	public boolean m_isHome(){
		return !this.f_isLocked && this.f_homeCol==this.f_tileCol && this.f_homeRow==this.f_tileRow;
	}
	public void m_sendTo(float t_targetX,float t_targetY){
		// Removing the old move first keeps an interrupted tile from running two moves.
		this.m_removeAction(this.f_moveAction);
		this.m_setZOrder(1);
		this.f_moveAction=new bb_move_MoveToAction().g_new(this,t_targetX,t_targetY,1.5F*bb_graphics.bb_graphics_DeviceWidth(),this);
		this.m_addAction(this.f_moveAction);
		this.m_setSize(this.f_normalSize*1.5F,this.f_normalSize*1.5F,true,true);
	}
	public bb_scene_word_PicTile g_new(bb_graphics_Image t_srcImg,int t_row,int t_col,float t_srcSize){
		// A slice at column 2, row 1 with size 100 starts at pixel 200,100, and fractional sizes
		// are truncated.
		super.g_new(t_srcImg.m_GrabImage((int)(t_col*t_srcSize),(int)(t_row*t_srcSize),(int)t_srcSize,(int)t_srcSize,1,bb_graphics_Image.g_DefaultFlags));
		this.f_homeRow=t_row;
		this.f_homeCol=t_col;
		return this;
	}
	public bb_scene_word_PicTile g_new2(){
		super.g_new3();
		return this;
	}
	@Override
	public void m_onActionComplete(bb_action_Action t_action,bb_node2d_Node2d t_node2d){
		if(t_action==this.f_moveAction){
			// shrink back to normal size once the tile has arrived
			this.f_scaleAction=new bb_scale_ScaleAction().g_new(this,this.f_normalSize/this.m_width(),250,this,0);
			this.m_addAction(this.f_scaleAction);
		}else if(t_action==this.f_scaleAction){
			// Setting the exact size after the scale makes the tile end at exactly normalSize.
			this.m_setSize(this.f_normalSize,this.f_normalSize,true,true);
			this.m_setZOrder(0);
			this.f_isLocked=false;
		}
	}
}
