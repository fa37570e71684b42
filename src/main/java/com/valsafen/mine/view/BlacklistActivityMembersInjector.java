/*
 * Holds a BlackListAdapter provider and a static setter that assigns a given adapter to a
 * BlacklistActivity's blacklistAdapter field.
 */
package com.valsafen.mine.view;


import app.mine.adapter.BlackListAdapter;

import javax.inject.Provider;

public final class BlacklistActivityMembersInjector {
  public final Provider<BlackListAdapter> blacklistAdapterProvider;

  public BlacklistActivityMembersInjector(Provider<BlackListAdapter> blacklistAdapterProvider) {
    this.blacklistAdapterProvider = blacklistAdapterProvider;
  }

  /**
   * Overwrites any adapter already set, and a null instance throws NullPointerException.
   */
  public static void injectBlacklistAdapter(BlacklistActivity instance,
      BlackListAdapter blacklistAdapter) {
    instance.blacklistAdapter = blacklistAdapter;
  }
}
