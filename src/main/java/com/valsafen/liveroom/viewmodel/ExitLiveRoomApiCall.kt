/*
 * Asks the repository to leave the given room and returns that response as is. A retCode of 4020
 * also posts a LoginOutEvent built from the named logout constants.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

suspend fun LiveRoomViewModel.exitLiveRoomApiCall(roomId: Int): ResponseResult<Any> {
    return try {
        val response = liveRoomRepository.exitLiveRoom(roomId)
        if (response.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
        }
        response
    } catch (e: Throwable) {
        // Any Throwable from the repository call is converted by ApiException into a failed
        // ResponseResult, so the error reaches the caller as a value.
        return ApiException.build(e).toResponse()
    }
}
