package com.valsafen.liveroom.view;

/**
 * Injection contract: implementers populate dependencies of the given ChatRoomSettingActivity.
 */
public interface ChatRoomSettingActivityInjector {
    void inject(ChatRoomSettingActivity activity);
}
