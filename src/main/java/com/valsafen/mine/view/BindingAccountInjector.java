/*
 * Single-method interface that receives a BindingAccountActivity for injection.
 */
package com.valsafen.mine.view;

public interface BindingAccountInjector {
  void injectBindingAccountActivity(BindingAccountActivity bindingAccountActivity);
}
