/*
 * Returns GiftWallViewModelClassName's string after Dagger's non-null check for provided values,
 * which throws on null.
 */
package com.valsafen.liveroom.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class GiftWallViewModelLookup implements Factory {
    public static String resolveClass() {
        return Preconditions.checkNotNullFromProvides(GiftWallViewModelClassName.getClassName());
    }
}
