/*
 * Single-method interface that receives an AnchorCenterActivity for injection.
 */
package com.valsafen.mine.view;

public interface AnchorCenterInjector {
  void injectAnchorCenterActivity(AnchorCenterActivity anchorCenterActivity);
}
