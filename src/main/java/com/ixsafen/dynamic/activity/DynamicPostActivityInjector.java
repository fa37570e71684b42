/*
 * Lets the dependency component inject members into a DynamicPostActivity instance.
 */
package com.ixsafen.dynamic.activity;

public interface DynamicPostActivityInjector {
  void injectPostActivity(DynamicPostActivity dynamicPostActivity);
}
