package com.valsafen.liveroom.dialog.fragment;

// Injects the dependencies of a TeamPkListFragment.
public interface TeamPkListListener {
    /**
     * Called once per fragment from Hilt_TeamPkListFragment, behind its injected flag.
     */
    void injectTeamPkList(TeamPkListFragment fragment);
}
