/*
 * Writes a RechargeProductAdapter straight into a RechargeDialog's rechargeAdapter field, and
 * holds a provider of such adapters.
 */
package com.valsafen.pay.dialog;

import recharge.adapter.RechargeProductAdapter;

import javax.inject.Provider;

public final class RechargeDialogMembersInjector {
    public final Provider<RechargeProductAdapter> rechargeAdapterProvider;

    public RechargeDialogMembersInjector(Provider<RechargeProductAdapter> rechargeAdapterProvider) {
        this.rechargeAdapterProvider = rechargeAdapterProvider;
    }

    /**
     * Assigns the adapter as given, with no null check; a null instance throws
     * NullPointerException.
     */
    public static void injectRechargeAdapter(RechargeDialog instance, RechargeProductAdapter rechargeAdapter) {
        instance.rechargeAdapter = rechargeAdapter;
    }
}
