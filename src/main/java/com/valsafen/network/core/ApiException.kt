/*
 * Turns any throwable from a network call into an ApiException with a numeric code and a localized
 * "network error" message ending in that code. build reports the throwable to Crashlytics first,
 * then classifies it; toResponse lets callers return the error through the same ResponseResult
 * type used for successful calls.
 */
package com.valsafen.network.core

import com.valsafen.common.utils.AppInfo
import com.valsafen.network.R
import com.google.gson.JsonParseException
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.json.JSONException
import com.google.firebase.crashlytics.FirebaseCrashlytics

class ApiException(val code: Int, override val message: String?, override val cause: Throwable? = null) : RuntimeException(message, cause) {
    /**
     * The result carries no data, so the caller sees only retCode and msg.
     */
    fun <T> toResponse(): ResponseResult<T> {
        return ResponseResult(data = null, retCode = code, msg = message)
    }

    companion object {

        private const val CLIENT_NET_ERROR = 40001
        private const val JSON_PARSE_ERROR = 40002
        private const val TIMEOUT = 41000
        private const val CODE_SERVER_ERROR = 50000
        private const val CODE_SERVER_UNKNOWN_HOST_ERROR = 60000

        fun build(e: Throwable): ApiException {

           FirebaseCrashlytics.getInstance().recordException(Throwable("ApiException-exception" + e.message))

            // Branch order matters: UnknownHostException and SocketTimeoutException are
            // IOException subclasses, so they must be tested before the general IOException branch
            // or both would map to 40001.
            return when (e) {
                is HttpException -> {
                    // HTTP errors keep the server status code, e.g. a 404 becomes code 404 with
                    // message "<network_error>_404".
                    ApiException(e.code(), "${AppInfo.application.getString(R.string.network_error)}_${e.code()}")
                }

                is UnknownHostException -> {
                    ApiException(CODE_SERVER_UNKNOWN_HOST_ERROR, "${AppInfo.application.getString(R.string.network_error)}_$CODE_SERVER_UNKNOWN_HOST_ERROR")
                }
                is SocketTimeoutException -> {
                    ApiException(TIMEOUT, "${AppInfo.application.getString(R.string.network_error)}_${TIMEOUT}")
                }
                is IOException -> {
                    ApiException(CLIENT_NET_ERROR, "${AppInfo.application.getString(R.string.network_error)}_${CLIENT_NET_ERROR}")
                }
                is JsonParseException,
                is JSONException -> {
                    ApiException(JSON_PARSE_ERROR, "${AppInfo.application.getString(R.string.network_error)}_${JSON_PARSE_ERROR}")
                }
                else -> {
                    // Unmatched throwables get code 50000, but the message suffix is the
                    // throwable's own message rather than the code, and reads "null" when there is
                    // none.
                    ApiException(CODE_SERVER_ERROR, "${AppInfo.application.getString(R.string.network_error)}_${e.message}")
                }
            }

        }
    }
}
