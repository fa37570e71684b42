/*
 * Lets the dependency component inject members into a DynamicReportDialog instance.
 */
package com.ixsafen.dynamic.dialog;

public interface DynamicReportDialogInjector {
  void injectReportDialog(DynamicReportDialog dynamicReportDialog);
}
