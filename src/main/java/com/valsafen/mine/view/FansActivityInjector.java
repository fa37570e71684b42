/*
 * One-method contract for injecting dependencies into a FansActivity instance.
 */
package com.valsafen.mine.view;

public interface FansActivityInjector {
  void inject(FansActivity fansActivity);
}
