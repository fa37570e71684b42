/*
 * Supplies one fixed class-name string; each call returns the same interned literal.
 */
package com.valsafen.widget;

public abstract class SettingViewModelName {

    public static String getClassName() {
        return "com.valsafen.widget.SettingViewModel";
    }
}
