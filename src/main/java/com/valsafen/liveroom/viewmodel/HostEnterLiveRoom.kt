/*
 * Enters a live room as host and returns the typed RoomInfo response from liveRoomRepository. A
 * retCode of 4020 posts a logout event first, and exceptions are converted into a response.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.liveroom.RoomInfo
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
suspend fun LiveRoomViewModel.HostEnterLiveRoom(roomId: Int, isSendEnterMsg: Int): ResponseResult<RoomInfo> {
    return try {
        // isSendEnterMsg is forwarded untouched as an Int, so its accepted values come from the
        // repository call.
        val resultBase = liveRoomRepository.hostEnterLiveRoom(
            roomId, isSendEnterMsg
        )
        if (resultBase.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, resultBase.msg, LOGOUT_TYPE_REQUEST))
        }
        return resultBase
    } catch (e: Throwable) {
        // On failure, the caller gets a ResponseResult<RoomInfo> from ApiException instead of an
        // exception.
        return ApiException.build(e).toResponse()
    }
}
