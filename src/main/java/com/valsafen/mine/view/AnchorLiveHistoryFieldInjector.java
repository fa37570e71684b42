package com.valsafen.mine.view;

import app.mine.adapter.AnchorLiveHistoryAdapter;

// Assigns the injected adapter field of the activity.
public abstract class AnchorLiveHistoryFieldInjector {
  /**
   * Overwrites the adapter field on every call; a null instance throws NullPointerException.
   */
  public static void injectPresenter(AnchorLiveHistoryActivity instance,
      AnchorLiveHistoryAdapter presenter) {
    instance.adapter = presenter;
  }
}
