/*
 * Declares one inject method that takes a BackpackExpireFragment and returns nothing.
 */
package com.valsafen.mine.view.fragment;

public interface BackpackExpireFragmentInjector {
  void inject(BackpackExpireFragment backpackExpireFragment);
}
