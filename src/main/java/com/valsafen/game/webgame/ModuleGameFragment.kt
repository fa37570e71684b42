/*
 * Shows a game web page in a WebView inside a fragment. newInstance stores the URL and user
 * identity as arguments, onCreate reads them back, and onViewCreated sets up the WebView and loads
 * the URL. A 30-second timer is posted on the main looper whenever a page starts loading. It is
 * removed on finish, on any resource error, on a main-frame HTTP error or on an SSL error, and if
 * it fires it only logs. The host activity drives the page through evaluateJs and
 * evaluateJavascriptClosePage and forwards key events to keyDownChild, while the page calls back
 * through the object registered as "doliGame". onAttach must run before initWebView, because that
 * interface is built from mActivity.
 */
package com.valsafen.game.webgame

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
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

import org.json.JSONObject

class ModuleGameFragment : Fragment() {

    companion object {

        /**
         * The same constants are used for putString and getString, so only their consistency
         * matters, not their values.
         */
        private const val ARGS_URL = "args_url"
        private const val ARGS_USER_ROLE = "args_userIdentity"
        private const val TAG = "ModuleGameFragment"

        /**
         * The values go into the arguments Bundle, so they are restored when the system re-creates
         * the fragment through its no-arg constructor; a null userIdentity is stored and read back
         * as null.
         */
        fun newInstance(url: String, userIdentity: String?): ModuleGameFragment {
            val fragment = ModuleGameFragment()
            val args = Bundle()
            args.putString(ARGS_URL, url)
            args.putString(ARGS_USER_ROLE, userIdentity)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set only in onCreate. If the arguments have no URL it stays null, and onViewCreated then
     * configures the WebView but loads nothing.
     */
    private var gameUrl: String? = null

    /**
     * Passed unchanged to ModuleGameJavaScriptInterface and may be null.
     */
    private var userIdentity: String? = null

    /**
     * Assigned in onCreateView. evaluateJs, evaluateJavascriptClosePage and keyDownChild throw
     * UninitializedPropertyAccessException if they are called before the view exists.
     */
    private lateinit var viewBinding: WebGameFragmentBinding

    /**
     * Assigned in onAttach by casting the context, so any host that is not a
     * ModuleBaseGameActivity throws ClassCastException there.
     */
    private lateinit var mActivity: ModuleBaseGameActivity

    // 加载超时处理
    private val loadingTimeoutHandler = Handler(Looper.getMainLooper())
    /**
     * Runs only if nothing removed it within LOADING_TIMEOUT. It logs the URL and network type but
     * neither stops loading nor shows anything.
     */
    private val loadingTimeoutRunnable = Runnable {
        val networkType = NetworkUtils.getNetworkType()
        TagLogger.debug(TAG, "Game WebView loading timeout: URL=$gameUrl, NetworkType=$networkType")
    }
    /**
     * Delay in milliseconds: 30000 ms is 30 s.
     */
    private val LOADING_TIMEOUT = 30000L // 30秒超时

    /**
     * 获取网络错误描述
     */
    private fun getErrorDescription(errorCode: Int): String {
        // Unlisted codes fall to the else branch, including the -1 that onReceivedError uses for a
        // null error.
        return when (errorCode) {
            WebViewClient.ERROR_AUTHENTICATION -> "用户身份验证失败"
            WebViewClient.ERROR_BAD_URL -> "URL格式错误"
            WebViewClient.ERROR_CONNECT -> "无法连接到服务器"
            WebViewClient.ERROR_FAILED_SSL_HANDSHAKE -> "SSL握手失败"
            WebViewClient.ERROR_FILE -> "找不到文件"
            WebViewClient.ERROR_FILE_NOT_FOUND -> "文件未找到"
            WebViewClient.ERROR_IO -> "I/O错误"
            WebViewClient.ERROR_PROXY_AUTHENTICATION -> "代理身份验证失败"
            WebViewClient.ERROR_REDIRECT_LOOP -> "重定向循环"
            WebViewClient.ERROR_TIMEOUT -> "连接超时"
            WebViewClient.ERROR_TOO_MANY_REQUESTS -> "请求过多"
            WebViewClient.ERROR_UNKNOWN -> "未知错误"
            WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME -> "不支持的认证方案"
            WebViewClient.ERROR_UNSUPPORTED_SCHEME -> "不支持的URI协议"
            WebViewClient.ERROR_HOST_LOOKUP -> "无法解析主机名(DNS)"
            else -> "未定义的错误"
        }
    }

    /**
     * Called from initWebView before the clients are set and before onViewCreated calls loadUrl,
     * so every setting applies from the first page on.
     */
    private fun initSetting() {
        // 设置背景色，避免防止加载时显示异常
        viewBinding.webView.setBackgroundColor(Color.TRANSPARENT)
        val settings = viewBinding.webView.settings
        settings.javaScriptEnabled = true
        // 允许 Javascript 自动打开窗口
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.loadsImagesAutomatically = true // 支持自动加载图片
        // 设置网络缓存
        settings.cacheMode = WebSettings.LOAD_DEFAULT // 使用默认缓存
        settings.databaseEnabled = true // 启用数据库存储
        settings.domStorageEnabled = true // 启用DOM存储（localStorage/sessionStorage）
        // 设置 WebView 的模式（确保加载完整网页）
        settings.useWideViewPort = true // 使用宽视口
        settings.loadWithOverviewMode = true // 适应屏幕
        settings.setSupportZoom(true) // 支持缩放
        settings.builtInZoomControls = true // 内置缩放控件
        settings.displayZoomControls = false // 隐藏缩放控件
        settings.allowFileAccess = true // 允许访问文件
        settings.allowContentAccess = true // 允许访问内容
        // 混合内容模式（禁止HTTP在HTTPS页面加载）
        settings.mixedContentMode =
            WebSettings.MIXED_CONTENT_NEVER_ALLOW
        // 设置媒体播放（允许自动播放）
        settings.mediaPlaybackRequiresUserGesture = false
        // 记录 User-Agent
        val userAgent = settings.userAgentString
        TagLogger.trace(TAG, "Game WebView User-Agent: $userAgent")
        // Third-party cookie acceptance is set per WebView, while setAcceptCookie applies to the
        // app-wide CookieManager singleton.
        val cookieManager: CookieManager = CookieManager.getInstance()
        cookieManager.setAcceptThirdPartyCookies(viewBinding.webView, true)
        cookieManager.setAcceptCookie(true)
        // A static switch that affects every WebView in the process, not only this one.
        WebView.setWebContentsDebuggingEnabled(false)
        // 验证设置是否生效
        val jsEnabled = viewBinding.webView.settings.javaScriptEnabled
        val domStorageEnabled = viewBinding.webView.settings.domStorageEnabled
        TagLogger.trace(
            TAG,
            "Game WebView settings initialized - JS:$jsEnabled, DomStorage:$domStorageEnabled"
        )
    }

    /**
     * Order matters: the interface is registered, then the settings are applied, then both clients
     * are set, all before the first loadUrl.
     */
    private fun initWebView() {
        with(viewBinding.webView) {
            // 添加 JS 调用接口
            addJavascriptInterface(
                ModuleGameJavaScriptInterface(mActivity, userIdentity),
                "doliGame"
            )
        }
        // 初始化 WebView 设置
        initSetting()

        // 设置 WebViewClient
        viewBinding.webView.webViewClient = object : WebViewClient() {
            // Removing by runnable instance cancels every pending post of it, so a single finish
            // clears the timers from all earlier onPageStarted calls.
            override fun onPageFinished(view: WebView?, url: String?) {
                // 移除超时回调
                loadingTimeoutHandler.removeCallbacks(loadingTimeoutRunnable)
                // 页面加载完成后监听
                TagLogger.trace(TAG, "Game page finished loading: $url")
            }

            // Every start posts the same runnable again without removing the earlier post. For
            // example, a page that redirects once leaves two pending posts, and both are cleared
            // by the next removeCallbacks.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // 页面开始加载，设置超时监听
                loadingTimeoutHandler.postDelayed(loadingTimeoutRunnable, LOADING_TIMEOUT)
                // 记录网络状态
                val networkType = NetworkUtils.getNetworkType()
                val isConnected = NetworkUtils.isConnected()
                val userAgent = view?.settings?.userAgentString
                val jsEnabled = view?.settings?.javaScriptEnabled
                val domStorageEnabled = view?.settings?.domStorageEnabled

                TagLogger.trace(
                    TAG,
                    """
                    |Game page started loading:
                    |  URL: $url
                    |  NetworkType: $networkType
                    |  isConnected: $isConnected
                    |  User-Agent: $userAgent
                    |  JavaScript: $jsEnabled
                    |  DomStorage: $domStorageEnabled
                """.trimMargin()
                )
            }

            // Unlike the HTTP handler, this removes the timeout for every failing request, so a
            // failed sub-resource also cancels the timer for the main page.
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // 移除超时回调
                loadingTimeoutHandler.removeCallbacks(loadingTimeoutRunnable)
                // 记录错误信息
                val errorCode = error?.errorCode ?: -1
                // A null error is logged as code -1 and "Unknown error".
                val errorDescription = error?.description?.toString() ?: "Unknown error"
                val errorUrl = request?.url?.toString()
                val errorMessage =
                    "ErrorCode=$errorCode, Description=$errorDescription, URL=$errorUrl"

                val networkType = NetworkUtils.getNetworkType()
                val isConnected = NetworkUtils.isConnected()

                TagLogger.debug(
                    TAG,
                    "Game WebView received error: $errorMessage, NetworkType=$networkType, isNetworkAvailable=$isConnected"
                )
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                // A null response is logged as status 0 and "Unknown".
                val statusCode = errorResponse?.statusCode ?: 0
                val reasonPhrase = errorResponse?.reasonPhrase ?: "Unknown"
                val url = request?.url?.toString()
                val errorMessage = "StatusCode=$statusCode, ReasonPhrase=$reasonPhrase, URL=$url"
                TagLogger.debug(TAG, "Game WebView received HTTP error: $errorMessage")

                // 只对主 frame 的请求停止超时（子资源请求也会触发此错误，不应停止超时）
                if (request?.isForMainFrame == true) {
                    loadingTimeoutHandler.removeCallbacks(loadingTimeoutRunnable)
                }
            }

            // The timer is removed before cancelling, because the cancelled load produces no
            // finish callback that could remove it.
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // 移除超时回调
                loadingTimeoutHandler.removeCallbacks(loadingTimeoutRunnable)
                val errorMessage = "PrimaryError=${error?.primaryError ?: -1}, URL=${error?.url}, " +
                        "Certificate=${error?.certificate}"
                TagLogger.debug(TAG, "Game WebView received SSL error: $errorMessage")
                // SSL 错误时取消加载
                handler?.cancel()
            }

            // Returns the superclass result, so no request is intercepted and every request goes
            // through the WebView's normal loading.
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                return super.shouldInterceptRequest(view, request)
            }
        }

        viewBinding.webView.webChromeClient = object : WebChromeClient() {
            // 默认视频封面使用 1x1 的空白图
            override fun getDefaultVideoPoster(): Bitmap {
                // A 1x1 ARGB_8888 bitmap serves as the poster, so nothing visible is drawn for
                // videos without a cover.
                return Bitmap.createBitmap(
                    1,
                    1,
                    Bitmap.Config.ARGB_8888
                )
            }

            // Returning true marks every message as handled. LOG, TIP and DEBUG messages are
            // formatted but dropped, and only ERROR and WARNING messages reach the log.
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                // 记录 JavaScript 控制台消息（用于调试）
                consoleMessage?.let { msg ->
                    val level = when (msg.messageLevel()) {
                        ConsoleMessage.MessageLevel.ERROR -> "ERROR"
                        ConsoleMessage.MessageLevel.WARNING -> "WARNING"
                        ConsoleMessage.MessageLevel.LOG -> "LOG"
                        ConsoleMessage.MessageLevel.TIP -> "TIP"
                        ConsoleMessage.MessageLevel.DEBUG -> "DEBUG"
                        else -> "UNKNOWN"
                    }
                    val message = "[JS ${level}] ${msg.message()} (${msg.sourceId()}:${msg.lineNumber()})"
                    // 只在错误或警告时记录到日志
                    if (msg.messageLevel() == ConsoleMessage.MessageLevel.ERROR ||
                        msg.messageLevel() == ConsoleMessage.MessageLevel.WARNING
                    ) {
                        TagLogger.debug(TAG, message)
                    }
                }
                return true
            }
        }
    }

    /**
     * Calls the page's global leaveGamePage() and ignores the result. keyDownChild uses this when
     * the WebView has no history left to go back to.
     */
    fun evaluateJavascriptClosePage() {
        viewBinding.webView.evaluateJavascript("javascript:leaveGamePage()") {
        }
    }

    /**
     * JSONObject.quote adds double quotes and escapes quotes, backslashes and control characters.
     * For example, data a"b becomes the call getGameMessage("a\"b").
     */
    fun evaluateJs(data: String) {
        // 将数据转义为 JS 字符串字面量，避免脚本注入
        viewBinding.webView.evaluateJavascript("javascript:getGameMessage(${JSONObject.quote(data)})") {
        }
    }

    /**
     * Returns true when the back key is consumed and null for any other key, so the caller falls
     * back to its own handling. The event parameter is not used.
     */
    fun keyDownChild(keyCode: Int, event: KeyEvent?): Boolean? {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (viewBinding.webView.canGoBack()) {
                viewBinding.webView.goBack() //返回上一页面
            } else {
                evaluateJavascriptClosePage()
            }
            return true //返回true,不会走到回退栈
        } else {
            return null
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before onViewCreated, because initWebView passes mActivity to the JavaScript
        // interface.
        mActivity = context as ModuleBaseGameActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            gameUrl = it.getString(ARGS_URL)
            userIdentity = it.getString(ARGS_USER_ROLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val defaultViewBinding = WebGameFragmentBinding.inflate(inflater, container, false)
        viewBinding = defaultViewBinding
        return defaultViewBinding.root
    }

    /**
     * The timer is removed first, so the runnable cannot fire after the WebView is destroyed.
     * destroy() is called last, because the WebView must not be used after it.
     */
    override fun onDestroy() {
        // 移除超时回调，防止内存泄漏
        loadingTimeoutHandler.removeCallbacks(loadingTimeoutRunnable)
        // 清理 WebView 及其引用
        with(viewBinding.webView) {
            // 移除 JavaScriptInterface
            removeJavascriptInterface("doliGame")
            // 加载空白页
            loadUrl("about:blank")
            // 清理 Cookie
            CookieManager.getInstance().removeAllCookies(null)
            // 从容器中移除 WebView
            viewBinding.webviewContainer.removeAllViews()
            // 清理 WebViewClient 和 WebChromeClient，断开所有回调引用
            webViewClient = WebViewClient()
            webChromeClient = null
            stopLoading()
            // 清理设置、历史和缓存
            settings.javaScriptEnabled = false
            clearHistory()
            removeAllViews()
            clearCache(true)
            destroy()
        }
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * A missing network connection is only logged; loading still goes ahead.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val networkType = NetworkUtils.getNetworkType()
        val isConnected = NetworkUtils.isConnected()

        TagLogger.trace(
            TAG,
            "onViewCreated - URL=$gameUrl, NetworkType=$networkType, isConnected=$isConnected"
        )

        // 检查网络连接
        if (!isConnected) {
            TagLogger.debug(TAG, "No network connection available when loading game: $gameUrl")
        }

        initWebView()
        // initWebView has already run, so a null URL leaves a configured but empty WebView.
        if (gameUrl == null) {
            return
        }
        viewBinding.webView.loadUrl(gameUrl!!)
    }

}
