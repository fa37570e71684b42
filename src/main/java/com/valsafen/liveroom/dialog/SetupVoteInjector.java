/*
 * Declares one inject method taking a SetupVoteDialog, for a component to implement.
 */
package com.valsafen.liveroom.dialog;

public interface SetupVoteInjector {
  void inject(SetupVoteDialog setupVoteDialog);
}
