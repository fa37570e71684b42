package com.valsafen.mine.view.fragment;

import app.mine.adapter.UserRelationWealthAdapter;

import javax.inject.Provider;

/**
 * Holds the adapter provider. injectField sets userRelationAdapter and replaces any earlier value,
 * null included.
 */
public final class UserRelationDialogFragmentMembersInjector {
  public final Provider<UserRelationWealthAdapter> provider;

  public UserRelationDialogFragmentMembersInjector(Provider<UserRelationWealthAdapter> provider) {
    this.provider = provider;
  }

  public static void injectField(UserRelationDialogFragment instance,
      UserRelationWealthAdapter adapter) {
    instance.userRelationAdapter = adapter;
  }
}
