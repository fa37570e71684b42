package com.valsafen.mine.view;

import app.mine.adapter.UserWalletDetailAdapter;

// Assigns the injected adapter field of the activity.
public abstract class WalletHistoryDetailsFieldInjector {
  /**
   * Overwrites detailsAdapter on every call; a null instance throws NullPointerException.
   */
  public static void injectPresenter(WalletHistoryDetailsActivity instance,
      UserWalletDetailAdapter presenter) {
    instance.detailsAdapter = presenter;
  }
}
