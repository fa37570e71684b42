/*
 * Returns the system view model's fully qualified class name as a fixed string.
 */
package com.valsafen.viewmodel;

public abstract class SystemViewModelNames {
    public static String getClassName() {
        return "com.valsafen.viewmodel.SystemViewModel";
    }
}
