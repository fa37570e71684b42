/*
 * Single-method interface that receives an AnchorCameraActivity for injection.
 */
package com.valsafen.mine.view;

public interface AnchorCameraInjector {
  void injectAnchorCameraActivity(AnchorCameraActivity anchorCameraActivity);
}
