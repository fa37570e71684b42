/*
 * Declares one inject method taking a RoomInfoFragment, for a component to implement.
 */
package com.valsafen.liveroom.dialog;

public interface RoomInfoInjector {
  void inject(RoomInfoFragment roomInfoFragment);
}
