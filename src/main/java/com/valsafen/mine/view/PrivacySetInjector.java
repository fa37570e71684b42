/*
 * Single-method interface that receives a PrivacySetActivity for injection.
 */
package com.valsafen.mine.view;

public interface PrivacySetInjector {
  void injectPrivacySetActivity(PrivacySetActivity privacySetActivity);
}
