/*
 * Declares one inject method taking a ChatRoomRenameDialog, for a component to implement.
 */
package com.valsafen.liveroom.dialog;

public interface ChatRoomRenameInjector {
  void inject(ChatRoomRenameDialog chatRoomRenameDialog);
}
