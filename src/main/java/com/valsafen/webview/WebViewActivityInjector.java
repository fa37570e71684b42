package com.valsafen.webview;

/**
 * The result of generatedComponent() is cast to this type in Hilt_WebViewActivity.inject.
 */
public interface WebViewActivityInjector {
    void inject(WebViewActivity activity);
}
