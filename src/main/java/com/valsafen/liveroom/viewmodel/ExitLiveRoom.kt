package com.valsafen.liveroom.viewmodel

import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ResponseResult
import org.greenrobot.eventbus.EventBus
suspend fun LiveRoomViewModel.ExitLiveRoom(roomId: Int, type: Int): ResponseResult<Any> {
    return try {
        val resultBase = liveRoomRepository.exitLiveRoom(
            roomId, type
        )
        // 4020 raises a LoginOutEvent; the response is still returned.
        if (resultBase.retCode == 4020) {
            EventBus.getDefault().post(LoginOutEvent(2, resultBase.msg, 1))
        }
        return resultBase
    } catch (e: Throwable) {
        // Exceptions are converted into a response, not rethrown.
        return ApiException.build(e).toResponse()
    }
}
