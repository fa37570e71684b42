/*
 * Declares one inject method that takes a PropMallFragment and returns nothing.
 */
package com.valsafen.mine.view.fragment;

public interface PropMallFragmentInjector {
  void inject(PropMallFragment propMallFragment);
}
