/*
 * Supplies the CallViewModel class name string, passed through Dagger's checkNotNullFromProvides.
 */
package com.ixsafen.call.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CallViewModelResolver implements Factory {
    public static String getCallViewModel() {
        // checkNotNullFromProvides returns the string unchanged and throws only if it were null.
        return Preconditions.checkNotNullFromProvides(CallViewModelClassName.getClassName());
    }
}
