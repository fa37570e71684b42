package com.valsafen.liveroom.dialog;

import a9.a;

import app.room.adapter.LiveManagerAdapter;

public final class ManagerDialogFragmentMembersInjector {
    public final a<LiveManagerAdapter> provider;

    public ManagerDialogFragmentMembersInjector(a<LiveManagerAdapter> provider) {
        this.provider = provider;
    }

    /**
     * Writes the field directly, so it must stay non-private; a null adapter is stored as given.
     */
    public static void inject(ManagerDialogFragment managerDialogFragment, LiveManagerAdapter liveManagerAdapter) {
        managerDialogFragment.liveManagerAdapter = liveManagerAdapter;
    }
}
