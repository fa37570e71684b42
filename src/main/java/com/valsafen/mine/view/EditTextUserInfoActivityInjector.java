/*
 * One-method contract for injecting dependencies into an EditTextUserInfoActivity instance.
 */
package com.valsafen.mine.view;

public interface EditTextUserInfoActivityInjector {
  void inject(EditTextUserInfoActivity editTextUserInfoActivity);
}
