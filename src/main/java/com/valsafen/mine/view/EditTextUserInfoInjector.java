/*
 * Single-method interface that receives an EditTextUserInfoActivity for injection.
 */
package com.valsafen.mine.view;

public interface EditTextUserInfoInjector {
  void injectEditTextUserInfoActivity(EditTextUserInfoActivity editTextUserInfoActivity);
}
