/*
 * Returns one fixed, fully qualified view model class name string.
 */
package com.valsafen.message.chat.viewmodel;

public abstract class P2PChatViewModelNames {
    public static String getP2PChatViewModelName() {
        return "com.valsafen.message.chat.viewmodel.P2PChatActivityViewModel";
    }
}
