/*
 * Declares one inject method taking a ChatRoomKickOutDialog, for a component to implement.
 */
package com.valsafen.liveroom.dialog;

public interface ChatRoomKickOutInjector {
  void inject(ChatRoomKickOutDialog chatRoomKickOutDialog);
}
