package com.valsafen.liveroom.dialog.fragment;

// Injects the dependencies of a SongStationPlayListTabFragment.
public interface SongStationPlayListTabFragmentInjector {
    /**
     * Each tab fragment type gets its own injection method here.
     */
    void injectPlayListTab(SongStationPlayListTabFragment fragment);
}
