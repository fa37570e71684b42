package com.ixsafen.dynamic.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DynamicViewModelLookup implements Factory {
  public static String resolveDynamicViewModel() {
    // Casting to String throws ClassCastException for any non-String result; null passes.
    return (String) Preconditions.checkNotNullFromProvides(DynamicViewModelClassName.getDynamicViewModelClassName());
  }
}
