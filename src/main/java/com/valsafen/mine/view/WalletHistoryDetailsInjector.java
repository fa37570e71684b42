/*
 * Hilt_WalletHistoryDetailsActivity casts its generated component to this type to inject itself.
 */
package com.valsafen.mine.view;

public interface WalletHistoryDetailsInjector {
  void injectWalletHistoryDetailsActivity(WalletHistoryDetailsActivity walletHistoryDetailsActivity);
}
