package com.valsafen.mine.view.fragment;

import app.mine.adapter.PropAdapter;

import javax.inject.Provider;

/**
 * Holds the adapter provider. injectField sets propMallAdapter exactly as given.
 */
public final class PropMallFragmentMembersInjector {
  public final Provider<PropAdapter> provider;

  public PropMallFragmentMembersInjector(Provider<PropAdapter> provider) {
    this.provider = provider;
  }

  public static void injectField(PropMallFragment instance, PropAdapter adapter) {
    instance.propMallAdapter = adapter;
  }
}
