/*
 * Returns the dynamic view model class name after Dagger's provides-method null check, which
 * throws if the value is null.
 */
package com.ixsafen.dynamic.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DynamicViewModelLookup implements Factory {
  public static String resolveDynamicViewModel() {
    return Preconditions.checkNotNullFromProvides(DynamicViewModelClassName.getDynamicViewModelClassName());
  }
}
