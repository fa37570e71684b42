/*
 * Receives a SearchResultFragment from Hilt_SearchResultFragment.inject() for field injection.
 */
package com.valsafen.main.view.search;

public interface SearchResultFragmentInjector {
  void injectSearchResultFragment(SearchResultFragment fragment);
}
