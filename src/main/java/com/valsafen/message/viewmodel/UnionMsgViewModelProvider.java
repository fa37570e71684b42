/*
 * Exposes the UnionMsgViewModelName string through a javax.inject Provider; get() delegates to the
 * static resolver, which applies Dagger's non-null check.
 */
package com.valsafen.message.viewmodel;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UnionMsgViewModelProvider implements Provider {
    public static String resolveUnionMsgViewModel() {
        return Preconditions.checkNotNullFromProvides(UnionMsgViewModelName.getClassName());
    }

    @Override
    public String get() {
        return resolveUnionMsgViewModel();
    }
}
