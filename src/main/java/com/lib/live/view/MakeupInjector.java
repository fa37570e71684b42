package com.lib.live.view;

/**
 * Implemented by the component that Hilt_MakeupFragment.injectFragment casts to and calls once.
 */
public interface MakeupInjector {
  void injectMakeupFragment(MakeupFragment makeupFragment);
}
