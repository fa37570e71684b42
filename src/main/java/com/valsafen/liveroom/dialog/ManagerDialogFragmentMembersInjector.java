/*
 * Keeps a LiveManagerAdapter provider and offers a static helper that assigns a given adapter to a
 * ManagerDialogFragment's liveManagerAdapter field.
 */
package com.valsafen.liveroom.dialog;

import javax.inject.Provider;

import app.liveroom.adapter.LiveManagerAdapter;

public final class ManagerDialogFragmentMembersInjector {
    public final Provider<LiveManagerAdapter> provider;

    public ManagerDialogFragmentMembersInjector(Provider<LiveManagerAdapter> provider) {
        this.provider = provider;
    }

    /**
     * Static, so it never reads the stored provider; the caller passes the adapter directly.
     */
    public static void inject(ManagerDialogFragment managerDialogFragment, LiveManagerAdapter liveManagerAdapter) {
        managerDialogFragment.liveManagerAdapter = liveManagerAdapter;
    }
}
