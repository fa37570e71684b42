/*
 * Contract with one inject method that accepts a PKIngDialogFragment.
 */
package com.valsafen.liveroom.dialog;

public interface PKIngDialogFragmentInjector {
    void inject(PKIngDialogFragment fragment);
}
