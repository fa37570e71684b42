package com.valsafen.viewmodel;

import servicelocator.ServiceEntry;
import servicelocator.ServiceLocator;

public abstract class SystemViewModelProvider implements ServiceEntry {

    /**
     * Name from SystemViewModelNames, passed through ServiceLocator.checkNotNull and cast.
     */
    public static String getSystemViewModelName() {
        return (String) ServiceLocator.checkNotNull(SystemViewModelNames.getClassName());
    }

}
