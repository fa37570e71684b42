/*
 * Lets the dependency component inject members into a DynamicVoteDialog instance.
 */
package com.ixsafen.dynamic.dialog;

public interface DynamicVoteDialogInjector {
  void injectVoteDialog(DynamicVoteDialog dynamicVoteDialog);
}
