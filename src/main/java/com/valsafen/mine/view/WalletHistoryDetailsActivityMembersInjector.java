/*
 * Wraps a UserWalletDetailAdapter provider and a static setter that writes a supplied adapter into
 * a WalletHistoryDetailsActivity's detailsAdapter field.
 */
package com.valsafen.mine.view;


import app.mine.adapter.UserWalletDetailAdapter;

import javax.inject.Provider;

public final class WalletHistoryDetailsActivityMembersInjector {
  public final Provider<UserWalletDetailAdapter> detailsAdapterProvider;

  public WalletHistoryDetailsActivityMembersInjector(
      Provider<UserWalletDetailAdapter> detailsAdapterProvider) {
    this.detailsAdapterProvider = detailsAdapterProvider;
  }

  /**
   * No checks happen here: the activity keeps this exact reference, and a null instance throws
   * NullPointerException.
   */
  public static void injectDetailsAdapter(WalletHistoryDetailsActivity instance,
      UserWalletDetailAdapter detailsAdapter) {
    instance.detailsAdapter = detailsAdapter;
  }
}
