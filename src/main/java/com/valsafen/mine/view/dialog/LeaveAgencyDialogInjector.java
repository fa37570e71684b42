/*
 * Single-method contract that passes a LeaveAgencyDialog to its implementer.
 */
package com.valsafen.mine.view.dialog;

public interface LeaveAgencyDialogInjector {
  void injectLeaveAgencyDialog(LeaveAgencyDialog leaveAgencyDialog);
}
