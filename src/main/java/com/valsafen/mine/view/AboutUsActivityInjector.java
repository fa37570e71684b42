/*
 * One-method contract for injecting dependencies into an AboutUsActivity instance.
 */
package com.valsafen.mine.view;

public interface AboutUsActivityInjector {
  void inject(AboutUsActivity aboutUsActivity);
}
