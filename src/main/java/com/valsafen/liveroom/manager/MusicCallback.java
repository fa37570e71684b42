package com.valsafen.liveroom.manager;

import mediaplayer.AudioMixingHandler;

public interface MusicCallback {
    /**
     * The musicInfo parameter carries an AudioMixingHandler, not a MusicListInfo, despite its
     * name.
     */
    void onMusicResult(AudioMixingHandler musicInfo);
}
