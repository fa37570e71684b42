package com.valsafen.mine.view;

import app.mine.adapter.BlackListAdapter;

// Assigns the injected adapter field of the activity.
public abstract class BlacklistFieldInjector {
  /**
   * Overwrites blacklistAdapter on every call; a null instance throws NullPointerException.
   */
  public static void injectPresenter(BlacklistActivity instance, BlackListAdapter presenter) {
    instance.blacklistAdapter = presenter;
  }
}
