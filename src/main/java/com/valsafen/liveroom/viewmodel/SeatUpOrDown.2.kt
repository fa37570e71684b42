package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus

suspend fun NewChatRoomViewModel.SeatUpOrDown(streamId: String, roomId: Int, seatNum: Int) = try {
    // The fourth argument is fixed at 1; callers of this function cannot pass another value.
    val response = chatRoomRepository.seatUpOrDown(streamId, roomId, seatNum, 1)
    // Post a logout event when the server answers with code 4020
    if (response.retCode == 4020) {
        EventBus.getDefault().post(LoginOutEvent(2, response.msg, 1))
    }
    response
} catch (e: Throwable) {
    ApiException.build(e).toResponse()
}
