/*
 * Returns PartyLiveViewModelClassName's string after Dagger's non-null check for provided values,
 * which throws on null.
 */
package com.valsafen.liveroom.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PartyLiveViewModelLookup implements Factory {
    public static String resolveClass() {
        return Preconditions.checkNotNullFromProvides(PartyLiveViewModelClassName.getClassName());
    }
}
