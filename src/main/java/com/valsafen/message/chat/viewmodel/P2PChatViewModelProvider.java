package com.valsafen.message.chat.viewmodel;

import a9.a;
import z8.e_2;

public final class P2PChatViewModelProvider implements a {
    public static String resolveViewModelClass() {
        // get() delegates here, so both entry points always return the same value.
        return e_2.e(P2PChatViewModelName.className());
    }

    @Override
    public String get() {
        return resolveViewModelClass();
    }
}
