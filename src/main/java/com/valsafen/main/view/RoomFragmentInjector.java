/*
 * Declares the call that injects dependencies into a RoomFragment.
 */
package com.valsafen.main.view;

public interface RoomFragmentInjector {
  void injectRoomFragment(RoomFragment fragment);
}
