/*
 * Declares one inject method taking a RocketDialogFragment, for a component to implement.
 */
package com.valsafen.liveroom.dialog;

public interface RocketInjector {
  void inject(RocketDialogFragment rocketDialogFragment);
}
