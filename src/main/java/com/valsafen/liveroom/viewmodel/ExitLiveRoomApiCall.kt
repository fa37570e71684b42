package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

/**
 * Errors become a ResponseResult, so callers check retCode rather than catching exceptions.
 */
suspend fun LiveRoomViewModel.exitLiveRoomApiCall(roomId: Int): ResponseResult<Any> {
    return try {
        val response = liveRoomRepository.exitLiveRoom(roomId)
        if (response.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(2, response.msg, 1))
        }
        response
    } catch (e: Throwable) {
        return ApiException.build(e).toResponse()
    }
}
