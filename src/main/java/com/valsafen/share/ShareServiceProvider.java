package com.valsafen.share;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ShareServiceProvider implements Factory {

    public static String getShareServiceName() {
        // Class name comes from ShareViewModelName, passed through Preconditions.checkNotNull.
        return Preconditions.checkNotNull(ShareViewModelName.getClassName());
    }

}
