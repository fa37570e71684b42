/*
 * Lets a dependency component inject a VIPEmojiFragment.
 */
package com.valsafen.widget.emoji.fragment;

public interface VIPEmojiFragmentInjector {
    void injectVIPEmojiFragment(VIPEmojiFragment fragment);
}
