/*
 * Sends the host's answer to a seat application, accepting or refusing according to status,
 * through the chat room repository and returns its ResponseResult.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
/**
 * 语聊房：同意/拒绝麦序
 */
suspend fun ChatRoomViewModel.refuseApplySeat(
    streamId: String,
    roomId: Int,
    seatNum: Int,
    targetUid: Int,
    status: Int
): ResponseResult<Any> {
    return try {
        val result = chatRoomRepository.refuseApplySeat(streamId, roomId, seatNum, targetUid, status)
        // Only retCode 4020 triggers the LoginOutEvent, and the result is still returned
        // afterwards, so the caller sees the same response the server sent.
        if (result.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
        }
        result
    } catch (ex: Throwable) {
        ApiException.build(ex).toResponse()
    }
}
