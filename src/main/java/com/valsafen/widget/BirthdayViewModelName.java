/*
 * Supplies one fixed class-name string; each call returns the same interned literal.
 */
package com.valsafen.widget;

public abstract class BirthdayViewModelName {

    public static String getClassName() {
        return "com.valsafen.widget.BirthdayViewModel";
    }
}
