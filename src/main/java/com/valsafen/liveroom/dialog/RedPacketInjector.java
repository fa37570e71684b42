/*
 * Declares one inject method taking a RedPacketDialogFragment, for a component to implement.
 */
package com.valsafen.liveroom.dialog;

public interface RedPacketInjector {
  void inject(RedPacketDialogFragment redPacketDialogFragment);
}
