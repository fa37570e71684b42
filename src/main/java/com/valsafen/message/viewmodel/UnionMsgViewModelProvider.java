package com.valsafen.message.viewmodel;

import providers.Provider;

import lookups.ClassLookup;

public final class UnionMsgViewModelProvider implements Provider {
    /**
     * Resolves by name through ClassLookup; get() returns the same value unchanged.
     */
    public static String resolveUnionMsgViewModel() {
        return ClassLookup.lookup(UnionMsgViewModelName.getClassName());
    }

    @Override
    public String get() {
        return resolveUnionMsgViewModel();
    }
}
