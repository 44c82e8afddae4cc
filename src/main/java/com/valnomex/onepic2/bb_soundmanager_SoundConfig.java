/*
 * Pairs a sound with a channel number; g_new sets both and returns this, g_new2 leaves the
 * defaults.
 */
package com.valnomex.onepic2;

class bb_soundmanager_SoundConfig{
	bb_audio_Sound f_sound=null;
	int f_channel=0;
	public bb_soundmanager_SoundConfig g_new(bb_audio_Sound t_sound,int t_channel){
		this.f_sound=t_sound;
		this.f_channel=t_channel;
		return this;
	}
	public bb_soundmanager_SoundConfig g_new2(){
		return this;
	}
}
