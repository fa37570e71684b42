package com.lib.live.dialog;

public interface LiveContributeDialogInjector {
  /**
   * Contract through which a component injects members into a LiveContributeDialogFragment.
   */
  void injectLiveContributeDialog(LiveContributeDialogFragment liveContributeDialogFragment);
}
