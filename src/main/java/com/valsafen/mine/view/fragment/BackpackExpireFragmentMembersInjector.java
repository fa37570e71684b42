/*
 * Holds a javax.inject Provider of BackpackExpireAdapter set once at construction.
 */
package com.valsafen.mine.view.fragment;

import app.mine.adapter.BackpackExpireAdapter;

import javax.inject.Provider;

public final class BackpackExpireFragmentMembersInjector {
  public final Provider<BackpackExpireAdapter> provider;

  public BackpackExpireFragmentMembersInjector(Provider<BackpackExpireAdapter> provider) {
    this.provider = provider;
  }

  /**
   * Static and independent of the stored provider, it writes the given adapter, null included,
   * straight into the fragment's field.
   */
  public static void injectField(BackpackExpireFragment instance, BackpackExpireAdapter adapter) {
    instance.backpackExpireAdapter = adapter;
  }
}
