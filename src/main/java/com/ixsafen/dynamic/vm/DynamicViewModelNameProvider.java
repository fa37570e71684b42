package com.ixsafen.dynamic.vm;

import dagger.internal.Preconditions;

public final class DynamicViewModelNameProvider implements dagger.internal.Factory<String> {
    public static String resolveClassName() {
        // Runs the name through Preconditions.checkNotNullFromProvides on every call; nothing is cached here.
        return Preconditions.checkNotNullFromProvides(DynamicViewModelClassName.getDynamicViewModelClassName());
    }

    @Override
    public String get() {
        return resolveClassName();
    }
}
