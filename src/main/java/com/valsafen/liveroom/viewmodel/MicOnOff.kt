package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.repository.ChatRoomRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

/**
 * 上下麦
 * @param roomId 房间id
 */
suspend fun micOnOff(
    chatRoomRepository: ChatRoomRepository,
    roomId: Int,
    mic: Int,
    targetId: Int
): ResponseResult<Any> {
    return try {
        // mic and targetId are forwarded as is, and their meaning is left to the liveRoomRepository.
        val resp = chatRoomRepository.micOnOff(roomId = roomId, mic = mic, targetId = targetId)
        if (resp.retCode == 4020) {// 4020: 通知登出
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, resp.msg, LOGOUT_TYPE_REQUEST))
        }
        resp
    } catch (throwable: Throwable) {
        // Errors return as a ResponseResult rather than being thrown.
        ApiException.build(throwable).toResponse()
    }
}
