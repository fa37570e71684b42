/*
 * Contract that the activity component is cast to so it can inject a WebViewActivity.
 */
package com.valsafen.webview;

public interface WebViewInjector {

  void inject(WebViewActivity activity);

}
