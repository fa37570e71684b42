/*
 * Starts a challenge vote in a room by passing type, timeMinutes and challengeValue to the chat
 * room repository, and returns its ResponseResult.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
/**
 * 发起挑战投票
 */
suspend fun ChatRoomViewModel.startVote(
    type: Int,
    timeMinutes: Int,
    challengeValue: Int,
    roomId: Int
): ResponseResult<Any> {
    return try {
        val result = chatRoomRepository.startVote(type, timeMinutes, challengeValue, roomId)
        if (result.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
        }
        result
    } catch (ex: Throwable) {
        // Errors thrown while sending are wrapped by ApiException.build and converted with
        // toResponse, so a failed call still yields a ResponseResult.
        ApiException.build(ex).toResponse()
    }
}
