/*
 * Sends the host's LianMai approval for roomId and id through liveRoomRepository and returns the
 * server response unchanged. A retCode of 4020 also posts a logout event on the EventBus.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
suspend fun LiveRoomViewModel.HostAgreeLianMai(roomId: Int, id: Int): ResponseResult<Any> {
    return try {
        val resultBase = liveRoomRepository.hostAgreeLianMai(
            roomId, id
        )
        if (resultBase.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, resultBase.msg, LOGOUT_TYPE_REQUEST))
        }
        return resultBase
    } catch (e: Throwable) {
        // Any Throwable becomes a ResponseResult instead of escaping to the caller.
        return ApiException.build(e).toResponse()
    }
}
