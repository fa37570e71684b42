/*
 * Requests the user count for a room from liveRoomRepository and returns the UserCountResponse
 * wrapped in a ResponseResult.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.liveroom.UserCountResponse
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
suspend fun LiveRoomViewModel.FetchUserCount(roomId: Int): ResponseResult<UserCountResponse> {
    return try {
        liveRoomRepository.getUserCount(roomId).apply {
            if (this.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, this.msg, LOGOUT_TYPE_REQUEST))
            }
        }
    } catch (throwable: Throwable) {
        // Any throwable from the suspend call is wrapped by ApiException.build and converted with
        // toResponse, so the caller receives a result value instead of an exception.
        val exception = ApiException.build(throwable)
        exception.toResponse()
    }

}
