/*
 * Single-method interface that receives an AnchorLiveHistoryActivity for injection.
 */
package com.valsafen.mine.view;

public interface AnchorLiveHistoryInjector {
  void injectAnchorLiveHistoryActivity(AnchorLiveHistoryActivity anchorLiveHistoryActivity);
}
