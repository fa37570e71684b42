/*
 * Assigns a VipEmojiAdapter directly into a VIPEmojiFragment's mAdapter field, from outside the
 * fragment class.
 */
package com.valsafen.widget.emoji.fragment;

import emoji.VipEmojiAdapter;

public abstract class VIPEmojiFragmentFieldSetter {
    public static void setFragmentLoader(VIPEmojiFragment instance,
            VipEmojiAdapter loader) {
        instance.mAdapter = loader;
    }
}
