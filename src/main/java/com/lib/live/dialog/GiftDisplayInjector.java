/*
 * Contract through which a component injects members into a GiftDisplayDialog.
 */
package com.lib.live.dialog;

public interface GiftDisplayInjector {
  void injectGiftDisplayDialog(GiftDisplayDialog giftDisplayDialog);
}
