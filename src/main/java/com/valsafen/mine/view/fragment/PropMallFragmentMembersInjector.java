/*
 * Holds a javax.inject Provider of PropProvider fixed at construction.
 */
package com.valsafen.mine.view.fragment;

import app.mine.adapter.PropProvider;

import javax.inject.Provider;

public final class PropMallFragmentMembersInjector {
  public final Provider<PropProvider> provider;

  public PropMallFragmentMembersInjector(Provider<PropProvider> provider) {
    this.provider = provider;
  }

  /**
   * Static; it stores the given PropProvider in the fragment's propMallAdapter field, replacing
   * any earlier value.
   */
  public static void injectField(PropMallFragment instance, PropProvider adapter) {
    instance.propMallAdapter = adapter;
  }
}
