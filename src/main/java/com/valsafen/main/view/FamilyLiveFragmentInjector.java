/*
 * Declares the call that injects dependencies into a FamilyLiveFragment.
 */
package com.valsafen.main.view;

public interface FamilyLiveFragmentInjector {
  void injectFamilyLiveFragment(FamilyLiveFragment fragment);
}
