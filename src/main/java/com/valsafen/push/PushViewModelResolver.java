/*
 * Returns the push view model's key string after a non-null check.
 */
package com.valsafen.push;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PushViewModelResolver implements Factory {
   public static String resolve() {
      return Preconditions.checkNotNull(PushViewModelName.getClassName());
   }
}
