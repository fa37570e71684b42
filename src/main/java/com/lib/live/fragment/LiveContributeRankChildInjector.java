package com.lib.live.fragment;

public interface LiveContributeRankChildInjector {
  /**
   * Implemented by the component that Hilt_LiveContributeRankChildFragment.injectFragment casts to
   * and calls once.
   */
  void injectLiveContributeRankChild(LiveContributeRankChildFragment liveContributeRankChildFragment);
}
