/*
 * Holds a javax.inject Provider of UserRelationFollowAdapter fixed at construction.
 */
package com.valsafen.mine.view.fragment;

import app.mine.adapter.UserRelationFollowAdapter;

import javax.inject.Provider;

public final class UserRelationFragmentMembersInjector {
  public final Provider<UserRelationFollowAdapter> provider;

  public UserRelationFragmentMembersInjector(Provider<UserRelationFollowAdapter> provider) {
    this.provider = provider;
  }

  /**
   * Static; it assigns the UserRelationFollowAdapter to userRelationAdapter, replacing whatever
   * was there, null included.
   */
  public static void injectField(UserRelationFragment instance,
      UserRelationFollowAdapter adapter) {
    instance.userRelationAdapter = adapter;
  }
}
