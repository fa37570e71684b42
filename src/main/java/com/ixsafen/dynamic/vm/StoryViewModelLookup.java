package com.ixsafen.dynamic.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class StoryViewModelLookup implements Factory {
  public static String resolveStoryViewModel() {
    // Casting to String throws ClassCastException for any non-String result; null passes.
    return (String) Preconditions.checkNotNullFromProvides(StoryViewModelClassName.getStoryViewModelClassName());
  }
}
