package com.valnomex.onepic2;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Stand-in for mojo's app module and its host (a device is not rebuilt): a 480x800 Swing window
 * that runs the app 60 times a second, files from the classpath's data/ folder, and the saved
 * state in one file (system property onepic2.save, else onepic2.save in the working folder).
 */
public class bb_app{
	static bb_app_App bb_app__app=null;
	public static void main(String[] t_args){
		SwingUtilities.invokeLater(()->{
			bb_.bbMain();
			JPanel t_panel=new JPanel(){
				@Override
				protected void paintComponent(Graphics t_g){
					super.paintComponent(t_g);
					bb_graphics.g_canvas=(Graphics2D)t_g;
					bb_app__app.m_OnRender();
				}
			};
			t_panel.setPreferredSize(new java.awt.Dimension(bb_graphics.bb_graphics_DeviceWidth(),bb_graphics.bb_graphics_DeviceHeight()));
			t_panel.addMouseListener(new MouseAdapter(){
				@Override
				public void mousePressed(MouseEvent t_e){
					bb_input.bb_input_Queue(0,t_e.getX(),t_e.getY());
				}
			});
			JFrame t_frame=new JFrame("onepic2");
			t_frame.addKeyListener(new KeyAdapter(){
				@Override
				public void keyPressed(KeyEvent t_e){
					bb_input.bb_input_Queue(t_e.getKeyCode()==KeyEvent.VK_ESCAPE?27:t_e.getKeyCode(),0,0);
				}
			});
			t_frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			t_frame.add(t_panel);
			t_frame.pack();
			t_frame.setVisible(true);
			bb_app__app.m_OnCreate();
			new Timer(1000/60,t_e->{
				bb_app_Update();
				t_panel.repaint();
			}).start();
		});
	}
	/** One frame: the next queued input becomes this update's, then the app updates. */
	static void bb_app_Update(){
		bb_input.bb_input_Frame();
		bb_app__app.m_OnUpdate();
	}
	static String bb_app_LoadString(String t_path){
		try(InputStream t_in=bb_app.class.getResourceAsStream("/data/"+t_path)){
			return t_in==null?"":new String(t_in.readAllBytes(),StandardCharsets.UTF_8);
		}catch(java.io.IOException t_e){
			return "";
		}
	}
	static Path g_saveFile(){
		return Path.of(System.getProperty("onepic2.save","onepic2.save"));
	}
	static void bb_app_SaveState(String t_state){
		try{
			Files.writeString(g_saveFile(),t_state);
		}catch(java.io.IOException t_e){
			System.err.println("cannot save: "+t_e.getMessage());
		}
	}
	static String bb_app_LoadState(){
		try{
			return Files.exists(g_saveFile())?Files.readString(g_saveFile()):"";
		}catch(java.io.IOException t_e){
			return "";
		}
	}
}
