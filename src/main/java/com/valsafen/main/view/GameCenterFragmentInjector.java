/*
 * Declares the call that injects dependencies into a GameCenterFragment.
 */
package com.valsafen.main.view;

public interface GameCenterFragmentInjector {
  void injectGameCenterFragment(GameCenterFragment fragment);
}
