/*
 * Passes a tracking event name to TrackService and returns its untyped ResponseResult.
 */
package com.valsafen.network.business.repository

import com.valsafen.network.business.service.TrackService
import com.valsafen.network.core.ResponseResult

class TrackRepository(private val trackService: TrackService) :
    BaseRepository() {

    /**
     * The file name is forwarded as given; no request body is built here.
     */
    suspend fun trackEvent(
        eventFileName: String
    ): ResponseResult<Any> {
        return trackService.trackEvent(eventFileName)
    }
}
