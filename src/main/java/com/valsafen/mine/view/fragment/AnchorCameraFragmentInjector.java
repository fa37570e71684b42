/*
 * Declares one inject method that takes an AnchorCameraFragment and returns nothing.
 */
package com.valsafen.mine.view.fragment;

public interface AnchorCameraFragmentInjector {
  void inject(AnchorCameraFragment anchorCameraFragment);
}
