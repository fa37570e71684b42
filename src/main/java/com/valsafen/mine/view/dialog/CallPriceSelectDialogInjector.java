/*
 * Single-method contract handing a CallPriceSelectDialogFragment to whatever implements it.
 */
package com.valsafen.mine.view.dialog;

public interface CallPriceSelectDialogInjector {
  void injectCallPriceSelectDialog(CallPriceSelectDialogFragment callPriceSelectDialogFragment);
}
