/*
 * Returns NewChatRoomViewModelClassName's string after Dagger's non-null check for provided
 * values, which throws on null.
 */
package com.valsafen.liveroom.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NewChatRoomViewModelLookup implements Factory {
    public static String resolveClass() {
        return Preconditions.checkNotNullFromProvides(NewChatRoomViewModelClassName.getClassName());
    }
}
