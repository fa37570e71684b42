/*
 * Holds a javax.inject Provider of VisitorAdapter fixed at construction.
 */
package com.valsafen.mine.view.fragment;

import app.mine.adapter.VisitorAdapter;

import javax.inject.Provider;

public final class VisitorsFragmentMembersInjector {
  public final Provider<VisitorAdapter> provider;

  public VisitorsFragmentMembersInjector(Provider<VisitorAdapter> provider) {
    this.provider = provider;
  }

  /**
   * Static; it writes the given adapter into visitorsAdapter, overwriting any earlier value.
   */
  public static void injectField(VisitorsFragment instance, VisitorAdapter adapter) {
    instance.visitorsAdapter = adapter;
  }
}
