/*
 * Reports a tracking event by file name through one GET call, which sends eventFileName as a query
 * parameter.
 */
package com.valsafen.network.business.service

import com.valsafen.network.core.ResponseResult
import retrofit2.http.GET
import retrofit2.http.Query

const val API_TRACK_EVENT = "api/user/eventTracking/uploadSuccess"

interface TrackService {
    @GET(API_TRACK_EVENT)
    suspend fun trackEvent(@Query("eventFileName") eventFileName: String): ResponseResult<Any>
}
