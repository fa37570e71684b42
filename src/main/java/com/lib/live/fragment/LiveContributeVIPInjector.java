package com.lib.live.fragment;

public interface LiveContributeVIPInjector {
  /**
   * Implemented by the component that Hilt_LiveContributeVIPFragment.injectFragment casts to and
   * calls once.
   */
  void injectLiveContributeVIP(LiveContributeVIPFragment liveContributeVIPFragment);
}
