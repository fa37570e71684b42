/*
 * Sends a follow-status change for a user in a room through the repository and hands the
 * ResponseResult back to the caller.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

internal suspend fun LiveRoomViewModel.followUser(roomId: Int, uid: Int, status: Int): ResponseResult<Any> {
    return try {
        val response = liveRoomRepository.followUser(roomId, uid, status)
        // On retCode 4020 a LoginOutEvent is posted on the default EventBus before the same
        // response is returned.
        if (response.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
        }
        response
    } catch (t: Throwable) {
        // A thrown error is wrapped into a result value rather than propagated.
        ApiException.build(t).toResponse()
    }
}
