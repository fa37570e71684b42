/*
 * Declares one void method receiving a PropBuyAndGiveDialog instance to act upon.
 */
package com.valsafen.mine.view.dialog;

public interface PropBuyAndGiveDialogInjector {
  void injectPropBuyAndGiveDialog(PropBuyAndGiveDialog propBuyAndGiveDialog);
}
