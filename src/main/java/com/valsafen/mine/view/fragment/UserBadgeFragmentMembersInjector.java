package com.valsafen.mine.view.fragment;

import app.mine.adapter.UserBadgeAdapter;

import javax.inject.Provider;

/**
 * Holds the adapter provider. injectField sets userBadgeAdapter exactly as given, null included.
 */
public final class UserBadgeFragmentMembersInjector {
  public final Provider<UserBadgeAdapter> provider;

  public UserBadgeFragmentMembersInjector(Provider<UserBadgeAdapter> provider) {
    this.provider = provider;
  }

  public static void injectField(UserBadgeFragment instance, UserBadgeAdapter adapter) {
    instance.userBadgeAdapter = adapter;
  }
}
