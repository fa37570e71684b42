/*
 * Contract with one inject method that takes a CallSecondConfirmDialog.
 */
package com.valsafen.liveroom.dialog;

public interface CallSecondConfirmDialogInjector {
    void inject(CallSecondConfirmDialog dialog);
}
