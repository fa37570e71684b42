/*
 * Shows a routed address in a web view with JavaScript on, and exposes a bridge object to its
 * pages under the name "valsafen". onCreate injects the routed url, sets up the view and its
 * clients, records the address and loads it. The web client then refreshes pageUrl and the
 * progress indicator as each page starts and finishes. isAppPage matches pageUrl against the
 * configured web base by scheme, host and port.
 */
package com.valsafen.webview

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.user.AppConfigManager
import com.valsafen.common.utils.initImmersionBar
import dagger.hilt.android.AndroidEntryPoint
import databinding.WebViewBinding

@AndroidEntryPoint
@Route(path = "/webview/webviewActivity")
open class WebViewActivity : Hilt_WebViewActivity<WebViewBinding>() {

    val tag: String = WebViewActivity::class.java.simpleName

    override fun hideTitleBar() = true

    override fun generateViewBinding() = WebViewBinding.inflate(LayoutInflater.from(this))

    @Autowired
    @JvmField
    var url: String = ""

    /** The address of the page shown, kept as each page starts; the bridge reads it on its own thread. */
    @Volatile
    var pageUrl: String = ""

    /** True when the page shown is on the app's own web host, the endpoint its H5 pages are served from. */
    fun isAppPage(): Boolean {
        // The system property wins over the config endpoint. Because the empty check runs after
        // the elvis, an empty property skips the config and falls straight to the default base.
        val base = Uri.parse((System.getProperty("app.api.base") ?: AppConfigManager.configInfo()?.h5Management?.endpointUrl)
            .takeUnless { it.isNullOrEmpty() } ?: "https://api.service.example/")
        val page = Uri.parse(pageUrl)
        return page.host != null && page.scheme == base.scheme && page.host == base.host && page.port == base.port
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before url is read, or url stays "".
        ARouter.getInstance().inject(this)
        initImmersionBar(android.R.color.white, true)
        setupWebView()
        // Set before loading so the bridge has an address before onPageStarted first fires.
        pageUrl = url
        viewBinding.webView.loadUrl(url)
    }

    fun setupWebView() {
        // Added before the first load so the object is present on that page.
        viewBinding.webView.addJavascriptInterface(WebJsBridge(this), "valsafen")
        configureWebSettings()
        viewBinding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                dismissProgress()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                pageUrl = url ?: ""
                showProgress()
            }
        }
        viewBinding.webView.webChromeClient = object : WebChromeClient() {
            // Returning true consumes every console message instead of letting the default
            // handling log it.
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean = true
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun configureWebSettings() {
        val settings = viewBinding.webView.settings
        settings.javaScriptEnabled = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.domStorageEnabled = true
        settings.setSupportZoom(true)

        // This setting is static and applies to all web views in the process.
        WebView.setWebContentsDebuggingEnabled(false)
    }

    override fun onDestroy() {
        // The view is destroyed before super.onDestroy.
        viewBinding.webView.clearHistory()
        viewBinding.webView.destroy()
        super.onDestroy()
    }

    override fun onBackPressed() {
        if (viewBinding.webView.canGoBack()) {
            viewBinding.webView.goBack()
        } else {
            finish()
        }
    }

}
