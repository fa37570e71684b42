/*
 * Declares one inject method taking a PartyRoomSeatDialogFragment, for a component to implement.
 */
package com.valsafen.liveroom.dialog;

public interface PartyRoomSeatInjector {
  void inject(PartyRoomSeatDialogFragment partyRoomSeatDialogFragment);
}
