/*
 * Declares one inject method taking a GeneralSettingsDialogFragment, for a component to implement.
 */
package com.valsafen.liveroom.dialog;

public interface GeneralSettingsInjector {
  void inject(GeneralSettingsDialogFragment generalSettingsDialogFragment);
}
