/*
 * Declares one inject method that takes an AnchorPreviewFragment and returns nothing.
 */
package com.valsafen.mine.view.fragment;

public interface AnchorPreviewFragmentInjector {
  void inject(AnchorPreviewFragment anchorPreviewFragment);
}
