/*
 * One-method contract for injecting dependencies into a SetActivity instance.
 */
package com.valsafen.mine.view;

public interface SetActivityInjector {
  void inject(SetActivity setActivity);
}
