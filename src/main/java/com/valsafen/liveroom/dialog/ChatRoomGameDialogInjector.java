/*
 * Declares one inject method taking a ChatRoomGameDialogFragment, for a component to implement.
 */
package com.valsafen.liveroom.dialog;

public interface ChatRoomGameDialogInjector {
  void inject(ChatRoomGameDialogFragment chatRoomGameDialogFragment);
}
