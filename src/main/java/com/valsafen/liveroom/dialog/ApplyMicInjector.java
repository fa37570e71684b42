package com.valsafen.liveroom.dialog;

/**
 * Accepts only ApplyMicDialogFragment, so each dialog type needs its own injector.
 */
public interface ApplyMicInjector {
  void inject(ApplyMicDialogFragment applyMicDialogFragment);
}
