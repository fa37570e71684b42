/*
 * Supplies the PartyViewModel class name string through Dagger's checkNotNullFromProvides.
 */
package com.ixsafen.call.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PartyViewModelResolver implements Factory {
    public static String getPartyViewModel() {
        // The value is a constant literal, so the null check passes and the same string comes
        // back.
        return Preconditions.checkNotNullFromProvides(PartyViewModelClassName.getClassName());
    }
}
