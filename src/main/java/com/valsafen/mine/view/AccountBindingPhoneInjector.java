/*
 * Single-method interface that receives an AccountBindingPhoneActivity for injection.
 */
package com.valsafen.mine.view;

public interface AccountBindingPhoneInjector {
  void injectAccountBindingPhoneActivity(AccountBindingPhoneActivity accountBindingPhoneActivity);
}
