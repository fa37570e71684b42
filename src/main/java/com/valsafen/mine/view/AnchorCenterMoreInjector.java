/*
 * Single-method interface that receives an AnchorCenterMoreActivity for injection.
 */
package com.valsafen.mine.view;

public interface AnchorCenterMoreInjector {
  void injectAnchorCenterMoreActivity(AnchorCenterMoreActivity anchorCenterMoreActivity);
}
