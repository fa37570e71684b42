/*
 * Asks the repository to finish a live room and returns its ResponseResult unchanged, or a result
 * built by ApiException from any Throwable the call throws.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.liveroom.CurrentLiveData
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

internal suspend fun LiveRoomViewModel.finishLive(
    roomId: Int, targetUid: Int, type: Int
): ResponseResult<CurrentLiveData> {
    return try {
        val response = liveRoomRepository.finishLive(roomId, targetUid, type)
        // A 4020 retCode posts a LoginOutEvent, but the response is still returned to the caller.
        if (response.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(2, response.msg, 1))
        }
        response
    } catch (t: Throwable) {
        ApiException.build(t).toResponse()
    }
}
