package com.ixsafen.dynamic.vm;

public abstract class StoryViewModelLookup implements kf.c_2 {
  public static String resolveStoryViewModel() {
    // Casting to String throws ClassCastException for any non-String result; null passes.
    return (String) kf.b_2.c(StoryViewModelClassName.getStoryViewModelClassName());
  }
}
