/*
 * Hosts a game page in a WebView created at runtime, loads it from a local file path given in the
 * launch intent, and answers the page's bridge calls. onCreate creates, configures and registers
 * the bridge before loadGame runs. The page asks for its settings through getConfig, which replies
 * by calling a named JS function. gameLoaded hides the progress shown when loading starts, and
 * onDestroy tears the WebView down.
 */
package com.valsafen.webview.baishun

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.GsonUtils
import com.valsafen.base.view.BaseViewBindingActivity
import com.valsafen.common.utils.StatusBarHelper
import com.valsafen.network.business.entity.game.BSConfig
import com.valsafen.network.business.entity.game.BSGameConfig
import com.valsafen.network.business.entity.share.BSGameInfo
import app.nav.MineRouter
import app.user.UserSession
import locale.LocaleManager
import app.game.binding.BaishunWebGameBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.json.JSONObject

@Route(path = "/baishun/BSGameWebViewActivity")
class BSGameWebViewActivity : BaseViewBindingActivity<BaishunWebGameBinding>() {

    private lateinit var webView: WebView
    private var bridge: BSGameBridge? = null

    private var gameInfo: BSGameInfo? = null
    private var gameMode = "-1"

    override fun generateViewBinding(): BaishunWebGameBinding {
        return BaishunWebGameBinding.inflate(LayoutInflater.from(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        LocaleManager.wrapContext(this)
        super.onCreate(savedInstanceState)
        StatusBarHelper.setStatusBarColor(this, 0)
        StatusBarHelper.setLightStatusBar(this, true)
        onBackPressedDispatcher.addCallback(this, backCallback)
        setupWebView()

        // setupWebView finishes the activity when the WebView can't be created, leaving the
        // lateinit webView unset, so returning here keeps loadGame from touching it.
        if (isFinishing) {
            return
        }
        loadGame()
    }

    override fun hideTitleBar(): Boolean {
        return true
    }

    /**
     * Needs both the url and the parcelable game status extras. A missing gameMode extra defaults
     * to -1, which also stops the load, so progress is shown only when a load actually starts.
     */
    fun loadGame() {
        if (intent.getStringExtra("url") == null || intent.getParcelableExtra<BSGameInfo>("bsGameStatus") == null){
            return
        }

        gameInfo = intent.getParcelableExtra("bsGameStatus")
        gameMode = intent.getIntExtra("gameMode", -1).toString()
        val url = intent.getStringExtra("url") ?: ""
        if (url.isEmpty() || gameMode == "-1") {
            return
        }
        showProgress()
        val loadUrl = if (url.startsWith("file://")) {
            url
        } else {
            "file://$url"
        }
        webView.loadUrl(loadUrl)
    }

    fun setupWebView() {
        try {
            webView = WebView(applicationContext)
            viewBinding.webviewHost.addView(webView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        } catch (e: Exception) {
            // Any creation failure is reported to Crashlytics and closes the screen; onCreate
            // checks isFinishing for this case.
            FirebaseCrashlytics.getInstance().recordException(Throwable("webview - loaderror :" + e.message))
            finish()
            return
        }
        webView.apply {
            setBackgroundColor(0)
            webViewClient = WebViewClient()

            settings.apply {
                javaScriptEnabled = true
                defaultTextEncodingName = "UTF-8"
                allowFileAccess = true
                this@apply.setAllowFileAccessFromFileURLs(true)
                setAllowUniversalAccessFromFileURLs(false)
                cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                domStorageEnabled = true
                databaseEnabled = true
                databasePath = applicationContext.filesDir.absolutePath
                setSupportZoom(true)
                this@apply.setBuiltInZoomControls(true)
                this@apply.displayZoomControls = false
                useWideViewPort = true
                this@apply.loadWithOverviewMode = true
                mediaPlaybackRequiresUserGesture = false
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }

            // Registered as NativeBridge, the name page script uses to reach the bridge methods;
            // destroyWebView removes it under the same name.
            bridge = BSGameBridge(this@BSGameWebViewActivity).also {
                addJavascriptInterface(it, "NativeBridge")
            }

            WebView.setWebContentsDebuggingEnabled(false)
        }
    }

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Ignores presses during teardown. Otherwise it steps back through the page history
            // and closes the screen only from the first page.
            if (isDestroyed || isFinishing) {
                return
            }

            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                finish()
            }
        }
    }

    /**
     * params is a JSON object whose jsCallback field names the page function to call. Nothing is
     * sent when loadGame never set gameInfo, and any parse failure is swallowed, so the page then
     * gets no reply.
     */
    fun getConfig(params: String) {
        try {
            gameInfo?.let { gameInfo ->
                val callback = JSONObject(params).optString("jsCallback", "")

                val gsp = gameInfo.gsp
                val config = BSGameConfig(
                    0,
                    gameInfo.currencyIcon
                )
                ToastUtils.showShort(gameInfo.currencyIcon)

                // Without a session user the uid becomes the text "null", since calling toString
                // on a null value returns that string.
                val userInfo = UserSession.getUserInfo()
                val configData = BSConfig(
                    gameInfo.appChannel,
                    gameInfo.appId,
                    userInfo?.uid.toString(),
                    gameInfo.code,
                    "",
                    gameMode,
                    LocaleManager.languageId.toString(),
                    config,
                    gsp
                )
                // 调用JS回调，传入游戏配置
                callJs("$callback(${GsonUtils.toJson(configData)})")
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Runs script through a javascript: URL posted to the WebView's queue. For a jsCallback of
     * "onConfig", getConfig passes "onConfig({...})" with the Gson-serialized config.
     */
    fun callJs(function: String) {
        webView.post { webView.loadUrl("javascript:$function") }
    }

    fun gameLoaded() {
        dismissProgress()
    }

    /**
     * Closes the screen whatever params contains; onDestroy then tears down the WebView.
     */
    fun destroy(params: String) {
        finish()
    }

    /**
     * Opens the wallet on top of the game without reading params.
     */
    fun gameRecharge(params: String) {
        MineRouter.navigateToUserWallet()
    }

    override fun onDestroy() {
        super.onDestroy()
        backCallback.remove()
        // webView stays unset when setupWebView failed, so the teardown is wrapped to absorb that
        // exception along with any other.
        try {
            destroyWebView()
        } catch (e: Exception) {
        }
    }

    fun destroyWebView() {
        val anotherWebView = webView
        // Interface removal takes effect on the next page load, so unregistering before loading
        // about:blank keeps the blank page from seeing NativeBridge.
        anotherWebView.removeJavascriptInterface("NativeBridge")
        bridge = null
        anotherWebView.loadUrl("about:blank")
        // CookieManager is process-wide, so this clears the cookies of every WebView in the app.
        CookieManager.getInstance().removeAllCookies(null)
        anotherWebView.webViewClient = WebViewClient()
        anotherWebView.webChromeClient = null
        anotherWebView.stopLoading()
        anotherWebView.settings.javaScriptEnabled = false
        anotherWebView.clearHistory()
        anotherWebView.removeAllViews()
        anotherWebView.destroy()
    }



}
