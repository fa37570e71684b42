/*
 * One-method contract for injecting dependencies into a PrivacySetActivity instance.
 */
package com.valsafen.mine.view;

public interface PrivacySetActivityInjector {
  void inject(PrivacySetActivity privacySetActivity);
}
