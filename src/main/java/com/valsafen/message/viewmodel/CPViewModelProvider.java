package com.valsafen.message.viewmodel;

import providers.Provider;

import lookups.ClassLookup;

public final class CPViewModelProvider implements Provider {
    /**
     * Resolves by name through ClassLookup; returns whatever the lookup yields.
     */
    public static String resolveCPViewModel() {
        return ClassLookup.lookup(CPViewModelName.getClassName());
    }

    @Override
    public String get() {
        return resolveCPViewModel();
    }
}
