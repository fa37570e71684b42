/*
 * Declares one inject method taking a RedPacketSelectUserDialogFragment, for a component to
 * implement.
 */
package com.valsafen.liveroom.dialog;

public interface RedPacketSelectUserInjector {
  void inject(RedPacketSelectUserDialogFragment redPacketSelectUserDialogFragment);
}
