package com.valsafen.pay.viewmodel;

import lookup.ClassLookup;

import provider.Provider;

public final class RechargeViewModelProvider implements Provider {
    /**
     * get() delegates here on every call; nothing is cached.
     */
    public static String resolveRechargeViewModelName() {
        return ClassLookup.lookupName(RechargeViewModelNames.rechargeViewModelName());
    }

    @Override
    public String get() {
        return resolveRechargeViewModelName();
    }
}
