/*
 * Loads a room's seat list from ChatRoomRepository.getMicSeats and passes the response through,
 * posting a LoginOutEvent to EventBus when retCode is 4020 and turning any thrown error into a
 * ResponseResult.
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
 * 获取麦位列表数据
 */
suspend fun loadMicSeats(
    chatRoomRepository: ChatRoomRepository,
    roomId: Int
): ResponseResult<ChatRoomSeatNoInfo> {
    return try {
        // refreshMicSeats makes this same getMicSeats request, so both functions return the same
        // data for a given roomId.
        val resp = chatRoomRepository.getMicSeats(roomId = roomId)
        if (resp.retCode == 4020) {// 4020: 通知登出
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, resp.msg, LOGOUT_TYPE_REQUEST))
        }
        resp
    } catch (throwable: Throwable) {
        ApiException.build(throwable).toResponse()
    }
}
