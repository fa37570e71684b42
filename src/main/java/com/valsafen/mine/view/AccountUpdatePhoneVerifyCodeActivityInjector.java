/*
 * One-method contract for injecting dependencies into an AccountUpdatePhoneVerifyCodeActivity
 * instance.
 */
package com.valsafen.mine.view;

public interface AccountUpdatePhoneVerifyCodeActivityInjector {
  void inject(AccountUpdatePhoneVerifyCodeActivity accountUpdatePhoneVerifyCodeActivity);
}
