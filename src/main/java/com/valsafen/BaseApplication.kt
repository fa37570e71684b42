package com.valsafen

import android.app.Application
import android.content.Context
import com.valsafen.common.utils.CacheDirectoryUtils
import com.valsafen.utils.CrashGuardHandler
import com.google.android.play.core.splitcompat.SplitCompat
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.litepal.LitePal
import com.danikula.videocache.HttpProxyCacheServer

abstract class BaseApplication : Application() {

    companion object {
        /**
         * Starts as true, so until the coroutine in onCreate finishes its query, callers are told
         * the module is installed.
         */
        private var isModuleGameInstalled: Boolean = true

        /**
         * Indicates whether the moduleGame dynamic feature module is installed.
         *
         * 标记 moduleGame（WebGame 动态功能模块）是否已安装。
         */
        fun isModuleGameInstalled(): Boolean = isModuleGameInstalled

        fun getImageLoader(context: Context): HttpProxyCacheServer {
            // Requires the application class to extend BaseApplication, or this cast throws
            // ClassCastException.
            val baseApp = context.applicationContext as BaseApplication
            // Builds the loader on first request and caches it on the application, so later calls
            // reuse one instance.
            return baseApp.imageLoader ?: baseApp.buildImageLoader().also {
                baseApp.imageLoader = it
            }
        }
    }

    var imageLoader: HttpProxyCacheServer? = null

    /**
     * Query installed dynamic feature modules.
     */
    private fun queryInstalledModules() {
        val splitInstallManager = SplitInstallManagerFactory.create(this)
        val installedNames = splitInstallManager.installedModules
        // The match is exact and case-sensitive against the lowercase module name.
        val installed = installedNames.contains("modulegame")
        isModuleGameInstalled = installed
    }

    /**
     * Installs a crash guard handler that wraps the current default handler.
     *
     * 安装崩溃防护处理器，包装当前的默认异常处理器。
     */
    fun installCrashHandler() {
        val currentHandler = Thread.getDefaultUncaughtExceptionHandler()
        // Returning early keeps repeated calls from wrapping one guard inside another.
        if (currentHandler is CrashGuardHandler) return
        Thread.setDefaultUncaughtExceptionHandler(CrashGuardHandler(currentHandler))
    }

    fun buildImageLoader(): HttpProxyCacheServer {
        return HttpProxyCacheServer.Builder(this)
            .cacheDirectory(CacheDirectoryUtils.getVideoCacheDir(this))
            .build()
    }
    override fun onCreate() {
        super.onCreate()
        SplitCompat.install(this)
        LitePal.initialize(this)
        // Guard uncaught exceptions
        // 保护未捕获异常
        installCrashHandler()

        // Module detection runs only after resource setup in this coroutine, so the flag keeps its
        // default until then.
        MainScope().launch{
            // The start-up resource initialiser (an unidentified library) is not part of this build.
            queryInstalledModules()
        }
    }

}
