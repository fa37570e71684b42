/*
 * Single-method interface that receives an AccountUpdatePhoneVerifyCodeActivity for injection.
 */
package com.valsafen.mine.view;

public interface AccountUpdatePhoneVerifyCodeInjector {
  void injectAccountUpdatePhoneVerifyCodeActivity(
      AccountUpdatePhoneVerifyCodeActivity accountUpdatePhoneVerifyCodeActivity);
}
