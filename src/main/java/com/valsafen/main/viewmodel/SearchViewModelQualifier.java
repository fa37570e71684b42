package com.valsafen.main.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the checked key of {@link SearchViewModel}.
 */
public abstract class SearchViewModelQualifier implements Factory {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SearchViewModelName.getName());
  }
}
