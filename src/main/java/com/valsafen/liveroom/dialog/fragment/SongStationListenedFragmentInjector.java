package com.valsafen.liveroom.dialog.fragment;

// Injects the dependencies of a SongStationListenedFragment.
public interface SongStationListenedFragmentInjector {
    /**
     * Accepts only SongStationListenedFragment, the concrete fragment type.
     */
    void injectListened(SongStationListenedFragment fragment);
}
