package com.valsafen.message.viewmodel;

import providers.Provider;

import lookups.ClassLookup;

public final class MessageReportViewModelProvider implements Provider {
    /**
     * Resolves by name through ClassLookup; get() returns the same value unchanged.
     */
    public static String resolveMessageReportViewModel() {
        return ClassLookup.lookup(MessageReportViewModelName.getClassName());
    }

    @Override
    public String get() {
        return resolveMessageReportViewModel();
    }
}
