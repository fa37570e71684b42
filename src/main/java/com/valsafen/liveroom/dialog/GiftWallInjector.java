/*
 * Declares one inject method taking a GiftWallDialogFragment, for a component to implement.
 */
package com.valsafen.liveroom.dialog;

public interface GiftWallInjector {
  void inject(GiftWallDialogFragment giftWallDialogFragment);
}
