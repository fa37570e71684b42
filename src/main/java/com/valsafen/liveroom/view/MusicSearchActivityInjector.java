package com.valsafen.liveroom.view;

/**
 * Cast target in Hilt_MusicSearchActivity.inject; fills the given activity's dependencies.
 */
public interface MusicSearchActivityInjector {
    void inject(MusicSearchActivity activity);
}
