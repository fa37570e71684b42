/*
 * Single-method contract that passes a VisitorsStealthDialog to its implementer.
 */
package com.valsafen.mine.view.dialog;

public interface VisitorsStealthDialogInjector {
  void injectVisitorsStealthDialog(VisitorsStealthDialog visitorsStealthDialog);
}
