/*
 * Tells the server, through liveRoomRepository.pushStreamSuccess, that pushing the stream for the
 * given room succeeded. The response data is typed Any, so the result carries no typed payload.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
suspend fun LiveRoomViewModel.PushStreamSuccess(roomId:Int): ResponseResult<Any> {
    return try {
        liveRoomRepository.pushStreamSuccess(roomId).apply {
            // Posting the LoginOutEvent does not stop the result from being returned.
            if (this.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, this.msg, LOGOUT_TYPE_REQUEST))
            }
        }
    } catch (throwable: Throwable) {
        val exception = ApiException.build(throwable)
        exception.toResponse()
    }

}
