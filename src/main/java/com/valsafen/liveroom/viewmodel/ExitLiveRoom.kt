/*
 * Leaves a live room through liveRoomRepository and returns the server response unchanged. A
 * retCode of 4020 also posts a logout event on the default EventBus.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
suspend fun LiveRoomViewModel.ExitLiveRoom(roomId: Int, type: Int): ResponseResult<Any> {
    return try {
        val resultBase = liveRoomRepository.exitLiveRoom(
            roomId, type
        )
        if (resultBase.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, resultBase.msg, LOGOUT_TYPE_REQUEST))
        }
        return resultBase
    } catch (e: Throwable) {
        // Thrown errors become a response built by ApiException, so callers check retCode rather
        // than catching.
        return ApiException.build(e).toResponse()
    }
}
