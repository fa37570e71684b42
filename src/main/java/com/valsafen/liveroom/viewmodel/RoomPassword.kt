/*
 * Forwards roomId and the reEnter flag to the repository's judgeRoomPassword and returns its
 * Int-typed ResponseResult unchanged; a retCode of 4020 also posts a LoginOutEvent, and thrown
 * errors become a ResponseResult.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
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
        // The arguments are positional, so their order must match the repository method's
        // parameter order.
        val resp = chatRoomRepository.judgeRoomPassword(roomId, reEnter)
        if (resp.retCode == 4020) {// 4020: 通知登出
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, resp.msg, LOGOUT_TYPE_REQUEST))
        }
        resp
    } catch (throwable: Throwable) {
        ApiException.build(throwable).toResponse()
    }
}
