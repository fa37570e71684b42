/*
 * Hilt_VIPGoHotDialogFragment casts its fragment component to this type and calls inject once on
 * attach.
 */
package com.valsafen.liveroom.dialog;

public interface VIPGoHotInjector {
  void inject(VIPGoHotDialogFragment vIPGoHotDialogFragment);
}
