/*
 * Declares one inject method taking a SongStationDialogFragment, for a component to implement.
 */
package com.valsafen.liveroom.dialog;

public interface SongStationInjector {
  void inject(SongStationDialogFragment songStationDialogFragment);
}
