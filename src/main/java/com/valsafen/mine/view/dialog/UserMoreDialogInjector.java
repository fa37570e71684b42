/*
 * Declares one void method that is given a UserMoreDialog instance.
 */
package com.valsafen.mine.view.dialog;

public interface UserMoreDialogInjector {
  void injectUserMoreDialog(UserMoreDialog userMoreDialog);
}
