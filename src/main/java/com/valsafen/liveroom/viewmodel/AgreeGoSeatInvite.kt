/*
 * Sends the request that accepts a seat invitation through the repository and hands back its
 * response. A 4020 code also posts a logout event before returning.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus

suspend fun NewChatRoomViewModel.AgreeGoSeatInvite(roomId: Int, seatNum: Int, streamId: String) = try {
    val response = chatRoomRepository.agreeInviteGoSeat(roomId, seatNum, streamId)
    // Post a logout event when the server answers with code 4020
    if (response.retCode == 4020) {
        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
    }
    response
} catch (e: Throwable) {
    // Any Throwable from the call is turned into a response by ApiException, so callers get a
    // value instead of an exception.
    ApiException.build(e).toResponse()
}
