package com.valsafen.liveroom.view;

/**
 * Injection contract: implementers populate dependencies of the given LiveRoomFragment.
 */
public interface LiveRoomFragmentInjector {
    void inject(LiveRoomFragment fragment);
}
