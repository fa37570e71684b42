/*
 * Declares the single call through which the dependency component fills an
 * AnchorCategoryFragment's injected members.
 */
package com.valsafen.mine.view.fragment;

/**
 * Implemented by the component. Hilt_AnchorCategoryFragment casts its component to this type before
 * injecting.
 */
public interface AnchorCategoryFragmentInjector {
  void inject(AnchorCategoryFragment anchorCategoryFragment);
}
