package com.valsafen.liveroom.view;

/**
 * Injection contract: implementers populate dependencies of the given LiveRoomActivity.
 */
public interface LiveRoomActivityInjector {
    void inject(LiveRoomActivity activity);
}
