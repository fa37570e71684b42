/*
 * Declares one inject method taking a CallInviteDialogFragment, for a component to implement.
 */
package com.valsafen.liveroom.dialog;

public interface CallInviteInjector {
  void inject(CallInviteDialogFragment callInviteDialogFragment);
}
