/*
 * Reports use of a text sticker by id to the repository and returns its ResponseResult, or one
 * built from a caught Throwable through ApiException.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

internal suspend fun LiveRoomViewModel.textStickerUseRequest(id: Int): ResponseResult<Any> {
    return try {
        val response = liveRoomRepository.textStickerUse(id)
        // Only retCode 4020 posts a LoginOutEvent; the response is returned either way.
        if (response.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
        }
        response
    } catch (t: Throwable) {
        ApiException.build(t).toResponse()
    }
}
