/*
 * Marks the latest operation of the given type as read, with no room id involved, and returns the
 * repository's result unchanged; a retCode of 4020 also posts a LoginOutEvent.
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
 * 标记最新操作已读
 */
suspend fun readNewOperation(
    chatRoomRepository: ChatRoomRepository,
    type: Int
): ResponseResult<Any> {
    return try {
        val resp = chatRoomRepository.readNewOperation(type = type)
        if (resp.retCode == 4020) {// 4020: 通知登出
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, resp.msg, LOGOUT_TYPE_REQUEST))
        }
        resp
    } catch (throwable: Throwable) {
        // Errors thrown by the request are converted into a ResponseResult through ApiException
        // instead of propagating to the caller.
        ApiException.build(throwable).toResponse()
    }
}
