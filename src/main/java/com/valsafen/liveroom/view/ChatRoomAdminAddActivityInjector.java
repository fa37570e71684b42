package com.valsafen.liveroom.view;

/**
 * Injection contract: implementers populate dependencies of the given ChatRoomAdminAddActivity.
 */
public interface ChatRoomAdminAddActivityInjector {
    void inject(ChatRoomAdminAddActivity activity);
}
