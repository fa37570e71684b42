/*
 * Cancels a seat invitation for one room using only the room id. It returns the response, posts a
 * logout event on 4020, and maps anything thrown to a response.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus

suspend fun NewChatRoomViewModel.CancelGoSeatInvite(roomId: Int) = try {
    val response = chatRoomRepository.cancelInviteGoSeat(roomId)
    // Post a logout event when the server answers with code 4020
    if (response.retCode == 4020) {
        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
    }
    response
} catch (e: Throwable) {
    ApiException.build(e).toResponse()
}
