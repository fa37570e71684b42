/*
 * Declares one inject method taking a PKDetailRankDialogFragment, for a component to implement.
 */
package com.valsafen.liveroom.dialog;

public interface PKDetailRankInjector {
  void inject(PKDetailRankDialogFragment pKDetailRankDialogFragment);
}
