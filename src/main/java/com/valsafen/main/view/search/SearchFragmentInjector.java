/*
 * Receives a SearchFragment from Hilt_SearchFragment.inject() to fill its injected fields.
 */
package com.valsafen.main.view.search;

public interface SearchFragmentInjector {
  void injectSearchFragment(SearchFragment fragment);
}
