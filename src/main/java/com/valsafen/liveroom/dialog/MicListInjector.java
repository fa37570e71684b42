/*
 * Declares one inject method taking a MicListDialogFragment, for a component to implement.
 */
package com.valsafen.liveroom.dialog;

public interface MicListInjector {
  void inject(MicListDialogFragment micListDialogFragment);
}
