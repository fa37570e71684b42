/*
 * Single-method contract through which a DynamicReportDialog is passed to an implementing object.
 */
package com.ixsafen.dynamic.dialog;

public interface ReportDialogInjector {
   void injectReportDialog(DynamicReportDialog reportDialog);
}
