/*
 * Declares the call that injects dependencies into a PkFragment.
 */
package com.valsafen.main.view;

public interface PkFragmentInjector {
  void injectPkFragment(PkFragment fragment);
}
