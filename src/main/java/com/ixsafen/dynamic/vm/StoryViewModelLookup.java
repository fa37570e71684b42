/*
 * Returns the story view model class name after Dagger's provides-method null check, which throws
 * if the value is null.
 */
package com.ixsafen.dynamic.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class StoryViewModelLookup implements Factory {
  public static String resolveStoryViewModel() {
    return Preconditions.checkNotNullFromProvides(StoryViewModelClassName.getStoryViewModelClassName());
  }
}
