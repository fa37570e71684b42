/*
 * Callback that the Hilt base class calls to inject a SelectPublishDateDialogFragment.
 */
package com.valsafen.message.dailog;

public interface SelectPublishDateDialogFragmentInjector {
    void injectSelectPublishDateDialogFragment(SelectPublishDateDialogFragment selectPublishDateDialogFragment);
}
