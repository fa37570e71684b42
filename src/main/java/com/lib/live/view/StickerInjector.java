package com.lib.live.view;

/**
 * Implemented by the component that Hilt_StickerFragment.injectFragment casts to and calls once.
 */
public interface StickerInjector {
  void injectSticker(StickerFragment stickerFragment);
}
