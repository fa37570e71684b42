/*
 * Receives a SearchResultActivity from Hilt_SearchResultActivity.inject() for field injection.
 */
package com.valsafen.main.view.search;

public interface SearchResultActivityInjector {
  void injectSearchResultActivity(SearchResultActivity activity);
}
