/*
 * Declares one inject method taking a HostManageToolDialogFragment, for a component to implement.
 */
package com.valsafen.liveroom.dialog;

public interface HostManageToolInjector {
  void inject(HostManageToolDialogFragment hostManageToolDialogFragment);
}
