/*
 * Declares one inject method taking an ExitDialogFragment, for a component to implement.
 */
package com.valsafen.liveroom.dialog;

public interface ExitInjector {
  void inject(ExitDialogFragment exitDialogFragment);
}
