/*
 * Single-method interface that receives a StoreActivity for injection.
 */
package com.valsafen.mine.view;

public interface StoreInjector {
  void injectStoreActivity(StoreActivity storeActivity);
}
