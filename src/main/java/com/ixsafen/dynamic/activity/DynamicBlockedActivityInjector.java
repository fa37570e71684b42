/*
 * Lets the dependency component inject members into a DynamicBlockedActivity instance.
 */
package com.ixsafen.dynamic.activity;

public interface DynamicBlockedActivityInjector {
  void injectBlockedActivity(DynamicBlockedActivity dynamicBlockedActivity);
}
