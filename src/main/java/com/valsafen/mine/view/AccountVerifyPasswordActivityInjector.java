/*
 * One-method contract for injecting dependencies into an AccountVerifyPasswordActivity instance.
 */
package com.valsafen.mine.view;

public interface AccountVerifyPasswordActivityInjector {
  void inject(AccountVerifyPasswordActivity accountVerifyPasswordActivity);
}
