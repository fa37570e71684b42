/*
 * Single-method interface that receives a BlacklistActivity for injection.
 */
package com.valsafen.mine.view;

public interface BlacklistInjector {
  void injectBlacklistActivity(BlacklistActivity blacklistActivity);
}
