package com.lib.live.view;

import live.room.adapter.DefaultGameLauncher;

public abstract class StickerFragmentInjector {
  /**
   * Assigns the given dependency to the fragment's field.
   *
   * @param instance the fragment receiving the dependency
   * @param stickerAdapter the value to assign
   */
  public static void inject(StickerFragment instance, DefaultGameLauncher stickerAdapter) {
    // A plain field write, so stickerAdapter must be non-private and visible from this package.
    instance.stickerAdapter = stickerAdapter;
  }
}
