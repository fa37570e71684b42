/*
 * Sends a text sticker use-or-delete request through liveRoomRepository.textStickerUseOrDelete and
 * returns the server's ResponseResult<Any>. Which action happens depends on status and type, read
 * by the repository or server, not here.
 */
package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus

suspend fun LiveRoomViewModel.TextStickerRequest(
    id: Int,
    status: Int,
    type: Int,
    roomId: Int,
    content: String,
    locationX: Float,
    locationY: Float
): ResponseResult<Any> {
    return try {
        // All seven arguments are forwarded in the same order, with locationX and locationY as
        // Float positions. Nothing is validated first.
        val response =
            liveRoomRepository.textStickerUseOrDelete(
                id,
                status,
                type,
                roomId,
                content,
                locationX,
                locationY
            )
        // 返回码 4020 时发送退出登录事件
        if (response.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, response.msg, LOGOUT_TYPE_REQUEST))
        }
        response
    } catch (e: Throwable) {
        ApiException.build(e).toResponse()
    }
}
