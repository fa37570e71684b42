package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.repository.ChatRoomRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

/**
 * 判断密码合法性
 */
suspend fun judgeRoomPassword(
    chatRoomRepository: ChatRoomRepository,
    roomId: Int,
    reEnter: Boolean
): ResponseResult<Int> {
    return try {
        // roomId and reEnter are passed by position, so their order must match the repository
        // signature.
        val resp = chatRoomRepository.judgeRoomPassword(roomId, reEnter)
        if (resp.retCode == 4020) {// 4020: 通知登出
            EventBus.getDefault().post(LoginOutEvent(2, resp.msg, 1))
        }
        resp
    } catch (throwable: Throwable) {
        // Thrown errors become a ResponseResult too.
        ApiException.build(throwable).toResponse()
    }
}
