package com.valsafen.liveroom.view;

/**
 * Injection contract: implementers populate dependencies of the given ChatRoomAdminListActivity.
 */
public interface ChatRoomAdminListActivityInjector {
    void inject(ChatRoomAdminListActivity activity);
}
