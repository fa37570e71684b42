/*
 * Declares the call that injects dependencies into an OnlineUserFragment.
 */
package com.valsafen.main.view;

public interface OnlineUserFragmentInjector {
  void injectOnlineUserFragment(OnlineUserFragment fragment);
}
