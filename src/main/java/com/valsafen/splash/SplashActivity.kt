/*
 * Drives the launch screen: it fetches remote app configuration, shows a splash image with a
 * countdown, then sends the user to the main screen, the login screen or an automatic guest login.
 * onCreate inflates the layout, wires the skip button and calls observeViewModels.
 * observeViewModels registers every LiveData observer before it starts the time and config
 * requests. The first config result loads the splash image, which starts the SplashViewModel
 * countdown, and reaching zero or tapping skip calls checkLoginAndNavigate. A successful guest
 * login fills UserSession and may first upload stored attribution data to the server.
 */
package com.valsafen.splash

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.nav.LoginRouter
import app.nav.MainRouter
import app.user.AppConfigManager
import app.user.UserSession
import com.bumptech.glide.Glide
import com.valsafen.common.utils.AppInfo
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.DailyLaunchCounter
import com.valsafen.common.utils.ImmersionBarExt
import com.valsafen.common.utils.PrefsHelper
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import databinding.SplashBinding
import com.valsafen.liveroom.manager.MusicPlayerManager
import com.valsafen.login.viewmodel.LoginViewModel
import com.valsafen.message.core.ImManager
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.service.SystemService
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ApiManager
import com.valsafen.network.core.NetworkManager
import com.valsafen.viewmodel.SystemViewModel
import com.valsafen.webview.baishun.GameLauncher
import com.valsafen.network.core.REQUEST_SUCCESS
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lib.live.LiveRoomManager2
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.TagLogger
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity()  {


    /**
     * Assigned in onCreate before observeViewModels runs, so the observers registered afterwards
     * always find it initialized.
     */
    private lateinit var viewBinding: SplashBinding
    private val systemViewModel: SystemViewModel by viewModels()
    val splashViewModel: SplashViewModel by viewModels()
    private val loginViewModel: LoginViewModel by viewModels()

    /**
     * Guards against repeated configInfo emissions, so the splash image is loaded and the
     * countdown started at most once.
     */
    private var configLoaded = false;
    /**
     * Read by the countdown observer, so the zero tick does not start a second navigation after a
     * tap.
     */
    private var jumpClicked = false
    private val tag: String = SplashActivity::class.java.simpleName

    /**
     * Wraps a JSON string as an OkHttp body with a UTF-8 JSON media type for the attribution
     * callback.
     */
    private fun createJsonBody(json: String): RequestBody {
        val mediaType = "application/json;charset=utf-8".toMediaType()
        return json.toRequestBody(mediaType)
    }

    private fun observeViewModels() {
        loginViewModel.errorLiveData.observe(this){
            ContextUtils.showToast(this,  it)
        }

        loginViewModel.errorLiveData2.observe(this){
            ContextUtils.showToast(this,  it.second)
        }

        loginViewModel.loadingLiveData.observe(this){
            if (it)GameLauncher.showProgressDialog()
            else
                GameLauncher.dismissProgressDialog()
        }
        // Fires after guestLogin; loginType is always saved, but only a result with type 1 updates
        // the session and opens the main screen.
        loginViewModel.guestLoginLiveData.observe(this){
            PrefsHelper.getDefault().putString("loginType", it.userInfo.loginType)
            if (it.type == 1) {
                // Attribution reporting happens only when the login did not turn a tourist into a
                // user.
                if (!it.touristToUser) {
                    //上报自己用户ID
                    val lastUserId =
                        PrefsHelper.getDefault().getString("adjust_info", "")
                    // If earlier attribution data is stored under adjust_info, it is sent together
                    // with this uid; otherwise only the uid is saved under adjust_user_info.
                    if (!lastUserId.isNullOrEmpty()) {
                        val gson = GsonBuilder()
                            .serializeNulls()
                            .disableHtmlEscaping()
                            .serializeSpecialFloatingPointValues()
                            .create()
                        // Parses the stored JSON into a mutable map so userId can be added before
                        // it is serialized again, e.g. {"a":"x"} with uid 42 becomes
                        // {"a":"x","userId":"42"}.
                        val map = gson.fromJson<MutableMap<String, Any>>(
                            lastUserId,
                            object : TypeToken<Map<String, Any>>() {}.type
                        )
                        map["userId"] = it.userInfo.uid.toString()
                        try {
                            // MainScope is not bound to this activity, so the upload can keep
                            // running after finish() closes the screen below.
                            MainScope().launch {
                                val jsonBody = gson.toJson(map)
                                val result = withContext(Dispatchers.IO) {
                                    try {
                                        val apiService =
                                            ApiManager.instance.build(SystemService::class.java)
                                        val result = apiService.appAdjustCallBack(
                                            createJsonBody(
                                                jsonBody
                                            )
                                        )
                                        // A retCode of 4020 also posts a LoginOutEvent on
                                        // EventBus, but the response is still returned for the
                                        // check below.
                                        if (result.retCode == 4020) {
                                            EventBus.getDefault().post(
                                                LoginOutEvent(
                                                    LOGOUT_TYPE_INVALID,
                                                    result.msg,
                                                    LOGOUT_TYPE_REQUEST
                                                )
                                            )
                                        }
                                        result
                                    } catch (throwable: Throwable) {
                                        // Network or parsing failures become a response object, so
                                        // the retCode check below still runs instead of throwing.
                                        ApiException.build(throwable).toResponse()
                                    }
                                }
                                // The stored data is cleared only after a successful upload, so a
                                // failed upload is attempted again the next time this path runs.
                                if (result.retCode == REQUEST_SUCCESS) PrefsHelper.getDefault()
                                    .putString("adjust_info", "")
                            }
                        } catch (_: Exception) {
                        }
                    } else {
                        PrefsHelper.getDefault().putString("adjust_user_info", it.userInfo.uid.toString())
                    }
                }
                // A missing token is stored as an empty string.
                UserSession.setRongToken(it.userInfo.token ?: "")
                UserSession.setUserInfo(it.userInfo)
                UserSession.setLoggedIn(true)
                UserSession.setLastUserId(it.userInfo.uid)
                MainRouter.openMain()
                finish()
            }
        }

        // Each countdown tick updates the label with at least two digits, e.g. 3 shows "03" and 12
        // shows "12".
        splashViewModel.timeLeftLiveData.observe(this){
            viewBinding.tvCountdown.text = if (it<10)  "0$it" else it.toString()
            if (it <= 0 && !jumpClicked) checkLoginAndNavigate()
        }
        //配置信息
        systemViewModel.configInfo.observe(this){ config ->
            TagLogger.trace(tag,"请求配置成功------>")
            if (configLoaded) return@observe
            configLoaded = true
            // Saves the device-minus-server offset in seconds; a device clock at 1000 and a server
            // time of 990 store 10.
            val serverTime = (System.currentTimeMillis() / 1000 - config.serverTime)
            PrefsHelper.getDefault().putLong("s_diff_time", serverTime)
            ImManager.get().init(applicationContext)
            loadSplashImage(config.splashUrl)
            NetworkManager(AppInfo.getApplication()).refreshNetwork()
        }
        // If config fails but a cached copy exists, startup continues with the cached splash URL;
        // otherwise only a toast is shown and nothing navigates from here.
        systemViewModel.errorLiveData.observe(this){
            if (AppConfigManager.getCachedInfo() != null) {
                ImManager.get().init(applicationContext)
                loadSplashImage((AppConfigManager.getInfo())?.splashUrl)
            } else {
                ContextUtils.showToast(this,it)
            }
        }
        // The RTC type sent by the server is passed to both the live room SDK and the music player
        // when they are initialized.
        systemViewModel.rtcTypeLiveData.observe(this){
            LiveRoomManager2.instance.initSdk(it)
            MusicPlayerManager.initPlayer(it)
        }
        systemViewModel.fetchSystemUtcTime()
        
        // 启动每日次数统计并获取今日启动次数
        val dailyLaunchCount = DailyLaunchCounter.incrementDailyLaunchCount()
        
        lifecycleScope.launch {
            try {
                // Requests config from the primary and backup hosts concurrently, both with
                // today's launch count, and waits for both results.
                val deferredResults = awaitAll(
                    async {
                        systemViewModel.getConfigInfoDirect(System.getProperty("app.config.host", "https://api.liveapp.example/") + "api/user/sys/initSysConfig",dailyLaunchCount)
                    },
                    async {
                        systemViewModel.getConfigInfoDirect(System.getProperty("app.config.host.backup", "https://api.liveapp-backup.example/") + "api/user/sys/initSysConfig",dailyLaunchCount)
                    }
                )
                val bakInfo = deferredResults[0]
                val defInfo = deferredResults[1]
            } catch (_: Exception) {

            }
        }
    }

    /**
     * Without stored user info, a last_login_type of 0 (also the default when nothing is stored)
     * starts a guest login, and any other value opens the login screen; a known user goes straight
     * to main and this screen closes.
     */
    private fun checkLoginAndNavigate() {
        if (UserSession.getUserInfo()==null){
            if (PrefsHelper.getDefault().getInt("last_login_type", 0)==0)
                loginViewModel.guestLogin()
            else
                LoginRouter.openLogin()
        }
        else{
            MainRouter.openMain()
            finish()
        }
    }

    fun loadSplashImage(splashUrl: String?,countDownTime: Int = 3) {
        // A blank URL or an activity that is no longer alive skips the image and countdown and
        // navigates at once.
        if(splashUrl.isNullOrBlank()|| !splashUrl.let { ContextUtils.isActivityAlive(this) }){
            checkLoginAndNavigate()
            return
        }

        val requestManager = Glide.with(this)
        // A ".gif" suffix picks a separate request chain; other URLs get the same centerCrop step
        // below, after load.
        val requestBuilder  = if (splashUrl.endsWith(".gif"))
            requestManager.asGif().centerCrop()
        else
            requestManager.asBitmap()

        // skipMemoryCache(true) keeps the splash image out of Glide's memory cache, so it is not
        // reused from memory on a later load.
        val reqBuilder = requestBuilder.load(splashUrl)
            .also { if (!splashUrl.endsWith(".gif")) it.centerCrop() }
            .skipMemoryCache(true)
        reqBuilder.into(viewBinding.ivSplash)
        viewBinding.layoutJumpPage.visibility = View.VISIBLE
        // The countdown starts only after an image request is made, with a default length of 3,
        // and its ticks come back through timeLeftLiveData.
        splashViewModel.startCountdown(countDownTime)
    }


    /**
     * The skip control becomes visible in loadSplashImage, and a tap sets jumpClicked before it
     * navigates.
     */
    fun setupJumpButton() {
        viewBinding.layoutJumpPage.setSafeClickListener{
            jumpClicked = true
            checkLoginAndNavigate()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = SplashBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        ImmersionBarExt.hideStatusBar(this)
        // The binding must exist before this point, because both the click listener and the
        // observers use its views.
        setupJumpButton()
        observeViewModels()
    }
}
