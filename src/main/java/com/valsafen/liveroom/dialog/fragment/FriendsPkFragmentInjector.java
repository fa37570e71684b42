package com.valsafen.liveroom.dialog.fragment;

// Injects the dependencies of a FriendsPkFragment.
public interface FriendsPkFragmentInjector {
    /**
     * One method per fragment type; the argument is the concrete FriendsPkFragment.
     */
    void injectFriendsPk(FriendsPkFragment fragment);
}
