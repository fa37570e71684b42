/*
 * Lets the dependency component inject members into a DynamicFriendSelectActivity instance.
 */
package com.ixsafen.dynamic.activity;

public interface DynamicFriendSelectActivityInjector {
  void injectDynamicFriendSelectActivity(
      DynamicFriendSelectActivity dynamicFriendSelectActivity);
}
