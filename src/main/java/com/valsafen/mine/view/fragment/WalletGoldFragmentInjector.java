/*
 * Declares one inject method that takes a WalletGoldFragment and returns nothing.
 */
package com.valsafen.mine.view.fragment;

public interface WalletGoldFragmentInjector {
  void inject(WalletGoldFragment walletGoldFragment);
}
