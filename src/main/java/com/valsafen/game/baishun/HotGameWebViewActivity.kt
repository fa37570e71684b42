/*
 * Hosts a web game in a WebView built in code and added to the binding's content view, sized from
 * intent extras, with a bridge object exposed to page script. onCreate prepares the window and
 * back handling, builds the WebView, and loads the game only if setup did not finish the activity.
 * Page script calls back into gameRecharge, gameLoaded and destroy. gameRecharge sets goWalletPage
 * so the next onResume fetches the balance and passes it to the page through
 * window.onBalanceUpdate. onDestroy tears the WebView down and swallows any exception.
 */
package com.valsafen.game.baishun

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
import app.game.binding.HotWebGameBinding
import app.nav.MineRouter
import com.blankj.utilcode.util.ScreenUtils
import com.valsafen.base.view.BaseViewBindingActivity
import com.valsafen.common.R
import com.valsafen.common.utils.ImmersionBarExt
import com.valsafen.common.utils.StatusBarHelper
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.mine.UserWalletInfo
import com.valsafen.network.business.service.MineService
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ApiManager
import com.yalantis.ucrop.util.DensityUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import locale.LocaleManager
import reporting.ErrorReporter
import org.greenrobot.eventbus.EventBus
class HotGameWebViewActivity : BaseViewBindingActivity<HotWebGameBinding>() {

    /**
     * Registered under the name "JsBridge" in setupWebView and cleared in destroyWebView.
     */
    private var gameBridge: HotGameBridge? = null
    /**
     * Set by gameRecharge before leaving for another screen. onResume checks it, and
     * getBalanceInfo clears it, so the balance is fetched once per trip.
     */
    private var goWalletPage = false
    /**
     * Assigned only in setupWebView. If construction throws, the activity finishes, the back
     * callback returns early on isFinishing, and onDestroy's catch absorbs the failed access.
     */
    private lateinit var webView: WebView

    override fun hideTitleBar(): Boolean = true

    override fun generateViewBinding(): HotWebGameBinding {
        return HotWebGameBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * A back press first walks the WebView's own history and closes the activity only when none is
     * left. The callback is tied to this activity's lifecycle in onCreate.
     */
    private val onBackPressedDispatcherCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Skips any WebView access once the activity is finishing or destroyed.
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

    override fun onCreate(savedInstanceState: Bundle?) {
        // Keeps the screen on while the game runs.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        LocaleManager.wrapContext(this@HotGameWebViewActivity)
        super.onCreate(savedInstanceState)
        StatusBarHelper.setStatusBarColor(this, Color.TRANSPARENT)
        StatusBarHelper.setStatusBarLightMode(this, true)
        ImmersionBarExt.setLightStatusBar(this)
        onBackPressedDispatcher.addCallback(this, onBackPressedDispatcherCallback)
        setupWebView()
        // setupWebView calls finish() on failure, so loading stops here instead of touching a
        // WebView that may not exist.
        if (isFinishing) return
        loadGame()

    }

    override fun onDestroy() {
        super.onDestroy()
        onBackPressedDispatcherCallback.remove()
        try {
            destroyWebView()
        } catch (e: Exception) {
            // ignored
        }
    }

    override fun onResume() {
        super.onResume()
        if (goWalletPage) {
            getBalanceInfo()
        }
    }

    /**
     * Detaches the bridge and blanks the page before stopping, disabling and clearing. destroy()
     * comes last because the WebView must not be used after it.
     */
    private fun destroyWebView() {
        webView.removeJavascriptInterface("yomi")
        gameBridge = null
        webView.loadUrl("about:blank") //加载一个空白页

        val cookieManager = CookieManager.getInstance()
        // Clears every cookie in the app-wide CookieManager, not only the game's; null means no
        // completion callback.
        cookieManager.removeAllCookies(null) //移除cookie
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = null;
        webView.stopLoading() //停止加载网页

        webView.settings.javaScriptEnabled = false //关闭javaScript
        webView.clearHistory() //历史记录

        webView.removeAllViews() //移除webview下所有的子view

        webView.destroy() //销毁
    }

    /**
     * A missing or empty "url" extra returns early, leaving the WebView blank.
     */
    private fun loadGame() {
        val showMode = intent.getIntExtra("showMode", 0)
        val gameUrl = intent.getStringExtra("url") ?: run {
            return
        }
        val screenRatio = intent.getFloatExtra("screenRatio", 0f)
        if (gameUrl.isEmpty()) return
        // showMode 0, also the default when the extra is absent, draws the background drawable
        // behind the transparent WebView.
        if (showMode == 0) {
            viewBinding.contentView.setBackgroundResource(R.drawable.common_bg_hot_game)
        }

        // A non-zero ratio gives a partial-height view. Above 1 takes 75% of screen height,
        // otherwise 50%: on a 2400 px screen, 1.5 gives 1800 px and 0.8 gives 1200 px.
        if (screenRatio != 0f) {
            val layoutParams = webView.layoutParams
            val multiplier = if (screenRatio > 1) 0.75f else 0.5f
            layoutParams.height = (ScreenUtils.getScreenHeight() * multiplier).toInt()
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            webView.layoutParams = layoutParams
        }

        // Used only with no ratio and showMode 1: a fixed 500 dp height. Every other case keeps
        // the full-size params from setupWebView.
        if (screenRatio == 0f && showMode == 1) {
            val layoutParams = webView.layoutParams
            layoutParams.height = DensityUtil.dip2px(this, 500f)
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            webView.layoutParams = layoutParams
        }
        webView.loadUrl(gameUrl)
    }

    private fun setupWebView() {
        try {
            // Built with the application context and added to contentView at full size.
            webView = WebView(applicationContext)
            viewBinding.contentView.addView(webView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

            // Transparent so the contentView background shows through.
            webView.setBackgroundColor(Color.TRANSPARENT)
            webView.webViewClient = WebViewClient()
            webView.settings.apply {
                javaScriptEnabled = true
                defaultTextEncodingName = "UTF-8"
                allowFileAccess = true
            }
            with(webView.settings) {
                // Plain file access stays allowed, but file URLs may not read other files or reach
                // other origins.
                this.allowFileAccessFromFileURLs = false
                this.allowUniversalAccessFromFileURLs = false
            }
            with(webView.settings) {
                // Serves cached resources even when expired and goes to the network only on a
                // cache miss.
                cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                domStorageEnabled = true
                databaseEnabled = true
                databasePath = applicationContext.filesDir.absolutePath
            }
            with(webView.settings) {
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false
                useWideViewPort = true
                loadWithOverviewMode = true
            }

            with(webView.settings) {
                // Lets game audio and video start without a tap.
                mediaPlaybackRequiresUserGesture = false
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }

            // Page script reaches the bridge as window.JsBridge.
            gameBridge = HotGameBridge(this).also {
                webView.addJavascriptInterface(it, "JsBridge")
            }

            WebView.setWebContentsDebuggingEnabled(false)

        } catch (e: Exception) {
            // Any setup failure is reported and the activity finishes; onCreate checks isFinishing
            // right after.
            ErrorReporter.getInstance().report(Throwable("webview - loaderror :" + e.message))
            finish()
        }
    }

    private fun getBalanceInfo() {
        // Cleared first so a later onResume does not fetch again unless gameRecharge sets it.
        goWalletPage = false
        val mineService = ApiManager.getInstance().build(MineService::class.java)
        // The coroutine runs on the main thread and only the request moves to the IO dispatcher.
        MainScope().launch net@{
            val response = withContext(Dispatchers.IO) {
                try {
                    val data = mineService.getBalance()
                    // retCode 4020 posts a LoginOutEvent from the IO thread, and the response is
                    // still returned to the check below.
                    if (data.retCode == 4020) {
                        EventBus.getDefault().post(LoginOutEvent(2, data.msg, 1))
                    }
                    return@withContext data
                } catch (throwable: Throwable) {
                    // A thrown error becomes a response of the same type, so both paths reach the
                    // same check.
                    return@withContext ApiException.build(throwable).toResponse<UserWalletInfo>()
                }
            }
            // Only code 200 with data calls window.onBalanceUpdate with the diamond balance as a
            // bare number.
            if (response.retCode == 200 && response.data != null) {
                val balanceData = response.data
                webView.evaluateJavascript("javascript:window.onBalanceUpdate(" + balanceData!!.getDiamondBalanceInfo().getBalance() + ")") { /* ignore */ }
            }
        }
    }

    /**
     * H5 游戏充值
     */
    fun gameRecharge(params: String) {
        // Set before navigating so onResume refreshes the balance when the user returns.
        goWalletPage = true
        MineRouter.navigateToBackpack()
    }

    /**
     * H5 游戏加载完成
     */
    fun gameLoaded() {
        // Hides the progress indicator once the page reports the game is ready.
        dismissProgress()
    }

    fun destroy(params: String) {
        // Closes the activity at the page's request; onDestroy then tears down the WebView.
        finish()
    }

}
