/*
 * Fetches one page of seat applications for a room and returns the repository's ResponseResult
 * unchanged, posting a LoginOutEvent first when retCode is 4020. Errors thrown by the request are
 * turned into a ResponseResult rather than rethrown.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.liveroom.ChatRoomSeatApplyListInfoBase
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.repository.ChatRoomRepository
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

/**
 * 获取申请列表
 */
suspend fun getApplySeatList(
    chatRoomRepository: ChatRoomRepository,
    roomId: Int,
    type: Int,
    page: Int
): ResponseResult<ChatRoomSeatApplyListInfoBase> {
    return try {
        val resp = chatRoomRepository.getApplySeatList(roomId = roomId, type = type, page = page)
        // Posting does not replace the result: the 4020 response is still returned to the caller
        // after the event.
        if (resp.retCode == 4020) {// 4020: 通知登出
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, resp.msg, LOGOUT_TYPE_REQUEST))
        }
        resp
    } catch (throwable: Throwable) {
        ApiException.build(throwable).toResponse()
    }
}
