/*
 * A Dagger factory that hands out that view model class name; get delegates to the static method,
 * which passes the name through checkNotNullFromProvides so a null result throws.
 */
package com.valsafen.message.chat.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class P2PChatViewModelProvider implements Factory<String> {
    public static String resolveViewModelClass() {
        return Preconditions.checkNotNullFromProvides(P2PChatViewModelName.className());
    }

    @Override
    public String get() {
        return resolveViewModelClass();
    }
}
