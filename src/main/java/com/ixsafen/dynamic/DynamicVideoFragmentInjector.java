/*
 * Declares the single call that injects members into a DynamicVideoFragment.
 */
package com.ixsafen.dynamic;

public interface DynamicVideoFragmentInjector {
  void injectDynamicVideoFragment(DynamicVideoFragment dynamicVideoFragment);
}
