/*
 * Callback that the Hilt base class calls to inject a ChatDialogFragment.
 */
package com.valsafen.message.dailog;

public interface ChatDialogFragmentInjector {
    void injectChatDialogFragment(ChatDialogFragment chatDialogFragment);
}
