package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
suspend fun LiveRoomViewModel.UseOrDeleteTextSticker(
    id: Int, status: Int, type: Int, roomId: Int, content: String, locationX: Float, locationY: Float
): ResponseResult<Any> {
    return try {
        val resultBase = liveRoomRepository.textStickerUseOrDelete(
            id, status, type, roomId, content, locationX, locationY
        )
        // On 4020 a LoginOutEvent is raised, but the response is still returned unchanged.
        if (resultBase.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(2, resultBase.msg, 1))
        }
        return resultBase
    } catch (e: Throwable) {
        // Any Throwable becomes an error response instead of propagating.
        return ApiException.build(e).toResponse()
    }
}
