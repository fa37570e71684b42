/*
 * Returns a constant, fully qualified view model class name, and the private constructor blocks
 * instantiation.
 */
package com.valsafen.liveroom.viewmodel;

public final class MessageViewModelClassName {
    private MessageViewModelClassName() {
    }

    public static String className() {
        return "com.valsafen.liveroom.viewmodel.MessageViewModel";
    }
}
