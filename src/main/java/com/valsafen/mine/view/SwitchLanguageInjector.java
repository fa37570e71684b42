/*
 * Single-method interface that receives a SwitchLanguageActivity for injection.
 */
package com.valsafen.mine.view;

public interface SwitchLanguageInjector {
  void injectSwitchLanguageActivity(SwitchLanguageActivity switchLanguageActivity);
}
