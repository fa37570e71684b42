/*
 * One-method contract for injecting dependencies into a WalletHistoryDetailsActivity instance.
 */
package com.valsafen.mine.view;

public interface WalletHistoryDetailsActivityInjector {
  void inject(WalletHistoryDetailsActivity walletHistoryDetailsActivity);
}
