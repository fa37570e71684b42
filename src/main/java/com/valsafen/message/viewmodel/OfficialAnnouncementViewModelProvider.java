package com.valsafen.message.viewmodel;

import providers.Provider;

import lookups.ClassLookup;

public final class OfficialAnnouncementViewModelProvider implements Provider {
    /**
     * Resolves by name through ClassLookup; get() returns the same value unchanged, with no
     * caching.
     */
    public static String resolveOfficialAnnouncementViewModel() {
        return ClassLookup.lookup(OfficialAnnouncementViewModelName.getClassName());
    }

    @Override
    public String get() {
        return resolveOfficialAnnouncementViewModel();
    }
}
