package com.valsafen.liveroom.view;

/**
 * Injection contract: implementers populate dependencies of the given ChatRoomBlackListActivity.
 */
public interface ChatRoomBlackListActivityInjector {
    void inject(ChatRoomBlackListActivity activity);
}
