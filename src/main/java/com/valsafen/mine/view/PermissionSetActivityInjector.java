/*
 * One-method contract for injecting dependencies into a PermissionSetActivity instance.
 */
package com.valsafen.mine.view;

public interface PermissionSetActivityInjector {
  void inject(PermissionSetActivity permissionSetActivity);
}
