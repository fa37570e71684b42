/*
 * Wraps a provider of AnchorLiveHistoryAdapter and offers a static setter that places a supplied
 * adapter into an AnchorLiveHistoryActivity.
 */
package com.valsafen.mine.view;


import app.mine.adapter.AnchorLiveHistoryAdapter;

import javax.inject.Provider;

public final class AnchorLiveHistoryActivityMembersInjector {
  public final Provider<AnchorLiveHistoryAdapter> pageAdapterProvider;

  public AnchorLiveHistoryActivityMembersInjector(
      Provider<AnchorLiveHistoryAdapter> pageAdapterProvider) {
    this.pageAdapterProvider = pageAdapterProvider;
  }

  /**
   * The value is written to the activity's field named adapter, not pageAdapter, so code reading
   * the activity must use that name.
   */
  public static void injectPageAdapter(AnchorLiveHistoryActivity instance,
      AnchorLiveHistoryAdapter pageAdapter) {
    instance.adapter = pageAdapter;
  }
}
