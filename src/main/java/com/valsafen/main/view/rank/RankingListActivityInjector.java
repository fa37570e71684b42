/*
 * Declares the call that injects dependencies into a RankingListActivity.
 */
package com.valsafen.main.view.rank;

public interface RankingListActivityInjector {
  void injectRankingListActivity(RankingListActivity activity);
}
