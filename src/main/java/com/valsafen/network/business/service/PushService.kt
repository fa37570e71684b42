/*
 * Declares a single Retrofit POST that sends a caller-built RequestBody to the push device path
 * and reads the response as ResponseResult<Any>.
 */
package com.valsafen.network.business.service

import com.valsafen.network.core.ResponseResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

const val API_PUSH_DEVICE = "api/user/announcement/pushDevice"

/**
 * Push Service
 */
interface PushService {

    @POST(API_PUSH_DEVICE)
    suspend fun syncPushDevice(@Body requestBody: RequestBody): ResponseResult<Any>
}
