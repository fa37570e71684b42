/*
 * Receives a SearchActivity from Hilt_SearchActivity.inject() to fill its injected fields.
 */
package com.valsafen.main.view.search;

public interface SearchActivityInjector {
  void injectSearchActivity(SearchActivity activity);
}
