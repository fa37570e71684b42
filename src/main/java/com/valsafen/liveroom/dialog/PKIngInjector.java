/*
 * Declares one inject method taking a PKIngDialogFragment, for a component to implement.
 */
package com.valsafen.liveroom.dialog;

public interface PKIngInjector {
  void inject(PKIngDialogFragment pKIngDialogFragment);
}
