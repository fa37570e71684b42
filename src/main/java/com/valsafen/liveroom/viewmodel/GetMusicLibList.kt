/*
 * Fetches a page of the music library, passing the room uid, type, search key, page size and page
 * number unchanged to the repository.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import org.greenrobot.eventbus.EventBus

suspend fun NewChatRoomViewModel.GetMusicLibList(roomUid: Int, type: Int, searchKey: String, size: Int, page: Int) = try {
    val response = chatRoomRepository.getMusicLibList(roomUid, type, searchKey, size, page)
    // Post a logout event when the server answers with code 4020
    if (response.retCode == 4020) {
        EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
    }
    response
} catch (e: Throwable) {
    // An error thrown by the request ends up here as a response object instead of reaching the
    // caller.
    ApiException.build(e).toResponse()
}
