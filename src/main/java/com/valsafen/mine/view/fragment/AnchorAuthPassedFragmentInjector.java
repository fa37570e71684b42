/*
 * Declares one inject method that takes an AnchorAuthPassedFragment and returns nothing.
 */
package com.valsafen.mine.view.fragment;

public interface AnchorAuthPassedFragmentInjector {
  void inject(AnchorAuthPassedFragment anchorAuthPassedFragment);
}
