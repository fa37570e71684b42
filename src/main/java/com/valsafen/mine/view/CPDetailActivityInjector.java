/*
 * One-method contract for injecting dependencies into a CPDetailActivity instance.
 */
package com.valsafen.mine.view;

public interface CPDetailActivityInjector {
  void inject(CPDetailActivity cPDetailActivity);
}
