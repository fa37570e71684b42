/*
 * Holds a javax.inject Provider of BadgeAdapter fixed at construction.
 */
package com.valsafen.mine.view.fragment;

import app.mine.adapter.BadgeAdapter;

import javax.inject.Provider;

public final class UserBadgeFragmentMembersInjector {
  public final Provider<BadgeAdapter> provider;

  public UserBadgeFragmentMembersInjector(Provider<BadgeAdapter> provider) {
    this.provider = provider;
  }

  /**
   * Static; it assigns the passed BadgeAdapter to userBadgeAdapter, overwriting any earlier value.
   */
  public static void injectField(UserBadgeFragment instance, BadgeAdapter adapter) {
    instance.userBadgeAdapter = adapter;
  }
}
