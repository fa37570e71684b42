/*
 * Single-method contract that passes a PropGiveUserDialog to its implementer.
 */
package com.valsafen.mine.view.dialog;

public interface PropGiveUserDialogInjector {
  void injectPropGiveUserDialog(PropGiveUserDialog propGiveUserDialog);
}
