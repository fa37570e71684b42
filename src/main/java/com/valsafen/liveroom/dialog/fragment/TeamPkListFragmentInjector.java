package com.valsafen.liveroom.dialog.fragment;

// Injects the dependencies of a TeamPkListFragment.
public interface TeamPkListFragmentInjector {
    /**
     * Called once per fragment from Hilt_TeamPkListFragment, behind its injected flag.
     */
    void injectTeamPkList(TeamPkListFragment fragment);
}
