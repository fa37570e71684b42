/*
 * Declares one inject method that takes a UserRelationFragment and returns nothing.
 */
package com.valsafen.mine.view.fragment;

public interface UserRelationFragmentInjector {
  void inject(UserRelationFragment userRelationFragment);
}
