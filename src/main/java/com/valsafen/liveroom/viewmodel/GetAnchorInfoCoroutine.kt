/*
 * Fetches anchor information from the repository with no arguments; the result passes through
 * unchanged, and a Throwable from the call becomes a ResponseResult via ApiException instead of
 * propagating.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.liveroom.AnchorResponse
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

internal suspend fun LiveRoomViewModel.getAnchorInfo(): ResponseResult<AnchorResponse> {
    return try {
        val response = liveRoomRepository.getAnchorInfo()
        // A retCode of 4020 additionally broadcasts a LoginOutEvent, carrying the server's msg, to
        // EventBus subscribers.
        if (response.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
        }
        response
    } catch (t: Throwable) {
        ApiException.build(t).toResponse()
    }
}
