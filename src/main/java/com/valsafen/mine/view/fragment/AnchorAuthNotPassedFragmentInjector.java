/*
 * Declares one inject method that takes an AnchorAuthNotPassedFragment and returns nothing.
 */
package com.valsafen.mine.view.fragment;

public interface AnchorAuthNotPassedFragmentInjector {
  void inject(AnchorAuthNotPassedFragment anchorAuthNotPassedFragment);
}
