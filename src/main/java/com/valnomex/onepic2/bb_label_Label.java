/*
 * Draws text in a bitmap font at a size taken from the node's height. The label measures its
 * unscaled text, and the ratio of its height to that measure is its scale, both when the text
 * changes and when it draws.
 */
package com.valnomex.onepic2;

/**
 * Text in a font, sized by the font's text width and height times its scale; lines split at \n
 * and are centred.
 */
class bb_label_Label extends bb_node2d_Node2d{
	String f_text="";
	bb_graphics_Image f_font=null;
	/** The options after the scale (alignment, flags, limits) are not used by this label. */
	public bb_label_Label g_new(String t_text,bb_graphics_Image t_font,float t_scale,int t_align,boolean t_option1,boolean t_option2,float t_option3,float t_option4){
		super.g_new();
		this.f_font=t_font;
		this.f_text=t_text;
		this.m_setSize(this.m_textWidth()*t_scale,this.m_textHeight()*t_scale,true,true);
		return this;
	}
	public float m_textWidth(){
		float t_width=0.0F;
		bb_graphics.bb_graphics_SetFont(this.f_font);
		for(String t_line:this.f_text.split("\n")){
			t_width=Math.max(t_width,bb_graphics.bb_graphics_TextWidth(t_line));
		}
		return t_width;
	}
	public float m_textHeight(){
		bb_graphics.bb_graphics_SetFont(this.f_font);
		// split drops trailing empty strings, so a text ending in \n counts one line fewer than
		// its breaks suggest.
		return this.f_text.split("\n").length*bb_graphics.bb_graphics_TextHeight();
	}
	/** Keeps the label's scale. */
	public void m_setText(String t_text){
		// Example: a height of 32 over a 16-high text gives a scale of 2, which the new text
		// keeps.
		float t_scale=this.f_height/this.m_textHeight();
		this.f_text=t_text;
		this.m_setSize(this.m_textWidth()*t_scale,this.m_textHeight()*t_scale,true,true);
	}
	@Override
	public void m_draw(){
		float t_textWidth=this.m_textWidth();
		float t_lineHeight=bb_graphics.bb_graphics_TextHeight();
		float t_scale=this.f_height/this.m_textHeight();
		bb_graphics.bb_graphics_PushMatrix();
		bb_graphics.bb_graphics_Scale(t_scale,t_scale);
		String[] t_lines=this.f_text.split("\n");
		for(int t_i=0;t_i<t_lines.length;t_i++){
			// Each line is centred within the widest line's width in unscaled units; the matrix
			// scale then enlarges them all.
			bb_graphics.bb_graphics_DrawText(t_lines[t_i],(t_textWidth-bb_graphics.bb_graphics_TextWidth(t_lines[t_i]))*0.5F,t_i*t_lineHeight);
		}
		bb_graphics.bb_graphics_PopMatrix();
	}
}
