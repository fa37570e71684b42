/*
 * Declares one inject method taking a RoomTextDialogFragment, for a component to implement.
 */
package com.valsafen.liveroom.dialog;

public interface RoomTextInjector {
  void inject(RoomTextDialogFragment roomTextDialogFragment);
}
