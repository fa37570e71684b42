/*
 * Holds a javax.inject Provider of UserGiftAdapter fixed at construction.
 */
package com.valsafen.mine.view.fragment;

import app.mine.adapter.UserGiftAdapter;

import javax.inject.Provider;

public final class UserGiftFragmentMembersInjector {
  public final Provider<UserGiftAdapter> provider;

  public UserGiftFragmentMembersInjector(Provider<UserGiftAdapter> provider) {
    this.provider = provider;
  }

  /**
   * Static; it writes the given adapter into userGiftAdapter without touching the provider.
   */
  public static void injectField(UserGiftFragment instance, UserGiftAdapter adapter) {
    instance.userGiftAdapter = adapter;
  }
}
