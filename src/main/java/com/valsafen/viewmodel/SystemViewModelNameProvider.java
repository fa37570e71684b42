package com.valsafen.viewmodel;

import z8.e_2;

public final class SystemViewModelNameProvider implements a9.a {

    public static String resolveSystemViewModelName() {
        return e_2.e(SystemViewModelNames.getSystemViewModelName());
    }

    @Override
    public String get() {
        // Delegates to the static method, so both paths return the same value.
        return resolveSystemViewModelName();
    }
}
