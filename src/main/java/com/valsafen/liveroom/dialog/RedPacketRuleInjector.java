/*
 * Declares one inject method taking a RedPacketRuleDialogFragment, for a component to implement.
 */
package com.valsafen.liveroom.dialog;

public interface RedPacketRuleInjector {
  void inject(RedPacketRuleDialogFragment redPacketRuleDialogFragment);
}
