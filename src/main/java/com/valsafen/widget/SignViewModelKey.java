/*
 * Supplies the SignViewModel class name as a String through static provide(), with Dagger's null
 * check applied.
 */
package com.valsafen.widget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SignViewModelKey implements Factory<String>  {

    /**
     * The null check cannot fail, since getClassName returns a string literal.
     */
    public static String provide() {
        // Passes the class name through checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(com.valsafen.widget.SignViewModelName.getClassName());
    }
}
