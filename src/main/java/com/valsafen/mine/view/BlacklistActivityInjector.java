/*
 * One-method contract for injecting dependencies into a BlacklistActivity instance.
 */
package com.valsafen.mine.view;

public interface BlacklistActivityInjector {
  void inject(BlacklistActivity blacklistActivity);
}
