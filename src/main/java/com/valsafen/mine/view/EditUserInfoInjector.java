/*
 * Single-method interface that receives an EditUserInfoActivity for injection.
 */
package com.valsafen.mine.view;

public interface EditUserInfoInjector {
  void injectEditUserInfoActivity(EditUserInfoActivity editUserInfoActivity);
}
