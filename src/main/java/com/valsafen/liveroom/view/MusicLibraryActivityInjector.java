package com.valsafen.liveroom.view;

/**
 * Injection contract: implementers populate dependencies of the given MusicLibraryActivity.
 */
public interface MusicLibraryActivityInjector {
    void inject(MusicLibraryActivity activity);
}
