/*
 * Declares the call that injects dependencies into a PopularFragment.
 */
package com.valsafen.main.view;

public interface PopularFragmentInjector {
  void injectPopularFragment(PopularFragment fragment);
}
