/*
 * Injection entry point that the error dialog base calls on its component.
 */
package com.valsafen.pay.dialog;

public interface RechargeErrorDialogInjector {
   void inject(RechargeErrorDialog dialog);
}
