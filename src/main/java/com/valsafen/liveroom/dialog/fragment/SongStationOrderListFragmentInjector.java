package com.valsafen.liveroom.dialog.fragment;

// Injects the dependencies of a SongStationOrderListFragment.
public interface SongStationOrderListFragmentInjector {
    /**
     * Takes the concrete fragment type, so each fragment needs its own method.
     */
    void injectOrderList(SongStationOrderListFragment fragment);
}
