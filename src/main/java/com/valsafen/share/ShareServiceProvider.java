package com.valsafen.share;

import servicelocator.ServiceEntry;
import servicelocator.ServiceLocator;

public abstract class ShareServiceProvider implements ServiceEntry {

    public static String getShareServiceName() {
        // Class name comes from ShareViewModelName, passed through ServiceLocator.checkNotNull and
        // cast.
        return (String) ServiceLocator.checkNotNull(ShareViewModelName.getClassName());
    }

}
