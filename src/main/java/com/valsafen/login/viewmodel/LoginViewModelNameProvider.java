package com.valsafen.login.viewmodel;

import a9.Provider;
import z8.ClassLookup;

public final class LoginViewModelNameProvider implements Provider {
    public static String resolveLoginViewModelName() {
        return ClassLookup.lookup(LoginViewModelNames.getLoginViewModelClassName());
    }

    /**
     * Each call runs the lookup again, and nothing is cached here.
     */
    @Override
    public String get() {
        return resolveLoginViewModelName();
    }
}
