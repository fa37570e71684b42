package com.valsafen.liveroom.dialog.fragment;

// Injects the dependencies of a SinglePkListFragment.
public interface SinglePkListFragmentInjector {
    /**
     * Accepts only SinglePkListFragment; each fragment has its own interface.
     */
    void injectSinglePkList(SinglePkListFragment fragment);
}
