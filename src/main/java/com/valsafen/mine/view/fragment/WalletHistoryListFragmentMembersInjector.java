package com.valsafen.mine.view.fragment;

import app.mine.adapter.WalletHistoryAdapter;

import javax.inject.Provider;

/**
 * Holds the adapter provider. injectField sets the fragment's adapter field and replaces any
 * earlier value.
 */
public final class WalletHistoryListFragmentMembersInjector {
  public final Provider<WalletHistoryAdapter> provider;

  public WalletHistoryListFragmentMembersInjector(Provider<WalletHistoryAdapter> provider) {
    this.provider = provider;
  }

  public static void injectField(WalletHistoryListFragment instance, WalletHistoryAdapter adapter) {
    instance.adapter = adapter;
  }
}
