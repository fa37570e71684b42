package com.valsafen.liveroom.view;

/**
 * Injection contract: implementers populate dependencies of the given ChatRoomBackgroundActivity.
 */
public interface ChatRoomBackgroundActivityInjector {
    void inject(ChatRoomBackgroundActivity activity);
}
