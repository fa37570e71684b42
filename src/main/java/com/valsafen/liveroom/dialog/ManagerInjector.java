/*
 * Declares one inject method taking a ManagerDialogFragment, for a component to implement.
 */
package com.valsafen.liveroom.dialog;

public interface ManagerInjector {
  void inject(ManagerDialogFragment managerDialogFragment);
}
