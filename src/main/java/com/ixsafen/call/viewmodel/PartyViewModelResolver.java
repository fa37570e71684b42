package com.ixsafen.call.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PartyViewModelResolver implements Factory {
    public static String getPartyViewModel() {
        // The cast throws ClassCastException when the result is not a String. A null result is
        // returned as null.
        return (String) Preconditions.checkNotNullFromProvides(PartyViewModelClassName.getClassName());
    }
}
