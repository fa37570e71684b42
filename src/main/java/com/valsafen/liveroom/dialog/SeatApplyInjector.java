/*
 * Declares one inject method taking a SeatApplyDialogFragment, for a component to implement.
 */
package com.valsafen.liveroom.dialog;

public interface SeatApplyInjector {
  void inject(SeatApplyDialogFragment seatApplyDialogFragment);
}
