/*
 * Single-method interface that receives a FansActivity for injection.
 */
package com.valsafen.mine.view;

public interface FansInjector {
  void injectFansActivity(FansActivity fansActivity);
}
