/*
 * Asks messageRepository for the available end-time day configs that follow the given startTime
 * string and returns that response unchanged. A retCode of 4020 also broadcasts a LoginOutEvent on
 * the default EventBus. Exceptions are turned into an error ResponseResult through ApiException.
 */
package com.lib.live.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.business.entity.message.DayConfig
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
suspend fun OfficialAnnouncementViewModel.NewAvailableEndTimeRequest(startTime: String): ResponseResult<List<DayConfig>> {
    return try {
        // startTime is sent as given, with no parsing or validation here.
        val response = messageRepository.getNewAvailableEndTime(startTime)
        if (response.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
        }
        response
    } catch (e: Throwable) {
        ApiException.build(e).toResponse()
    }
}
