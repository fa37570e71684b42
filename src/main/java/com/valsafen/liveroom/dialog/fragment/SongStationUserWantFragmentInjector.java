package com.valsafen.liveroom.dialog.fragment;

// Injects the dependencies of a SongStationUserWantFragment.
public interface SongStationUserWantFragmentInjector {
    /**
     * Called once per fragment from Hilt_SongStationUserWantFragment, behind its injected flag.
     */
    void injectUserWant(SongStationUserWantFragment fragment);
}
