package com.lib.live.view;

import app.adapter2.StickerAdapter;

public abstract class StickerFragmentInjector {
  /**
   * Assigns the given dependency to the fragment's field.
   *
   * @param instance the fragment receiving the dependency
   * @param stickerAdapter the value to assign
   */
  public static void inject(StickerFragment instance, StickerAdapter stickerAdapter) {
    // A plain field write, so stickerAdapter must be non-private and visible from this package.
    instance.stickerAdapter = stickerAdapter;
  }
}
