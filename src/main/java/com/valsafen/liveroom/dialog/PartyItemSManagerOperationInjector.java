/*
 * Declares one inject method taking a PartyItemSManagerOperationDialogFragment, for a component to
 * implement.
 */
package com.valsafen.liveroom.dialog;

public interface PartyItemSManagerOperationInjector {
  void inject(PartyItemSManagerOperationDialogFragment partyItemSManagerOperationDialogFragment);
}
