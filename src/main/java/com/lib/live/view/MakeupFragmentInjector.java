package com.lib.live.view;

import live.room.adapter.DefaultGameLauncher;

public abstract class MakeupFragmentInjector {
  /**
   * Assigns the given dependency to the fragment's field.
   *
   * @param instance the fragment receiving the dependency
   * @param makeupAdapter the value to assign
   */
  public static void inject(MakeupFragment instance, DefaultGameLauncher makeupAdapter) {
    // A plain field write, so makeupAdapter must be non-private and visible from this package.
    instance.makeupAdapter = makeupAdapter;
  }
}
