/*
 * Declares one inject method taking a ChatRoomInfoDialog, for a component to implement.
 */
package com.valsafen.liveroom.dialog;

public interface ChatRoomInfoInjector {
  void inject(ChatRoomInfoDialog chatRoomInfoDialog);
}
