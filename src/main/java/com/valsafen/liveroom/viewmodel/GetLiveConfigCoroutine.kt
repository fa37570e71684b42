/*
 * Loads the list of LiveLabel entries from the repository's getLiveLabels call and returns that
 * ResponseResult as is.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.liveroom.LiveLabel
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

internal suspend fun LiveRoomViewModel.getLiveConfig(): ResponseResult<List<LiveLabel>> {
    return try {
        val response = liveRoomRepository.getLiveLabels()
        // When retCode is 4020, a LoginOutEvent carrying the server's msg is posted on the default
        // EventBus.
        if (response.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
        }
        response
    } catch (t: Throwable) {
        // A thrown error comes back as a failed result instead of an exception.
        ApiException.build(t).toResponse()
    }
}
