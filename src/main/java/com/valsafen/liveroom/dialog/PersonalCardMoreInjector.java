/*
 * Declares one inject method taking a PersonalCardMoreDialogFragment, for a component to
 * implement.
 */
package com.valsafen.liveroom.dialog;

public interface PersonalCardMoreInjector {
  void inject(PersonalCardMoreDialogFragment personalCardMoreDialogFragment);
}
