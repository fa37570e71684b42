/*
 * Single-method contract handing a ReportUserDialog to whatever implements it.
 */
package com.valsafen.mine.view.dialog;

public interface ReportUserDialogInjector {
  void injectReportUserDialog(ReportUserDialog reportUserDialog);
}
