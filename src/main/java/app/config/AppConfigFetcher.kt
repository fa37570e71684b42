/*
 * Fetches a remote config as a UTF-8 string by sending a JSON POST to a fixed endpoint through a
 * synchronous OkHttp call. The body carries a random id, an MD5 of the package name and a fixed
 * SDK version, and the hashed package name is also sent as the appid query parameter. The
 * User-Agent header is built from the device model, OS release, locale and manufacturer, each
 * URL-encoded when needed. The call blocks the calling thread, and IO and JSON errors reach the
 * caller.
 */
package app.config

import android.os.Build
import android.text.TextUtils
import app.random.RandomSource
import app.text.TextChecker
import app.utils.StringUtils
import java.io.IOException
import java.net.URLEncoder
import java.nio.charset.Charset
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject

class AppConfigFetcher {

    companion object {
        private const val URL = "https://api.example/beauty/revertapp"
        private const val ACCESS_TIMEOUT = 5
        private const val CONNECTED_TIMEOUT = 15
    }

    private val keyRandomId = "randomId"
    private val keyAppId = "appid"
    private val keySdkVersion = "sdkVersion"

    private val httpClient = OkHttpClient.Builder()
        .x0(CONNECTED_TIMEOUT.toLong(), TimeUnit.SECONDS)
        .X(ACCESS_TIMEOUT.toLong(), TimeUnit.SECONDS)
        .build()

    /**
     * 获取远程配置信息
     */
    @Throws(IOException::class, JSONException::class)
    fun fetchConfig(packageName: String): String {
        val map: MutableMap<String, String> = HashMap(4)
        // The map values are copied one by one into the JSON body. Because a HashMap is used, the
        // key order in the body is not fixed.
        val randomId: Int = RandomSource.DEFAULT.nextInt(1000000)
        map[keyRandomId] = randomId.toString()
        map[keyAppId] = StringUtils.md5(packageName)
        map[keySdkVersion] = "5000"
        val params = JSONObject()
        val iterator = map.keys.iterator()
        while (iterator.hasNext()) {
            val key = iterator.next()
            params.put(key, map[key])
        }
        val body = RequestBody.create("application/json".toMediaType(), params.toString())
        // 创建请求地址url
        val urlBuilder = URL.toHttpUrlOrNull()?.newBuilder()?.addQueryParameter("appid", map[keyAppId])
        // 创建请求类（包括创建请求地址，请求方式 ，提交的数据）
        val request = Request.Builder()
            .url(urlBuilder?.build())
            .post(body)
        val locale = Locale.getDefault()
        // 机型名称需要时进行URL编码，失败或为空时使用 "unknown"
        var model = Build.MODEL
        // An empty model becomes "unknown", as does a failed encoding. Encoding uses UTF-8 form
        // rules, so a space becomes "+".
        if (!TextUtils.isEmpty(model)) {
            if (TextChecker.needsEncoding(model)) {
                model = try {
                    URLEncoder.encode(model, "UTF-8")
                } catch (e: Exception) {
                    "unknown"
                }
            }
        } else {
            model = "unknown"
        }
        // Gives language and country, for example "en_US".
        val language = "${Locale.getDefault().language}_${Locale.getDefault().country}"
        var manufacturer = Build.MANUFACTURER
        // The fallback name also passes through the encoding check below.
        if (TextUtils.isEmpty(manufacturer)) {
            manufacturer = "unknow manufacturer"
        }
        if (TextChecker.needsEncoding(manufacturer)) {
            manufacturer = try {
                URLEncoder.encode(manufacturer, "UTF-8")
            } catch (e: Exception) {
                "unknown"
            }
        }
        // Formatting uses the default locale. The %d value repeats the sdkVersion sent in the
        // body.
        val userAgent = String.format(
            locale, "CosmosBeauty/1.0.0/1.0.0 android/%s/%d (%s;Android %s;%s;1;%s)",
            "1.3.0", 5000,
            model, Build.VERSION.RELEASE, language,
            manufacturer
        )
        val httpRequest = request.header("User-Agent", userAgent).build()

        // execute()执行请求的调用操作
        val responseBody = httpClient.newCall(httpRequest).execute().body
        // bytes()获取返回内容并转为字符串
        val result = responseBody!!.bytes()
        return String(result, Charset.forName("UTF-8"))
    }
}
