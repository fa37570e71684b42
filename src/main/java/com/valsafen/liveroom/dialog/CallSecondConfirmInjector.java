/*
 * Declares one inject method taking a CallSecondConfirmDialog, for a component to implement.
 */
package com.valsafen.liveroom.dialog;

public interface CallSecondConfirmInjector {
  void inject(CallSecondConfirmDialog callSecondConfirmDialog);
}
