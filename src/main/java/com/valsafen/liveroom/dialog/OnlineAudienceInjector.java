/*
 * Declares one inject method taking an OnlineAudienceDialogFragment, for a component to implement.
 */
package com.valsafen.liveroom.dialog;

public interface OnlineAudienceInjector {
  void inject(OnlineAudienceDialogFragment onlineAudienceDialogFragment);
}
