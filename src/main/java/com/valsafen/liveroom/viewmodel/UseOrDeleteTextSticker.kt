/*
 * Forwards a text sticker's id, status, type, room, content and position to liveRoomRepository in
 * that order. It returns the response, posts a logout event on 4020, and turns thrown errors into
 * a response.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
suspend fun LiveRoomViewModel.UseOrDeleteTextSticker(
    id: Int, status: Int, type: Int, roomId: Int, content: String, locationX: Float, locationY: Float
): ResponseResult<Any> {
    return try {
        // The arguments reach the repository in the same order as this function's parameters, so
        // reordering either signature changes which value is sent.
        val resultBase = liveRoomRepository.textStickerUseOrDelete(
            id, status, type, roomId, content, locationX, locationY
        )
        if (resultBase.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, resultBase.msg, LOGOUT_TYPE_REQUEST))
        }
        return resultBase
    } catch (e: Throwable) {
        return ApiException.build(e).toResponse()
    }
}
