/*
 * Single-method interface that receives an AccountSetPasswordActivity for injection.
 */
package com.valsafen.mine.view;

public interface AccountSetPasswordInjector {
  void injectAccountSetPasswordActivity(AccountSetPasswordActivity accountSetPasswordActivity);
}
