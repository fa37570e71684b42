/*
 * One-method contract for injecting dependencies into an AnchorLiveHistoryActivity instance.
 */
package com.valsafen.mine.view;

public interface AnchorLiveHistoryActivityInjector {
  void inject(AnchorLiveHistoryActivity anchorLiveHistoryActivity);
}
