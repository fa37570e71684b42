/*
 * One-method contract for injecting dependencies into an EditUserInfoActivity instance.
 */
package com.valsafen.mine.view;

public interface EditUserInfoActivityInjector {
  void inject(EditUserInfoActivity editUserInfoActivity);
}
