/*
 * Declares the call that injects dependencies into a SingleRankingListFragment.
 */
package com.valsafen.main.view.rank;

public interface SingleRankingListFragmentInjector {
  void injectSingleRankingListFragment(SingleRankingListFragment fragment);
}
