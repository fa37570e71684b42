/*
 * Declares the call that injects dependencies into a GameItemFragment.
 */
package com.valsafen.main.view;

public interface GameItemFragmentInjector {
  void injectGameItemFragment(GameItemFragment fragment);
}
