package com.ixsafen.call.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CallViewModelResolver implements Factory {
    public static String getCallViewModel() {
        // The cast throws ClassCastException when the result is not a String. A null result is
        // returned as null.
        return (String) Preconditions.checkNotNullFromProvides(CallViewModelClassName.getClassName());
    }
}
