/*
 * Declares one inject method taking a PartyItemOperationDialogFragment, for a component to
 * implement.
 */
package com.valsafen.liveroom.dialog;

public interface PartyItemOperationInjector {
  void inject(PartyItemOperationDialogFragment partyItemOperationDialogFragment);
}
