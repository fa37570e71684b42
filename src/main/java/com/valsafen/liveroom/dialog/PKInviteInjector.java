/*
 * Declares one inject method taking a PKInviteDialogFragment, for a component to implement.
 */
package com.valsafen.liveroom.dialog;

public interface PKInviteInjector {
  void inject(PKInviteDialogFragment pKInviteDialogFragment);
}
