/*
 * Re-fetches a room's seat list with the same getMicSeats call that loadMicSeats makes, returning
 * the response unchanged, posting a LoginOutEvent when retCode is 4020 and turning thrown errors
 * into a ResponseResult.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.liveroom.ChatRoomSeatNoInfo
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.repository.ChatRoomRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

/**
 * 刷新麦位列表
 */
suspend fun refreshMicSeats(
    chatRoomRepository: ChatRoomRepository,
    roomId: Int
): ResponseResult<ChatRoomSeatNoInfo> {
    return try {
        val resp = chatRoomRepository.getMicSeats(roomId = roomId)
        if (resp.retCode == 4020) {// 4020: 通知登出
            // Subscribers are notified before the caller receives the same 4020 response.
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, resp.msg, LOGOUT_TYPE_REQUEST))
        }
        resp
    } catch (throwable: Throwable) {
        ApiException.build(throwable).toResponse()
    }
}
