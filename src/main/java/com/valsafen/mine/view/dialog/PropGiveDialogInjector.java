/*
 * Declares one void method that is given a PropGiveDialog instance.
 */
package com.valsafen.mine.view.dialog;

public interface PropGiveDialogInjector {
  void injectPropGiveDialog(PropGiveDialog propGiveDialog);
}
