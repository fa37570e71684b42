/*
 * Single-method interface that receives an AnchorTaskActivity for injection.
 */
package com.valsafen.mine.view;

public interface AnchorTaskInjector {
  void injectAnchorTaskActivity(AnchorTaskActivity anchorTaskActivity);
}
