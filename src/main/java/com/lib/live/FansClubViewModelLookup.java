package com.lib.live;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Resolves the key of the fans club view model.
 */
public abstract class FansClubViewModelLookup implements Factory {

    public static String getName() {
        return Preconditions.checkNotNullFromProvides(FansClubViewModelName.getName());
    }

}
