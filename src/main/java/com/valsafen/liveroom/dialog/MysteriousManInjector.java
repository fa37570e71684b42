/*
 * Declares one inject method taking a MysteriousManDialogFragment, for a component to implement.
 */
package com.valsafen.liveroom.dialog;

public interface MysteriousManInjector {
  void inject(MysteriousManDialogFragment mysteriousManDialogFragment);
}
