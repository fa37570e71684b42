/*
 * One-method contract for injecting dependencies into a StoreActivity instance.
 */
package com.valsafen.mine.view;

public interface StoreActivityInjector {
  void inject(StoreActivity storeActivity);
}
