package com.lib.live;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Resolves the key of the fans club view model.
 */
public abstract class FansClubViewModelLookup implements Factory {

    public static String getName() {
        // The cast throws ClassCastException if the lookup returns a non-String value.
        return (String) Preconditions.checkNotNullFromProvides(FansClubViewModelName.getName());
    }

}
