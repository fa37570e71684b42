/*
 * Adds a suspend extension on LiveRoomViewModel that fetches a room's wish info through its
 * repository and turns any thrown error into an error result.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.liveroom.WishInfo
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

suspend fun LiveRoomViewModel.wishInfoFetch(roomId: Int): ResponseResult<WishInfo> {
    return try {
        val result = liveRoomRepository.wishInfo(roomId)
        // retCode 4020 posts a logout event
        if (result.retCode == 4020) {
            // The event is posted synchronously before returning, and the result is still handed
            // back unchanged.
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
        }
        result
    } catch (error: Throwable) {
        // Catching Throwable also catches coroutine cancellation, so a cancelled call returns an
        // error result instead of propagating.
        ApiException.build(error).toResponse()
    }
}
