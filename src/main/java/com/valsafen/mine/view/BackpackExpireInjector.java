/*
 * Single-method interface that receives a BackpackExpireActivity for injection.
 */
package com.valsafen.mine.view;

public interface BackpackExpireInjector {
  void injectBackpackExpireActivity(BackpackExpireActivity backpackExpireActivity);
}
