/*
 * Declares one inject method taking a MicOperationDialogFragment, for a component to implement.
 */
package com.valsafen.liveroom.dialog;

public interface MicOperationInjector {
  void inject(MicOperationDialogFragment micOperationDialogFragment);
}
