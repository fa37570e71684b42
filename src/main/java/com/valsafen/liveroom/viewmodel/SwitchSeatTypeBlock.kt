/*
 * Asks the repository to switch a room's seat type to partyRoomMicType, posting a logout event on
 * code 4020 and converting any thrown error into a ResponseResult.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

suspend fun LiveRoomViewModel.SwitchSeatTypeBlock(
    roomId: Int,
    partyRoomMicType: Int
): ResponseResult<Any> {
    return try {
        val result = liveRoomRepository.switchSeatType(roomId, partyRoomMicType)
        // Return code 4020 triggers a logout event
        if (result.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
        }
        // The result is returned unchanged whatever its code, so callers must still check retCode
        // themselves.
        return result
    } catch (throwable: Throwable) {
        ApiException.build(throwable).toResponse<Any>()
    }
}
