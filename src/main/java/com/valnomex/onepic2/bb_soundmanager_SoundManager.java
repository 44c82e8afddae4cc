/*
 * Plays sounds by index from the configs given at construction, each config pairing a sound with
 * its usual channel.
 */
package com.valnomex.onepic2;

/**
 * The game's sounds: 0 tap, 1 word found.
 */
class bb_soundmanager_SoundManager{
	bb_soundmanager_SoundConfig[] f_sounds=null;
	public bb_soundmanager_SoundManager g_new(bb_soundmanager_SoundConfig[] t_sounds){
		this.f_sounds=t_sounds;
		return this;
	}
	/** Channel -1 plays the sound on its own channel. */
	public void m_playSound(int t_index,int t_channel){
		bb_soundmanager_SoundConfig t_config=this.f_sounds[t_index];
		// m_playSound(0,-1) uses config 0's own channel, and any other channel value overrides it;
		// the index must lie within the array.
		bb_audio.bb_audio_PlaySound(t_config.f_sound,t_channel==-1?t_config.f_channel:t_channel,0);
	}
}
