/*
 * Calls the repository to enter a room and returns its ResponseResult unchanged, so callers always
 * get a result value rather than an exception.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.liveroom.RoomInfo
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

suspend fun LiveRoomViewModel.enterLiveRoomApiCall(
    roomId: Int,
    reEnter: Boolean
): ResponseResult<RoomInfo> {
    return try {
        val response = liveRoomRepository.enterLiveRoom(roomId, reEnter)
        if (response.retCode == 4020) {
            // A retCode of 4020 still returns the response. The event is posted in addition, not
            // in place of it.
            EventBus.getDefault().post(LoginOutEvent(2, response.msg, 1))
        }
        response
    } catch (e: Throwable) {
        return ApiException.build(e).toResponse()
    }
}
