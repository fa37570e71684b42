/*
 * Declares one inject method taking a MicInviteDialogFragment, for a component to implement.
 */
package com.valsafen.liveroom.dialog;

public interface MicInviteInjector {
  void inject(MicInviteDialogFragment micInviteDialogFragment);
}
