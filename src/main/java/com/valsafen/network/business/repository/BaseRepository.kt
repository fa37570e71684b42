/*
 * Turns parameters into JSON request bodies with a UTF-8 JSON media type, which subclasses pass to
 * their service calls.
 */
package com.valsafen.network.business.repository

import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

open class BaseRepository {
    fun buildRequestBody(json: JsonObject): RequestBody {
        return json.toString().toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
    }

    fun buildRequestBody(info: HashMap<String, Any>): RequestBody {
        // A new Gson instance is created on every call, and map values are serialized by Gson's
        // default rules.
        return Gson().toJson(info)
            .toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
    }

}
