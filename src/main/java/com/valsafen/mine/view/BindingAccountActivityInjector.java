/*
 * One-method contract for injecting dependencies into a BindingAccountActivity instance.
 */
package com.valsafen.mine.view;

public interface BindingAccountActivityInjector {
  void inject(BindingAccountActivity bindingAccountActivity);
}
