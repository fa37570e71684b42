/*
 * Supplies the PartyLiveViewModelClassName string through a javax.inject Provider, where get
 * delegates to the static method and Dagger's check throws NullPointerException on null.
 */
package com.valsafen.liveroom.viewmodel;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PartyLiveViewModelProvider implements Provider<String> {
    @Override
    public String get() {
        return resolveClassName();
    }

    public static String resolveClassName() {
        return Preconditions.checkNotNullFromProvides(PartyLiveViewModelClassName.getClassName());
    }
}
