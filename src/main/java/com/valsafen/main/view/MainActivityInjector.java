/*
 * Declares the call that injects dependencies into a MainActivity.
 */
package com.valsafen.main.view;

public interface MainActivityInjector {
  void injectMainActivity(MainActivity activity);
}
