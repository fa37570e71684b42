package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus

suspend fun NewChatRoomViewModel.GetChatRoomEditInfo(roomId: Int) = try {
    val response = chatRoomRepository.getChatRoomEditInfo(roomId)
    // Post a logout event when the server answers with code 4020
    if (response.retCode == 4020) {
        EventBus.getDefault().post(LoginOutEvent(2, response.msg, 1))
    }
    // Returned unchanged whatever retCode is; only 4020 adds a side effect before returning.
    response
} catch (e: Throwable) {
    ApiException.build(e).toResponse()
}
