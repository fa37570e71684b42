/*
 * Declares one inject method that takes a WalletDiamondFragment and returns nothing.
 */
package com.valsafen.mine.view.fragment;

public interface WalletDiamondFragmentInjector {
  void inject(WalletDiamondFragment walletDiamondFragment);
}
