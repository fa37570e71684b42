/*
 * Serves the FriendViewModelName string through a javax.inject Provider; get() delegates to the
 * static resolver, which applies Dagger's non-null check.
 */
package com.valsafen.message.viewmodel;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FriendViewModelProvider implements Provider {
    public static String resolveFriendViewModel() {
        return Preconditions.checkNotNullFromProvides(FriendViewModelName.getClassName());
    }

    @Override
    public String get() {
        return resolveFriendViewModel();
    }
}
