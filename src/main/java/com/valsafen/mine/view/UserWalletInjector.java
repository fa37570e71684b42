/*
 * Hilt_UserWalletActivity casts its generated component to this type to inject itself.
 */
package com.valsafen.mine.view;

public interface UserWalletInjector {
  void injectUserWalletActivity(UserWalletActivity userWalletActivity);
}
