/*
 * One-method contract for injecting dependencies into an AnchorCenterActivity instance.
 */
package com.valsafen.mine.view;

public interface AnchorCenterActivityInjector {
  void inject(AnchorCenterActivity anchorCenterActivity);
}
