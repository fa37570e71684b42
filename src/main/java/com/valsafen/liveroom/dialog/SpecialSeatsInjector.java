/*
 * Declares one inject method taking a SpecialSeatsDialogFragment, for a component to implement.
 */
package com.valsafen.liveroom.dialog;

public interface SpecialSeatsInjector {
  void inject(SpecialSeatsDialogFragment specialSeatsDialogFragment);
}
