/*
 * Single-method interface that receives a PermissionSetActivity for injection.
 */
package com.valsafen.mine.view;

public interface PermissionSetInjector {
  void injectPermissionSetActivity(PermissionSetActivity permissionSetActivity);
}
