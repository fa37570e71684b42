/*
 * Declares one inject method that takes an AnchorIDCardFragment and returns nothing.
 */
package com.valsafen.mine.view.fragment;

public interface AnchorIDCardFragmentInjector {
  void inject(AnchorIDCardFragment anchorIDCardFragment);
}
