package com.valsafen.pay.dialog;

import adapter.RechargeAdapter;

import javax.inject.Provider;

public final class RechargeDialogMembersInjector {
    public final Provider<RechargeAdapter> rechargeAdapterProvider;

    public RechargeDialogMembersInjector(Provider<RechargeAdapter> rechargeAdapterProvider) {
        this.rechargeAdapterProvider = rechargeAdapterProvider;
    }

    /**
     * Assigns the field directly, so RechargeDialog.rechargeAdapter must stay accessible from this
     * package.
     */
    public static void injectRechargeAdapter(RechargeDialog instance, RechargeAdapter rechargeAdapter) {
        instance.rechargeAdapter = rechargeAdapter;
    }
}
