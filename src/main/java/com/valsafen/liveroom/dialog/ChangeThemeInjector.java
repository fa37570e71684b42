/*
 * Declares one inject method taking a ChangeThemeDialogFragment, for a component to implement.
 */
package com.valsafen.liveroom.dialog;

public interface ChangeThemeInjector {
  void inject(ChangeThemeDialogFragment changeThemeDialogFragment);
}
