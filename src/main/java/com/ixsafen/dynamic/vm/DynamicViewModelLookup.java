package com.ixsafen.dynamic.vm;

public abstract class DynamicViewModelLookup implements kf.c_2 {
  public static String resolveDynamicViewModel() {
    // Casting to String throws ClassCastException for any non-String result; null passes.
    return (String) kf.b_2.c(DynamicViewModelClassName.getDynamicViewModelClassName());
  }
}
