package com.valsafen.liveroom.dialog.fragment;

// Injects the dependencies of a SongStationRecentlyPlayedFragment.
public interface SongStationRecentlyPlayedFragmentInjector {
    /**
     * Called once per fragment from Hilt_SongStationRecentlyPlayedFragment, guarded by its
     * injected flag.
     */
    void injectRecentlyPlayed(SongStationRecentlyPlayedFragment fragment);
}
