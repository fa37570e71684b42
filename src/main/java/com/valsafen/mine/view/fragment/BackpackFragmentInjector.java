/*
 * Declares one inject method that takes a BackpackFragment and returns nothing.
 */
package com.valsafen.mine.view.fragment;

public interface BackpackFragmentInjector {
  void inject(BackpackFragment backpackFragment);
}
