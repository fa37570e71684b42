/*
 * Declares one inject method that takes a LiveHistoryFragment and returns nothing.
 */
package com.valsafen.mine.view.fragment;

public interface LiveHistoryFragmentInjector {
  void inject(LiveHistoryFragment liveHistoryFragment);
}
