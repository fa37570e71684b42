/*
 * Declares one inject method taking a ReportUserDialogFragment, for a component to implement.
 */
package com.valsafen.liveroom.dialog;

public interface ReportUserInjector {
  void inject(ReportUserDialogFragment reportUserDialogFragment);
}
