/*
 * One-method contract for injecting dependencies into a FansGroupUserListActivity instance.
 */
package com.valsafen.mine.view;

public interface FansGroupUserListActivityInjector {
  void inject(FansGroupUserListActivity fansGroupUserListActivity);
}
