/*
 * Assembles the HTTP stack for the network layer: provideOkHttpclient builds an OkHttpClient with
 * TLS settings, timeouts, a custom DNS, four interceptors, a conditional socket factory and a disk
 * cache, while the provide*Service methods turn a Retrofit into typed service proxies.
 * provideRetrofit takes its Retrofit from a NetworkManager rather than from the client built here.
 * Apart from provideRetrofit, every method builds a new object on each call, so callers keep the
 * results themselves.
 */
package com.valsafen.network.core

import android.app.Application
import android.content.pm.ApplicationInfo
import app.user.AppConfigManager
import com.valsafen.common.utils.AppInfo
import com.valsafen.network.R
import com.valsafen.network.business.service.CallService
import com.valsafen.network.business.service.ChatRoomService
import com.valsafen.network.business.service.DynamicService
import com.valsafen.network.business.service.GameService
import com.valsafen.network.business.service.GiftService
import com.valsafen.network.business.service.LiveRoomService
import com.valsafen.network.business.service.LoginService
import com.valsafen.network.business.service.MainService
import com.valsafen.network.business.service.MessageService
import com.valsafen.network.business.service.MineService
import com.valsafen.network.business.service.PartyService
import com.valsafen.network.business.service.PayService
import com.valsafen.network.business.service.PushService
import com.valsafen.network.business.service.ShareService
import com.valsafen.network.business.service.SystemService
import com.valsafen.network.business.service.TrackService
import okhttp3.Cache
import okhttp3.ConnectionPool
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.io.File
import java.io.InputStream
import java.util.concurrent.TimeUnit

object NetworkModule {

    fun provideNetworkManager(application: Application): NetworkManager = NetworkManager(application)

    /**
     * Returns whatever Retrofit the manager holds; this object does not hand it the client from
     * provideOkHttpclient.
     */
    fun provideRetrofit(networkManager: NetworkManager): Retrofit = networkManager.getRetrofit()

    fun provideOkHttpclient(application: Application): OkHttpClient {
        val ca1: InputStream = application.resources.openRawResource(R.raw.amazonrootca1)
        val ca2: InputStream = application.resources.openRawResource(R.raw.amazonrootca2)
        val ca3: InputStream = application.resources.openRawResource(R.raw.amazonrootca3)
        val ca4: InputStream = application.resources.openRawResource(R.raw.amazonrootca4)
        // The helper is built from the four raw resources on every call, but its socket factory
        // and trust manager are installed only when the base-URL check below passes.
        val builder = MCSSLHelper(ca1, ca2, ca3, ca4)
        // Application interceptors run in the order added: headers, then signing, then cache
        // headers, with the logger last so it prints the request with everything the earlier ones
        // added. Bodies are logged only when the app's debuggable flag is set. The pool keeps up
        // to 5 idle connections for 4 minutes.
        val okHttpClient = OkHttpClient.Builder()
            .connectionSpecs(listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT))
            .connectionPool(ConnectionPool(5, 4, TimeUnit.MINUTES))
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .dns(CatchDns())
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(ParamsSignInterceptor())
            .addInterceptor(NoCacheInterceptor())
            .addInterceptor(HttpLoggingInterceptor().setLevel(
                if (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) HttpLoggingInterceptor.Level.BODY
                else HttpLoggingInterceptor.Level.NONE
            ))

        val app = AppConfigManager.getAppConfigInfo()
        // Resolution order: the "app.api.base" system property, then the endpoint from the app
        // config, then empty. An empty result falls back to the fixed default on the next line, so
        // a null config with no property yields the default URL.
        val baseUrl = System.getProperty("app.api.base") ?: app?.h5Management?.endpointUrl ?: ""
        val finalBaseUrl = if (baseUrl.isNotEmpty() && baseUrl.isNotEmpty()) baseUrl else "https://api.app.example/"
        // The URL is used only for this decision and is never set on the client. When it contains
        // "bak.com", the builder keeps OkHttp's platform default TLS trust.
        if (!finalBaseUrl.contains("bak.com")) {
            okHttpClient.sslSocketFactory(builder.getSSLSocketFactory(), builder.trustManager)
        }

        // 添加HTTP缓存，缓存目录为应用缓存目录，最大缓存大小为256MB
        AppInfo.applicationOrNull?.let { application ->
            val cacheDir = File(application.cacheDir, "okhttp_cache")
            // 256 * 1024 * 1024 = 268,435,456 bytes. The cache is attached only when AppInfo has
            // an application; otherwise the client has no HTTP cache, whatever application was
            // passed in.
            val cacheSize = 256L * 1024 * 1024  // 256MB
            val cache = Cache(cacheDir, cacheSize)
            okHttpClient.cache(cache)
        }

        return okHttpClient.build()
    }


    /**
     * Each provide*Service method below calls Retrofit.create, which returns a proxy implementing
     * the interface, using the base URL and client of the Retrofit passed in.
     */
    fun provideLoginService(retrofit: Retrofit): LoginService {
        return retrofit.create(LoginService::class.java)
    }

    fun provideMainService(retrofit: Retrofit): MainService {
        return retrofit.create(MainService::class.java)
    }

    fun provideMineService(retrofit: Retrofit): MineService {
        return retrofit.create(MineService::class.java)
    }

    fun provideCallService(retrofit: Retrofit): CallService {
        return retrofit.create(CallService::class.java)
    }

    fun provideShareService(retrofit: Retrofit): ShareService {
        return retrofit.create(ShareService::class.java)
    }

    fun provideDynamicService(retrofit: Retrofit): DynamicService {
        return retrofit.create(DynamicService::class.java)
    }

    fun provideLiveRoomService(retrofit: Retrofit): LiveRoomService {
        return retrofit.create(LiveRoomService::class.java)
    }

    fun provideChatRoomService(retrofit: Retrofit): ChatRoomService {
        return retrofit.create(ChatRoomService::class.java)
    }

    fun provideMessageService(retrofit: Retrofit): MessageService {
        return retrofit.create(MessageService::class.java)
    }

    fun provideGiftService(retrofit: Retrofit): GiftService {
        return retrofit.create(GiftService::class.java)
    }

    fun providePartyService(retrofit: Retrofit): PartyService {
        return retrofit.create(PartyService::class.java)
    }

    fun providePayService(retrofit: Retrofit): PayService {
        return retrofit.create(PayService::class.java)
    }

    fun providePushService(retrofit: Retrofit): PushService {
        return retrofit.create(PushService::class.java)
    }

    fun provideTrackService(retrofit: Retrofit): TrackService {
        return retrofit.create(TrackService::class.java)
    }

    fun provideSystemService(retrofit: Retrofit): SystemService {
        return retrofit.create(SystemService::class.java)
    }

    fun provideGameService(retrofit: Retrofit): GameService {
        return retrofit.create(GameService::class.java)
    }

}
