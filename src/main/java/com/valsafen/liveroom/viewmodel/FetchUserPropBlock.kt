/*
 * Fetches the user's prop data for a room, turning any thrown error into a ResponseResult through
 * ApiException instead of letting it escape.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

suspend fun LiveRoomViewModel.FetchUserPropBlock(roomId: Int): ResponseResult<ResultDressInfo> {
    return try {
        val result = liveRoomRepository.getUserProp(roomId)
        // Return code 4020 triggers a logout event
        if (result.retCode == 4020) {
            // Literal arguments are used here in place of the named logout constants.
            EventBus.getDefault().post(LoginOutEvent(2, result.msg, 1))
        }
        return result
    } catch (throwable: Throwable) {
        ApiException.build(throwable).toResponse<ResultDressInfo>()
    }
}
