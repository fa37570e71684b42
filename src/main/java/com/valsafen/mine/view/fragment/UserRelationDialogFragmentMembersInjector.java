/*
 * Holds a javax.inject Provider of UserRelationAdapter2 fixed at construction.
 */
package com.valsafen.mine.view.fragment;

import app.mine.adapter.UserRelationAdapter2;

import javax.inject.Provider;

public final class UserRelationDialogFragmentMembersInjector {
  public final Provider<UserRelationAdapter2> provider;

  public UserRelationDialogFragmentMembersInjector(Provider<UserRelationAdapter2> provider) {
    this.provider = provider;
  }

  /**
   * Static; it stores the UserRelationAdapter2 in the fragment's userRelationAdapter field, so
   * that field must accept this type.
   */
  public static void injectField(UserRelationDialogFragment instance,
      UserRelationAdapter2 adapter) {
    instance.userRelationAdapter = adapter;
  }
}
