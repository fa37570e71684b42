/*
 * Contract with one inject method that accepts a KickOffDialog.
 */
package com.valsafen.liveroom.dialog;

public interface KickOffDialogInjector {
    void inject(KickOffDialog dialog);
}
