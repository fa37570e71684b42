/*
 * Offers the OfficialAnnouncementViewModelName string through a javax.inject Provider; get() and
 * the static resolver both return it after Dagger's non-null check throws on null.
 */
package com.valsafen.message.viewmodel;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OfficialAnnouncementViewModelProvider implements Provider {
    public static String resolveOfficialAnnouncementViewModel() {
        return Preconditions.checkNotNullFromProvides(OfficialAnnouncementViewModelName.getClassName());
    }

    @Override
    public String get() {
        return resolveOfficialAnnouncementViewModel();
    }
}
