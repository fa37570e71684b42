/*
 * Declares one inject method that takes an AnchorIdentityFragment and returns nothing.
 */
package com.valsafen.mine.view.fragment;

public interface AnchorIdentityFragmentInjector {
  void inject(AnchorIdentityFragment anchorIdentityFragment);
}
