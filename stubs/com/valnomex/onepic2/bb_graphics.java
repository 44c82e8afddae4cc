package com.valnomex.onepic2;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.io.InputStream;
import java.util.ArrayDeque;
import javax.imageio.ImageIO;

/**
 * Stand-in for mojo's graphics module (a renderer is not rebuilt): draws on the host's Java2D
 * canvas. A font is an image, as in mojo; text is drawn and measured with a Java2D font whose
 * pixel height is the font image's height.
 */
class bb_graphics{
	static Graphics2D g_canvas=null;
	static ArrayDeque<AffineTransform> g_matrices=new ArrayDeque<>();
	static Font g_font=null;
	static java.util.HashMap<bb_graphics_Image,Font> g_fonts=new java.util.HashMap<>();
	static FontRenderContext g_context=new FontRenderContext(null,true,true);
	static int bb_graphics_DeviceWidth(){
		// Fixed at 480 by 800 here; mojo returns the real device size.
		return 480;
	}
	static int bb_graphics_DeviceHeight(){
		return 800;
	}
	/**
	 * Frames and flags are ignored, so the image is never split into frames as mojo does for a
	 * count above one.
	 */
	static bb_graphics_Image bb_graphics_LoadImage(String t_path,int t_frames,int t_flags){
		try(InputStream t_in=bb_graphics.class.getResourceAsStream("/data/"+t_path)){
			return t_in==null?null:new bb_graphics_Image().g_new(ImageIO.read(t_in));
		}catch(java.io.IOException t_e){
			return null;
		}
	}
	static void bb_graphics_PushMatrix(){
		g_matrices.push(g_canvas.getTransform());
	}
	static void bb_graphics_PopMatrix(){
		g_canvas.setTransform(g_matrices.pop());
	}
	static void bb_graphics_Translate(float t_x,float t_y){
		g_canvas.translate(t_x,t_y);
	}
	static void bb_graphics_Rotate(float t_angle){
		g_canvas.rotate(-Math.toRadians(t_angle));
	}
	static void bb_graphics_Scale(float t_x,float t_y){
		g_canvas.scale(t_x,t_y);
	}
	static void bb_graphics_SetColor(int t_r,int t_g,int t_b){
		g_canvas.setColor(new Color(t_r,t_g,t_b));
	}
	static void bb_graphics_SetAlpha(float t_alpha){
		g_canvas.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,Math.max(0.0F,Math.min(1.0F,t_alpha))));
	}
	/**
	 * The frame is ignored and the image's top left corner is placed at the point; mojo draws the
	 * given frame placed by the image's handle.
	 */
	static void bb_graphics_DrawImage(bb_graphics_Image t_image,float t_x,float t_y,int t_frame){
		g_canvas.setRenderingHint(RenderingHints.KEY_INTERPOLATION,RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g_canvas.drawImage(t_image.f_image,AffineTransform.getTranslateInstance(t_x,t_y),null);
	}
	/** Each font image's Java2D font is made once. */
	static void bb_graphics_SetFont(bb_graphics_Image t_font){
		g_font=g_fonts.computeIfAbsent(t_font,t_image->{
			Font t_base=new Font(Font.SANS_SERIF,Font.BOLD,t_image.m_Height());
			java.awt.font.LineMetrics t_metrics=t_base.getLineMetrics("X",g_context);
			return t_base.deriveFont(t_image.m_Height()*t_image.m_Height()/(t_metrics.getAscent()+t_metrics.getDescent()));
		});
	}
	static float bb_graphics_TextWidth(String t_text){
		return (float)g_font.getStringBounds(t_text,g_context).getWidth();
	}
	static float bb_graphics_TextHeight(){
		java.awt.font.LineMetrics t_metrics=g_font.getLineMetrics("X",g_context);
		return t_metrics.getAscent()+t_metrics.getDescent();
	}
	static void bb_graphics_DrawText(String t_text,float t_x,float t_y){
		g_canvas.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g_canvas.setFont(g_font);
		g_canvas.drawString(t_text,t_x,t_y+g_font.getLineMetrics(t_text,g_context).getAscent());
	}
}
