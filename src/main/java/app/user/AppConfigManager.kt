/*
 * Forwards every accessor to ConfigManager.config, reading it anew on each call, so all accessors
 * return the same value and none keeps its own copy. getImConfig yields null while that config is
 * null.
 */
package app.user

import com.valsafen.common.manager.ConfigManager
import com.valsafen.common.model.AppConfigInfo

/**
 * The cached app config held by [ConfigManager], under the names its callers use.
 */
object AppConfigManager {
    val instance get() = this
    val config: AppConfigInfo? get() = ConfigManager.config
    val appConfig get() = config
    val appConfigInfo get() = config

    fun appConfig() = config
    fun configInfo() = config
    fun getInfo() = config
    fun getCachedInfo() = config
    fun getConfigInfo() = config
    /**
     * The config, appConfig and appConfigInfo properties already own the JVM names getConfig,
     * getAppConfig and getAppConfigInfo, so these functions need other names to compile.
     */
    @JvmName("getConfigFn") fun getConfig() = config
    @JvmName("getAppConfigFn") fun getAppConfig() = config
    @JvmName("getAppConfigInfoFn") fun getAppConfigInfo() = config

    /** Server API key and timeout, used to sign requests. */
    fun getSignConfig() = ConfigManager.getServerApi()

    /** IM credentials: the channel public key and the RongCloud app key. */
    fun getImConfig() = config?.let { Pair(it.authManagement.publicKey, it.authManagement.rongAppKey) }
}
