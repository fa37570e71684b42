package com.valsafen.main.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the checked key of {@link RoomViewModel}.
 */
public abstract class RoomViewModelQualifier implements Factory {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RoomViewModelName.getName());
  }
}
