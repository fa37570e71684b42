/*
 * Sets up the app process at startup, doing SDK work only in the main process. onCreate installs
 * EventBus, Firebase, activity lifecycle tracking, routing and Adjust, then finishes network
 * warm-up and tracking setup on an IO coroutine scope. A started-activity counter in the lifecycle
 * callbacks turns activity start and stop into foreground and background events posted on
 * EventBus. Adjust attribution flows through onAdjustAttribution into storeAdjustInfo, which saves
 * it in preferences and, when a pending user id is stored, reports it to the server and clears
 * that id on success. initAll schedules the hourly track upload through WorkManager, whose
 * configuration carries the injected worker factory.
 */
package com.valsafen

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.http.HttpResponseCache
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import androidx.hilt.work.HiltWorkerFactory
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.multidex.MultiDex
import androidx.work.BackoffPolicy
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.blankj.utilcode.util.StringUtils
import com.valsafen.common.model.ComeBackApp
import com.valsafen.common.utils.AppInfo
import com.valsafen.common.utils.EncryptedPrefs
import com.valsafen.common.utils.PrefsHelper
import com.valsafen.common.utils.ProcessUtils
import com.valsafen.common.utils.StatusBarUtils
import com.valsafen.liveroom.view.LiveRoomActivity
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.service.SystemService
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ApiManager
import com.valsafen.network.core.NetworkManager
import com.valsafen.track.MCTrackUploadWorkManager
import com.valsafen.track.TrackEventRecorder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.DiskLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.tracking.TrackingConfig
import app.user.PlayerHolder
import app.user.UserSession
import app.nav.CallRouter
import locale.LocaleManager
import com.alibaba.android.arouter.launcher.ARouter
import com.valsafen.track.util.MCTrackEventPool
import com.valsafen.network.core.REQUEST_SUCCESS
import com.opensource.svgaplayer.utils.log.SVGALogger
import logging.TagLogger
import com.opensource.svgaplayer.SVGAParser
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Implements both providers, so CameraX and WorkManager take their configuration from this
 * application object.
 */
class MCApplication : HiltInjectedApplication(), CameraXConfig.Provider, Configuration.Provider {
    
    /**
     * Read by getWorkManagerConfiguration; as a lateinit it must be injected before WorkManager
     * first asks for its configuration, or the access throws.
     */
    @Inject
    lateinit var workerFactory: HiltWorkerFactory
    
    /**
     * Used from an IO coroutine in onCreate to build its Retrofit instance ahead of first use.
     */
    @Inject
    lateinit var networkManager: NetworkManager

    /**
     * Installs MultiDex only in the main process, but in every process wraps the context with
     * LocaleManager before passing it to the superclass.
     */
    override fun attachBaseContext(base: Context?) {
        base?.let {
            if (ProcessUtils.isMainProcess(it)){
                MultiDex.install(it)
            }
            super.attachBaseContext(LocaleManager.wrapContext(it))
        }
    }
    
    /**
     * Starts from the Camera2 defaults and raises the CameraX minimum log level to INFO.
     */
    override fun getCameraXConfig(): CameraXConfig {
        return CameraXConfig.Builder.fromConfig(Camera2Config.defaultConfig())
            .setMinimumLoggingLevel(Log.INFO)
            .build()
    }
    
    /**
     * The Hilt factory lets WorkManager create workers with injected dependencies; only ERROR and
     * above is logged.
     */
    override fun getWorkManagerConfiguration(): Configuration {
        return Configuration.Builder()
            .setMinimumLoggingLevel(Log.ERROR)
            .setWorkerFactory(workerFactory)
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        // Everything below is skipped in the app's other processes, so their Application does no
        // SDK setup.
        if (ProcessUtils.isMainProcess(this)) {
            EncryptedPrefs.initAsync(this)

            val app = this
            // Runs on a plain thread so the utility library's first use stays off the main thread;
            // initUtilsCode drops any failure.
            Thread { app.initUtilsCode() }.start()
            AppInfo.init(this)
            // installDefaultEventBus throws EventBusException when a default bus already exists;
            // the catch keeps startup going with that bus. throwSubscriberException(false) keeps
            // subscriber errors from reaching posters.
            try {
                //初始化EventBus
                EventBus.builder()
                    .throwSubscriberException(false)
                    .installDefaultEventBus()
            } catch (e: EventBusException) {
                e.printStackTrace()
            }
            // Runs before initAnalyticsAndLifecycle, which checks FirebaseApp.getApps(this) for a non-empty
            // result.
            FirebaseApp.initializeApp(this)

            // Initialize analytics & lifecycle callbacks
            initAnalyticsAndLifecycle()
            ARouter.init(this)

            // Initialize Adjust
            initAdjust()
            
            // 使用协程初始化网络层
            val networkScope = CoroutineScope(SupervisorJob().plus(Dispatchers.IO))
            // The SupervisorJob keeps a failure in one of these two launches from cancelling the
            // other; warm-up errors are discarded by runCatching.
            networkScope.launch {
                runCatching {
                    // 预热 Retrofit 实例
                    networkManager.getRetrofit()
                }
            }

            // 初始化埋点
            networkScope.launch {
                // initAll runs on an IO thread, so crash logging, work scheduling and the SVGA and
                // HTTP cache setup may still be running after onCreate returns.
                initAll()
            }
        }
    }

    /**
     * Forwards only when FirebaseApp.getApps(this) is non-empty. Exceptions are logged, never rethrown.
     */
    private fun logToCrashlytics(message: String) {
        try {
            val firebaseApps = FirebaseApp.getApps(this)
            if (firebaseApps.isNotEmpty()) {
                FirebaseCrashlytics.getInstance().log(message)
            }
        } catch (e: Exception) {
            TagLogger.error("MCApplication", "Firebase Crashlytics not available yet: ${e.message}")
        }
    }

    private fun initAnalyticsAndLifecycle() {
        // A missing user or missing uid gives an empty string, which skips both user-id calls.
        val uid = UserSession.getUserInfo()?.uid?.toString().orEmpty()
        if (uid.isNotEmpty()) {
            FirebaseAnalytics.getInstance(this).setUserId(uid)
            val firebaseApps = FirebaseApp.getApps(this)
            if (firebaseApps.isNotEmpty()) {
                try {
                    FirebaseCrashlytics.getInstance().setUserId(uid)
                } catch (_: Exception) {}
            }
        }

        // Counts started minus stopped activities. It is captured by the callbacks below, which
        // Android calls on the main thread.
        var activityReferences = 0
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                StatusBarUtils.initHeights(activity)
                logToCrashlytics("${activity.localClassName}>>>>onCreate")
            }

            override fun onActivityDestroyed(activity: Activity) {
                logToCrashlytics("${activity.localClassName}>>>>onDestroyed")
                // 通知 PlayerHolder Activity 已销毁
                if (activity is LiveRoomActivity) {
                    PlayerHolder.getInstance().onActivityDestroyed(activity)
                }
            }

            override fun onActivityPaused(activity: Activity) {
                logToCrashlytics("${activity.localClassName}>>>>onPause")
            }

            override fun onActivityResumed(activity: Activity) {
                logToCrashlytics("${activity.localClassName}>>>>onResume")
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                logToCrashlytics("${activity.localClassName}>>>>onActivitySaveInstanceState")
            }

            override fun onActivityStarted(activity: Activity) {
                // Only the 0 to 1 step counts as returning to the foreground. Starting B while A
                // is already started takes the count from 1 to 2 and posts nothing.
                if (activityReferences++ == 0) {
                    // switch to forground
                    if(PlayerHolder.getInstance().isPaused){
                        LocalBroadcastManager.getInstance(activity).sendBroadcast(
                            Intent().apply {
                                action = "action.stop.call.service" })
                        CallRouter.openCallActivity()
                    }
                    EventBus.getDefault().post(ComeBackApp(true))
                }
                logToCrashlytics("${activity.localClassName}>>>>onStart")
            }

            override fun onActivityStopped(activity: Activity) {
                // Background is signalled when the count falls to zero. With A and B started,
                // stopping A leaves 1 and posts nothing; stopping B reaches 0 and posts
                // ComeBackApp(false).
                if (--activityReferences <= 0) {
                    // switch to background
                    EventBus.getDefault().post(ComeBackApp(false))
                }
                logToCrashlytics("${activity.localClassName}>>>>onStop")
            }
        })
    }

    private fun initCrashReporting() {
        // QuietLogConfigListener rejects every level, so the pretty logcat adapter prints nothing
        // while DiskLogAdapter still writes logs to storage.
        val logConfig = PrettyFormatStrategy.newBuilder()
            .tag("ACME_APP")
            .build()

        Logger.addLogAdapter(QuietLogConfigListener(logConfig))
        Logger.addLogAdapter(DiskLogAdapter())
    }

    private fun initUtilsCode() {
        // Calls a cheap StringUtils method only so the library gets loaded; any exception is
        // dropped.
        runCatching {
            StringUtils.isSpace("Utils")
        }
    }

    private fun initAdjust() {
        // The environment is fixed to production. The token comes from TrackingConfig and the
        // process name from AppInfo.
        val config = AdjustConfig(this, TrackingConfig.getAdjustToken(), AdjustConfig.ENVIRONMENT_PRODUCTION)
        config.setProcessName(AppInfo.getPackageName2())
        config.setLogLevel(LogLevel.SUPRESS)
        config.setLogLevel(LogLevel.INFO)
        // 监听事件回调
        config.setOnEventTrackingSucceededListener { adjustEvenSuccess ->
        }
        // Each attribution change goes to onAdjustAttribution, which stores it and may report it
        // to the server.
        config.setOnAttributionChangedListener { adjustAttribution ->
            onAdjustAttribution(this, adjustAttribution)
        }
        // 初始化Adjust
        Adjust.onCreate(config)
        // Forwards every activity's resume and pause to Adjust, so its session tracking follows
        // the app.
        registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
    }

    private fun initSvgaAndHttpCache() {
        SVGALogger.setLogEnabled(false)
        SVGAParser.shareParser().init(this)
        // newFixedThreadPool returns a ThreadPoolExecutor, so the cast succeeds and SVGA parsing
        // runs on at most two threads.
        SVGAParser.setThreadPoolExecutor(Executors.newFixedThreadPool(2) as ThreadPoolExecutor)
        // http cache
        val cacheDir = File(applicationContext.cacheDir, "http")
        // 256 * 1024 * 1024 = 268,435,456 bytes, the maximum size of the HTTP response cache kept
        // under cacheDir/http.
        val cacheSize = 256L * 1024 * 1024
        HttpResponseCache.install(cacheDir, cacheSize)
    }


    companion object {
        private fun onAdjustAttribution(app: MCApplication, adjustAttribution: AdjustAttribution?) {
            // A null attribution returns early, storing and sending nothing.
            if (adjustAttribution == null) return
            try {
                val gson = GsonBuilder()
                    .serializeNulls()
                    .disableHtmlEscaping()
                    .serializeSpecialFloatingPointValues()
                    .create()
                // Round-tripping the attribution through Gson yields a plain map that can take
                // extra keys. serializeNulls keeps null fields as keys, and Gson decodes numbers
                // into this map as Double, so a field of 5 is written back as 5.0.
                val map: MutableMap<String, Any> = gson.fromJson(
                    gson.toJson(adjustAttribution),
                    object : TypeToken<Map<String, Any>>() {}.type
                )
                // The advertising id arrives in a callback, and only then is the map stored and
                // possibly sent.
                Adjust.getGoogleAdId(app) { gpsAdid ->
                    storeAdjustInfo(map, gson, app, gpsAdid)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun storeAdjustInfo(
            map: MutableMap<String, Any>,
            gson: Gson,
            app: MCApplication,
            gpsAdid: String?,
        ) {
            // A null or empty ad id is stored as an empty string, so the gpsAdid key is always
            // present.
            val gpsAdidResult = if (gpsAdid.isNullOrEmpty()) "" else gpsAdid
            map["gpsAdid"] = gpsAdidResult
            val result = gson.toJson(map)
            // adjust_info is rewritten on every attribution change, whether or not a user id is
            // pending.
            PrefsHelper.default.putString("adjust_info", result)
            val userId = PrefsHelper.default.getString("adjust_user_info", "")
            // adjust_user_info works as a pending marker: only a non-empty value adds userId and
            // triggers the server report.
            if (!TextUtils.isEmpty(userId)) {
                map["userId"] = userId!!
                MainScope().launch {
                    // Escape sequences inside string values are kept as Gson writes them.
                    val requestParams = gson.toJson(map)
                    // The request runs on IO while the coroutine itself lives on MainScope. Any
                    // thrown error is turned into a response object instead of escaping.
                    val responseResult = withContext(Dispatchers.IO) {
                        try {
                            val appAdjustCallBack =
                                ApiManager.getInstance().build(SystemService::class.java)
                                    .appAdjustCallBack(app.toJsonRequestBody(requestParams))
                            // This retCode posts a LoginOutEvent with LOGOUT_TYPE_INVALID, and the
                            // response is still returned for the check below.
                            if (appAdjustCallBack.retCode == 4020) {
                                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, appAdjustCallBack.msg, LOGOUT_TYPE_REQUEST))
                            }
                            appAdjustCallBack
                        } catch (throwable: Throwable) {
                            ApiException.build(throwable).toResponse<String?>()
                        }
                    }
                    // Only a successful report clears the pending user id, so after a failure it
                    // stays set and the next attribution change sends it again.
                    if (responseResult.retCode == REQUEST_SUCCESS) {
                        PrefsHelper.default.putString("adjust_user_info", "")
                    }
                }
            }
        }
    }

    /**
     * A logcat adapter whose isLoggable rejects every level and tag, so nothing given to it
     * reaches logcat.
     */
    class QuietLogConfigListener(config: PrettyFormatStrategy) : AndroidLogAdapter(config) {
        override fun isLoggable(logLevel: Int, tag: String?): Boolean = false
    }

    /**
     * Forwards only resume and pause to Adjust; the other callbacks do nothing.
     */
    class AdjustLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }
    }


    /**
     * Wraps a JSON string as an OkHttp body with a UTF-8 JSON media type; storeAdjustInfo uses it
     * for the attribution report.
     */
    fun toJsonRequestBody(json: String): RequestBody {
        val mediaType = "application/json;charset=utf-8".toMediaType()
        return json.toRequestBody(mediaType)
    }

    fun initAll(){

        // Adds the log adapters each time it runs; onCreate calls initAll once per main process.
        initCrashReporting()

        // 初始化埋点 WorkManager（每小时定时上报一次，网络可用且电量不低时执行）
        if (ProcessUtils.isMainProcess(this)) {
            val deviceUuid = AppInfo.getDeviceUuid()
            val appVersion = AppInfo.getVersionName()
            // Device UUID and version name are handed to the event pool before the recorder's
            // writer is started.
            MCTrackEventPool.configure(deviceUuid, appVersion)
            TrackEventRecorder.startWriter()
            // The work runs once an hour, only with a network connection and a battery that is not
            // low. On retry, LINEAR backoff from 300000 ms waits 5, then 10, then 15 minutes.
            val request = PeriodicWorkRequest
                .Builder(MCTrackUploadWorkManager::class.java, 1, TimeUnit.HOURS)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .setRequiresBatteryNotLow(true)
                        .build()
                )
                .setBackoffCriteria(BackoffPolicy.LINEAR, 300000L, TimeUnit.MILLISECONDS)
                .build()
            // KEEP leaves an already enqueued "uploadTrack" schedule untouched, so a new app
            // launch does not restart the hourly timer.
            WorkManager.getInstance(applicationContext).enqueueUniquePeriodicWork(
                "uploadTrack",
                ExistingPeriodicWorkPolicy.KEEP,
                request
            )
        }

        // Runs last, on the same IO coroutine as the rest of initAll, installing the HTTP response
        // cache off the main thread.
        initSvgaAndHttpCache()
    }
    
}
