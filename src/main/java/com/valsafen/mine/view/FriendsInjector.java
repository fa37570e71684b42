/*
 * Single-method interface that receives a FriendsActivity for injection.
 */
package com.valsafen.mine.view;

public interface FriendsInjector {
  void injectFriendsActivity(FriendsActivity friendsActivity);
}
