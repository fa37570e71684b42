/*
 * Sends a room's wallpaper image id through the repository, posts a LoginOutEvent when the reply
 * carries code 4020, and converts any Throwable into a ResponseResult rather than letting it
 * propagate.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

suspend fun PartyLiveViewModel.PartySetWallPaper_ApiCall(roomId: Int, imageId: Int): ResponseResult<Any> {
    return try {
        val result = liveRoomRepository.partySetWallPaper(roomId, imageId)
        if (result.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
        }
        // The event post does not replace the reply; the caller still gets the original result.
        result
    } catch (throwable: Throwable) {
        ApiException.build(throwable).toResponse()
    }
}
