/*
 * One-method contract for injecting dependencies into a BackpackExpireActivity instance.
 */
package com.valsafen.mine.view;

public interface BackpackExpireActivityInjector {
  void inject(BackpackExpireActivity backpackExpireActivity);
}
