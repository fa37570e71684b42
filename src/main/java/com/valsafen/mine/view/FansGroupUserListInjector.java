/*
 * Single-method interface that receives a FansGroupUserListActivity for injection.
 */
package com.valsafen.mine.view;

public interface FansGroupUserListInjector {
  void injectFansGroupUserListActivity(FansGroupUserListActivity fansGroupUserListActivity);
}
