/*
 * Declares one operation that fills a given FollowHostRoomFragment's dependencies.
 */
package com.valsafen.main.view;

public interface FollowHostRoomFragmentInjector {
  void inject(FollowHostRoomFragment fragment);
}
