package com.valsafen.message.viewmodel;

import providers.Provider;

import lookups.ClassLookup;

public final class FriendViewModelProvider implements Provider {
    /**
     * Resolves by name through ClassLookup; returns whatever the lookup yields.
     */
    public static String resolveFriendViewModel() {
        return ClassLookup.lookup(FriendViewModelName.getClassName());
    }

    @Override
    public String get() {
        return resolveFriendViewModel();
    }
}
