package com.valsafen.network.core

import okhttp3.Interceptor
import okhttp3.Response

class NoCacheInterceptor : Interceptor {
    /**
     * 判断请求是否应该使用缓存
     */
    private fun shouldUseCache(request: okhttp3.Request): Boolean {
        val url = request.url.toString()
        // This is a plain substring test, so these words appearing anywhere in the URL count as a
        // match.
        return !url.contains("getTimeSeconds") && !url.contains("liveDiscovery") && !url.contains("pkLiveList")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request:okhttp3.Request = chain.request()
        //  getTimeSeconds/liveDiscovery/pkLiveList不使用缓存
        val modifiedRequest: okhttp3.Request = if (!shouldUseCache(request)) {
            //禁止缓存
            request.newBuilder()
                .header("Cache-Control", "no-cache")
                .header("Pragma", "no-cache")
                .build()
        }else{
            request
        }
        return chain.proceed(modifiedRequest)
    }
}
