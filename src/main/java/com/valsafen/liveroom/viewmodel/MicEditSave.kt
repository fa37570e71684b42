/*
 * Saves a room's edited seat layout, given as the extraList string, returning the repository
 * result as is and posting a LoginOutEvent when retCode is 4020.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.repository.ChatRoomRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

/**
 * 麦位编辑保存
 */
suspend fun micEditSave(
    chatRoomRepository: ChatRoomRepository,
    roomId: Int,
    extraList: String
): ResponseResult<Any> {
    return try {
        val resp = chatRoomRepository.micEditSave(roomId = roomId, extraList = extraList)
        if (resp.retCode == 4020) {// 4020: 通知登出
            EventBus.getDefault().post(LoginOutEvent(2, resp.msg, 1))
        }
        resp
    } catch (throwable: Throwable) {
        // Whatever the request throws is wrapped by ApiException and returned as a ResponseResult.
        ApiException.build(throwable).toResponse()
    }
}
