/*
 * Requests a room purchase through the repository and returns the response as it is, after posting
 * a logout event when the code is 4020.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus

suspend fun NewChatRoomViewModel.BuyChatRoom() = try {
    val response = chatRoomRepository.buyChatRoom()
    // Post a logout event when the server answers with code 4020
    if (response.retCode == 4020) {
        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
    }
    // The response is returned even when a logout event was posted.
    response
} catch (e: Throwable) {
    ApiException.build(e).toResponse()
}
