package com.lib.live;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Resolves the key of the common live view model.
 */
public abstract class LiveCommonViewModelLookup implements Factory {

    public static String getName() {
        return Preconditions.checkNotNullFromProvides(LiveCommonViewModelName.getName());
    }

}
