/*
 * Lets the dependency component inject members into a DynamicDetailActivity instance.
 */
package com.ixsafen.dynamic.activity;

public interface DynamicDetailActivityInjector {
  void injectDynamicDetailActivity(DynamicDetailActivity dynamicDetailActivity);
}
