/*
 * Declares one void method receiving a PropNotBuyDialog instance to act upon.
 */
package com.valsafen.mine.view.dialog;

public interface PropNotBuyDialogInjector {
  void injectPropNotBuyDialog(PropNotBuyDialog propNotBuyDialog);
}
