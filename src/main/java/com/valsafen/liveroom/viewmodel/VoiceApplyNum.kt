/*
 * Fetches the count of pending mic applications for a room from the chat room repository as a
 * ResponseResult<Long>, posting a LoginOutEvent when retCode is 4020.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
/**
 * 语聊房：语聊房剩多少上麦申请
 */
suspend fun ChatRoomViewModel.voiceApplyNum(roomId: Int): ResponseResult<Long> {
    return try {
        val result = chatRoomRepository.voiceApplyNum(roomId)
        if (result.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
        }
        result
    } catch (ex: Throwable) {
        // On a thrown error the response built from the ApiException is returned in place of the
        // count.
        ApiException.build(ex).toResponse()
    }
}
