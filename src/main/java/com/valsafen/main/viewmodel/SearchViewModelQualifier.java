package com.valsafen.main.viewmodel;

/**
 * Provides the checked key of {@link SearchViewModel}.
 */
public abstract class SearchViewModelQualifier implements kf.c_2 {
  public static String provide() {
    // The result of kf.b_2.c is cast to String, so it must return one.
    return (String) kf.b_2.c(SearchViewModelName.getName());
  }
}
