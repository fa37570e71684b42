/*
 * Supplies the login view model's class name as a Provider; Dagger's null check makes a null
 * lookup throw rather than inject null.
 */
package com.valsafen.login.viewmodel;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginViewModelNameProvider implements Provider {
    public static String resolveLoginViewModelName() {
        return Preconditions.checkNotNullFromProvides(LoginViewModelNames.getLoginViewModelClassName());
    }

    @Override
    public String get() {
        return resolveLoginViewModelName();
    }
}
