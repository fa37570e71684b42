/*
 * Declares one inject method taking a PersonalInfoDialogFragment, for a component to implement.
 */
package com.valsafen.liveroom.dialog;

public interface PersonalInfoInjector {
  void inject(PersonalInfoDialogFragment personalInfoDialogFragment);
}
