/*
 * Returns the PushViewModel class name as a provider value, after checking it is non-null as a
 * provided value must be.
 */
package com.valsafen.push;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PushViewModelProvider implements Provider {
    public static String resolvePushViewModelName() {
        return Preconditions.checkNotNullFromProvides(PushViewModelNames.pushViewModelName());
    }

    @Override
    public String get() {
        return resolvePushViewModelName();
    }
}
