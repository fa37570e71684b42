/*
 * Declares one inject method that takes a WalletHistoryListFragment and returns nothing.
 */
package com.valsafen.mine.view.fragment;

public interface WalletHistoryListFragmentInjector {
  void inject(WalletHistoryListFragment walletHistoryListFragment);
}
