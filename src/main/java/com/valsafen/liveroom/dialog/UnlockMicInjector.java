/*
 * Declares one inject method taking an UnlockMicDialogFragment, for a component to implement.
 */
package com.valsafen.liveroom.dialog;

public interface UnlockMicInjector {
  void inject(UnlockMicDialogFragment unlockMicDialogFragment);
}
