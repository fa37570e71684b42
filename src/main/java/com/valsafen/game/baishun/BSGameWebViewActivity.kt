/*
 * Hosts a locally stored H5 game inside a WebView that is built in code. onCreate first builds the
 * WebView and registers BSGameBridge as NativeBridge, then loads the file URL from the intent. A
 * progress indicator stays up until the game calls gameLoaded. The game asks for its runtime
 * settings through getConfig, which answers by calling a named JavaScript callback with a JSON
 * object. onDestroy takes the WebView apart, and because webView is lateinit, setupWebView must
 * run before anything uses it.
 */
package com.valsafen.game.baishun

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import app.game.binding.BaishunWebGameBinding
import app.nav.MineRouter
import app.user.UserSession
import com.blankj.utilcode.util.GsonUtils
import com.valsafen.base.view.BaseViewBindingActivity
import com.valsafen.common.utils.StatusBarHelper
import com.valsafen.network.business.entity.game.BSConfig
import com.valsafen.network.business.entity.game.BSGameConfig
import com.valsafen.network.business.entity.share.BSGameInfo
import locale.LocaleManager
import org.json.JSONObject
import crash.ErrorReporter

/**
 * 百顺游戏WebView页面
 */
class BSGameWebViewActivity : BaseViewBindingActivity<BaishunWebGameBinding>() {

    private lateinit var webView: WebView
    private var gameBridge: BSGameBridge? = null
    /**
     * "-1" marks a missing mode. loadGame stops when the intent extra is absent.
     */
    private var gameMode: String = "-1"
    /**
     * Set in loadGame. Until then, getConfig returns without replying.
     */
    private var bsGameInfo:BSGameInfo?=null

    /**
     * Back steps through the page history first, and closes the screen only when there is no
     * history left.
     */
    private val onBackPressedDispatcherCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (this@BSGameWebViewActivity.isDestroyed || this@BSGameWebViewActivity.isFinishing) {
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
     * 调用JS代码
     */
    private fun callJs(function: String) {
        // A javascript: URL runs the given string as script in the current page. The call is
        // posted so it runs on the WebView's thread.
        webView.post {
            webView.loadUrl("javascript:$function")
        }
    }

    /**
     * 销毁WebView源
     */
    private fun destroyWebView() {
        // The bridge is detached and the page blanked before destroy. Calling destroy last
        // matters, because the WebView cannot be used after it.
        webView.removeJavascriptInterface("NativeBridge")
        gameBridge = null
        webView.loadUrl("about:blank")
        // CookieManager is process-wide, so this clears cookies for every WebView in the app.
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
     * 加载游戏URL
     */
    private fun loadGame() {
        // Stops without showing progress when the url or game info extra is missing, the url is
        // empty, or gameMode is still "-1".
        var url = intent.getStringExtra("url") ?: return
        val status = intent.getParcelableExtra<BSGameInfo>("bsGameStatus") ?: return
        bsGameInfo = status
        gameMode = intent.getIntExtra("gameMode", -1).toString()
        if (url.isEmpty() || gameMode == "-1") {
            return
        }
        showProgress()
        if (!url.startsWith("file://")) {
            url = "file://$url"
        }
        webView.loadUrl(url)
    }

    /**
     * 加载webview
     */
    private fun setupWebView() {
        try {
            // Creating a WebView can throw. In that case the error is reported and the activity
            // finishes, and onCreate checks isFinishing before it calls loadGame.
            webView = WebView(applicationContext)
            viewBinding.webviewHost.addView(
                webView,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
        } catch (e: Exception) {
            ErrorReporter.getInstance().report(Throwable("webview - loaderror :${e.message}"))
            finish()
            return
        }
        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.webViewClient = WebViewClient()
        webView.settings.apply {
            // 启用JavaScript
            javaScriptEnabled = true

            // 设置默认字符编码
            defaultTextEncodingName = "UTF-8"

            // 允许访问文件系统
            allowFileAccess = true
            webView.settings.allowFileAccessFromFileURLs = true
            webView.settings.allowUniversalAccessFromFileURLs = false
            // 优先使用缓存
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK

            // 允许开启 DOM storage.
            domStorageEnabled = true

            databaseEnabled = true
            // Web database files go under the app's private files directory.
            val dbPath: String = applicationContext.filesDir.absolutePath
            databasePath = dbPath

            // 设置支持缩放
            supportZoom = true
            webView.settings.builtInZoomControls = true
            // 为用户隐藏缩放控件
            webView.settings.displayZoomControls = false

            // 设置支持元素大小适配WEBVIEW大小
            useWideViewPort = true
            // 缩放至屏幕大小
            webView.settings.loadWithOverviewMode = true

            //media
            mediaPlaybackRequiresUserGesture = false
            // 混合内容兼容模式
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            //允许访问内容
            allowContentAccess = true
            // The bridge is registered before loadGame, so NativeBridge exists from the page's
            // first script onward.
            val bridge = BSGameBridge(this@BSGameWebViewActivity)
            webView.addJavascriptInterface(bridge, "NativeBridge")
            gameBridge = bridge
            // This is a static setting and applies to every WebView in the process.
            WebView.setWebContentsDebuggingEnabled(false)
        }
    }

    /**
     * 游戏销毁返回游戏列表页
     */
    override fun destroy() {
        // Finishing the activity leads to onDestroy, which tears down the WebView.
        finish()
    }

    /**
     * 游戏加载完成（关闭loading）
     */
    fun gameLoaded() {
        // Closes the progress indicator that loadGame opened with showProgress.
        dismissProgress()
    }

    /**
     * 跳转充值页面
     */
    fun gameRecharge() {
        MineRouter.navigateToUserWallet()
    }

    /**
     * H5主动请求运行时的配置信息
     */
    fun getConfig(params: String) {
        try {
            // Config can only be built once loadGame has stored the game info.
            val status = bsGameInfo ?: return
            val jsonObject = JSONObject(params)
            val jsCallback = jsonObject.optString("jsCallback", "")
            // Accepts only dotted identifiers such as "game.onConfig". Any name containing
            // parentheses, quotes or spaces gets no reply.
            if (!jsCallback.matches(Regex("[A-Za-z_\$][\\w\$]*(\\.[A-Za-z_\$][\\w\$]*)*"))) {
                return
            }
            val bsGameConfig = BSGameConfig(0, status.currencyIcon)
            val user = UserSession.getUserInfo()
            // user?.uid.toString() gives the text "null" when no user is logged in.
            val bsConfig = BSConfig(
                status.appChannel,
                status.appId,
                user?.uid.toString(),
                status.code,
                "",
                gameMode,
                LocaleManager.instance.getLanguageId().toString(),
                bsGameConfig,
                status.gsp
            )
            // With callback "cb", this runs "javascript:cb({...})" and passes the config
            // serialized by Gson.
            callJs("$jsCallback(${GsonUtils.toJson(bsConfig)})")
        } catch (_: Exception) {

        }

    }

    override fun generateViewBinding(): BaishunWebGameBinding {
        return BaishunWebGameBinding.inflate(LayoutInflater.from(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The screen-on flag and the locale wrapping are applied before super.onCreate.
        LocaleManager.instance.wrapContext(this)
        super.onCreate(savedInstanceState)
        StatusBarHelper.setStatusBarColor(this, Color.TRANSPARENT)
        StatusBarHelper.setLightStatusBar(this, true)
        onBackPressedDispatcher.addCallback(this, onBackPressedDispatcherCallback)
        setupWebView()
        // setupWebView finishes the activity when the WebView cannot be created. Loading is
        // skipped in that case.
        if (isFinishing) {
            return
        }
        loadGame()
    }

    override fun hideTitleBar(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // If setupWebView failed before webView was assigned, touching it throws. That exception
        // is swallowed here.
        onBackPressedDispatcherCallback.remove()
        try {
            destroyWebView()
        } catch (_: Exception) {
        }
    }
}
