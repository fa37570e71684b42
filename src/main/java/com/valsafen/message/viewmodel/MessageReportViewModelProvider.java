/*
 * Supplies the MessageReportViewModelName string as a javax.inject Provider; get() and the static
 * resolver both return it after Dagger's provides-method null check.
 */
package com.valsafen.message.viewmodel;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessageReportViewModelProvider implements Provider {
    public static String resolveMessageReportViewModel() {
        return Preconditions.checkNotNullFromProvides(MessageReportViewModelName.getClassName());
    }

    @Override
    public String get() {
        return resolveMessageReportViewModel();
    }
}
