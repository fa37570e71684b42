package com.valsafen.liveroom.view;

import app.liveroom.adapter.z_2;

public abstract class LiveRoomActivityInjections {
    /**
     * Writes the field directly, so moreRoomAdapter must stay visible within this package.
     */
    public static void injectField(LiveRoomActivity target, z_2 moreRoomAdapter) {
        target.moreRoomAdapter = moreRoomAdapter;
    }
}
