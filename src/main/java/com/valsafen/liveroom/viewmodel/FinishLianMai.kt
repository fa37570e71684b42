/*
 * Sends the FinishLianMai request for roomId and id through liveRoomRepository and returns its
 * response as is. A retCode of 4020 also posts a logout event on the default EventBus.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
suspend fun LiveRoomViewModel.FinishLianMai(roomId: Int, id: Int): ResponseResult<Any> {
    return try {
        val resultBase = liveRoomRepository.finishLianMai(
            roomId, id
        )
        if (resultBase.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, resultBase.msg, LOGOUT_TYPE_REQUEST))
        }
        // The 4020 response is still returned after the event is posted, so the caller sees it
        // too.
        return resultBase
    } catch (e: Throwable) {
        return ApiException.build(e).toResponse()
    }
}
