/*
 * One-method contract for injecting dependencies into an AccountSetPasswordActivity instance.
 */
package com.valsafen.mine.view;

public interface AccountSetPasswordActivityInjector {
  void inject(AccountSetPasswordActivity accountSetPasswordActivity);
}
