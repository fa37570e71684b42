package com.ixsafen.dynamic.vm;

public final class DynamicViewModelNameProvider implements a9.a<String> {
    public static String resolveClassName() {
        // Runs the name through z8.e_2.e on every call; nothing is cached here.
        return z8.e_2.e(DynamicViewModelClassName.getClassName());
    }

    @Override
    public String get() {
        return resolveClassName();
    }
}
