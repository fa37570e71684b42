/*
 * Holds a javax.inject Provider of AnchorLiveHistoryAdapter fixed at construction.
 */
package com.valsafen.mine.view.fragment;

import app.mine.adapter.AnchorLiveHistoryAdapter;

import javax.inject.Provider;

public final class LiveHistoryFragmentMembersInjector {
  public final Provider<AnchorLiveHistoryAdapter> provider;

  public LiveHistoryFragmentMembersInjector(Provider<AnchorLiveHistoryAdapter> provider) {
    this.provider = provider;
  }

  /**
   * Static and separate from the provider; it assigns the passed adapter, null included, to
   * anchorLiveHistoryAdapter.
   */
  public static void injectField(LiveHistoryFragment instance, AnchorLiveHistoryAdapter adapter) {
    instance.anchorLiveHistoryAdapter = adapter;
  }
}
