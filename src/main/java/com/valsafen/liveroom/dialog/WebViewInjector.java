/*
 * Hilt_WebViewDialogFragment casts its fragment component to this type and calls inject once on
 * attach.
 */
package com.valsafen.liveroom.dialog;

public interface WebViewInjector {
  void inject(WebViewDialogFragment webViewDialogFragment);
}
