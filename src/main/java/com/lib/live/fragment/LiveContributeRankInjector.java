package com.lib.live.fragment;

public interface LiveContributeRankInjector {
  /**
   * Implemented by the component that Hilt_LiveContributeRankFragment.injectFragment casts to and
   * calls once.
   */
  void injectLiveContributeRank(LiveContributeRankFragment liveContributeRankFragment);
}
