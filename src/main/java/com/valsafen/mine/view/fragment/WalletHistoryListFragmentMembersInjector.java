/*
 * Holds a javax.inject Provider of UserWalletHistoryAdapter fixed at construction.
 */
package com.valsafen.mine.view.fragment;

import app.mine.adapter.UserWalletHistoryAdapter;

import javax.inject.Provider;

public final class WalletHistoryListFragmentMembersInjector {
  public final Provider<UserWalletHistoryAdapter> provider;

  public WalletHistoryListFragmentMembersInjector(Provider<UserWalletHistoryAdapter> provider) {
    this.provider = provider;
  }

  /**
   * Static and separate from the provider; it assigns the passed adapter to historyAdapter,
   * replacing any earlier value, null included.
   */
  public static void injectField(WalletHistoryListFragment instance, UserWalletHistoryAdapter adapter) {
    instance.historyAdapter = adapter;
  }
}
