/*
 * Declares one inject method taking an InviteFollowHostDialogFragment, for a component to
 * implement.
 */
package com.valsafen.liveroom.dialog;

public interface InviteFollowHostInjector {
  void inject(InviteFollowHostDialogFragment inviteFollowHostDialogFragment);
}
