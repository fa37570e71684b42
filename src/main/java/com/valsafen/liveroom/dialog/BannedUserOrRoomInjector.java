package com.valsafen.liveroom.dialog;

/**
 * Accepts only BannedUserOrRoomDialogFragment, so each dialog type needs its own injector.
 */
public interface BannedUserOrRoomInjector {
  void inject(BannedUserOrRoomDialogFragment bannedUserOrRoomDialogFragment);
}
