/*
 * Lets the dependency component inject members into a DynamicVideoDetailDialog instance.
 */
package com.ixsafen.dynamic.dialog;

public interface DynamicVideoDetailDialogInjector {
  void injectVideoDetailDialog(DynamicVideoDetailDialog dynamicVideoDetailDialog);
}
