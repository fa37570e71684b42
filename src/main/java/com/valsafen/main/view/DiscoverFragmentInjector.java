/*
 * Declares the call that injects dependencies into a DiscoverFragment.
 */
package com.valsafen.main.view;

public interface DiscoverFragmentInjector {
  void injectDiscoverFragment(DiscoverFragment fragment);
}
