/*
 * One-method contract for injecting dependencies into an AccountBindingPhoneActivity instance.
 */
package com.valsafen.mine.view;

public interface AccountBindingPhoneActivityInjector {
  void inject(AccountBindingPhoneActivity accountBindingPhoneActivity);
}
