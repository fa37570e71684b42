/*
 * Passes a room, user id and status to the repository's shutUp request and returns the resulting
 * ResponseResult.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

internal suspend fun LiveRoomViewModel.shutUp(roomId: Int, userId: Int, status: Int): ResponseResult<Any> {
    return try {
        val response = liveRoomRepository.shutUp(roomId, userId, status)
        // A 4020 retCode triggers a LoginOutEvent on the default EventBus; other codes pass
        // through untouched.
        if (response.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
        }
        response
    } catch (t: Throwable) {
        // Thrown errors become a result value.
        ApiException.build(t).toResponse()
    }
}
