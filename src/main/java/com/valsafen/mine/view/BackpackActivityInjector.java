/*
 * One-method contract for injecting dependencies into a BackpackActivity instance.
 */
package com.valsafen.mine.view;

public interface BackpackActivityInjector {
  void inject(BackpackActivity backpackActivity);
}
