/*
 * Declares one inject method taking a ChatRoomBackgroundDialogFragment, for a component to
 * implement.
 */
package com.valsafen.liveroom.dialog;

public interface ChatRoomBackgroundInjector {
  void inject(ChatRoomBackgroundDialogFragment chatRoomBackgroundDialogFragment);
}
