/*
 * Single-method contract handing a PropBuyDialog to whatever implements it.
 */
package com.valsafen.mine.view.dialog;

public interface PropBuyDialogInjector {
  void injectPropBuyDialog(PropBuyDialog propBuyDialog);
}
