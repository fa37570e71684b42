/*
 * Hands out the system view model's class name from SystemViewModelNames through a static getter,
 * in a class typed as a Dagger Factory.
 */
package com.valsafen.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SystemViewModelProvider implements Factory {

    /**
     * Name from SystemViewModelNames, passed through Preconditions.checkNotNull.
     */
    public static String getSystemViewModelName() {
        return Preconditions.checkNotNull(SystemViewModelNames.getClassName());
    }

}
