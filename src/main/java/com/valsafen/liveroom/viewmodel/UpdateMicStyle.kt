/*
 * Updates a room's mic style through chatRoomRepository, unlike the other room calls here that use
 * liveRoomRepository. It returns the response unchanged and posts a logout event on 4020.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
suspend fun LiveRoomViewModel.UpdateMicStyle(roomId: Int, newStyleId: Int): ResponseResult<Any> {
    return try {
        val result = chatRoomRepository.updateMicStyle(roomId, newStyleId)
        if (result.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
        }
        return result
    } catch (e: Throwable) {
        // Errors thrown by the repository are turned into a ResponseResult, so this function does
        // not throw them.
        return ApiException.build(e).toResponse()
    }
}
