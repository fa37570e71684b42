/*
 * Declares one inject method that takes a UserDataFragment and returns nothing.
 */
package com.valsafen.mine.view.fragment;

public interface UserDataFragmentInjector {
  void inject(UserDataFragment userDataFragment);
}
