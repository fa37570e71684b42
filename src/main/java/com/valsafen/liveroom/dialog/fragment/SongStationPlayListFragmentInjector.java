package com.valsafen.liveroom.dialog.fragment;

// Injects the dependencies of a SongStationPlayListFragment.
public interface SongStationPlayListFragmentInjector {
    /**
     * Parameter is the concrete fragment, not a shared base type.
     */
    void injectPlayList(SongStationPlayListFragment fragment);
}
