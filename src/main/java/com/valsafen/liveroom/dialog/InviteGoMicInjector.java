/*
 * Declares one inject method taking an InviteGoMicDialogFragment, for a component to implement.
 */
package com.valsafen.liveroom.dialog;

public interface InviteGoMicInjector {
  void inject(InviteGoMicDialogFragment inviteGoMicDialogFragment);
}
