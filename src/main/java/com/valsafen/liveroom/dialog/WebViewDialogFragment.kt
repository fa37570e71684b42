/*
 * Shows a web page inside a dialog fragment. newInstance stores the path in the arguments,
 * onCreate copies it into url, and onViewCreated sets up the WebView and loads that url.
 * initWebView registers the JsBridge, applies the settings and installs both clients before
 * loadUrl runs, so all of them are in effect for the first page. onDestroy clears the history and
 * destroys the WebView.
 */
package com.valsafen.liveroom.dialog

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import webview.bridge.JsBridge
import dagger.hilt.android.AndroidEntryPoint
import app.liveroom.binding.LiveWebViewDialogBinding

@AndroidEntryPoint
class WebViewDialogFragment : Hilt_WebViewDialogFragment<LiveWebViewDialogBinding>() {

    /**
     * Stays empty until onCreate reads the argument; onCreate runs before onViewCreated, which
     * loads it.
     */
    private var url = ""

    companion object {
        /**
         * The bundle key must match the one onCreate reads.
         */
        fun newInstance(webPath: String): WebViewDialogFragment {
            val dialog = WebViewDialogFragment()
            val bundle = Bundle()
            bundle.putString("extra_web_path", webPath)
            dialog.arguments = bundle
            return dialog
        }
    }


    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LiveWebViewDialogBinding {
        // Passing false means the layout is not added to container here.
        return LiveWebViewDialogBinding.inflate(inflater, container, false)
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initSetting() {
        viewBinding.webView.settings.apply {
            javaScriptEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            useWideViewPort = true
            loadWithOverviewMode = true
            domStorageEnabled = true
            setSupportZoom(true)
        }
        // A transparent background lets whatever is behind the WebView show through where the page
        // draws nothing.
        viewBinding.webView.setBackgroundColor(Color.TRANSPARENT)
        // This switch is static, so it applies to every WebView in the process, not just this one.
        WebView.setWebContentsDebuggingEnabled(false)
    }

    fun initWebView() {
        // Page scripts reach the JsBridge through the global object "valsafen".
        viewBinding.webView.addJavascriptInterface(
            JsBridge(this, mActivity),
            "valsafen"
        )
        initSetting()

        viewBinding.webView.webViewClient = WebClient()
        viewBinding.webView.webChromeClient = ChromeClient()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The !! throws if the bundle lacks the key. If there are no arguments at all, url
            // stays empty.
            url = it.getString("extra_web_path")!!
        }
    }

    class WebClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

        }

        override fun onPageFinished(view: WebView?, url: String?) {

        }
    }

    class ChromeClient : WebChromeClient() {
        /**
         * Returning true marks each console message as handled, so WebView does not log it by
         * default.
         */
        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            return true
        }
    }

    override fun onDestroy() {
        viewBinding.webView.apply {
            clearHistory()
            destroy()
        }

        // The WebView is destroyed before the base class finishes its own teardown.
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWebView()
        viewBinding.webView.loadUrl(url)
    }
}
