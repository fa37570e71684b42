/*
 * Declares one void method that is given a DelAccountDialog instance.
 */
package com.valsafen.mine.view.dialog;

public interface DelAccountDialogInjector {
  void injectDelAccountDialog(DelAccountDialog delAccountDialog);
}
