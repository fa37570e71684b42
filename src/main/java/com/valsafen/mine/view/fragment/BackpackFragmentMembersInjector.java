/*
 * Holds a javax.inject Provider of BackpackAdapter fixed at construction.
 */
package com.valsafen.mine.view.fragment;

import app.mine.adapter.BackpackAdapter;

import javax.inject.Provider;

public final class BackpackFragmentMembersInjector {
  public final Provider<BackpackAdapter> provider;

  public BackpackFragmentMembersInjector(Provider<BackpackAdapter> provider) {
    this.provider = provider;
  }

  /**
   * Static, so it needs no instance; it overwrites backpackAdapter with whatever adapter is
   * passed.
   */
  public static void injectField(BackpackFragment instance, BackpackAdapter adapter) {
    instance.backpackAdapter = adapter;
  }
}
