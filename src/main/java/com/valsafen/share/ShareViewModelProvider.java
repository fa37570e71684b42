package com.valsafen.share;

import lookup.ClassLookup;

import provider.Provider;

public final class ShareViewModelProvider implements Provider {
    /**
     * get() delegates here on every call; nothing is cached.
     */
    public static String resolveShareViewModelName() {
        return ClassLookup.lookupName(ShareViewModelNames.shareViewModelName());
    }

    @Override
    public String get() {
        return resolveShareViewModelName();
    }
}
