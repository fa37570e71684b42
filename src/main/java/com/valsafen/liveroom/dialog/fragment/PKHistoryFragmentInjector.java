package com.valsafen.liveroom.dialog.fragment;

// Injects the dependencies of a PKHistoryFragment.
public interface PKHistoryFragmentInjector {
    /**
     * Takes PKHistoryFragment; note the differing capitalisation from the interface.
     */
    void injectPkHistory(PKHistoryFragment fragment);
}
