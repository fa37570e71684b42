/*
 * Single-method interface that receives an AccountVerifyPasswordActivity for injection.
 */
package com.valsafen.mine.view;

public interface AccountVerifyPasswordInjector {
  void injectAccountVerifyPasswordActivity(
      AccountVerifyPasswordActivity accountVerifyPasswordActivity);
}
