/*
 * Lets the dependency component inject members into a DynamicNotifyActivity instance.
 */
package com.ixsafen.dynamic.activity;

public interface DynamicNotifyActivityInjector {
  void injectDynamicNotifyActivity(DynamicNotifyActivity dynamicNotifyActivity);
}
