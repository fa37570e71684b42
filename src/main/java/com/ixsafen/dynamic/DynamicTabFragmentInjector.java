/*
 * Declares the single call that injects members into a DynamicTabFragment.
 */
package com.ixsafen.dynamic;

public interface DynamicTabFragmentInjector {
  void injectDynamicTabFragment(DynamicTabFragment dynamicTabFragment);
}
