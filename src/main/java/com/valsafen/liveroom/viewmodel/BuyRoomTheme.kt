/*
 * Buys a theme for a room by forwarding the room id and theme type to the repository. The
 * function's value is that result, or a response built by ApiException on error.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus

suspend fun NewChatRoomViewModel.BuyRoomTheme(roomId: Int, themeType: String) = try {
    val response = chatRoomRepository.buyRoomTheme(roomId, themeType)
    // Post a logout event when the server answers with code 4020
    if (response.retCode == 4020) {
        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
    }
    // The 4020 check only posts the event and does not change what is returned.
    response
} catch (e: Throwable) {
    ApiException.build(e).toResponse()
}
