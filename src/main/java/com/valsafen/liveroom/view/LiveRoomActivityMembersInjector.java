package com.valsafen.liveroom.view;


import app.room.adapter.LiveRoomAdapter;

import javax.inject.Provider;

public final class LiveRoomActivityMembersInjector {

    public final Provider<LiveRoomAdapter> provider;

    public LiveRoomActivityMembersInjector(Provider<LiveRoomAdapter> provider) {
        this.provider = provider;
    }

    /**
     * Writes the given adapter into mMoreLiveRoomAdapter, replacing any earlier value. The method is
     * static, so no injector instance is needed.
     */
    public static void injectMoreLiveRoomAdapter(LiveRoomActivity instance, LiveRoomAdapter adapter) {
        instance.mMoreLiveRoomAdapter = adapter;
    }
}
