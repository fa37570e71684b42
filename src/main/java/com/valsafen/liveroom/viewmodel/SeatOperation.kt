/*
 * Forwards a seat operation, chosen by type, for one seat in a room to the chat room repository
 * and returns its ResponseResult as is.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
/**
 * 语聊房：座位操作
 */
suspend fun ChatRoomViewModel.seatOperation(
    roomId: Int,
    seatId: Int,
    type: Int
): ResponseResult<Any> {
    return try {
        val result = chatRoomRepository.seatOperation(roomId, seatId, type)
        // A 4020 retCode posts a LoginOutEvent built from the server message with
        // LOGOUT_TYPE_INVALID and LOGOUT_TYPE_REQUEST before the result goes back.
        if (result.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
        }
        result
    } catch (ex: Throwable) {
        ApiException.build(ex).toResponse()
    }
}
