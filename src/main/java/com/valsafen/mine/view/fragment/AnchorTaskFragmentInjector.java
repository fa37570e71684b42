/*
 * The one call through which the component fills an AnchorTaskFragment's injected members.
 */
package com.valsafen.mine.view.fragment;

/**
 * Implemented by the component. Hilt_AnchorTaskFragment casts its component to this type before
 * injecting.
 */
public interface AnchorTaskFragmentInjector {
  void inject(AnchorTaskFragment anchorTaskFragment);
}
