/*
 * Declares one inject method taking a PKSupportersRankDialogFragment, for a component to
 * implement.
 */
package com.valsafen.liveroom.dialog;

public interface PKSupportersRankInjector {
  void inject(PKSupportersRankDialogFragment pKSupportersRankDialogFragment);
}
