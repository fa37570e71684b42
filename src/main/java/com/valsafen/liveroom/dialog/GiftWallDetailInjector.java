/*
 * Declares one inject method taking a GiftWallDetailDialogFragment, for a component to implement.
 */
package com.valsafen.liveroom.dialog;

public interface GiftWallDetailInjector {
  void inject(GiftWallDetailDialogFragment giftWallDetailDialogFragment);
}
