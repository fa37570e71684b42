/*
 * Hilt_WishGiftDialogFragment casts its fragment component to this type and calls inject once on
 * attach.
 */
package com.valsafen.liveroom.dialog;

public interface WishGiftInjector {
  void inject(WishGiftDialogFragment wishGiftDialogFragment);
}
