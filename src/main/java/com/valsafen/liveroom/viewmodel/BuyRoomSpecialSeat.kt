/*
 * Buys a special seat for a room by passing the room id, seat type and day count straight to the
 * repository, with no checks.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus

suspend fun NewChatRoomViewModel.BuyRoomSpecialSeat(roomId: Int, seatType: String, day: Int) = try {
    val response = chatRoomRepository.buyRoomSpecialSeat(roomId, seatType, day)
    // Post a logout event when the server answers with code 4020
    if (response.retCode == 4020) {
        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
    }
    // Failures take the catch branch below, so the expression yields a response either way.
    response
} catch (e: Throwable) {
    ApiException.build(e).toResponse()
}
