/*
 * Single-method contract through which a DynamicGiftDialog is passed to an implementing object.
 */
package com.ixsafen.dynamic.dialog;

public interface GiftDialogInjector {
   void injectGiftDialog(DynamicGiftDialog giftDialog);
}
