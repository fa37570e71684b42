/*
 * One-method contract for injecting dependencies into a SwitchLanguageActivity instance.
 */
package com.valsafen.mine.view;

public interface SwitchLanguageActivityInjector {
  void inject(SwitchLanguageActivity switchLanguageActivity);
}
