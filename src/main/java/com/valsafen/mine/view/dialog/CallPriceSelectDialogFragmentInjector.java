/*
 * Declares one method that implementations use to act on a CallPriceSelectDialogFragment instance.
 */
package com.valsafen.mine.view.dialog;

public interface CallPriceSelectDialogFragmentInjector {
    void inject(CallPriceSelectDialogFragment callPriceSelectDialogFragment);
}
