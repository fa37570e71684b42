/*
 * Returns the fully qualified ShareViewModel class name as a provider value.
 */
package com.valsafen.share;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShareViewModelProvider implements Provider {
    /**
     * Fails with a NullPointerException if the name lookup returns null, rather than passing null
     * on.
     */
    public static String resolveShareViewModelName() {
        return Preconditions.checkNotNullFromProvides(ShareViewModelNames.shareViewModelName());
    }

    @Override
    public String get() {
        return resolveShareViewModelName();
    }
}
