package com.lib.live.view;

import app.adapter2.StickerAdapter;

public abstract class MakeupFragmentInjector {
  /**
   * Assigns the given dependency to the fragment's field.
   *
   * @param instance the fragment receiving the dependency
   * @param makeupAdapter the value to assign
   */
  public static void injectAdapter(MakeupFragment instance, StickerAdapter makeupAdapter) {
    // A plain field write, so makeupAdapter must be non-private and visible from this package.
    instance.makeupAdapter = makeupAdapter;
  }
}
