/*
 * Sends a room's LianMai status setting through the repository and returns the ResponseResult,
 * converting any Throwable from the call into one via ApiException.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

internal suspend fun LiveRoomViewModel.settingLianMai(roomId: Int, status: Int): ResponseResult<Any> {
    return try {
        val response = liveRoomRepository.settingLianMai(roomId, status)
        // The event on 4020 goes out while the response is still returned to the caller.
        if (response.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
        }
        response
    } catch (t: Throwable) {
        ApiException.build(t).toResponse()
    }
}
