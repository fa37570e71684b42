/*
 * Wraps the CPViewModelName class-name string as a javax.inject Provider, routing it through
 * Dagger's non-null check for provided values.
 */
package com.valsafen.message.viewmodel;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CPViewModelProvider implements Provider {
    public static String resolveCPViewModel() {
        return Preconditions.checkNotNullFromProvides(CPViewModelName.getClassName());
    }

    @Override
    public String get() {
        return resolveCPViewModel();
    }
}
