/*
 * Declares the single call that injects members into a DynamicListFragment.
 */
package com.ixsafen.dynamic;

public interface DynamicListFragmentInjector {
  void injectDynamicListFragment(DynamicListFragment dynamicListFragment);
}
