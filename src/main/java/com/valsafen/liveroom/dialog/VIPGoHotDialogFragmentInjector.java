/*
 * Contract with one inject method for a VIPGoHotDialogFragment.
 */
package com.valsafen.liveroom.dialog;

public interface VIPGoHotDialogFragmentInjector {
    void inject(VIPGoHotDialogFragment fragment);
}
