package com.lib.live.dialog;

/**
 * Implemented by the component that Hilt_LivePreviewDialog.injectDialog casts to, and called once
 * with that dialog.
 */
public interface LivePreviewInjector {
  void injectLivePreviewDialog(LivePreviewDialog livePreviewDialog);
}
