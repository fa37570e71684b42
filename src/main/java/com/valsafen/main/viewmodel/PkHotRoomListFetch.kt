/*
 * Fetches a page of PK hot rooms for a room id with a caller-chosen page size, returning the
 * repository reply unchanged and posting a logout event when its code marks the session invalid.
 */
package com.valsafen.main.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
suspend fun MainViewModel.pkHotRoomListFetch(roomId: String, pageNo: Int, pageSize: Int): ResponseResult<List<com.valsafen.network.business.entity.main.LiveRoom>> {
    return try {
        mainRepository.getPKHotRoomList(roomId, pageNo, pageSize).also { response ->
            // retCode 4020 posts a logout event
            if (response.retCode == 4020) {
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
            }
        }
    } catch (e: Throwable) {
        // Errors thrown by the request or the event post are wrapped as an error result, not
        // rethrown.
        ApiException.build(e).toResponse()
    }
}
