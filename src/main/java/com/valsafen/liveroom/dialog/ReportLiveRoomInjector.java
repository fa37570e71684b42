/*
 * Declares one inject method taking a ReportLiveRoomDialogFragment, for a component to implement.
 */
package com.valsafen.liveroom.dialog;

public interface ReportLiveRoomInjector {
  void inject(ReportLiveRoomDialogFragment reportLiveRoomDialogFragment);
}
