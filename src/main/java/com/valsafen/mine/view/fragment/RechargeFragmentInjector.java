/*
 * Declares one inject method that takes a RechargeFragment and returns nothing.
 */
package com.valsafen.mine.view.fragment;

public interface RechargeFragmentInjector {
  void inject(RechargeFragment rechargeFragment);
}
