/*
 * Single-method interface that receives an AccountUpdatePhoneActivity for injection.
 */
package com.valsafen.mine.view;

public interface AccountUpdatePhoneInjector {
  void injectAccountUpdatePhoneActivity(AccountUpdatePhoneActivity accountUpdatePhoneActivity);
}
