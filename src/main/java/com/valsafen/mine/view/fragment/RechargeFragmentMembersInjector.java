/*
 * Holds a javax.inject Provider of RechargeProductAdapter fixed at construction.
 */
package com.valsafen.mine.view.fragment;

import app.mine.adapter.RechargeProductAdapter;

import javax.inject.Provider;

public final class RechargeFragmentMembersInjector {
  public final Provider<RechargeProductAdapter> provider;

  public RechargeFragmentMembersInjector(Provider<RechargeProductAdapter> provider) {
    this.provider = provider;
  }

  /**
   * Static; it writes the given adapter into rechargeAdapter without consulting the stored
   * provider.
   */
  public static void injectField(RechargeFragment instance, RechargeProductAdapter adapter) {
    instance.rechargeAdapter = adapter;
  }
}
