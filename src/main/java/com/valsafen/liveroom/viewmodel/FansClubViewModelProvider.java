package com.valsafen.liveroom.viewmodel;

import provider.Provider;
import lookup.ClassLookup;

/**
 * Supplies the resolved class name through the generic Provider interface.
 */
public final class FansClubViewModelProvider implements Provider<String> {
    @Override
    public String get() {
        return resolveClassName();
    }

    public static String resolveClassName() {
        // Not cached here: every call performs a fresh lookup on the name.
        return ClassLookup.resolve(FansClubViewModelClassName.className());
    }
}
