package com.valsafen.main.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the checked key of {@link MainViewModel}.
 */
public abstract class MainViewModelQualifier implements Factory {
  public static String provide() {
    // The result of Preconditions.checkNotNullFromProvides is cast to String, so it must return one.
    return (String) Preconditions.checkNotNullFromProvides(MainViewModelName.getName());
  }
}
