/*
 * Moves a user onto or off a mic seat through the chat room repository's seatUpOrDown call, with
 * one wrapper on ChatRoomViewModel and one on NewChatRoomViewModel. Both post a LoginOutEvent on
 * retCode 4020 and turn a thrown error into a ResponseResult through ApiException.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
/**
 * 上下麦
 */
suspend fun ChatRoomViewModel.seatUpOrDown(
    streamId: String,
    roomId: Int,
    seatId: Int,
    type: Int
): ResponseResult<Any> {
    return try {
        val result = chatRoomRepository.seatUpOrDown(streamId, roomId, seatId, type)
        if (result.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
        }
        result
    } catch (ex: Throwable) {
        ApiException.build(ex).toResponse()
    }
}

/**
 * Unlike the ChatRoomViewModel version it takes no type and always passes 1, and its return type
 * is inferred from both branches of the try expression.
 */
suspend fun NewChatRoomViewModel.SeatUpOrDown(streamId: String, roomId: Int, seatNum: Int) = try {
    val response = chatRoomRepository.seatUpOrDown(streamId, roomId, seatNum, 1)
    // Post a logout event when the server answers with code 4020
    if (response.retCode == 4020) {
        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
    }
    response
} catch (e: Throwable) {
    ApiException.build(e).toResponse()
}
