/*
 * Sends finishLianMai for the given roomId and id through the repository and returns its response
 * unchanged. Failures are caught and returned as a result too.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

suspend fun LiveRoomViewModel.finishLianMaiApiCall(
    roomId: Int,
    id: Int
): ResponseResult<Any> {
    return try {
        val response = liveRoomRepository.finishLianMai(roomId, id)
        // On retCode 4020 a LoginOutEvent goes out on the default EventBus before the response is
        // returned. The caller still receives the response and decides what to show.
        if (response.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
        }
        response
    } catch (e: Throwable) {
        return ApiException.build(e).toResponse()
    }
}
