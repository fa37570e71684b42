/*
 * Builds and caches one OkHttpClient and one Retrofit for the app, reached through the lazy
 * instance. build first ensures the client exists, then on its first call resolves the base URL
 * and creates Retrofit around that client. Later calls reuse both, so a changed base URL or config
 * is not picked up here. The client adds headers and signing through interceptors, logs bodies
 * only in debuggable builds, uses a tolerant DNS, and trusts only the bundled root certificates
 * unless the base URL contains "bak.com".
 */
package com.valsafen.network.core

import app.user.AppConfigManager
import com.valsafen.common.utils.AppInfo
import com.valsafen.network.R
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.Cache
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.Protocol
import retrofit2.Retrofit
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.logging.HttpLoggingInterceptor
import android.content.pm.ApplicationInfo

class ApiManager {
    private var okHttpClient: OkHttpClient? = null
    private var retrofit: Retrofit? = null
    /**
     * Returns the cached client when present; otherwise it builds and stores one, so the SSL and
     * base-URL decisions are made only once.
     */
    private fun createOkHttpClient(): OkHttpClient {
        okHttpClient?.let {
            return it
        }

        val cacheSize = 256 * 1024 * 1024L // 256MB
        val apiCache = File(AppInfo.application.cacheDir, "okhttp_cache")


        // Trust is limited to the four bundled root certificates, and the helper reads and closes
        // each stream during construction.
        val helper = MCSSLHelper(
            AppInfo.application.resources.openRawResource(R.raw.amazonrootca1),
            AppInfo.application.resources.openRawResource(R.raw.amazonrootca2),
            AppInfo.application.resources.openRawResource(R.raw.amazonrootca3),
            AppInfo.application.resources.openRawResource(R.raw.amazonrootca4)
        )

        // Interceptors run in the order added, so ParamsSignInterceptor already sees the headers
        // from HeaderInterceptor, and logging sees the request after both have run.
        val builder = OkHttpClient.Builder()
            .cache(Cache(apiCache, cacheSize))
            //支持http2
            .protocols(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
            .connectionPool(ConnectionPool(5, 4, TimeUnit.MINUTES))
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .dns(CatchDns())
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(ParamsSignInterceptor())
            .addInterceptor(HttpLoggingInterceptor().setLevel(if ((AppInfo.application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE))


        //region sslSocketFactory
        val result = AppConfigManager.instance.configInfo()
        val h5Data = result?.h5Management
        // A base URL set in the "app.api.base" system property takes precedence over the
        // configured endpoint; if both are missing or empty, the fixed default below is used.
        var baseUrl = System.getProperty("app.api.base") ?: h5Data?.endpointUrl

        if (baseUrl.isNullOrEmpty() || baseUrl.isNullOrEmpty().not() && baseUrl!!.length <= 0) {
            baseUrl = "https://api.service.example/"
        }

        // 备用域名不做证书校验
        if (baseUrl.contains("bak.com").not()) {
            // Applied only when the base URL lacks "bak.com"; otherwise the platform's default
            // trust is kept.
            builder.sslSocketFactory(
                helper.getSSLSocketFactory(),
                helper.trustManager
            )
        }

        //endregion sslSocketFactory


        okHttpClient = builder.build()

        return okHttpClient!!
    }

    companion object {
        val instance: ApiManager by lazy { ApiManager() }

        // The same instance under the getter name most callers use.
        @JvmName("instanceFn") fun getInstance() = instance
    }

    /**
     * Returns a Retrofit service proxy; createOkHttpClient runs first because the Retrofit builder
     * below dereferences okHttpClient with !!.
     */
    fun <T> build(service: Class<T>): T {
        createOkHttpClient()
        var retrofit = retrofit
        if (null == retrofit) {
            val result = AppConfigManager.instance.configInfo()
            val h5Data = result?.h5Management
            var baseUrl = System.getProperty("app.api.base") ?: h5Data?.endpointUrl

            if (baseUrl.isNullOrEmpty() || baseUrl.isNullOrEmpty().not() && baseUrl!!.length <= 0) {
                baseUrl = "https://api.service.example/"
            }

            retrofit = Retrofit.Builder().client(okHttpClient!!)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .also {
                    this.retrofit = it
                }
        }

        return retrofit.create(service)
    }

}
