/*
 * Dagger Factory that returns the P2P chat view model name, failing if the supplied value is null.
 */
package com.valsafen.message.chat.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ChatViewModelLookup implements Factory {
    public static String resolveP2PChatViewModel() {
        return Preconditions.checkNotNullFromProvides(P2PChatViewModelNames.getP2PChatViewModelName());
    }
}
