package com.valsafen.mine.view;


import app.mine.adapter.WalletHistoryDetailAdapter;

import javax.inject.Provider;

public final class WalletHistoryDetailsActivityMembersInjector {
  public final Provider<WalletHistoryDetailAdapter> detailsAdapterProvider;

  public WalletHistoryDetailsActivityMembersInjector(
      Provider<WalletHistoryDetailAdapter> detailsAdapterProvider) {
    this.detailsAdapterProvider = detailsAdapterProvider;
  }

  /**
   * Static helper that assigns the adapter directly to the activity field, overwriting any
   * previous one.
   */
  public static void injectDetailsAdapter(WalletHistoryDetailsActivity instance,
      WalletHistoryDetailAdapter detailsAdapter) {
    instance.detailsAdapter = detailsAdapter;
  }
}
