/*
 * Hosts a game page in a WebView. The URL and user identity are stored in fragment arguments by
 * newInstance and read back in onCreate. In onViewCreated, initWebView registers a GameJsBridge as
 * doliGame, applies the settings and installs the clients, and only then is the URL loaded. Each
 * page start arms a 30 second timer on the main thread; page finish, a network error or an SSL
 * error cancels it, so the timeout log appears only when none of those arrive. The host activity
 * drives the page through the public methods, and onDestroy unhooks and destroys the WebView.
 */
package com.valsafen.webview

import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import app.game.binding.WebGameFragmentBinding
import com.blankj.utilcode.util.NetworkUtils
import org.greenrobot.eventbus.EventBus
import logging.TagLogger

class GameFragment : Fragment() {
    companion object Factory {
        /**
         * The keys must match the ones read in onCreate. userIdentity may be null and is passed to
         * the bridge unchanged.
         */
        fun newInstance(url: String, userIdentity: String?): GameFragment {
            return GameFragment().apply {
                arguments = Bundle().apply {
                    putString("args_url", url)
                    putString("args_userIdentity", userIdentity)
                }
            }
        }
    }

    private lateinit var viewBinding: WebGameFragmentBinding
    private var url: String? = null
    private var userIdentity: String? = null

    /**
     * Set in onAttach by casting the context, so attaching to any other activity type throws a
     * ClassCastException.
     */
    private lateinit var mActivity: BaseGameActivity

    // 添加加载超时检测
    private val handler = Handler(Looper.getMainLooper())
    /**
     * All page starts share one handler and one runnable, so a single removeCallbacks clears every
     * queued copy at once.
     */
    private val timeoutMillis = 30000L // 30秒超时
    /**
     * Only logs and does not stop loading. It reads the fragment's url field, which is the initial
     * URL, not the page that timed out.
     */
    private val timeoutRunnable = Runnable {
        val networkType = NetworkUtils.getNetworkType()
        val urlToLog = url
        TagLogger.debug("GameFragment", "Game WebView loading timeout: URL=$urlToLog, NetworkType=$networkType")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as BaseGameActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 从 arguments 获取网址
        val args = arguments
        // Without arguments both fields stay null, and onViewCreated then loads nothing.
        if (args != null) {
            url = args.getString("args_url")
            userIdentity = args.getString("args_userIdentity")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState:
    Bundle?): View? {
        viewBinding = WebGameFragmentBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    /**
     * The timer is removed first so a pending timeout cannot fire against a destroyed WebView.
     */
    override fun onDestroy() {
        // 移除所有的超时检测
        handler.removeCallbacks(timeoutRunnable)
        
        val webView = viewBinding.webViewGameModule
        webView.removeJavascriptInterface("doliGame")
        webView.loadUrl("about:blank")
        // CookieManager is a singleton, so this clears cookies for every WebView in the app, not
        // only this game's.
        CookieManager.getInstance().removeAllCookies(null)
        viewBinding.webviewContainer.removeAllViews()

        // destroy webview
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = null
        webView.stopLoading()
        webView.settings.javaScriptEnabled = false
        webView.clearHistory()
        webView.removeAllViews()
        webView.clearCache(true) // 清除缓存
        // Must stay last, because the WebView cannot be used after destroy.
        webView.destroy()

        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        val networkType = NetworkUtils.getNetworkType()
        val isConnected = NetworkUtils.isConnected()
        TagLogger.trace("GameFragment", "onViewCreated - URL=$url, NetworkType=$networkType, isConnected=$isConnected")
        
        // Being offline is only logged; the load still goes ahead.
        if (!isConnected) {
            TagLogger.debug("GameFragment", "No network connection available when loading game: $url")
        }

        // Must run before loadUrl so the bridge, settings and clients apply to the first page.
        initWebView()
        // 检查 url 参数
        url?.let { viewBinding.webViewGameModule.loadUrl(it) } ?: return
    }

    private fun initWebView() {
        val webView = viewBinding.webViewGameModule

        // 注册 JavaScript 接口
        webView.addJavascriptInterface(GameJsBridge(mActivity, userIdentity), "doliGame")

        // setup webView with websettings
        initSetting()

        // 设置 WebViewClient 和 WebChromeClient
        setupWebViewClients()
    }

    private fun setupWebViewClients() {
        viewBinding.webViewGameModule.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                handler.removeCallbacks(timeoutRunnable)
                TagLogger.trace("GameFragment", "Game page finished loading: $url")
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Every page start, including pages reached by goBack, re-arms the timer.
                handler.postDelayed(timeoutRunnable, timeoutMillis)
                
                val networkType = NetworkUtils.getNetworkType()
                val isConnected = NetworkUtils.isConnected()
                val userAgent = view?.settings?.userAgentString
                val jsEnabled = view?.settings?.javaScriptEnabled
                val domStorageEnabled = view?.settings?.domStorageEnabled
                
                // trimMargin strips the leading indent up to each | so the block logs as aligned
                // lines.
                TagLogger.trace("GameFragment", """
                    |Game page started loading:
                    |  URL: $url
                    |  NetworkType: $networkType
                    |  isConnected: $isConnected
                    |  User-Agent: $userAgent
                    |  JavaScript: $jsEnabled
                    |  DomStorage: $domStorageEnabled
                """.trimMargin())
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                handler.removeCallbacks(timeoutRunnable)
                
                // The fallbacks are -1 and "Unknown error". A null request makes requestUrl the
                // text "null", because toString is called on a null receiver.
                val errorCode = error?.errorCode ?: -1
                val description = error?.description?.toString() ?: "Unknown error"
                val requestUrl = request?.url.toString()
                val errorMessage = "ErrorCode=$errorCode, Description=$description, URL=$requestUrl"
                
                val networkType = NetworkUtils.getNetworkType()
                val isConnected = NetworkUtils.isConnected()
                TagLogger.debug("GameFragment", "Game WebView received error: $errorMessage, NetworkType=$networkType, isNetworkAvailable=$isConnected")
            }

            // HTTP errors, such as a 404 for one image, are only logged and leave the timeout
            // timer running.
            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                val statusCode = errorResponse?.statusCode ?: 0
                val reasonPhrase = errorResponse?.reasonPhrase ?: "Unknown"
                val requestUrl = request?.url.toString()
                TagLogger.debug("GameFragment", "Game WebView received HTTP error: StatusCode=$statusCode, ReasonPhrase=$reasonPhrase, URL=$requestUrl")
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // The handler parameter shadows the fragment field, so the fragment's handler is
                // reached through this@GameFragment.
                this@GameFragment.handler.removeCallbacks(timeoutRunnable)
                val primaryError = error?.primaryError ?: -1
                val certificate = error?.certificate.toString()
                TagLogger.debug("GameFragment", "Game WebView received SSL error: PrimaryError=$primaryError, URL=${error?.url}, Certificate=$certificate")
                // cancel refuses the connection, so the resource with the failing certificate does
                // not load.
                handler?.cancel()
            }

            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                // Passes every request through unchanged; super returns null, which lets WebView
                // fetch the request normally.
                return super.shouldInterceptRequest(view, request)
            }
        }

        viewBinding.webViewGameModule.webChromeClient = GameChromeClient()
    }

    fun forceLeaveGame() {
        // Runs the page's forceLeaveGamePage asynchronously and discards the result through
        // ignoreResult.
        viewBinding.webViewGameModule.evaluateJavascript("javascript:forceLeaveGamePage()") { ignoreResult(it) }
    }

    fun evaluateJavascriptClosePage() {
        viewBinding.webViewGameModule.evaluateJavascript("javascript:leaveGamePage()") {}
    }

    /**
     * Backslashes are escaped first so the backslashes added later are not doubled. For example,
     * it's becomes it\'s and a\b becomes a\\b. U+2028 and U+2029 are escaped because older JS
     * engines treat them as line breaks inside string literals.
     */
    fun evaluateJs(data: String) {
        // 转义数据，避免破坏 JS 字符串字面量
        val escaped = data.replace("\\", "\\\\").replace("'", "\\'")
            .replace("\n", "\\n").replace("\r", "\\r")
            .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029")
        // The whole escaped text reaches getGameMessage as one single-quoted string argument.
        viewBinding.webViewGameModule.evaluateJavascript("javascript:getGameMessage('${escaped}')") { }
    }

    /**
     * Returns true when the back key is consumed, and null for any other key to mean the fragment
     * did not handle it.
     */
    fun keyDownChild(keyCode: Int, event: KeyEvent?): Boolean? {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Steps back through page history first; only on the first page is the page asked
                // to close through leaveGamePage.
                if (viewBinding.webViewGameModule.canGoBack()) {
                    viewBinding.webViewGameModule.goBack()
                } else {
                    evaluateJavascriptClosePage()
                }
                return true
            }
            else -> return null
        }
    }

    private fun initSetting() {
        // Color 0 is fully transparent, so whatever is behind the WebView shows through until the
        // page paints.
        viewBinding.webViewGameModule.setBackgroundColor(0)
        viewBinding.webViewGameModule.settings.apply {
            // 基础设置
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            loadsImagesAutomatically = true
            cacheMode = WebSettings.LOAD_DEFAULT

            // 存储与视口设置
            databaseEnabled = true
            domStorageEnabled = true
            // Together these honour the page's viewport meta tag and zoom out to fit wide content
            // on first load.
            useWideViewPort = true
            loadWithOverviewMode = true

            // 缩放与文件访问设置
            setSupportZoom(true)  // 允许缩放
            builtInZoomControls = true  // 显示缩放控件
            displayZoomControls = false  // 但不显示缩放按钮
            allowFileAccess = true
            allowContentAccess = true
            // Compatibility mode lets an HTTPS page load some HTTP subresources, such as images.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            
            // 支持媒体自动播放
            mediaPlaybackRequiresUserGesture = false
            
            // User-Agent 检查
            val currentUserAgent = userAgentString
            TagLogger.trace("GameFragment", "Game WebView User-Agent: $currentUserAgent")
        }

        // 设置 WebView 的 cookie 支持
        val cookieManager = CookieManager.getInstance()
        // Third-party cookie acceptance is set per WebView instance, while setAcceptCookie applies
        // app-wide.
        cookieManager.setAcceptThirdPartyCookies(viewBinding.webViewGameModule, true)
        CookieManager.getInstance().setAcceptCookie(true)

        // A static, process-wide switch that affects every WebView in the app, not just this one.
        WebView.setWebContentsDebuggingEnabled(false)
        
        val jsEnabled = viewBinding.webViewGameModule.settings.javaScriptEnabled
        val domStorageEnabled = viewBinding.webViewGameModule.settings.domStorageEnabled
        TagLogger.trace("GameFragment", "Game WebView settings initialized - JS:$jsEnabled, DomStorage:$domStorageEnabled")
    }

    /**
     * Empty sink for the result of the forceLeaveGame script.
     */
    private fun ignoreResult(ignored: String?) { }
}
