/*
 * Lets a dependency component inject a CallFeeInfoDialogFragment.
 */
package com.valsafen.widget.emoji.fragment;

public interface CallFeeInfoDialogFragmentInjector {
    void injectCallFeeInfoDialogFragment(CallFeeInfoDialogFragment fragment);
}
