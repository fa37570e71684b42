/*
 * Contract through which a component injects members into a GiftDisplaySingleGiftDialog.
 */
package com.lib.live.dialog;

public interface GiftDisplaySingleGiftInjector {
  void injectGiftDisplaySingleGiftDialog(
      GiftDisplaySingleGiftDialog giftDisplaySingleGiftDialog);
}
