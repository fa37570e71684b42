/*
 * Declares one inject method taking a LiveRoomActivity, for a component to implement.
 */
package com.valsafen.liveroom.view;

public interface LiveRoomInjector {
    void inject(LiveRoomActivity liveRoomActivity);
}
