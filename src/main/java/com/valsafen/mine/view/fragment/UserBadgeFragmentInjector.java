/*
 * Declares one inject method that takes a UserBadgeFragment and returns nothing.
 */
package com.valsafen.mine.view.fragment;

public interface UserBadgeFragmentInjector {
  void inject(UserBadgeFragment userBadgeFragment);
}
