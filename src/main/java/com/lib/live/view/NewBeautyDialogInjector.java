package com.lib.live.view;

/**
 * Implemented by the component that Hilt_NewBeautyDialogFragment.injectDialog casts to and calls
 * once.
 */
public interface NewBeautyDialogInjector {
  void injectNewBeautyDialog(NewBeautyDialogFragment newBeautyDialogFragment);
}
