/*
 * Declares one inject method that takes a UserRelationDialogFragment and returns nothing.
 */
package com.valsafen.mine.view.fragment;

public interface UserRelationDialogFragmentInjector {
  void inject(UserRelationDialogFragment userRelationDialogFragment);
}
