/*
 * One-method contract for injecting dependencies into an AnchorCameraActivity instance.
 */
package com.valsafen.mine.view;

public interface AnchorCameraActivityInjector {
  void inject(AnchorCameraActivity anchorCameraActivity);
}
