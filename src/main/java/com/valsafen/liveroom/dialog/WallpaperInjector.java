/*
 * Hilt_WallpaperDialogFragment casts its fragment component to this type and calls inject once on
 * attach.
 */
package com.valsafen.liveroom.dialog;

public interface WallpaperInjector {
  void inject(WallpaperDialogFragment wallpaperDialogFragment);
}
