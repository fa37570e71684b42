package com.valsafen.liveroom.viewmodel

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
        // A 4020 reply also posts a LoginOutEvent; the reply is still returned.
        if (result.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(2, result.msg, 1))
        }
        result
    } catch (ex: Throwable) {
        // Thrown errors become a result.
        ApiException.build(ex).toResponse()
    }
}
