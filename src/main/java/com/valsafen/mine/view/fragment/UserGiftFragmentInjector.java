/*
 * Declares one inject method that takes a UserGiftFragment and returns nothing.
 */
package com.valsafen.mine.view.fragment;

public interface UserGiftFragmentInjector {
  void inject(UserGiftFragment userGiftFragment);
}
