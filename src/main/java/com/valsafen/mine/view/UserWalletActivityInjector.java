/*
 * One-method contract for injecting dependencies into a UserWalletActivity instance.
 */
package com.valsafen.mine.view;

public interface UserWalletActivityInjector {
  void inject(UserWalletActivity userWalletActivity);
}
