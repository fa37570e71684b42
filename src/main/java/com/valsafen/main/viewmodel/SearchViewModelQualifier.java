package com.valsafen.main.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the checked key of {@link SearchViewModel}.
 */
public abstract class SearchViewModelQualifier implements Factory {
  public static String provide() {
    // The result of Preconditions.checkNotNullFromProvides is cast to String, so it must return one.
    return (String) Preconditions.checkNotNullFromProvides(SearchViewModelName.getName());
  }
}
