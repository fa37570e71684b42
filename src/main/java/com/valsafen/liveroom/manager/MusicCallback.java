/*
 * Declares the callback that receives an AudioMixingHandler once music is ready.
 */
package com.valsafen.liveroom.manager;

import mediaplayer.AudioMixingHandler;

public interface MusicCallback {
    void onMusicResult(AudioMixingHandler listener);
}
