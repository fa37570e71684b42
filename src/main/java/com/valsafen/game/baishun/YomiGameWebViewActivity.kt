/*
 * Hosts a web game in a WebView built in code and exposes a YomiGameBridge to the page as
 * window.yomi, so page script can close the screen, hide the progress indicator or ask for a
 * recharge. onCreate must finish setupWebView before loadGame, and a failed setup finishes the
 * activity and skips loading. A recharge request sets goWalletPage and opens the backpack route.
 * The next onResume then fetches the balance and passes it to window.onBalanceUpdate, and
 * onDestroy tears the WebView down and detaches the bridge.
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
import app.game.binding.YomiWebGameBinding
import app.nav.MineRouter
import com.valsafen.base.view.BaseViewBindingActivity
import com.valsafen.common.utils.ImmersionBarExt
import com.valsafen.common.utils.StatusBarHelper
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.service.MineService
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ApiManager
import com.yalantis.ucrop.util.DensityUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import locale.LocaleManager
import report.ErrorReporter
import org.greenrobot.eventbus.EventBus
class YomiGameWebViewActivity : BaseViewBindingActivity<YomiWebGameBinding>() {

	override fun hideTitleBar(): Boolean {
		return true
	}

	private lateinit var webView: WebView
	/**
	 * Set by gameRecharge and cleared by getBalanceInfo, so returning from the backpack refreshes
	 * the balance once per recharge request.
	 */
	private var goWalletPage: Boolean = false
	private var gameBridge: YomiGameBridge? = null



	/**
	 * Back first walks the WebView's own history and finishes the activity only when no page is
	 * left to return to.
	 */
	private val onBackPressedDispatcherCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isDestroyed || isFinishing) return
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                finish()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        LocaleManager.wrapContext(this)
        super.onCreate(savedInstanceState)
        StatusBarHelper.setStatusBarColor(this, Color.TRANSPARENT)
        StatusBarHelper.setLightStatusBar(this, true)
        ImmersionBarExt.setLightStatusBar(this)

        onBackPressedDispatcher.addCallback(this, onBackPressedDispatcherCallback)

        setupWebView()
        // setupWebView calls finish() when the WebView cannot be built; webView is then
        // uninitialised, so loadGame would throw.
        if (isFinishing) return
        loadGame()
    }


    private fun setupWebView() {
	    try {
		    // Built with the application context and added to the binding's host container,
		    // filling it in both directions.
		    webView = WebView(applicationContext)
		    viewBinding.webviewHost.addView(
			    webView, FrameLayout.LayoutParams(
				    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
			    )
		    )
	    } catch (e: Exception) {
		    ErrorReporter.getInstance().report(Throwable("webview - loaderror :" + e.message))
		    finish()
		    return
	    }
	    // 设置WebView的背景色为透明
	    webView.setBackgroundColor(Color.TRANSPARENT)
	    webView.webViewClient = WebViewClient()
	    val settings = webView.settings

	    settings.javaScriptEnabled = true
	    settings.defaultTextEncodingName = "UTF-8"

	    // 设置可以访问文件
	    webView.settings.allowFileAccess = true
	    settings.setAllowFileAccessFromFileURLs(false)
	    settings.setAllowUniversalAccessFromFileURLs(false)
	    // Serves cached resources even when stale and goes to the network only when nothing is
	    // cached.
	    settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
	    settings.domStorageEnabled = true
	    settings.databaseEnabled = true
	    settings.databasePath = applicationContext.filesDir.absolutePath
	    settings.setSupportZoom(true)
	    webView.settings.setBuiltInZoomControls(true)
	    webView.settings.setDisplayZoomControls(false)
	    settings.setUseWideViewPort(true)
	    webView.settings.setLoadWithOverviewMode(true)
	    settings.mediaPlaybackRequiresUserGesture = false
	    settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
	    val bridge = YomiGameBridge(this)
	    // Page script reaches the bridge as window.yomi; destroyWebView removes it under the same
	    // name.
	    webView.addJavascriptInterface(bridge, "yomi")
	    gameBridge = bridge

	    WebView.setWebContentsDebuggingEnabled(false)
    }

    private fun loadGame() {
	    val url = intent.getStringExtra("url")
        // A missing or empty url leaves the WebView blank while the activity stays open.
        url ?: return
	    if (url.isEmpty()) {
            return
        }

	    // Both markers must be present: a url with showMode=1 but supportHalfScreen=true keeps the
	    // full-height layout. Otherwise the height becomes 500dp converted to pixels for this
	    // screen.
	    if (url.contains("showMode=1") && url.contains("supportHalfScreen=false")) {
		    val webLayoutParams: ViewGroup.LayoutParams = webView.layoutParams
		    webLayoutParams.height = (DensityUtil.dip2px(this, 500.0f))
		    webLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		    webView.layoutParams = webLayoutParams
	    }
	    webView.loadUrl(url)
    }

    private fun destroyWebView() {
	    // The bridge is detached first so the page can no longer call into a finishing activity,
	    // and destroy() runs last after the page, cookies and history are cleared.
	    webView.removeJavascriptInterface("yomi")
	    gameBridge = null
	    webView.loadUrl("about:blank")
	    val cm = CookieManager.getInstance()
	    // CookieManager is process-wide, so this clears cookies for every WebView in the app, not
	    // just this one.
	    cm.removeAllCookies(null)
	    webView.webViewClient = WebViewClient()
	    webView.webChromeClient = null
	    webView.stopLoading()
	    webView.settings.javaScriptEnabled = false
	    webView.clearHistory()
	    webView.removeAllViews()
	    webView.destroy()
    }

    override fun generateViewBinding(): YomiWebGameBinding {
        return YomiWebGameBinding.inflate(LayoutInflater.from(this))
    }


    override fun onDestroy() {
        super.onDestroy()
        onBackPressedDispatcherCallback.remove()
        try {
            // If setup failed, webView is uninitialised and this throws; the catch keeps that from
            // escaping onDestroy.
            destroyWebView()
        } catch (e: Exception) {
        }
    }

	override fun onResume() {
        super.onResume()
        if (goWalletPage) {
            getBalanceInfo()
        }
    }


    fun gameLoaded() {
        dismissProgress()
    }

    fun gameRecharge(params: String) {
        goWalletPage = true
        // Opens the wallet route and flags that a balance push is due when this screen resumes.
        MineRouter.navigateToBackpack()
    }

    fun destroy(params: String) {
        finish()
    }

	/**
     * 发送余额通知
     */
    private fun getBalanceInfo() {
        // Cleared before the request, so later resumes do not refetch unless another recharge is
        // requested.
        goWalletPage = false

        val mService = ApiManager.getInstance().build(MineService::class.java)
        MainScope().launch {
            // Any throwable is turned into a response through ApiException, so the code below
            // handles a single response type.
            val response = withContext(Dispatchers.IO) {
	            try {
		            val result = mService.getBalance()
		            // 4020: session is no longer valid, notify logout
		            if (result.retCode == 4020) {
			            EventBus.getDefault().post(
				            LoginOutEvent(2, result.msg, 1)
			            )
		            }
		            return@withContext result
	            } catch (e: Throwable) {
		            return@withContext e.let { ApiException.build(it).toResponse() }
	            }
            }
            if (response.retCode == 200 && response?.data != null) {
                // The balance is concatenated straight into the script: a balance of 150 runs
                // window.onBalanceUpdate(150), and the script's return value is ignored.
                webView.evaluateJavascript("javascript:window.onBalanceUpdate(" + response.data!!.diamondBalanceInfo.balance + ")"
                ) { value: String? -> }
            }
        }
    }



}
