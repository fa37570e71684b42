/*
 * Hosts a web game in a WebView created in code and exposes a YomiGameBridge to the page under the
 * name "yomi". onCreate builds the WebView and then loads the "url" intent extra, finishing early
 * if the WebView cannot be created. A recharge request from the game sets a flag and opens the
 * wallet screen. The next onResume then fetches the balance and pushes it into the page through
 * window.onBalanceUpdate. Back presses walk the page history before closing, and onDestroy tears
 * the WebView down.
 */
package com.valsafen.webview.baishun

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import com.valsafen.base.view.BaseViewBindingActivity
import com.valsafen.common.utils.ImmersionBarExt
import com.valsafen.common.utils.StatusBarHelper
import com.valsafen.network.business.entity.mine.UserWalletInfo
import com.valsafen.network.business.service.MineService
import com.valsafen.network.core.ApiManager
import com.valsafen.network.core.REQUEST_SUCCESS
import com.yalantis.ucrop.util.DensityUtil
import app.game.binding.YomiWebGameBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import locale.LocaleManager
import app.nav.MineRouter
import com.google.firebase.crashlytics.FirebaseCrashlytics

class YomiGameWebViewActivity : BaseViewBindingActivity<YomiWebGameBinding>() {

    private lateinit var webView: WebView
    private var bridge: YomiGameBridge? = null
    /**
     * Set by gameRecharge and cleared by getBalanceInfo, so one recharge leads to exactly one
     * balance fetch on the next onResume.
     */
    private var needsBalanceRefresh = false

    override fun generateViewBinding(): YomiWebGameBinding =
        YomiWebGameBinding.inflate(LayoutInflater.from(this))

    override fun hideTitleBar(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        LocaleManager.wrapContext(this)
        super.onCreate(savedInstanceState)
        StatusBarHelper.setStatusBarColor(this, 0)
        StatusBarHelper.setStatusBarLightMode(this, true)
        ImmersionBarExt.setLightStatusBar(this)
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        setupWebView()
        // setupWebView calls finish when creation fails, and loadGame would otherwise touch the
        // unassigned lateinit webView.
        if (isFinishing) return
        loadGame()
    }

    override fun onResume() {
        super.onResume()
        if (needsBalanceRefresh) getBalanceInfo()
    }

    private fun setupWebView() {
        // A failing WebView construction is reported to Crashlytics and closes the activity
        // instead of crashing it.
        try {
            webView = WebView(applicationContext)
            viewBinding.webviewHost.addView(
                webView,
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT),
            )
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Throwable("webview - loaderror :${e.message}"))
            finish()
            return
        }
        // A color of 0 is fully transparent, so the host layout shows through until the page
        // draws.
        webView.setBackgroundColor(0)
        webView.webViewClient = WebViewClient()
        webView.settings.apply {
            javaScriptEnabled = true
            defaultTextEncodingName = "UTF-8"
            allowFileAccess = true
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            domStorageEnabled = true
            databaseEnabled = true
            databasePath = applicationContext.filesDir.absolutePath
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            useWideViewPort = true
            loadWithOverviewMode = true
            mediaPlaybackRequiresUserGesture = false
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        // Held in a field so destroyWebView can drop the reference after removing the interface.
        bridge = YomiGameBridge(this)
        webView.addJavascriptInterface(bridge!!, "yomi")
        WebView.setWebContentsDebuggingEnabled(false)
    }

    private fun loadGame() {
        // A missing or empty url extra leaves the WebView blank.
        val gameUrl = intent.getStringExtra("url") ?: return
        if (gameUrl.isEmpty()) return
        // Only a URL containing both showMode=1 and supportHalfScreen=false gets a fixed 500dp
        // height. For example, "...?showMode=1&supportHalfScreen=false" is shrunk, while any other
        // URL keeps full size.
        if (gameUrl.contains("showMode=1") && gameUrl.contains("supportHalfScreen=false")) {
            webView.layoutParams = webView.layoutParams.apply {
                height = DensityUtil.dip2px(this@YomiGameWebViewActivity, 500f)
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        webView.loadUrl(gameUrl)
    }

    private fun getBalanceInfo() {
        // Cleared before the request, so later resumes do nothing until gameRecharge sets it
        // again.
        needsBalanceRefresh = false
        val task = BalanceRequestTask(ApiManager.getInstance().build(MineService::class.java))
        MainScope().launch {
            // The network call runs on IO, and the rest continues on MainScope's main dispatcher,
            // where evaluateJavascript must be called.
            val result = withContext(Dispatchers.IO) { task() }
            // Only a successful result with data reaches the page; any other result leaves it
            // untouched.
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                val info = result.data as UserWalletInfo
                // The diamond balance is placed straight into the script. For example, a balance
                // of 120 runs window.onBalanceUpdate(120), and the script's result is ignored.
                webView.evaluateJavascript(
                    "javascript:window.onBalanceUpdate(${info.diamondBalanceInfo.balance})",
                ) {}
            }
        }
    }

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Ignores presses once the activity is closing, when the WebView may already be torn
            // down.
            if (isDestroyed || isFinishing) return
            // Back steps through the page history first and closes the activity only from the
            // first page.
            if (webView.canGoBack()) webView.goBack() else finish()
        }
    }

    /**
     * The interface is removed and the page blanked before destroy. Note that removeAllCookies
     * clears cookies for every WebView in the app.
     */
    private fun destroyWebView() {
        webView.removeJavascriptInterface("yomi")
        bridge = null
        webView.loadUrl("about:blank")
        CookieManager.getInstance().removeAllCookies(null)
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = null
        webView.stopLoading()
        webView.settings.javaScriptEnabled = false
        webView.clearHistory()
        webView.removeAllViews()
        webView.destroy()
    }

    /**
     * params is ignored; finishing leads to onDestroy tearing down the WebView.
     */
    fun destroy(params: String) {
        finish()
    }

    /**
     * params is ignored; the flag makes the next onResume push a fresh balance to the page.
     */
    fun gameRecharge(params: String) {
        needsBalanceRefresh = true
        MineRouter.navigateToUserWallet()
    }
    fun gameLoaded(){
        dismissProgress()
    }


    override fun onDestroy() {
        super.onDestroy()
        backPressedCallback.remove()
        // Teardown errors are swallowed. If WebView creation failed, webView was never assigned,
        // so destroyWebView throws and that case ends here.
        try {
            destroyWebView()
        } catch (_: Exception) {
        }
    }
}
