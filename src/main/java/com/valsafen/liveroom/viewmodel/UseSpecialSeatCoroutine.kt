/*
 * Sends seatType and status for a room's special seat to the repository and returns its
 * ResponseResult<Any> unchanged. A retCode of 4020 additionally posts a LoginOutEvent on the
 * default EventBus.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
suspend fun NewChatRoomViewModel.UseSpecialSeatCoroutine(
    roomId: Int,
    seatType: String,
    status: Int
): ResponseResult<Any> {
    return try {
        val useRoomSpecialSeat = chatRoomRepository.useRoomSpecialSeat(roomId, seatType, status)
        if (useRoomSpecialSeat.retCode == 4020) {
            EventBus.getDefault().post(
                LoginOutEvent(
                    LOGOUT_TYPE_INVALID,
                    useRoomSpecialSeat.msg, LOGOUT_TYPE_REQUEST
                )
            )
        }
        useRoomSpecialSeat
    } catch (e: Throwable) {
        // Failures in the request or in posting the event are caught here and returned as a
        // ResponseResult built by ApiException.
        ApiException.build(e).toResponse()
    }
}
