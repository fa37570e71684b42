/*
 * Adds an "authorization" header to eligible POST requests: intercept reads the JSON body into a
 * key-sorted map, and signature turns that map into a signed query string. Ineligible requests and
 * any failure are sent unchanged. The signature depends on AppConfigManager's sign config and a
 * clock offset stored in PrefsHelper, so nothing is signed until that config exists.
 */
package com.valsafen.network.core

import app.user.AppConfigManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.EncryptUtils
import com.valsafen.common.utils.PrefsHelper
import com.google.gson.reflect.TypeToken
import logging.TagLogger
import app.json.MCJsonUtil
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import java.net.UnknownHostException
import java.util.TreeMap

/**
 * 参数签名拦截器
 */
class ParamsSignInterceptor : Interceptor {

    companion object {
        private fun bodyHasUnknownEncoding(headers: Headers): Boolean {
            // A missing Content-Encoding counts as readable; only values other than identity or
            // gzip skip signing.
            val contentEncoding = headers["Content-Encoding"] ?: return false
            return !contentEncoding.equals("identity", ignoreCase = true)
                && !contentEncoding.equals("gzip", ignoreCase = true)
        }

        private fun createKeyTime(): String {
            // Returns "start;expiry" in seconds, where start is the local clock minus the stored
            // offset. Example: now 1000 s, offset 0 and no config gives "1000;301000", because the
            // fallback adds 300000.
            val diffSecond: Long = PrefsHelper.getDefault().getLong("s_diff_time")
            val timeSecond: Long = (System.currentTimeMillis() / 1000) - diffSecond
            val overdueSecond = (AppConfigManager.getSignConfig()?.second?.toLong() ?: (5 * 60 * 1000L)) + timeSecond
            return "$timeSecond;$overdueSecond"
        }

        fun signature(paramsMap: TreeMap<String, String>?): String? {
            val signTime = createKeyTime()
            // Returns null when no sign config is present, which intercept treats as sending the
            // request unsigned.
            val secretId = AppConfigManager.getSignConfig()?.first ?: return null

            // Two-stage HMAC-SHA1: the time string keyed by the secret gives a lowercase-hex key,
            // and that key then signs the string built below.
            val signKey = ConvertUtils.bytes2HexString(
                EncryptUtils.encryptHmacSHA1(signTime.toByteArray(), secretId.toByteArray()), false
            )

            // TreeMap order makes the query string, and so its SHA1, independent of the key order
            // in the JSON.
            val httpString = paramsMap!!.toQueryString()

            val hashedHttpString = ConvertUtils.bytes2HexString(
                EncryptUtils.encryptSHA1(httpString.toByteArray(Charsets.UTF_8)), false
            )

            // 构建待签名字符串
            val stringToSign = "sha1\n$signTime\n$hashedHttpString\n".toByteArray(Charsets.UTF_8)

            // 计算最终的签名
            val signature = EncryptUtils.encryptHmacSHA1(stringToSign, signKey.toByteArray(Charsets.UTF_8))

            // 将签名和签名时间组装成 query-string
            return "q-sign-time=$signTime&q-signature=" + ConvertUtils.bytes2HexString(signature, false)
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val request = run signing@{
        try {
            if (originalRequest.method != "POST") {
                return@signing originalRequest
            }

            // 跳过初始化
            if (originalRequest.url.encodedPath.contains("api/user/sys/initSysConfig")) {
                return@signing originalRequest
            }

            if (bodyHasUnknownEncoding(originalRequest.headers)) {
                return@signing originalRequest
            }

            val body = originalRequest.body ?: return@signing originalRequest
            // A duplex or one-shot body could not be written again after being read here, so such
            // requests are left unsigned.
            if (body.isDuplex() || body.isOneShot()) {
                return@signing originalRequest
            }

            val buffer = Buffer()
            body.writeTo(buffer)
            val charset = body.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
            val bodyString = buffer.readString(charset)
            val type = object : TypeToken<TreeMap<String, String>>() {}.type
            // A null parse result sends the request unsigned; parse exceptions are caught below
            // with the same outcome.
            val paramsMap = MCJsonUtil.fromJson<TreeMap<String, String>>(bodyString, type)
                ?: return@signing originalRequest

            val authorization = signature(paramsMap) ?: return@signing originalRequest
            // addHeader appends, so an existing authorization header stays alongside this one.
            val newRequest = originalRequest.newBuilder()
                .addHeader("authorization", authorization)
                .build()
            newRequest
        } catch (e: UnknownHostException) {
            // 添加日志记录
            TagLogger.debug("NetworkError", "Unable to resolve host: ${e.message}")
            // Signing failures fall back to the original request, which is sent once below.
            originalRequest
        } catch (e: Exception) {
            // 处理其他异常
            TagLogger.debug("NetworkError", "Network error: ${e.message}")
            originalRequest
        }
        }
        return chain.proceed(request)
    }

}
