/*
 * Declares one inject method taking a KickOffDialog, for a component to implement.
 */
package com.valsafen.liveroom.dialog;

public interface KickOffInjector {
  void inject(KickOffDialog kickOffDialog);
}
