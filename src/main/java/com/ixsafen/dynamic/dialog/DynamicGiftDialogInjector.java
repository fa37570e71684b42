/*
 * Lets the dependency component inject members into a DynamicGiftDialog instance.
 */
package com.ixsafen.dynamic.dialog;

public interface DynamicGiftDialogInjector {
  void injectGiftDialog(DynamicGiftDialog dynamicGiftDialog);
}
