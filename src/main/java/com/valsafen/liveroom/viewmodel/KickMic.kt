/*
 * Sends a kick-mic request for one seat through the chat room repository and returns the server's
 * ResponseResult to the caller unchanged.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
/**
 * 语聊房：踢麦接口
 */
suspend fun ChatRoomViewModel.kickMic(
    roomId: Int,
    seatId: Int
): ResponseResult<Any> {
    return try {
        val result = chatRoomRepository.kickMic(roomId, seatId)
        if (result.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
        }
        result
    } catch (ex: Throwable) {
        // Any Throwable from the request or the event post is turned into a ResponseResult, so the
        // caller gets an error response instead of an exception.
        ApiException.build(ex).toResponse()
    }
}
