/*
 * Declares one inject method taking a ChatRoomUserListDialog, for a component to implement.
 */
package com.valsafen.liveroom.dialog;

public interface ChatRoomUserListInjector {
  void inject(ChatRoomUserListDialog chatRoomUserListDialog);
}
