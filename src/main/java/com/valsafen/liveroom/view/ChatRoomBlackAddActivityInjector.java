package com.valsafen.liveroom.view;

/**
 * Injection contract: implementers populate dependencies of the given ChatRoomBlackAddActivity.
 */
public interface ChatRoomBlackAddActivityInjector {
    void inject(ChatRoomBlackAddActivity activity);
}
