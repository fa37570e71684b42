/*
 * Lets the dependency component inject members into a DynamicVideoScrollerPageActivity instance.
 */
package com.ixsafen.dynamic.activity;

public interface DynamicVideoScrollerPageActivityInjector {
  void injectVideoScrollerPageActivity(
      DynamicVideoScrollerPageActivity dynamicVideoScrollerPageActivity);
}
