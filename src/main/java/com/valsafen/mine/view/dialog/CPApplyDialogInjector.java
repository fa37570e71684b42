/*
 * Declares one void method that receives a CPApplyDialog instance to act upon.
 */
package com.valsafen.mine.view.dialog;

public interface CPApplyDialogInjector {
  void injectCPApplyDialog(CPApplyDialog cPApplyDialog);
}
