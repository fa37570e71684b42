/*
 * Supplies, through the static className, a fixed fully qualified view model class name; the
 * private constructor blocks instances.
 */
package com.valsafen.message.chat.viewmodel;

public final class P2PChatViewModelName {
    private P2PChatViewModelName() {}

    public static String className() {
        return "com.valsafen.message.chat.viewmodel.P2PChatActivityViewModel";
    }
}
