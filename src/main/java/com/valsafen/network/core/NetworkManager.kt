/*
 * Holds an OkHttpClient and a Retrofit for the given Application and rebuilds them whenever the
 * resolved base URL changes. getRetrofit resolves the URL on every call and drops both cached
 * objects if the URL differs from the last one. It then creates the client lazily through
 * createRetrofit, while refreshNetwork clears all three fields. The client mirrors ApiManager's
 * setup plus a NoCacheInterceptor, and it skips the bundled-root socket factory when the URL
 * contains "bak.com".
 */
package com.valsafen.network.core

import android.app.Application
import android.content.pm.ApplicationInfo
import app.user.AppConfigManager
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

class NetworkManager(
    private val application: Application
){

    /**
     * These fields are volatile because refreshNetwork is not synchronized, so its writes and
     * those made inside getRetrofit must be visible across threads.
     */
    @Volatile
    private var currentOkHttpClient: OkHttpClient? = null
    @Volatile
    private var currentRetrofit: Retrofit? = null
    @Volatile
    private var currentBaseUrl: String = ""



    /**
     * requestUrl is used only to decide whether to install the bundled-root socket factory.
     */
    private fun createOkHttpClient(requestUrl:String): OkHttpClient {

        // SSL 配置
        val helper = MCSSLHelper(
            application.resources.openRawResource(R.raw.amazonrootca1),
            application.resources.openRawResource(R.raw.amazonrootca2),
            application.resources.openRawResource(R.raw.amazonrootca3),
            application.resources.openRawResource(R.raw.amazonrootca4)
        )


        val builder = OkHttpClient.Builder()
            // Protocol 支持
            .protocols(
                listOf(
                    Protocol.HTTP_2,
                    Protocol.HTTP_1_1
                )
            )
            // 连接池配置
            .connectionPool(ConnectionPool(5, 4, TimeUnit.MINUTES))
            // 超时配置
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .dns(CatchDns())
            // 自定义拦截器
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(ParamsSignInterceptor())
            .addInterceptor(NoCacheInterceptor())
            .addInterceptor(HttpLoggingInterceptor().setLevel(
                if (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) HttpLoggingInterceptor.Level.BODY
                else HttpLoggingInterceptor.Level.NONE
            ))


        //region sslSocketFactory

        // 备用域名不做证书校验
        if (requestUrl.contains("bak.com").not()) {
            builder.sslSocketFactory(
                helper.getSSLSocketFactory(),
                helper.trustManager
            )
        }

        //endregion sslSocketFactory

        val apiCache = File(application.cacheDir, "okhttp_cache")

        builder.cache( Cache(apiCache, 256 * 1024 * 1024L))

        return builder.build()
    }

    /**
     * Reuses the current client when one exists and stores a newly built one otherwise, so a new
     * client is built only after a URL change or a reset.
     */
    private fun createRetrofit(baseUrl:String): Retrofit {
        return Retrofit.Builder()
            .client(currentOkHttpClient ?: createOkHttpClient(baseUrl).also { currentOkHttpClient = it })
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Synchronized
    fun getRetrofit(): Retrofit {
        val result = AppConfigManager.instance.configInfo()
        val h5Data = result?.h5Management
        // The "app.api.base" system property comes first, then the configured endpoint, then the
        // fixed default when the result is empty.
        var baseUrl = System.getProperty("app.api.base") ?: h5Data?.endpointUrl ?: ""

        if (baseUrl.isNullOrEmpty() || baseUrl.isNullOrEmpty().not() && baseUrl.length <= 0) {
            baseUrl = "https://api.service.example/"
        }

        // 域名变化时重建客户端
        if (currentBaseUrl != baseUrl) {
            currentBaseUrl = baseUrl
            currentOkHttpClient = null
            currentRetrofit = null
        }

        return currentRetrofit ?: createRetrofit(baseUrl).also { currentRetrofit = it }
    }

    /**
     * Clears the cached objects only; the next getRetrofit call builds a new client and Retrofit.
     */
    fun refreshNetwork() {
        currentOkHttpClient = null
        currentRetrofit = null
        currentBaseUrl = ""
    }


}
