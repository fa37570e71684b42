package com.valsafen.liveroom.view;

/**
 * Cast target in Hilt_MusicLibraryEditActivity.inject; fills the given activity's dependencies.
 */
public interface MusicLibraryEditActivityInjector {
    void inject(MusicLibraryEditActivity activity);
}
