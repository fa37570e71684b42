package com.valsafen.push;

import lookup.ClassLookup;

import provider.Provider;

public final class PushViewModelProvider implements Provider {
    /**
     * get() delegates here on every call; nothing is cached.
     */
    public static String resolvePushViewModelName() {
        return ClassLookup.lookupName(PushViewModelNames.pushViewModelName());
    }

    @Override
    public String get() {
        return resolvePushViewModelName();
    }
}
