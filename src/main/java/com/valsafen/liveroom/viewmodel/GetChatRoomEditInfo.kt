/*
 * Fetches a room's editable info by room id and returns the repository response. Errors thrown by
 * the call are converted through ApiException.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus

suspend fun NewChatRoomViewModel.GetChatRoomEditInfo(roomId: Int) = try {
    val response = chatRoomRepository.getChatRoomEditInfo(roomId)
    // Post a logout event when the server answers with code 4020
    if (response.retCode == 4020) {
        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
    }
    // On a 4020 code the event is posted before the caller receives this response.
    response
} catch (e: Throwable) {
    ApiException.build(e).toResponse()
}
