/*
 * Runs an HTML game inside a WebView that is created at runtime, added to the binding's content
 * view, and sized from intent extras. Page scripts reach the activity through a HotGameJsBridge
 * registered under the name "JsBridge". A recharge request sets rechargePending and opens the
 * wallet screen. When the activity resumes, that flag triggers getBalanceInfo, which pushes the
 * fresh diamond balance back into the page. Back presses step through the WebView history before
 * finishing, and onDestroy tears the WebView down.
 */
package com.valsafen.webview.baishun

import android.graphics.Color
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
import com.blankj.utilcode.util.ScreenUtils
import com.valsafen.base.view.BaseViewBindingActivity
import com.valsafen.common.R
import com.valsafen.common.utils.StatusBarHelper
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.mine.UserWalletInfo
import com.valsafen.network.business.service.MineService
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ApiManager
import com.valsafen.network.core.ResponseResult
import com.valsafen.network.core.REQUEST_SUCCESS
import com.yalantis.ucrop.util.DensityUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import locale.LocaleManager
import app.nav.MineRouter
import app.game.binding.HotWebGameBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.greenrobot.eventbus.EventBus
class HotGameWebViewActivity : BaseViewBindingActivity<HotWebGameBinding>() {

    /**
     * Set only by gameRecharge and cleared at the start of getBalanceInfo, so each trip to the
     * wallet causes exactly one balance refresh on the following onResume.
     */
    private var rechargePending = false

    override fun generateViewBinding(): HotWebGameBinding {
        return HotWebGameBinding.inflate(LayoutInflater.from(this))
    }

    override fun hideTitleBar(): Boolean = true

    /**
     * Assigned in setupWebView; if WebView construction throws, the activity finishes with this
     * still unset, and onDestroy's catch absorbs the resulting access error.
     */
    private lateinit var webView: WebView
    private var jsBridge: HotGameJsBridge? = null

    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isDestroyed || isFinishing) return
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                finish()
            }
        }
    }

    /**
     * The params argument is ignored; any close request from the page simply finishes the
     * activity.
     */
    fun destroy(params: String) {
        finish()
    }

    fun gameRecharge(params: String) {
        rechargePending = true
        MineRouter.navigateToUserWallet()
    }

    /* 充值返回后刷新余额 */
    fun getBalanceInfo() {
        rechargePending = false
        val service = ApiManager.getInstance().build(MineService::class.java)
        // The network call runs on Dispatchers.IO, and any Throwable is turned into a
        // ResponseResult through ApiException, so the main-thread part below never sees an
        // exception.
        MainScope().launch {
            val result: ResponseResult<UserWalletInfo> = withContext(Dispatchers.IO) {
                try {
                    val response = service.getBalance()
                    // 4020: session no longer valid, ask the app to log out
                    if (response.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
                    }
                    response
                } catch (e: Throwable) {
                    ApiException.build(e).toResponse()
                }
            }
            // Failures and empty payloads are dropped silently, leaving the page's balance
            // unchanged.
            if (result.retCode == REQUEST_SUCCESS && result.data != null) {
                val info: UserWalletInfo = result.data!!
                // The balance is inserted as a literal argument to the page's
                // window.onBalanceUpdate function, and the script's return value is ignored.
                webView.evaluateJavascript("javascript:window.onBalanceUpdate(${info.diamondBalanceInfo.balance})") {}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // The locale wrap runs before super.onCreate so the base activity is set up with the
        // chosen language.
        LocaleManager.wrapContext(this)
        super.onCreate(savedInstanceState)
        StatusBarHelper.setStatusBarColor(this, Color.TRANSPARENT)
        StatusBarHelper.setLightStatusBar(this, true)
        StatusBarHelper.setup(this)

        onBackPressedDispatcher.addCallback(this, backPressCallback)

        setupWebView()

        // setupWebView calls finish when it cannot create the WebView, so loading is skipped to
        // avoid touching the uninitialised webView.
        if (isFinishing) return

        loadGame()
    }

    private fun setupWebView() {
        try {
            // The application context is used instead of the activity, so the WebView does not
            // hold a reference to this activity.
            webView = WebView(applicationContext)
            viewBinding.contentView.addView(webView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT))
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Throwable("webview - loaderror :${e.message}"))
            finish()
            return
        }
        // A transparent background lets the content view's drawable, set for showMode 0, show
        // through the page.
        webView.setBackgroundColor(0)

        webView.webViewClient = WebViewClient()


        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.defaultTextEncodingName = "UTF-8"
        webSettings.allowFileAccess = true
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        // Cached resources are used whenever present, even stale ones, and the network is used
        // only on a cache miss.
        webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        webSettings.databasePath = applicationContext.filesDir.absolutePath
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.mediaPlaybackRequiresUserGesture = false
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

        jsBridge = HotGameJsBridge(this)
        // Page scripts call the bridge's methods through window.JsBridge.
        webView.addJavascriptInterface(jsBridge!!, "JsBridge")

        WebView.setWebContentsDebuggingEnabled(false)
    }

    private fun loadGame() {
        // Missing extras default to showMode 0 and screenRatio 0f, and 0f means no ratio was
        // given.
        val showMode = intent.getIntExtra("showMode", 0)
        val url = intent.getStringExtra("url") ?: return
        val screenRatio = intent.getFloatExtra("screenRatio", 0f)
        if (url.isEmpty()) return

        if (showMode == 0) {
            viewBinding.contentView.setBackgroundResource(R.drawable.common_bg_hot_game)
        }

        if (screenRatio != 0f) {
            val layoutParams = webView.layoutParams
            // On a 2400 px tall screen, a ratio of 1.5 gives 2400 × 0.75 = 1800 px and a ratio of
            // 0.8 gives 1200 px, and the width fills the parent in both cases.
            layoutParams.height = (if (screenRatio > 1) {
                ScreenUtils.getScreenHeight() * 0.75f
            } else {
                ScreenUtils.getScreenHeight() * 0.5f
            }).toInt()
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            webView.layoutParams = layoutParams
        }

        // A half-screen mode without a ratio falls back to a fixed height of 500 dp.
        if (screenRatio == 0f && showMode == 1) {
            val layoutParams = webView.layoutParams
            layoutParams.height = DensityUtil.dip2px(this, 500f)
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            webView.layoutParams = layoutParams
        }

        webView.loadUrl(url)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback was added with this lifecycle owner, so this removal is an explicit detach
        // on top of that.
        backPressCallback.remove()
        try {
            destroyWebView()
        } catch (e: Exception) {
        }
    }

    private fun destroyWebView() {
        webView.removeJavascriptInterface("yomi")
        jsBridge = null
        // Loading a blank page before stopping and destroying ends the game's scripts and media.
        webView.loadUrl("about:blank")
        // Removes every cookie held by the app-wide CookieManager, not only this game's cookies.
        CookieManager.getInstance().removeAllCookies(null)
        webView.webViewClient = WebViewClient()
        webView.setWebChromeClient(null)
        webView.stopLoading()
        webView.settings.javaScriptEnabled = false
        webView.clearHistory()
        webView.removeAllViews()
        webView.destroy()
    }

    override fun onResume() {
        super.onResume()
        // Fires when returning from the wallet screen that gameRecharge opened.
        if (rechargePending) {
            getBalanceInfo()
        }
    }
}
