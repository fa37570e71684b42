/*
 * One-method contract for injecting dependencies into an AccountUpdatePhoneActivity instance.
 */
package com.valsafen.mine.view;

public interface AccountUpdatePhoneActivityInjector {
  void inject(AccountUpdatePhoneActivity accountUpdatePhoneActivity);
}
