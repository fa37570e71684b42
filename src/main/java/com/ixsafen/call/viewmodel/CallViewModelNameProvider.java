/*
 * Supplies the call view model's class name through an injection Provider, throwing if the name is
 * null.
 */
package com.ixsafen.call.viewmodel;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CallViewModelNameProvider implements Provider {
  public static String getCallViewModelName() {
    return Preconditions.checkNotNullFromProvides(CallViewModelClassName.getClassName());
  }

  @Override
  public String get() {
    // Delegates to the static method, so both paths share one null check.
    return getCallViewModelName();
  }
}
