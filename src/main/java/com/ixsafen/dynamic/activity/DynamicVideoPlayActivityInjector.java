/*
 * Lets the dependency component inject members into a DynamicVideoPlayActivity instance.
 */
package com.ixsafen.dynamic.activity;

public interface DynamicVideoPlayActivityInjector {
  void injectVideoPlayActivity(DynamicVideoPlayActivity dynamicVideoPlayActivity);
}
