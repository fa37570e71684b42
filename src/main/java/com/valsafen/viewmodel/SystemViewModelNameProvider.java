/*
 * Returns SystemViewModelNames.getClassName() after Dagger's checkNotNullFromProvides null check,
 * either statically or through the Factory's get method.
 */
package com.valsafen.viewmodel;

import dagger.internal.Preconditions;

public final class SystemViewModelNameProvider implements dagger.internal.Factory {

    public static String resolveSystemViewModelName() {
        return Preconditions.checkNotNullFromProvides(SystemViewModelNames.getClassName());
    }

    @Override
    public String get() {
        return resolveSystemViewModelName();
    }
}
