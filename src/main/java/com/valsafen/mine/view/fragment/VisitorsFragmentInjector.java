/*
 * Declares one inject method that takes a VisitorsFragment and returns nothing.
 */
package com.valsafen.mine.view.fragment;

public interface VisitorsFragmentInjector {
  void inject(VisitorsFragment visitorsFragment);
}
