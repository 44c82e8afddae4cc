package com.valnomex.onepic2;

/**
 * Stand-in for mojo's Sound (no audio device here): holds nothing.
 */
class bb_audio_Sound{
}
