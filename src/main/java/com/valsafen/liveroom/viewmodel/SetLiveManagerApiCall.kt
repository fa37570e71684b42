/*
 * Sends setLiveManager for roomId and uid through the repository and returns its response
 * unchanged. A 4020 retCode also posts a LoginOutEvent, and any Throwable is converted by
 * ApiException into a result.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

suspend fun LiveRoomViewModel.setLiveManagerApiCall(
    roomId: Int,
    uid: Int
): ResponseResult<Any> {
    return try {
        val response = liveRoomRepository.setLiveManager(roomId, uid)
        if (response.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
        }
        response
    } catch (e: Throwable) {
        return ApiException.build(e).toResponse()
    }
}
