/*
 * One-method contract for injecting dependencies into a FriendsActivity instance.
 */
package com.valsafen.mine.view;

public interface FriendsActivityInjector {
  void inject(FriendsActivity friendsActivity);
}
