/*
 * Declares one inject method taking a RedPacketCreateDialogFragment, for a component to implement.
 */
package com.valsafen.liveroom.dialog;

public interface RedPacketCreateInjector {
  void inject(RedPacketCreateDialogFragment redPacketCreateDialogFragment);
}
