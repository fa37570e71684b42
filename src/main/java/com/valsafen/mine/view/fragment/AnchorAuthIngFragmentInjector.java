/*
 * Declares one inject method that takes an AnchorAuthIngFragment and returns nothing.
 */
package com.valsafen.mine.view.fragment;

public interface AnchorAuthIngFragmentInjector {
  void inject(AnchorAuthIngFragment anchorAuthIngFragment);
}
