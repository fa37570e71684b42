package com.valsafen.liveroom.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RedPacketViewModelLookup implements Factory {
    public static String resolveClass() {
        // Casts the provided value; a non-String throws ClassCastException, null passes through.
        return (String) Preconditions.checkNotNullFromProvides(RedPacketViewModelClassName.getClassName());
    }
}
