/*
 * Supplies the SettingViewModel class name as a String through static provide(), with Dagger's
 * null check applied.
 */
package com.valsafen.widget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SettingViewModelKey implements Factory<String>  {

    /**
     * Passes the class name through checkNotNullFromProvides.
     */
    public static String provide() {
        // The check cannot fail here, since getClassName returns a string literal.
        return Preconditions.checkNotNullFromProvides(com.valsafen.widget.SettingViewModelName.getClassName());
    }
}
