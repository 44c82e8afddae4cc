package com.valnomex.onepic2;

/**
 * Stand-in for mojo's audio module (no audio device here): sounds load as names and play
 * nothing.
 */
class bb_audio{
	static bb_audio_Sound bb_audio_LoadSound(String t_path){
		// Always returns a new sound, even when the file is missing; mojo's LoadSound returns null
		// then.
		return new bb_audio_Sound();
	}
	static void bb_audio_PlaySound(bb_audio_Sound t_sound,int t_channel,int t_flags){
	}
}
