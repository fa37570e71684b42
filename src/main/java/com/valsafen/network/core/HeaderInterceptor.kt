/*
 * Adds a fixed set of client, device and session headers to every outgoing request before passing
 * it down the chain.
 */
package com.valsafen.network.core

import app.user.UserSession
import com.valsafen.common.utils.AppInfo
import locale.LocaleManager
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val requestBuilder = chain.request().newBuilder()

        // A logged-out user still sends a token header, with an empty value.
        val token = UserSession.userInfo?.apiToken


        var lang = LocaleManager.currentLocale.language
        // Java's Locale reports Indonesian under the old code "in", so it is rewritten to the ISO
        // code "id" before being sent.
        if (lang == "in") {
            lang = "id"
        }
        // addHeader appends rather than replaces, so a header already on the request stays
        // alongside the new one.
        requestBuilder
            .addHeader("token", token ?: "")
            .addHeader("appPackage", AppInfo.packageName2)
            .addHeader("appOsVersion", AppInfo.osVersion)
            .addHeader("deviceType", "2")
            .addHeader("deviceId", AppInfo.deviceUuid)
            .addHeader("deviceModel", AppInfo.model)
            .addHeader("deviceBrand", AppInfo.brand)
            .addHeader("appVersionName", AppInfo.versionName)
            .addHeader("channel", "google")
            .addHeader("language", lang)
            .addHeader("time", System.currentTimeMillis().toString())
            .addHeader("country",LocaleManager.countryCode)

        val request = requestBuilder.build()

        return chain.proceed(request)
    }
}
