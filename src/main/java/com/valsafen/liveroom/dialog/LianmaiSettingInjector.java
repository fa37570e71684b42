/*
 * Declares one inject method taking a LianmaiSettingDialogFragment, for a component to implement.
 */
package com.valsafen.liveroom.dialog;

public interface LianmaiSettingInjector {
  void inject(LianmaiSettingDialogFragment lianmaiSettingDialogFragment);
}
