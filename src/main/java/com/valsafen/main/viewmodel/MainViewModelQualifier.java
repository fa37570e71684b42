package com.valsafen.main.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the checked key of {@link MainViewModel}.
 */
public abstract class MainViewModelQualifier implements Factory {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MainViewModelName.getName());
  }
}
